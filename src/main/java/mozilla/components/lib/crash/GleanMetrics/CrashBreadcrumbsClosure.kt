/*
 * Exposes the crash.breadcrumbs object metric as a zero-argument function, typed by
 * Crash.BreadcrumbsObject so the recorded value must take that structure.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private_.ObjectMetricType

/**
 *  A series of telemetry events recorded before the crash.
 *
 *  Generated from `crash.breadcrumbs`.
 */
internal object CrashBreadcrumbsClosure : () -> ObjectMetricType<Crash.BreadcrumbsObject> {
    /**
     * Each call builds a fresh object metric in category crash, enabled, sent only in the crash
     * ping with ping lifetime; the type argument fixes what can be recorded.
     */
    override fun invoke(): ObjectMetricType<Crash.BreadcrumbsObject> =
        ObjectMetricType(
            CommonMetricData(
                "crash",
                "breadcrumbs",
                listOf( "crash"),
                mozilla.telemetry.glean.internal.Lifetime.PING,
                false
            )
        )
}

/*
 * Exposes the crash.app_build string metric as a zero-argument function that builds its Glean
 * definition when invoked.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  Build ID of the application
 *
 *  Generated from `crash.app_build`.
 */
internal object CrashAppBuildClosure : () -> StringMetric {
    /**
     * Each call constructs a fresh metric, enabled, sent only in the crash ping, with a value kept
     * until that ping is sent.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "app_build",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

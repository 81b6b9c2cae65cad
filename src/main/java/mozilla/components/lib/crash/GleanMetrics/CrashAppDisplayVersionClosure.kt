/*
 * Exposes the crash.app_display_version string metric as a zero-argument function that creates its
 * Glean definition on each invocation.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  Version displayed to the user
 *
 *  Generated from `crash.app_display_version`.
 */
internal object CrashAppDisplayVersionClosure : () -> StringMetric {
    /**
     * Each call returns a new enabled metric sent only in the crash ping; ping lifetime keeps the
     * value only until that ping is sent.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "app_display_version",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

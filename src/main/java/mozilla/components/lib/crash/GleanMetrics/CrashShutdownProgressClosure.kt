package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The shutdown progress of the process when it crashed.
 *
 *  Generated from `crash.shutdown_progress`.
 */
internal object CrashShutdownProgressClosure : () -> StringMetric {
    /**
     * Each call returns a fresh StringMetric for `crash.shutdown_progress`. It is sent only in the
     * `crash` ping, and PING lifetime clears the value after each submission.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "shutdown_progress",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

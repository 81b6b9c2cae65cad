package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The name of the runnable/function currently executing on the main thread when the crash occurred.
 *
 *  Generated from `crash.main_thread_runnable_name`.
 */
internal object CrashMainThreadRunnableNameClosure : () -> StringMetric {
    /**
     * Each call returns a fresh StringMetric for `crash.main_thread_runnable_name`. The metric
     * goes only into the `crash` ping, and PING lifetime clears the recorded name after
     * submission.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "main_thread_runnable_name",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

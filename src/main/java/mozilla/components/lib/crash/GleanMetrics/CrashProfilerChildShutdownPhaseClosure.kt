package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The shutdown phase of the profiler child when it crashed
 *
 *  Generated from `crash.profiler_child_shutdown_phase`.
 */
internal object CrashProfilerChildShutdownPhaseClosure : () -> StringMetric {
    /**
     * Each call builds a new StringMetric for `crash.profiler_child_shutdown_phase`. It is sent
     * only in the `crash` ping, and PING lifetime drops the value once that ping is submitted.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "profiler_child_shutdown_phase",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

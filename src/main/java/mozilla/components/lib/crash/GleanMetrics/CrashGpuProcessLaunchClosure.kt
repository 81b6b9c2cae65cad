package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.QuantityMetric

/**
 *  The total number of times the GPU process was launched.
 *
 *  Generated from `crash.gpu_process_launch`.
 */
internal object CrashGpuProcessLaunchClosure : () -> QuantityMetric {
    /**
     * Each call returns a fresh QuantityMetric for `crash.gpu_process_launch`. It holds a single
     * reported count, sent only in the `crash` ping and cleared after submission.
     */
    override fun invoke(): QuantityMetric = QuantityMetric(
        CommonMetricData(
            "crash",
            "gpu_process_launch",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

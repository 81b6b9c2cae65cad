package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.QuantityMetric

/**
 *  Number of nested event loops when the crash happened.
 *
 *  Generated from `crash.event_loop_nesting_level`.
 */
internal object CrashEventLoopNestingLevelClosure : () -> QuantityMetric {
    /**
     * Each call returns a fresh QuantityMetric for `crash.event_loop_nesting_level`. It is sent
     * only in the `crash` ping, and the value is cleared after that ping is sent.
     */
    override fun invoke(): QuantityMetric = QuantityMetric(
        CommonMetricData(
            "crash",
            "event_loop_nesting_level",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

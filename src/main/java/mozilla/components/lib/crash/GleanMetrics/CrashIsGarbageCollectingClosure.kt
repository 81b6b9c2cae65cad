/*
 * Exposes the crash.is_garbage_collecting boolean metric as a zero-argument function that builds
 * its Glean definition when invoked.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData

/**
 *  Whether the garbage collector is currently running.
 *
 *  Generated from `crash.is_garbage_collecting`.
 */
internal object CrashIsGarbageCollectingClosure : () -> BooleanMetric {
    /**
     * Each call constructs a fresh boolean metric, enabled, sent only in the crash ping; ping
     * lifetime keeps the flag only until that ping is sent.
     */
    override fun invoke(): BooleanMetric = BooleanMetric(
        CommonMetricData(
            "crash",
            "is_garbage_collecting",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

/*
 * Exposes the crash.moz_crash_reason string metric as a zero-argument function that builds its
 * Glean definition on each invocation.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The 'MOZ_CRASH' reason.
 *
 *  Generated from `crash.moz_crash_reason`.
 */
internal object CrashMozCrashReasonClosure : () -> StringMetric {
    /**
     * Each call constructs a fresh metric, enabled, sent only in the crash ping, with ping
     * lifetime so the reason is kept until then.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "moz_crash_reason",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

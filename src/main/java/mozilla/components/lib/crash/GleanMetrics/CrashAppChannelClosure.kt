/*
 * Exposes the crash.app_channel string metric as a zero-argument function whose invocation yields
 * the Glean definition.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  Channel of the application
 *
 *  Generated from `crash.app_channel`.
 */
internal object CrashAppChannelClosure : () -> StringMetric {
    /**
     * Each call constructs a fresh metric, enabled, listed only for the crash ping, with a ping
     * lifetime.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "app_channel",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

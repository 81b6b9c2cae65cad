/*
 * Exposes the crash.font_name string metric as a zero-argument function that builds its Glean
 * definition when invoked.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The font name involved in the crash.
 *
 *  Generated from `crash.font_name`.
 */
internal object CrashFontNameClosure : () -> StringMetric {
    /**
     * Each call constructs a fresh metric, enabled, sent only in the crash ping, with its value
     * held until that ping goes out.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "font_name",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The IPC channel error that led to the crash.
 *
 *  Generated from `crash.ipc_channel_error`.
 */
internal object CrashIpcChannelErrorClosure : () -> StringMetric {
    /**
     * Each call builds a new StringMetric for `crash.ipc_channel_error`. It is sent only in the
     * `crash` ping, and PING lifetime drops the value once that ping goes out.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "ipc_channel_error",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

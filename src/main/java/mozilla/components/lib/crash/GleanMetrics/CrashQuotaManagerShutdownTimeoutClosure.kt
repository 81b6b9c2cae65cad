package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private_.ObjectMetricType

/**
 *  Set if the crash was originally triggered because of a QuotaManager Shutdown Timeout.
 *
 *  Generated from `crash.quota_manager_shutdown_timeout`.
 */
internal object CrashQuotaManagerShutdownTimeoutClosure : () -> ObjectMetricType<Crash.QuotaManagerShutdownTimeoutObject> {
    /**
     * Each call builds a new ObjectMetricType for Crash.QuotaManagerShutdownTimeoutObject under
     * `crash.quota_manager_shutdown_timeout`. It is recorded only for the `crash` ping. Because
     * its lifetime is PING, the stored object is cleared after the ping is sent.
     */
    override fun invoke(): ObjectMetricType<Crash.QuotaManagerShutdownTimeoutObject> =
        ObjectMetricType(
            CommonMetricData(
                "crash",
                "quota_manager_shutdown_timeout",
                listOf( "crash"),
                mozilla.telemetry.glean.internal.Lifetime.PING,
                false
            )
        )
}

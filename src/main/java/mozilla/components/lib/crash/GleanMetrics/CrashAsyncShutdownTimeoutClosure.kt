package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private_.ObjectMetricType

/**
 *  Set if the crash was originally triggered because of an Async Shutdown Timeout.
 *
 *  Generated from `crash.async_shutdown_timeout`.
 */
internal object CrashAsyncShutdownTimeoutClosure : () -> ObjectMetricType<Crash.AsyncShutdownTimeoutObject> {
    /**
     * Each call builds a new ObjectMetricType that records Crash.AsyncShutdownTimeoutObject values
     * under `crash.async_shutdown_timeout`. It is sent only in the `crash` ping and is cleared
     * after that ping is sent.
     */
    override fun invoke(): ObjectMetricType<Crash.AsyncShutdownTimeoutObject> =
        ObjectMetricType(
            CommonMetricData(
                "crash",
                "async_shutdown_timeout",
                listOf( "crash"),
                mozilla.telemetry.glean.internal.Lifetime.PING,
                false
            )
        )
}

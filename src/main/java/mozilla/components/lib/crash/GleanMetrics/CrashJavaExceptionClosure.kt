/*
 * Exposes the crash.java_exception object metric as a zero-argument function, typed by
 * Crash.JavaExceptionObject so only that structure can be recorded.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private_.ObjectMetricType

/**
 *  Exception information for a Java crash report
 *
 *  Generated from `crash.java_exception`.
 */
internal object CrashJavaExceptionClosure : () -> ObjectMetricType<Crash.JavaExceptionObject> {
    /**
     * Each call builds a fresh object metric in category crash, enabled, listed only for the crash
     * ping, with a value held until that ping is sent.
     */
    override fun invoke(): ObjectMetricType<Crash.JavaExceptionObject> =
        ObjectMetricType(
            CommonMetricData(
                "crash",
                "java_exception",
                listOf( "crash"),
                mozilla.telemetry.glean.internal.Lifetime.PING,
                false
            )
        )
}

/*
 * Exposes the crash.stack_traces object metric as a zero-argument function, typed by
 * Crash.StackTracesObject so the recorded value must match that structure.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private_.ObjectMetricType

/**
 *  Stack trace information for a crash report
 *
 *  Generated from `crash.stack_traces`.
 */
internal object CrashStackTracesClosure : () -> ObjectMetricType<Crash.StackTracesObject> {
    /**
     * Each call builds a fresh object metric in category crash, enabled, sent only in the crash
     * ping; ping lifetime keeps the value only until that ping goes out.
     */
    override fun invoke(): ObjectMetricType<Crash.StackTracesObject> =
        ObjectMetricType(
            CommonMetricData(
                "crash",
                "stack_traces",
                listOf( "crash"),
                mozilla.telemetry.glean.internal.Lifetime.PING,
                false
            )
        )
}

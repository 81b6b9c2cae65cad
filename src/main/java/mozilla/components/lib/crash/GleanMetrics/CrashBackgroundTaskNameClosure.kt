package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The name of a background task that is triggered as a result of this crash.
 *
 *  Generated from `crash.background_task_name`.
 */
internal object CrashBackgroundTaskNameClosure : () -> StringMetric {
    /**
     * Each call returns a fresh StringMetric for `crash.background_task_name`. It belongs only to
     * the `crash` ping, and PING lifetime drops the value once that ping is submitted.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "background_task_name",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

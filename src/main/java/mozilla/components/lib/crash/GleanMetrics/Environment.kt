package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringListMetric
import mozilla.telemetry.glean.internal.TimespanMetric

/**
 *  Telemetry Environment metrics sent in the `crash` ping.
 */
object Environment {
    
    /**
     *  A string describing the major features that are enabled
     *  in this build.
     *
     *  Generated from `environment.experimental_features`.
     */
    @get:JvmName("experimentalFeatures")
    val experimentalFeatures: StringListMetric by lazy { StringListMetric(
        CommonMetricData(
            "environment",
            "experimental_features",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    ) }
        
    
    /**
     *  A boolean indicator of whether or not headless mode is enabled.
     *
     *  Generated from `environment.headless_mode`.
     */
    @get:JvmName("headlessMode")
    val headlessMode: BooleanMetric by lazy { BooleanMetric(
        CommonMetricData(
            "environment",
            "headless_mode",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    ) }
        
    
    /**
     *  The length of time *this instance of the browser* has been running.
     *
     *  Generated from `environment.uptime`.
     */
    @get:JvmName("uptime")
    val uptime: TimespanMetric by lazy { TimespanMetric(
        CommonMetricData(
            "environment",
            "uptime",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        ),
        mozilla.telemetry.glean.internal.TimeUnit.MILLISECOND
    ) }
        
}

/*
 * Declares a Glean labeled counter that tallies crashes for the "metrics" ping, with a separate
 * count for each crash type. The private counter is the template for each label's count, and the
 * public metric wraps it lazily with a fixed set of seven labels. Both use the same category,
 * name, ping and ping lifetime, so counts reset once the ping is sent.
 */
@file:Suppress(
    "ClassName",
    "Enum",
    "LocalVariableName",
    "LongMethod",
    "LongParameterList",
    "MaxLineLength",
    "ObjectPropertyName",
    "RemoveRedundantQualifierName",
    "SpellCheckingInspection",
    "TopLevelPropertyNaming",
    "VariableNaming",
    "unused"
)

package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.CounterMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType


object CrashMetrics {
    /**
     * This counter is the sub-metric that the labeled wrapper below uses for each label's count.
     * It carries the same category, name and ping settings as that wrapper.
     */
    private val crashCountLabel = CounterMetricType(CommonMetricData(
        category = "crash_metrics",
        name = "crash_count",
        sendInPings = listOf("metrics"),
        lifetime = Lifetime.PING,
        disabled = false
    ))
    /**
     * Count of crashes, labeled by crash type.
     */
    val crashCount by lazy {LabeledMetricType(
        disabled = false,
        category = "crash_metrics",
        lifetime = Lifetime.PING,
        name = "crash_count",
        sendInPings = listOf("metrics"),
        subMetric = crashCountLabel,
        labels = setOf(
        "bg_proc_native_code_crash",
        "caught_exception",
        "fatal_native_code_crash",
        "fg_proc_native_code_crash",
        "main_proc_native_code_crash",
        "nonfatal_native_code_crash",
        "uncaught_exception"
        )
    )
}
}

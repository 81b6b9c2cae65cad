// Stand-in for the telemetry SDK's counter, labeled, object and ping types (package
// mozilla.telemetry.glean.private_), which no registry here serves.
package mozilla.telemetry.glean.private_

import kotlinx.serialization.json.JsonElement
import mozilla.telemetry.glean.Glean
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StoredMetric

class CounterMetricType internal constructor(meta: CommonMetricData, label: String?) :
    StoredMetric<Int>(meta, "counter", label) {
    constructor(meta: CommonMetricData) : this(meta, null)

    fun add(amount: Int = 1) = update { (it ?: 0) + amount }
}

/** Counters by label; a label not in [labels] counts under `__other__`. */
class LabeledMetricType(
    disabled: Boolean,
    category: String,
    lifetime: Lifetime,
    name: String,
    sendInPings: List<String>,
    @Suppress("UNUSED_PARAMETER") subMetric: CounterMetricType,
    private val labels: Set<String>,
) {
    private val meta = CommonMetricData(category, name, sendInPings, lifetime, disabled)

    operator fun get(label: String) = CounterMetricType(meta, if (label in labels) label else "__other__")
}

/** A value that an object metric can record: it gives itself as JSON. */
interface SerializableObject {
    fun toJsonElement(): JsonElement
}

class ObjectMetricType<T : SerializableObject>(meta: CommonMetricData) : StoredMetric<T>(meta, "object") {
    fun set(value: T) = update { value }
}

interface ReasonCode {
    fun code(): Int
}

/**
 * A ping; a reason is named by [reasonNames] at the reason's code. The stand-in uses only name,
 * sendIfEmpty and reasonNames; the other arguments are taken in the order Pings.kt passes them.
 */
class PingType<R : ReasonCode>(
    private val name: String,
    includeClientId: Boolean,
    private val sendIfEmpty: Boolean,
    flag1: Boolean,
    flag2: Boolean,
    flag3: Boolean,
    otherPings: List<String>,
    private val reasonNames: List<String>,
    flag4: Boolean,
) {
    fun submit(reason: R? = null) = Glean.submit(name, sendIfEmpty, reason?.let { reasonNames[it.code()] })
}

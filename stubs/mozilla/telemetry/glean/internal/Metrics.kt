// Stand-in for the telemetry SDK's metric types (package mozilla.telemetry.glean.internal), which no
// registry here serves: each records into the in-memory store of the Glean stand-in.
package mozilla.telemetry.glean.internal

import mozilla.telemetry.glean.Glean

enum class Lifetime { PING }

enum class TimeUnit(internal val nanos: Long) { MILLISECOND(1_000_000L) }

class CommonMetricData(
    val category: String,
    val name: String,
    val sendInPings: List<String>,
    val lifetime: Lifetime,
    val disabled: Boolean,
)

/** Records under [type] and `category.name` into each ping of sendInPings, or under [label] of it. */
abstract class StoredMetric<V : Any> internal constructor(
    private val meta: CommonMetricData,
    private val type: String,
    private val label: String? = null,
) {
    internal fun update(change: (V?) -> V) {
        if (meta.disabled) return
        @Suppress("UNCHECKED_CAST")
        meta.sendInPings.forEach { Glean.update(it, type, "${meta.category}.${meta.name}", label) { old -> change(old as V?) } }
    }

    /** The value stored for the first ping of sendInPings, or null. */
    @Suppress("UNCHECKED_CAST")
    fun testGetValue(): V? = Glean.value(meta.sendInPings.first(), type, "${meta.category}.${meta.name}", label) as V?
}

class StringMetric(meta: CommonMetricData) : StoredMetric<String>(meta, "string") {
    fun set(value: String) = update { value }
}

class BooleanMetric(meta: CommonMetricData) : StoredMetric<Boolean>(meta, "boolean") {
    fun set(value: Boolean) = update { value }
}

class QuantityMetric(meta: CommonMetricData) : StoredMetric<Long>(meta, "quantity") {
    fun set(value: Long) = update { value }
}

class StringListMetric(meta: CommonMetricData) : StoredMetric<List<String>>(meta, "string_list") {
    fun set(value: List<String>) = update { value }
}

/** Stores the span in its [unit]. */
class TimespanMetric(meta: CommonMetricData, private val unit: TimeUnit) : StoredMetric<Long>(meta, "timespan") {
    fun setRawNanos(elapsedNanos: Long) = update { elapsedNanos / unit.nanos }
}

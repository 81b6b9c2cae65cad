/*
 * Declares the crash-report memory metrics as lazily created Glean quantity metrics, each built on
 * first access and then reused for the life of the process. All twelve share one shape and differ
 * only in name, so a new metric is added by copying a property and changing its name. Because the
 * lifetime is PING, a recorded value is kept only until the crash ping that carries it is sent.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric

/**
 * Being a Kotlin object, this gives every caller the same metric instances, and Java code reaches
 * them through Memory.INSTANCE.
 */
object Memory {
    /**
     * JvmName removes the usual get prefix, so Java code calls availableCommit() rather than
     * getAvailableCommit(); every property below follows the same pattern.
     */
    @get:JvmName("availableCommit")
    val availableCommit: QuantityMetric by lazy {
        // Every metric here uses the "memory" category and is sent only in the "crash" ping; the
        // category and name together identify the metric, so renaming either changes what is
        // reported.
        // The delegate is thread-safe by default, so concurrent first reads still give one shared
        // QuantityMetric instance.
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "available_commit",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("availablePhysical")
    val availablePhysical: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "available_physical",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("availableSwap")
    val availableSwap: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "available_swap",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("availableVirtual")
    val availableVirtual: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "available_virtual",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("lowPhysical")
    val lowPhysical: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "low_physical",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    /**
     * As a quantity metric this holds one non-negative whole number per ping, and a later set
     * replaces an earlier value instead of adding to it.
     */
    @get:JvmName("oomAllocationSize")
    val oomAllocationSize: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "oom_allocation_size",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("purgeablePhysical")
    val purgeablePhysical: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "purgeable_physical",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("systemUsePercentage")
    val systemUsePercentage: QuantityMetric by lazy {
        // A quantity holds whole numbers, so a percentage is stored as an integer such as 87, not
        // as a fraction such as 0.87.
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "system_use_percentage",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    /**
     * Amount of texture memory being consumed by active textures.
     */
    @get:JvmName("texture")
    val texture: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "texture",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("totalPageFile")
    val totalPageFile: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "total_page_file",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    @get:JvmName("totalPhysical")
    val totalPhysical: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "total_physical",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }

    /**
     * The lazy block runs at most once per successful build; if the constructor throws, nothing is
     * cached and the next read tries again.
     */
    @get:JvmName("totalVirtual")
    val totalVirtual: QuantityMetric by lazy {
        QuantityMetric(CommonMetricData(
            category = "memory",
            name = "total_virtual",
            sendInPings = listOf("crash"),
            lifetime = Lifetime.PING,
            disabled = false
        ))
    }
}

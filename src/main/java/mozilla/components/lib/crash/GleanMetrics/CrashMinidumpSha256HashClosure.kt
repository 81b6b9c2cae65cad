package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.StringMetric

/**
 *  The SHA256 hash of a minidump file associated with the crash.
 *
 *  Generated from `crash.minidump_sha256_hash`.
 */
internal object CrashMinidumpSha256HashClosure : () -> StringMetric {
    /**
     * Each call builds a new StringMetric for `crash.minidump_sha256_hash`. The hash is stored as
     * a plain string, sent only in the `crash` ping and cleared after submission.
     */
    override fun invoke(): StringMetric = StringMetric(
        CommonMetricData(
            "crash",
            "minidump_sha256_hash",
            listOf( "crash"),
            mozilla.telemetry.glean.internal.Lifetime.PING,
            false
        )
    )
}

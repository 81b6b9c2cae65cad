/*
 * Provides one Glean BuildInfo, built on first access and reused afterwards.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.BuildInfo

@Suppress("ktlint")
object GleanBuildInfo {
    @Suppress("ktlint")
    val buildInfo: BuildInfo by lazy {
        BuildInfo(
            "-1",
            "",
        )
    }
}

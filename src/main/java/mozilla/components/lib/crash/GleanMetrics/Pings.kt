/*
 * Defines the crash ping and the reasons it can be submitted with, typed so that submission
 * accepts only these reasons.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.private_.PingType
import mozilla.telemetry.glean.private_.ReasonCode

object Pings {

    @get:JvmName("crash")
    val crash: PingType<crashReasonCodes> = PingType<crashReasonCodes>(
        name = "crash",
        includeClientId = true,
        sendIfEmpty = false,
        true,
        true,
        true,
        emptyList(),
        listOf("crash","event_found"),
        true,
    )

    enum class crashReasonCodes(private val code: Int): ReasonCode {
        // Each code is the index of its name in the reason list passed to the ping.
        crash(0x0),
        eventFound(0x1),

        ;

        override fun code(): Int = code
    }
}

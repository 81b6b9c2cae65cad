/*
 * Checks what the crash ping carries by running the in-memory SDK end to end. Before each test the
 * SDK is restarted with an empty store and an uploader that appends to sent. Each test records
 * metrics, submits through sendCrashPing, and reads the one uploaded JSON under metrics, then the
 * type, then the "category.name" key. Some tests also check what survives a submit, such as
 * cleared values and the labeled counter.
 */
package mozilla.components.lib.crash.GleanMetrics

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import mozilla.telemetry.glean.Glean
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class CrashPingTest {
    /**
     * Holds uploads in send order; with JUnit 5's default per-method instances, each test starts
     * with an empty list.
     */
    private val sent = mutableListOf<Pair<String, String>>()

    /**
     * Glean is a single object shared by all tests, so clearing its store here keeps values
     * recorded in one test out of the next.
     */
    @BeforeEach
    fun startSdk() = Glean.initialize(GleanBuildInfo.buildInfo) { name, json -> sent += name to json }

    /** Submits the crash ping and returns it; it must be the one ping sent. */
    private fun sendCrashPing(reason: Pings.crashReasonCodes = Pings.crashReasonCodes.crash): JsonObject {
        Pings.crash.submit(reason)
        // An empty crash ping is not uploaded, so each caller first records at least one
        // crash-ping metric; some tests set an otherwise unchecked metric for this reason.
        assertEquals(listOf("crash"), sent.map { it.first })
        // single() throws unless exactly one ping was sent.
        return Json.parseToJsonElement(sent.single().second).jsonObject
    }

    /**
     * Returns null when no metric of that type was recorded, because metrics is always present but
     * holds only types that have values.
     */
    private fun JsonObject.metric(type: String, key: String): JsonElement? =
        this["metrics"]!!.jsonObject[type]?.jsonObject?.get(key)

    @Test
    fun `J1 crash ping is sent with its reason and values, then cleared`() {
        Crash.appBuild.set("20261217")
        val ping = sendCrashPing()
        assertEquals("crash", ping["ping_name"]!!.jsonPrimitive.content)
        assertEquals("crash", ping["reason"]!!.jsonPrimitive.content)
        assertEquals(JsonPrimitive("20261217"), ping.metric("string", "crash.app_build"))

        // Submit removed the crash ping's whole entry from the store, so the value is gone.
        assertNull(Crash.appBuild.testGetValue())
        Pings.crash.submit(Pings.crashReasonCodes.crash)
        assertEquals(1, sent.size, "an empty crash ping is not sent")
    }

    @Test
    fun `J1 reason name comes from the code's position in the reason list`() {
        // Recorded only so that the ping is not empty and is uploaded.
        Memory.texture.set(1)
        assertEquals("event_found", sendCrashPing(Pings.crashReasonCodes.eventFound)["reason"]!!.jsonPrimitive.content)
    }

    @Test
    fun `J2 string, quantity and boolean annotations are in the crash ping`() {
        Crash.appChannel.set("release")
        Crash.gpuProcessLaunch.set(3)
        Crash.isGarbageCollecting.set(true)
        val ping = sendCrashPing()
        assertEquals(JsonPrimitive("release"), ping.metric("string", "crash.app_channel"))
        // JsonPrimitive equality compares content, so 3 matches whether the stored number is an
        // Int or a Long.
        assertEquals(JsonPrimitive(3), ping.metric("quantity", "crash.gpu_process_launch"))
        assertEquals(JsonPrimitive(true), ping.metric("boolean", "crash.is_garbage_collecting"))
    }

    @Test
    fun `J3 structured reports are in the crash ping as JSON`() {
        val error = IllegalStateException("boom")
        Crash.javaException.set(
            Crash.JavaExceptionObject(error.javaClass.name, error.message, error.stackTrace.map { it.toString() }),
        )
        Crash.stackTraces.set(
            Crash.StackTracesObject("SIGSEGV", "0x0", 0, listOf(Crash.StackTracesObject.ThreadsItem(listOf("main")))),
        )
        val ping = sendCrashPing()
        val exception = ping.metric("object", "crash.java_exception")!!.jsonObject
        assertEquals("java.lang.IllegalStateException", exception["type"]!!.jsonPrimitive.content)
        assertEquals("boom", exception["message"]!!.jsonPrimitive.content)
        assertEquals(error.stackTrace[0].toString(), exception["stack"]!!.jsonArray[0].jsonPrimitive.content)
        val traces = ping.metric("object", "crash.stack_traces")!!.jsonObject
        // Keys are the Kotlin property names, such as crashType, because the data classes declare
        // no other serial names.
        assertEquals("SIGSEGV", traces["crashType"]!!.jsonPrimitive.content)
        assertEquals("main", traces["threads"]!!.jsonArray[0].jsonObject["frames"]!!.jsonArray[0].jsonPrimitive.content)
    }

    @Test
    fun `J4 memory quantities are in the crash ping`() {
        Memory.availablePhysical.set(1024)
        Memory.totalVirtual.set(4096)
        val ping = sendCrashPing()
        assertEquals(JsonPrimitive(1024), ping.metric("quantity", "memory.available_physical"))
        assertEquals(JsonPrimitive(4096), ping.metric("quantity", "memory.total_virtual"))
    }

    @Test
    fun `J5 environment is in the crash ping, uptime in milliseconds`() {
        Environment.experimentalFeatures.set(listOf("a", "b"))
        Environment.headlessMode.set(false)
        // 2,500,000,000 ns is 2.5 seconds, which is expected as 2500 milliseconds.
        Environment.uptime.setRawNanos(2_500_000_000)
        val ping = sendCrashPing()
        assertEquals(listOf("a", "b"), ping.metric("string_list", "environment.experimental_features")!!.jsonArray.map { it.jsonPrimitive.content })
        assertEquals(JsonPrimitive(false), ping.metric("boolean", "environment.headless_mode"))
        assertEquals(JsonPrimitive(2500), ping.metric("timespan", "environment.uptime"))
    }

    @Test
    fun `J6 crashes are counted per label, others under __other__, not in the crash ping`() {
        CrashMetrics.crashCount["uncaught_exception"].add()
        CrashMetrics.crashCount["uncaught_exception"].add()
        CrashMetrics.crashCount["caught_exception"].add()
        CrashMetrics.crashCount["not_a_listed_type"].add()
        assertEquals(2, CrashMetrics.crashCount["uncaught_exception"].testGetValue())
        assertEquals(1, CrashMetrics.crashCount["caught_exception"].testGetValue())
        assertEquals(1, CrashMetrics.crashCount["__other__"].testGetValue())

        Crash.fontName.set("serif")
        // The counter is stored under a different ping, so the crash ping has no labeled_counter
        // section; fontName is set only so that the ping is sent.
        assertNull(sendCrashPing()["metrics"]!!.jsonObject["labeled_counter"])
        // Submitting the crash ping leaves other pings' stored values in place.
        assertEquals(2, CrashMetrics.crashCount["uncaught_exception"].testGetValue())
    }

    @Test
    fun `J7 build info is in the client info`() {
        Crash.appBuild.set("x")
        val clientInfo = sendCrashPing()["client_info"]!!.jsonObject
        // client_info comes from the BuildInfo given to initialize, not from any recorded metric.
        assertEquals("-1", clientInfo["version_code"]!!.jsonPrimitive.content)
        assertEquals("", clientInfo["version_name"]!!.jsonPrimitive.content)
    }
}

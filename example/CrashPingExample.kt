// Example: the host app's part. It starts the telemetry SDK stand-in, records a crash and sends the
// crash ping, which the uploader prints.
import mozilla.components.lib.crash.GleanMetrics.Crash
import mozilla.components.lib.crash.GleanMetrics.CrashMetrics
import mozilla.components.lib.crash.GleanMetrics.Environment
import mozilla.components.lib.crash.GleanMetrics.GleanBuildInfo
import mozilla.components.lib.crash.GleanMetrics.Memory
import mozilla.components.lib.crash.GleanMetrics.Pings
import mozilla.telemetry.glean.Glean

fun main() {
    // Must run before any recording, because initialize clears every stored value; submit later
    // reads the build info and uploader set here, and this uploader just prints each ping's name
    // and JSON.
    Glean.initialize(GleanBuildInfo.buildInfo) { pingName, json -> println("$pingName: $json") }

    val error = IllegalStateException("example crash")
    Crash.appChannel.set("nightly")
    Crash.gpuProcessLaunch.set(2)
    Crash.isGarbageCollecting.set(false)
    Crash.javaException.set(
        Crash.JavaExceptionObject(error.javaClass.name, error.message, error.stackTrace.map { it.toString() }),
    )
    // 512 MiB is 536,870,912 bytes; the next line's 8 GiB is 8,589,934,592 bytes.
    Memory.availablePhysical.set(512L * 1024 * 1024)
    Memory.totalPhysical.set(8L * 1024 * 1024 * 1024)
    Environment.experimentalFeatures.set(listOf("example_feature"))
    Environment.headlessMode.set(true)
    // 90,000,000,000 ns is 90 seconds, which the ping carries as a timespan of 90000 milliseconds.
    Environment.uptime.setRawNanos(90_000_000_000L)
    CrashMetrics.crashCount["uncaught_exception"].add()

    Pings.crash.submit(Pings.crashReasonCodes.crash)
    // Still prints 1, because the submit above removed only the crash ping's stored values and
    // this counter is not among them.
    println("uncaught_exception crashes: ${CrashMetrics.crashCount["uncaught_exception"].testGetValue()}")
}

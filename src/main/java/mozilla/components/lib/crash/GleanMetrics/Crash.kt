package mozilla.components.lib.crash.GleanMetrics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.private_.ObjectMetricType
import mozilla.telemetry.glean.private_.SerializableObject

/**
 * The crash.* metrics, sent in the `crash` ping; each is built on first access by its closure.
 */
object Crash {
    /**
     *  Build ID of the application
     *
     *  Generated from `crash.app_build`.
     */
    @get:JvmName("appBuild")
    val appBuild: StringMetric by lazy(CrashAppBuildClosure)

    /**
     *  Channel of the application
     *
     *  Generated from `crash.app_channel`.
     */
    @get:JvmName("appChannel")
    val appChannel: StringMetric by lazy(CrashAppChannelClosure)

    /**
     *  Version displayed to the user
     *
     *  Generated from `crash.app_display_version`.
     */
    @get:JvmName("appDisplayVersion")
    val appDisplayVersion: StringMetric by lazy(CrashAppDisplayVersionClosure)

    /**
     *  Set if the crash was originally triggered because of an Async Shutdown Timeout.
     *
     *  Generated from `crash.async_shutdown_timeout`.
     */
    @get:JvmName("asyncShutdownTimeout")
    val asyncShutdownTimeout: ObjectMetricType<AsyncShutdownTimeoutObject> by lazy(CrashAsyncShutdownTimeoutClosure)

    /**
     *  The name of a background task that is triggered as a result of this crash.
     *
     *  Generated from `crash.background_task_name`.
     */
    @get:JvmName("backgroundTaskName")
    val backgroundTaskName: StringMetric by lazy(CrashBackgroundTaskNameClosure)

    /**
     *  A series of telemetry events recorded before the crash.
     *
     *  Generated from `crash.breadcrumbs`.
     */
    @get:JvmName("breadcrumbs")
    val breadcrumbs: ObjectMetricType<BreadcrumbsObject> by lazy(CrashBreadcrumbsClosure)

    /**
     *  Number of nested event loops when the crash happened.
     *
     *  Generated from `crash.event_loop_nesting_level`.
     */
    @get:JvmName("eventLoopNestingLevel")
    val eventLoopNestingLevel: QuantityMetric by lazy(CrashEventLoopNestingLevelClosure)

    /**
     *  The font name involved in the crash.
     *
     *  Generated from `crash.font_name`.
     */
    @get:JvmName("fontName")
    val fontName: StringMetric by lazy(CrashFontNameClosure)

    /**
     *  The total number of times the GPU process was launched.
     *
     *  Generated from `crash.gpu_process_launch`.
     */
    @get:JvmName("gpuProcessLaunch")
    val gpuProcessLaunch: QuantityMetric by lazy(CrashGpuProcessLaunchClosure)

    /**
     *  The IPC channel error that led to the crash.
     *
     *  Generated from `crash.ipc_channel_error`.
     */
    @get:JvmName("ipcChannelError")
    val ipcChannelError: StringMetric by lazy(CrashIpcChannelErrorClosure)

    /**
     *  Whether the garbage collector is currently running.
     *
     *  Generated from `crash.is_garbage_collecting`.
     */
    @get:JvmName("isGarbageCollecting")
    val isGarbageCollecting: BooleanMetric by lazy(CrashIsGarbageCollectingClosure)

    /**
     *  Exception information for a Java crash report
     *
     *  Generated from `crash.java_exception`.
     */
    @get:JvmName("javaException")
    val javaException: ObjectMetricType<JavaExceptionObject> by lazy(CrashJavaExceptionClosure)

    /**
     *  The name of the runnable/function currently executing on the main thread when the crash occurred.
     *
     *  Generated from `crash.main_thread_runnable_name`.
     */
    @get:JvmName("mainThreadRunnableName")
    val mainThreadRunnableName: StringMetric by lazy(CrashMainThreadRunnableNameClosure)

    /**
     *  The SHA256 hash of a minidump file associated with the crash.
     *
     *  Generated from `crash.minidump_sha256_hash`.
     */
    @get:JvmName("minidumpSha256Hash")
    val minidumpSha256Hash: StringMetric by lazy(CrashMinidumpSha256HashClosure)

    /**
     *  The 'MOZ_CRASH' reason.
     *
     *  Generated from `crash.moz_crash_reason`.
     */
    @get:JvmName("mozCrashReason")
    val mozCrashReason: StringMetric by lazy(CrashMozCrashReasonClosure)

    /**
     *  The shutdown phase of the profiler child when it crashed
     *
     *  Generated from `crash.profiler_child_shutdown_phase`.
     */
    @get:JvmName("profilerChildShutdownPhase")
    val profilerChildShutdownPhase: StringMetric by lazy(CrashProfilerChildShutdownPhaseClosure)

    /**
     *  Set if the crash was originally triggered because of a QuotaManager Shutdown Timeout.
     *
     *  Generated from `crash.quota_manager_shutdown_timeout`.
     */
    @get:JvmName("quotaManagerShutdownTimeout")
    val quotaManagerShutdownTimeout: ObjectMetricType<QuotaManagerShutdownTimeoutObject> by lazy(CrashQuotaManagerShutdownTimeoutClosure)

    /**
     *  The shutdown progress of the process when it crashed.
     *
     *  Generated from `crash.shutdown_progress`.
     */
    @get:JvmName("shutdownProgress")
    val shutdownProgress: StringMetric by lazy(CrashShutdownProgressClosure)

    /**
     *  Stack trace information for a crash report
     *
     *  Generated from `crash.stack_traces`.
     */
    @get:JvmName("stackTraces")
    val stackTraces: ObjectMetricType<StackTracesObject> by lazy(CrashStackTracesClosure)

    /**
     * A crash's stack traces: the crash type and address, the index of the crashing thread in
     * [threads], and the frames of each thread.
     */
    @Serializable
    data class StackTracesObject(
        val crashType: String? = null,
        val crashAddress: String? = null,
        val crashThread: Long? = null,
        val threads: List<ThreadsItem>? = null,
    ) : SerializableObject {
        @Serializable
        data class ThreadsItem(val frames: List<String>? = null)

        override fun toJsonElement() = Json.encodeToJsonElement(this)
    }

    /**
     * A Java exception: its type name, message and stack lines.
     */
    @Serializable
    data class JavaExceptionObject(
        val type: String? = null,
        val message: String? = null,
        val stack: List<String>? = null,
    ) : SerializableObject {
        override fun toJsonElement() = Json.encodeToJsonElement(this)
    }

    /**
     * The events recorded before the crash, each with its time, category and message.
     */
    @Serializable
    data class BreadcrumbsObject(val items: List<Item>? = null) : SerializableObject {
        @Serializable
        data class Item(
            val timestamp: Long? = null,
            val category: String? = null,
            val message: String? = null,
        )

        override fun toJsonElement() = Json.encodeToJsonElement(this)
    }

    /**
     * An async shutdown timeout: the shutdown phase, the conditions still pending and the broken
     * blockers.
     */
    @Serializable
    data class AsyncShutdownTimeoutObject(
        val phase: String? = null,
        val conditions: List<String>? = null,
        val brokenAddBlockers: List<String>? = null,
    ) : SerializableObject {
        override fun toJsonElement() = Json.encodeToJsonElement(this)
    }

    /**
     * A QuotaManager shutdown timeout: the lines of its report.
     */
    @Serializable
    data class QuotaManagerShutdownTimeoutObject(val lines: List<String>? = null) : SerializableObject {
        override fun toJsonElement() = Json.encodeToJsonElement(this)
    }
}

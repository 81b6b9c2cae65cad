// Stand-in for the telemetry SDK (package mozilla.telemetry.glean), which no registry here serves.
// It keeps the recorded values in memory and hands each submitted ping, as JSON, to the uploader
// that the app gives to initialize (in place of the telemetry server).
package mozilla.telemetry.glean

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mozilla.telemetry.glean.private_.SerializableObject

/** The app's build, reported in the client info of every ping. */
class BuildInfo(val versionCode: String, val versionName: String)

object Glean {
    private lateinit var buildInfo: BuildInfo
    private lateinit var uploader: (pingName: String, json: String) -> Unit

    /** ping name -> metric type -> "category.name" -> value (a label -> value map for labeled metrics). */
    private val store = mutableMapOf<String, MutableMap<String, MutableMap<String, Any>>>()

    /** Starts the SDK with an empty store; each submitted ping goes to [uploader]. */
    fun initialize(buildInfo: BuildInfo, uploader: (pingName: String, json: String) -> Unit) {
        synchronized(store) {
            store.clear()
            this.buildInfo = buildInfo
            this.uploader = uploader
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun update(ping: String, type: String, key: String, label: String?, change: (Any?) -> Any) {
        synchronized(store) {
            val values = store.getOrPut(ping) { mutableMapOf() }
            if (label == null) {
                val metrics = values.getOrPut(type) { mutableMapOf() }
                metrics[key] = change(metrics[key])
            } else {
                val labels = values.getOrPut("labeled_$type") { mutableMapOf() }
                    .getOrPut(key) { mutableMapOf<String, Any>() } as MutableMap<String, Any>
                labels[label] = change(labels[label])
            }
        }
    }

    internal fun value(ping: String, type: String, key: String, label: String?): Any? = synchronized(store) {
        if (label == null) store[ping]?.get(type)?.get(key)
        else (store[ping]?.get("labeled_$type")?.get(key) as Map<*, *>?)?.get(label)
    }

    /** Sends what is stored for [ping] and clears it; sends nothing when it is empty and [sendIfEmpty] is false. */
    internal fun submit(ping: String, sendIfEmpty: Boolean, reason: String?) {
        val json = synchronized(store) {
            val metrics = store.remove(ping)
            if (metrics == null && !sendIfEmpty) return
            buildJsonObject {
                put("ping_name", ping)
                reason?.let { put("reason", it) }
                put("client_info", buildJsonObject {
                    put("version_code", buildInfo.versionCode)
                    put("version_name", buildInfo.versionName)
                })
                put("metrics", toJson(metrics.orEmpty()))
            }.toString()
        }
        uploader(ping, json)
    }

    private fun toJson(value: Any): JsonElement = when (value) {
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map { toJson(it!!) })
        is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key as String to toJson(item!!) })
        else -> (value as SerializableObject).toJsonElement()
    }
}

package com.google.firebase.remoteconfig

/*
 * STAND-IN for Firebase Remote Config (com.google.firebase:firebase-config), because it can't be had
 * here (not served, and its console/server is out of reach). Only the members the app calls
 * (ConfigurationRepository x2, DashboardActivity, JobFragment, BenefitV2Fragment, WorkerInfoBannerActivity,
 * AuthComponent*): getInstance(), fetchAndActivate(), getBoolean/getString/getLong, get(key) ->
 * FirebaseRemoteConfigValue (asBoolean/asString/asLong/source), setConfigSettingsAsync, setDefaultsAsync,
 * VALUE_SOURCE_STATIC/DEFAULT/REMOTE.
 *
 * Where values come from (lowest to highest):
 *   1. static values: false / "" / 0, source VALUE_SOURCE_STATIC (a key nobody set);
 *   2. defaults given by setDefaultsAsync(map), source VALUE_SOURCE_DEFAULT;
 *   3. the "console": a local JSON object file {"key": value, ...} (values may be strings, booleans,
 *      numbers, or nested JSON, which is handed out as its JSON text), source VALUE_SOURCE_REMOTE.
 *      Its path: system property `remoteconfig.file`, else env REMOTE_CONFIG_FILE. No file = no remote values.
 *      The file is read on every fetchAndActivate() (the minimum fetch interval is not applied, so a test
 *      that rewrites the file sees the new values on the app's next fetch). A file that can't be parsed
 *      makes fetchAndActivate() fail (task not successful) and keeps the values active before.
 * For tests: write that JSON file (and set the property before the app starts), or call the stand-in-only
 * method `FirebaseRemoteConfig.getInstance().standInUseConsoleFile(file)` to point at another file at run
 * time; `standInReset()` drops activated values and defaults. Nothing else is canned.
 *
 * Tasks are play-services-tasks Tasks (served); listeners run on the main looper as with the real SDK.
 */

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.File

class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private val defaults = LinkedHashMap<String, String>()
    private var activated: Map<String, String> = emptyMap()
    private var consoleFile: File? = null
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Reads the console file and makes its values active. true when the values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        // The console file is read on the calling thread, and the returned Task is already
        // complete; the real fetchAndActivate fetches over the network and completes later.
        val fetched = try {
            readConsole()
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        val changed = synchronized(lock) {
            val changed = fetched != activated
            activated = fetched
            changed
        }
        return Tasks.forResult(changed)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(lock) { configSettings = settings }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        synchronized(lock) {
            this.defaults.clear()
            defaults.forEach { (k, v) -> if (v != null) this.defaults[k] = v.toString() }
        }
        return Tasks.forResult(null)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(lock) {
        activated[key]?.let { return FirebaseRemoteConfigValue(it, VALUE_SOURCE_REMOTE) }
        defaults[key]?.let { return FirebaseRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
        FirebaseRemoteConfigValue(null, VALUE_SOURCE_STATIC)
    }

    /**
     * Active text that is not a boolean word throws here; the real getBoolean instead tries the
     * default value and then answers false.
     */
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()
    fun getString(key: String): String = getValue(key).asString()
    /**
     * Text that is not a whole number throws NumberFormatException here; the real getLong instead
     * falls back to the default value and then to 0.
     */
    fun getLong(key: String): Long = getValue(key).asLong()

    // ---- stand-in-only controls (see header) ----

    /** Points the "console" at [file] (null: back to the system property / env setting). */
    fun standInUseConsoleFile(file: File?) = synchronized(lock) { consoleFile = file }

    /** Forgets activated values and defaults. */
    fun standInReset() = synchronized(lock) { activated = emptyMap(); defaults.clear() }

    private fun consoleFile(): File? = synchronized(lock) { consoleFile }
        ?: (System.getProperty("remoteconfig.file") ?: System.getenv("REMOTE_CONFIG_FILE"))
            ?.takeIf { it.isNotBlank() }?.let(::File)

    private fun readConsole(): Map<String, String> {
        val file = consoleFile()?.takeIf { it.isFile } ?: return emptyMap()
        val json = JSONObject(JSONTokener(file.readText()))
        val out = LinkedHashMap<String, String>()
        for (key in json.keys()) {
            out[key] = when (val v = json.get(key)) {
                is JSONObject, is JSONArray -> v.toString()
                JSONObject.NULL -> continue
                else -> v.toString()
            }
        }
        return out
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val shared by lazy { FirebaseRemoteConfig() }

        /**
         * Needs no initialized FirebaseApp; the real getInstance throws IllegalStateException when
         * the default app was never initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

/** One value and where it came from (see FirebaseRemoteConfig's VALUE_SOURCE_*). */
class FirebaseRemoteConfigValue internal constructor(private val raw: String?, val source: Int) {
    fun asString(): String = raw ?: ""

    /** "true"/"1"/"yes"/"y"/"on" -> true; "false"/"0"/"no"/"n"/"off"/"" -> false; other text throws, as a bad flag should. */
    fun asBoolean(): Boolean {
        val s = raw?.trim()?.lowercase() ?: return false
        return when (s) {
            "true", "1", "yes", "y", "on" -> true
            "false", "0", "no", "n", "off", "" -> false
            else -> throw IllegalArgumentException("[Value: $raw] cannot be converted to a boolean.")
        }
    }

    fun asLong(): Long = raw?.trim()?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
    fun asDouble(): Double = raw?.trim()?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
}

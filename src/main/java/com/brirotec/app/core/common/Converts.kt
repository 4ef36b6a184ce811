/*
 * Converts between Maps, JSON strings and Gson JsonObjects through one shared Gson instance, and
 * two generic extensions turn any value into JSON and a JSON array string into a typed list.
 */
package com.brirotec.app.core.common

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

@Deprecated(message = "duplicate with :dynamicforms")
object Converts {
    private val gson = Gson()

    fun convertMapToJsonObject(data: Map<Any, Any>) : JsonObject =
        JsonParser.parseString(gson.toJson(data).toString()).asJsonObject

    @Deprecated(message = "duplicate with :dynamicforms")
    fun convertMapStringToJsonObject(data: Map<String, Any?>) : JsonObject =
        JsonParser.parseString(gson.toJson(data).toString()).asJsonObject

    @Deprecated(message = "duplicate with :dynamicforms")
    fun convertJsonObjectToMap(data: JsonObject): Map<Any, Any> {
        // The anonymous TypeToken subclass keeps the generic Map type at runtime, so Gson knows
        // what to build.
        val type = object : TypeToken<Map<Any, Any>>() {}.type
        return gson.fromJson(data, type)
    }

    @Deprecated(message = "duplicate with :dynamicforms")
    fun convertStringToJsonObject(data: String): JsonObject = gson.fromJson(data, JsonObject::class.java)
}

@Deprecated(message = "duplicate with :dynamicforms")
fun <T> T.toJson(): String = Gson().toJson(this)

/**
 * T must be reified so the TypeToken captures the real element type at the call site instead of an
 * erased one.
 */
inline fun <reified T> String.toListOf(): List<T> {
    return Gson().fromJson(this, object : TypeToken<List<T>>() {}.type)
}

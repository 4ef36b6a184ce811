/*
 * Converts between Gson JsonObject trees, maps and JSON text, and adds a generic toJson extension.
 */
@file:JvmName("ConvertsKt")

package com.brirotec.dynamicforms.extension

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object Converts {

    private val gson = Gson()

    fun convertMapStringToJsonObject(data: Map<String, Any?>): JsonObject {
        // Serializes the map to JSON text, then parses that text back into a JsonObject tree.
        return JsonParser.parseString(gson.toJson(data).toString()).asJsonObject
    }

    @Suppress("UNCHECKED_CAST")
    fun convertJsonObjectToMap(data: JsonObject): Map<Any, Any> {
        // With Any as the value type, Gson's defaults give nested maps, lists, strings, booleans
        // and Double numbers, so 3 comes back as 3.0.
        val type: Type = object : TypeToken<Map<Any, Any?>>() {}.type
        return gson.fromJson(data, type)
    }

    fun convertStringToJsonObject(data: String): JsonObject {
        return gson.fromJson(data, JsonObject::class.java)
    }

}

inline fun <reified T> T.toJson(): String {
    // Builds a new Gson on each call instead of using the shared instance in Converts.
    return Gson().toJson(this)
}

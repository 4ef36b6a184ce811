package com.brirotec.app.core.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Deprecated(message = "duplicate with :dynamicforms")
fun <T> T.toJson(): String = Gson().toJson(this)

/**
 * Reified T keeps the element type for Gson. Without it, elements would deserialize as maps.
 */
inline fun <reified T> String.toListOf(): List<T> {
    return Gson().fromJson(this, object : TypeToken<List<T>>() {}.type)
}

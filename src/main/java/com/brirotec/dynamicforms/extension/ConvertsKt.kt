@file:JvmName("ConvertsKt")

package com.brirotec.dynamicforms.extension

import com.google.gson.Gson

/**
 * Uses a new Gson on each call. A null receiver gives the text "null".
 */
inline fun <reified T> T.toJson(): String {
    return Gson().toJson(this)
}

/*
 * Converts loosely typed values, including Gson JsonElements and JSON array strings, into string
 * lists or an int/string split, and inserts or replaces list items by equality.
 */
package com.brirotec.shared.commons.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

/**
Extension
ArrayList
 */
fun <E> List<E>?.ifNullOrEmpty(value: () -> List<E>?): List<E>? = if (this.isNullOrEmpty()) value() else this

fun Any?.anyToListString(): List<String> = when (this) {
    is Iterable<*> -> {
        map {
            when (it) {
                is JsonElement -> it.asString
                else -> it.toString()
            }
        }
    }
    else -> {
        // Non-iterables are parsed as a JSON string array; a syntax error is reported to
        // Crashlytics and the raw text becomes a one-element list. Null gives an empty list.
        try {
            this
                ?.toString()
                ?.toListString()
                ?: emptyList()
        } catch (e: JsonSyntaxException) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(e)

            if (this == null) emptyList()
            else listOf(this.toString())
        }
    }
}

fun <E> List<E>.toArrayList(): ArrayList<E> = ArrayList(this)

/**
 * the given [Any] must be the instance of [Iterable]<[Any]> to make it can be converted
 */
fun Any?.convertToListItemStringOrInt(): ListItemStringOrInt? {
    return if (this != null && this is Iterable<*>) {
        val dataInt = arrayListOf<Int>()
        val dataString = arrayListOf<String>()

        forEach {
            when (it) {
                is JsonElement -> {
                    // Nested arrays, objects and JSON nulls are dropped; numbers become ints, so
                    // 2.7 truncates to 2.
                    if (!it.isJsonPrimitive) return@forEach
                    if (it.asJsonPrimitive.isNumber) dataInt.add(it.asInt)
                    else dataString.add(it.asString)
                }
                is Int -> dataInt.add(it)
                else -> dataString.add(it.toString())
            }
        }

        // Empty groups become null, so an empty iterable gives both fields null, not a null
        // result.
        val listInt = if (dataInt.isEmpty()) null else dataInt
        val listString = if (dataString.isEmpty()) null else dataString

        ListItemStringOrInt(listInt, listString)
    } else null
}

fun <T> ArrayList<T>.addOrUpdate(data: T) {
    val position = findPosition(data)

    if (position == -1) add(data) else set(position, data)
}

/**
 * Scans from the end, so among duplicates the last equal element is found and replaced by
 * addOrUpdate.
 */
fun <T> ArrayList<T>.findPosition(item: T): Int {
    for (index in this.indices.reversed()) {
        val element = this[index]

        if (element == item) {
            return index
        }
    }

    return -1
}

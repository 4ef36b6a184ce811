/*
 * Helpers for merging, converting and type-checking lists. addOrUpdate finds existing items with
 * findPosition, which compares with equals, so the element type's equals decides what counts as an
 * update. The converters accept either an Iterable or a single value and handle Gson JsonElements
 * separately.
 */
package com.brirotec.app.core.extension.data_type

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

/**
 * Each item replaces the last equal element or is appended. For example, [a, b] with data [b2, c],
 * where b2 equals b, becomes [a, b2, c].
 */
fun <T> ArrayList<T>.addOrUpdate(data: List<T>) {
    for (x in data) {
        val pos = findPosition(x)
        if (pos == -1) add(x)
        else set(pos, x)
    }
}

@Deprecated("duplicate with :shared:commons")
fun <T> ArrayList<T>.addOrUpdate(data: T) {
    val pos = findPosition(data)
    if (pos == -1) add(data)
    else set(pos, data)
}

@Deprecated("duplicate with :shared:commons")
fun <T> ArrayList<T>.findPosition(item: T): Int {
    for (i in this.size - 1 downTo 0) {
        if (get(i) == item) return i
    }
    return -1
}

@Deprecated("duplicate with :shared:commons")
fun <E> List<E>.toArrayList(): ArrayList<E> {
    return ArrayList(this)
}

fun <E> List<E>?.setNullIfEmpty(): List<E>? =
    this?.takeIf { !it.isEmpty() }

@Deprecated("duplicate with :shared:commons")
fun <E> List<E>?.ifNullOrEmpty(value: () -> List<E>?): List<E>? {
    return this?.takeIf { it.isNotEmpty() } ?: value.invoke()
}

/**
 * Empty collections pass without checking. Otherwise every element, nulls included, must be a T,
 * and because of erasure T's own type arguments are not checked.
 */
inline fun <reified T> Iterable<Any?>.checkItemsAre(): Iterable<T>? {
    if (this is Collection && this.isEmpty()) return this as Iterable<T>
    return if (this.all { it is T })
        return this as Iterable<T>
    else null
}

@Deprecated("duplicate with :shared:commons")
fun Any?.anyToListString(): List<String> {
    return when (this) {
        is Iterable<*> -> {
            map {
                when (it) {
                    is JsonElement -> it.asString
                    else -> it.toString()
                }
            }
        }
        else -> {
            try { this?.toString()?.toListString() ?: emptyList() } catch (e: JsonSyntaxException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                this?.let { listOf(toString()) } ?: emptyList() }
        }
    }
}

@Deprecated("duplicate with :shared:commons")
fun Any?.convertToListItemStringOrInt(): ListItemStringOrInt? {
    return if (this is Iterable<*>) {
        val intList = arrayListOf<Int>()
        val stringList = arrayListOf<String>()
        forEach { any ->
            if (any is JsonElement) {
                if (any.isJsonPrimitive) {
                    if (any.asJsonPrimitive.isNumber) {
                        intList.add(any.asInt)
                    } else stringList.add(any.asString)
                }
            } else if (any is Int) {
                intList.add(any as? Int ?: 0)
            } else {
                stringList.add(any.toString())
            }
        }

        ListItemStringOrInt(
            intPayload = intList.takeIf { it.isNotEmpty() },
            strPayload = stringList.takeIf { it.isNotEmpty() },
        )
    } else null
}

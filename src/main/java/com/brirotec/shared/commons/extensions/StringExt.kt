package com.brirotec.shared.commons.extensions

import com.google.gson.Gson
import java.text.DecimalFormat

/**
Extension
String
 */
fun String?.getToDashIfEmpty(): String = when {
    // Null and "" both become "-"; whitespace is kept.
    this.isNullOrEmpty() -> "-"
    else -> this
}

/**
 * Throws JsonSyntaxException on invalid JSON; non-array input also fails.
 */
fun String.toListString(): List<String> =
    Gson().fromJson(this, Array<String>::class.java).asList()


fun String.getToNullIfEmpty(): String? = when {
    isEmpty() -> null
    else -> this
}

val String?.toDashIfEmpty: String @JvmName("toDashIfEmptyValue") get() = getToDashIfEmpty()

val String.toNullIfEmpty: String? @JvmName("toNullIfEmptyValue") get() = getToNullIfEmpty()

fun String.isJSONValid(): Boolean = try {
    org.json.JSONObject(this)
    true
} catch (e: org.json.JSONException) {
    try {
        org.json.JSONArray(this)
        true
    } catch (e: org.json.JSONException) {
        false
    }
}

fun String?.currencyFormat(): String {
    val original = this ?: ""

    if (original.isEmpty()) return original

    val cleanString = original.toString().replace(",", "")

    // A trailing dot is kept so the user can keep typing decimals, e.g. "1,000.".
    if (original.last() == '.') return original

    // Trailing zeros after a dot are kept as typed, e.g. "1.50".
    if (cleanString.contains(".") && original.last() == '0') return original

    // Commas are stripped first, so "1,234.5" parses to 1234.5 and formats back to "1,234.5".
    val parsed = cleanString.toDoubleOrNull()

    // Unparseable input becomes an empty string.
    return parsed?.let { getCurrencyFormat(it) } ?: ""
}

private fun getCurrencyFormat(parsed: Double): String {
    val formatter = DecimalFormat()

    val dfs = formatter.decimalFormatSymbols
    dfs.currencySymbol = ""
    dfs.groupingSeparator = ','
    dfs.decimalSeparator = '.'

    formatter.decimalFormatSymbols = dfs
    // Up to 9 decimals and none forced, so 12.0 prints as "12".
    formatter.maximumFractionDigits = 9
    formatter.minimumFractionDigits = 0

    return formatter.format(parsed)
}

/**
 * With no slash the whole string is returned.
 */
fun String.getGetFileName() = substring(lastIndexOf("/") + 1)

fun String?.isLengthLessThan(number: Int?): Boolean {
    // A null limit always gives false; a null string counts as length 0.
    number ?: return false
    return (this ?: "").length < number
}

/**
 * return null if given string can't converted to [T]
 */
inline fun <reified T> String.toObject(): T? {
    return try {
        // Gson may return null for empty input instead of throwing.
        Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 *  Returns a substring after the first occurrence of specified [delimiter].
 *  If the string does not contain the delimiter, returns null
 */
fun String.substringAfterFirst(delimiter: String): String? {
    val index = this.indexOf(delimiter)
    return if (index >= 0) substring(index + delimiter.length) else null
}

/**
 *  Returns a substring before the first occurrence of specified [delimiter].
 *  If the string does not contain the delimiter, returns only string
 */
fun String.substringBeforeFirst(delimiter: String): String {
    val index = this.indexOf(delimiter)
    return if (index == -1) this else substring(0, index)
}

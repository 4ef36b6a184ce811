/*
 * String extensions that format display text (card numbers, phone numbers, currency, dates, title
 * case), turn JSON into lists, maps or objects through Gson, and validate or slice input. The
 * functions share no state, and each Gson call builds its own instance. The phone helpers use
 * safeSubstring so that prefix checks on short input return a shorter string instead of throwing.
 */
package com.brirotec.app.core.extension.data_type

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.brirotec.app.core.common.helper.DatePattern
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

//returns true when string length is between min & max value inclusive
fun String.isCorrectReason(min: Int = 1, max: Int = 250) = this.length in min..max

// Groups the digits in blocks of four separated by a space
val String.creditCardFormatted: String
    get() {
        // Existing spaces are stripped first, so an already formatted number comes out the same;
        // "1234567890" becomes "1234 5678 90".
        val input = this.replace(" ", "").trim()
        val result = StringBuilder()
        for (i in input.indices) {
            if (i % 4 == 0 && i != 0) {
                result.append(" ")
            }
            result.append(input[i])
        }
        return result.toString()
    }

/**
 * Only null and the exact empty string become "-"; a blank string such as " " is returned as is.
 */
@Deprecated("duplicate with :shared:commons")
val String?.toDashIfEmpty: String
    get() = if (this == "" || this == null) {
        "-"
    } else {
        this
    }

@Deprecated("duplicate with :shared:commons")
val String.toNullIfEmpty: String?
    get() = if (this == "") null else this

/**
 * With no '/', lastIndexOf gives -1, so the whole string is returned.
 */
val String.getFileName: String
    get() = this.substring(this.lastIndexOf("/") + 1)

/**
 * "812..." gains a leading 0, and "62812..." has its 62 replaced by 0; anything else, such as
 * "+62812...", is returned as is, and null or empty gives "".
 */
fun String?.phoneFormat(): String {
    let { raw ->
        return if (!raw.isNullOrEmpty()) {
            val firstValue = raw.substring(0, 1)
            if (firstValue == "8") {
                "0${raw.substring(0)}"
            } else {
                // Safe because a one-character string starting with something other than "8" still
                // has two characters here only when its length allows; a single non-"8" character
                // yields just that character.
                val twoValue = raw.safeSubstring(0, 2)
                if (twoValue == "62") {
                    "0${raw.substring(2)}"
                } else {
                    raw
                }
            }
        } else {
            raw.orEmpty()
        }
    }
}

/**
 * Capitalize the first character of a string.
 *
 * @return The string with the first character capitalized.
 */
fun String.capitalizeFirstChar(): String =
    this
        .split(" ")
        .toMutableList()
        .fold("") { s, s2 ->
            "$s ${
                s2.replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(
                            Locale.getDefault()
                        )
                    } else {
                        it.toString()
                    }
                }
            }"
        }
        .trim()

/**
 * Convert snake_case string to Title Case string.
 *
 * @return The string in Title Case.
 */
fun String.snakeCaseToTitleCase(): String = this.replace("_", " ").capitalizeFirstChar()

/**
 * Each array element is converted with ITEM's runtime class, so ITEM's own type arguments are
 * lost; input that is not a JSON array throws rather than giving an empty list.
 */
inline fun <reified ITEM> String.toList(): MutableList<ITEM> {
    val listItemType = mutableListOf<ITEM>()
    JsonParser().parse(this).asJsonArray.forEach { json ->
        listItemType.add(Gson().fromJson(json, ITEM::class.java))
    }
    return listItemType
}

fun String.toNewDateFormat(
    outputFormat: DatePattern = DatePattern.DATE,
    locale: Locale = Locale("id", "ID")
): String {
    // Input must begin with a yyyy-MM-dd date; only the output uses the given locale, which
    // defaults to Indonesian.
    val parser = SimpleDateFormat("yyyy-MM-dd")
    val formatter = SimpleDateFormat(outputFormat.pattern, locale)
    return formatter.format(
        Calendar.getInstance().also { it.time = parser.parse(this) ?: Date() }.time
    )
}

@Deprecated("duplicate with :shared:commons")
fun String.toListString() = Gson().fromJson(this, Array<String>::class.java).asList()

/**
 * Uses form encoding, so spaces become "+".
 */
fun String.urlEncoded(): String = URLEncoder.encode(this, "UTF-8")

@Deprecated("duplicate with :shared:commons")
fun String.substringAfterFirst(delimiter: String): String? {
    // Only the first delimiter counts: "a=b=c" with "=" gives "b=c"; a missing delimiter gives
    // null, while substringBeforeFirst then returns the whole string.
    val index = this.indexOf(delimiter)
    return if (index >= 0) this.substring(index + delimiter.length) else null
}

@Deprecated("duplicate with :shared:commons")
fun String.substringBeforeFirst(delimiter: String): String {
    val delimiterIndex = indexOf(delimiter)
    return if (delimiterIndex == -1) this else this.substring(0, delimiterIndex)
}

@Deprecated("duplicate with :shared:commons")
fun String?.currencyFormat(): String {
    val empty = ""
    val input = this.orEmpty()
    if (input.isEmpty()) return input
    val stripZeroCurrency = input.replace(",", "")
    // Partly typed input is kept as entered: "12." and "1,234.50" come back unchanged so the
    // fraction isn't cut. Otherwise commas are stripped and the number is regrouped, so
    // "1234567.5" becomes "1,234,567.5", and non-numeric text gives "".
    if (input.last() == '.') {
        return input
    } else if (stripZeroCurrency.contains(".") && input.last() == '0') {
        return input
    }
    return stripZeroCurrency.toDoubleOrNull()?.getCurrencyFormat() ?: empty
}

@Deprecated("duplicate with :shared:commons")
private fun Double.getCurrencyFormat(): String {
    // Uses ',' for grouping and '.' for decimals whatever the default locale, with up to nine
    // fraction digits and no padding, so 1234.0 prints as "1,234".
    return DecimalFormat().apply {
        val symbols = this.decimalFormatSymbols
        symbols.currencySymbol = ""
        symbols.groupingSeparator = ','
        symbols.decimalSeparator = '.'
        this.decimalFormatSymbols = symbols
        maximumFractionDigits = 9
        minimumFractionDigits = 0
    }.format(this)
}

inline fun <reified E> String.jsonStringToMutableMap(): MutableMap<String, E> {
    // The anonymous TypeToken subclass keeps the full map type, so values are read as E.
    val type = object : TypeToken<MutableMap<String, E>>() {}.type
    return Gson().fromJson(this, type)
}

@Deprecated("duplicate with :shared:commons")
inline fun <reified T> String.toObject(): T? {
    // Any Gson failure, malformed JSON included, gives null.
    return try {
        Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        null
    }
}

fun String.removeTrailingZero(): String {
    // Once the string ends with ",00", every ",00" in it is removed; "10.000,00" becomes "10.000".
    return if (this.endsWith(",00")) {
        this.replace(",00", "")
    } else {
        this
    }
}

fun String.isPhoneValid(): Boolean {
    // Needs a leading 8 and 7 to 12 more characters, and the lookahead rejects any non-digit, so
    // only 8 to 13 digit strings such as "81234567" match.
    val regex = "^[8](?!.*\\D+).{7,12}$"
    return regex.toRegex().matches(this)
}

fun String?.isOptionalPhoneValid(): Boolean = if (this.isNullOrEmpty()) true else this.isPhoneValid()

fun String.toPhoneFormat(prefix: String = "+62"): String {
    var result = this

    // "0812" and "812" both become "+62812", and an existing +62 is swapped for the prefix;
    // "62812" matches no branch and is returned unchanged.
    if (this.firstOrNull() == '0') {
        result = prefix + this.removePrefix("0")
    } else if (this.firstOrNull() == '8') {
        result = prefix + this
    } else if (this.safeSubstring(0, 3) == "+62") {
        result = prefix + this.removePrefix("+62")
    }

    return result
}

fun String.clipPrefixPhoneNumber(): String {
    var result = this

    // "0812", "+62812" and "62812" all become "812"; other input is returned as is.
    if (this.firstOrNull() == '0') {
        result = this.removePrefix("0")
    } else if (this.safeSubstring(0, 3) == "+62") {
        result = this.removePrefix("+62")
    } else if (this.safeSubstring(0, 2) == "62") {
        result = this.removePrefix("62")
    }

    return result
}

fun String.isNumberOnly(): Boolean {
    // An empty string counts as number-only, and Character.isDigit also accepts non-ASCII digits.
    for (i in this.indices) {
        if (!Character.isDigit(this[i])) return false
    }
    return true
}

fun String.safeSubstring(startIndex: Int, endIndex: Int): String {
    var safeStartIndex = startIndex
    var safeEndIndex = endIndex

    // Both ends are clamped into range instead of throwing: "6".safeSubstring(0, 2) gives "6", and
    // a start past the clamped end gives "".
    if (safeStartIndex < 0) safeStartIndex = 0

    if (safeEndIndex > this.length) safeEndIndex = this.length

    return if (safeStartIndex <= safeEndIndex) {
        this.substring(safeStartIndex, safeEndIndex)
    } else {
        ""
    }
}

/**
 * A null limit always gives false, and a null string counts as length 0.
 */
@Deprecated("duplicate with :shared:commons")
fun String?.isLengthLessThan(number: Int?): Boolean =
    number != null && this.orEmpty().length < number

fun String.toMap(): Map<String, Any> {
    // Gson fills Any values with its default types, so JSON numbers come back as Double.
    val typeToken = object : TypeToken<Map<String, Any>>() {}.type
    return Gson().fromJson(this, typeToken)
}

fun String.isPrefixValid(prefix: String) = substring(0, prefix.length) == prefix

fun String?.ifNullOrEmpty(defaultValue: () -> String): String =
    if (this.isNullOrEmpty()) defaultValue() else this

inline val String?.default get() = this ?: ""

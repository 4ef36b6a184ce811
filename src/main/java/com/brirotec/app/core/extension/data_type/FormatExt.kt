/*
 * Formatting and conversion helpers that keep no state. They cover rupiah amounts in Indonesian
 * grouping, letter indexes, yes/no labels, JSON error body fields, dropdown ids and values, and
 * category icons and names. They also build multipart file parts, read Parcelables across API
 * levels, and give field names and messages for JSON schema validation errors.
 */
package com.brirotec.app.core.extension.data_type

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.constants.ProjectCons
import com.brirotec.app.data.remote.model.DropDownValue
import net.jimblackler.jsonschemafriend.MaxLengthError
import net.jimblackler.jsonschemafriend.MinLengthError
import net.jimblackler.jsonschemafriend.MissingPropertyError
import net.jimblackler.jsonschemafriend.TypeError
import net.jimblackler.jsonschemafriend.ValidationError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import java.text.NumberFormat
import java.util.Locale

/** dp to px with the screen density. */
val Int.toDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The Indonesian number format groups thousands with dots, so 15000 gives "15.000".
 */
private fun rupiah(value: Long): String =
    NumberFormat.getNumberInstance(Locale("in", "ID")).format(value)

/** "Rp 15.000" */
fun Int.formatRupiah(): String = "Rp " + rupiah(toLong())

fun Long.formatRupiah(): String = "Rp " + rupiah(this)

/** Grouped amount, "Rp 15.000" with [withCurrency], else "15.000". */
fun Long.formatPrice(withCurrency: Boolean = false): String =
    if (withCurrency) formatRupiah() else rupiah(this)

/** 1 → "a", 2 → "b", … 27 → "aa". */
fun Int.toAlphabet(): String {
    // Works as a base-26 count with no zero digit. For 28, rem is 1 ('b'), then n becomes 1 and
    // rem is 0 ('a'), giving "ab". Zero or a negative number gives an empty string.
    var n = this
    val out = StringBuilder()
    while (n > 0) {
        val rem = (n - 1) % 26
        out.insert(0, 'a' + rem)
        n = (n - 1) / 26
    }
    return out.toString()
}

fun Boolean.toYesOrNo(context: Context): String =
    context.getString(if (this) R.string.all_yes else R.string.all_no)

/** Reads [key] of the JSON error body as a string; null when absent or not JSON. Consumes the body. */
fun ResponseBody.getValue(key: String): String? = try {
    // Body text that isn't a JSON object throws, and the catch turns that into null.
    JSONObject(string()).getStringNullable(key)
} catch (e: Exception) {
    null
}

/**
 * A JSON null counts as absent; a number or boolean comes back as its text.
 */
fun JSONObject.getStringNullable(key: String): String? =
    if (has(key) && !isNull(key)) getString(key) else null

/** Sorts a failed response to the handler (400 → bad request, else other HTTP error). */
fun Response<*>.handleError(handler: HttpErrorHandler) = handler.handleHttpError(this)

/**
 * Dropdown values without an id are dropped, so the result can be shorter than the input.
 */
fun Collection<DropDownValue>.mapToIds(): List<Int> = mapNotNull { it.id }

fun Collection<DropDownValue>.mapToValues(): List<String> = map { it.value }

/** Icon of a project / submission category: time or task. */
fun String?.getCategoryTaskImage(context: Context): Drawable? = ContextCompat.getDrawable(
    context,
    if (this == ProjectCons.TYPE.TIME_BASE) R.drawable.ic_timer else R.drawable.ic_category_task
)

/** "time" → "Time", "task" → "Task". */
fun String?.getCategoryName(): String =
    orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** The file as the "file" part of a multipart upload. */
fun File.toMultipartFile(): MultipartBody.Part =
    MultipartBody.Part.createFormData("file", name, asRequestBody("multipart/form-data".toMediaTypeOrNull()))

/**
 * On API 33 and up the typed lookup is used; older versions fall back to the untyped call, which
 * the newer SDK marks deprecated.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz) else getParcelable(key)

/** Field name of a schema validation error: the missing property, else the first segment of the fragment. */
fun ValidationError?.getKey(): String {
    // A fragment "/address/street" splits into ["", "address", "street"] and gives "address". With
    // no fragment, or a single segment, the last part of the whole schema URI is used instead.
    return if (this is MissingPropertyError) property else (this?.uri?.fragment?.split("/") ?: listOf())
        .let {
            when {
                it.size > 1 -> it.getOrNull(1).orEmpty()
                else -> this?.uri.toString().substringAfterLast("/")
            }
        }
}

/** Message for a schema validation error of the field titled [title]. */
fun ValidationError?.generateErrorValue(context: Context, title: String): String {
    // Only the minimum-length message also gets the schema's required length, converted to Int.
    return when (this) {
        is MinLengthError -> context.getString(R.string.text_min_length_invalid, title, this.schema.minLength.toInt())
        is MaxLengthError -> context.getString(R.string.text_max_length_invalid, title)
        is TypeError -> context.getString(R.string.text_format_invalid, title)
        else -> context.getString(R.string.text_invalid, title)
    }
}

/**
 * This top-level function has the same JVM signature as the extension above it, so it needs its
 * own JVM name.
 */
@JvmName("generateErrorValueOf")
fun generateErrorValue(error: ValidationError?, context: Context, title: String): String =
    error.generateErrorValue(context, title)

/** Phone operating systems of the profile form; the name is what the backend stores. */
enum class PhoneOS(@StringRes var nameRes: Int) {
    ANDROID(R.string.text_phone_os_android),
    I_OS(R.string.text_phone_os_ios)
}

/** Tax (PTKP) statuses; [value] is the label shown and sent. */
enum class StatusPTKP(var value: String) {
    /**
     * The description is built from the constant's name, so TK3 reads "Tidak Kawin, 3 tanggungan".
     */
    TK0("TK/0"), TK1("TK/1"), TK2("TK/2"), TK3("TK/3"),
    K0("K/0"), K1("K/1"), K2("K/2"), K3("K/3");

    /** Marital status and number of dependants the code stands for, e.g. K/1 "Kawin, 1 tanggungan". */
    val description: String
        get() = (if (name.startsWith("TK")) "Tidak Kawin" else "Kawin") + ", " + name.last() + " tanggungan"
}

/*
 * Parses an OkHttp error body into detail, message and payload. It returns null when the body is
 * absent, is not valid JSON or fails Gson parsing.
 */
package com.brirotec.app.domain.model

import androidx.compose.runtime.Stable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.brirotec.app.core.extension.data_type.isJSONValid

import okhttp3.ResponseBody

@Stable
data class ErrorResponseBody<T>(
    @SerializedName("detail") val detail: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: T?,
) {
    companion object {
        @Stable
        fun <T> fromResponseBody(responseBody: ResponseBody?): ErrorResponseBody<T>? {
            responseBody ?: return null
            // Reads and consumes the whole body, so the same ResponseBody cannot be read again
            // afterwards.
            val rawString = responseBody.string()
            if (!rawString.isJSONValid()) return null
            return try {
                // Gson sees only the raw class, so payload gets Gson's default mapping rather than
                // a T.
                @Suppress("UNCHECKED_CAST")
                Gson().fromJson(rawString, ErrorResponseBody::class.java) as ErrorResponseBody<T>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}

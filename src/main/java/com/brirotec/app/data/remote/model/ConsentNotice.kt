/*
 * Holds one consent notice that Moshi reads from the JSON fields id, title and content; it is
 * Parcelable so it can be passed in Android bundles.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
@Deprecated(message = "duplicate with :shared:commons")
data class ConsentNotice(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "content")
    val content: String
) : Parcelable

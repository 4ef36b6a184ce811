/*
 * Holds a nullable branch name, made Parcelable by kotlinx.parcelize for passing between Android
 * components.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BranchOrigin(
    @Json(name = "name") val name: String?
) : Parcelable

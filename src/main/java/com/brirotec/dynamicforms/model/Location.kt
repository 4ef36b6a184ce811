package com.brirotec.dynamicforms.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picked place: its address text and coordinates; key names the form field it belongs to.
 */
@Parcelize
data class Location(
    val addressName: String,
    val lat: Double,
    val long: Double,
    val key: String
) : Parcelable

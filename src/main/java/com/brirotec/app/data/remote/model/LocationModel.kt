/*
 * A Parcelable picked place with a text form made of coordinates only.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picked place: its address text, coordinates, and the form key it belongs to. Passed between
 * the map screens as a Parcelable extra.
 */
@Parcelize
data class Location(
    val addressName: String?,
    val lat: Double,
    val long: Double,
    val key: String? = null
) : Parcelable {
    /**
     * Joins the two coordinates with a comma and no space, e.g. 1.5 and 2.25 give "1.5,2.25"; the
     * address and key are left out.
     */
    override fun toString(): String = "$lat,$long"
}

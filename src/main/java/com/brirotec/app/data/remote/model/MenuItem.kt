/*
 * Parcelable menu entry, with its Parcel code generated by @Parcelize, and resIcon may stay null.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuItem(
    val id: String,
    val resIcon: Int? = null,
    val title: String
):Parcelable

/*
 * Parcelable value holder pairing a file path with a note and a thumbnail string.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileViewHolderV2Model(
    val path: String,
    val note: String,
    val thumbnail: String
): Parcelable

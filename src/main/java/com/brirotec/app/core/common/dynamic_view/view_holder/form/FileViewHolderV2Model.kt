/*
 * A parcelable record of one attached file, holding its path, note and thumbnail.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileViewHolderV2Model(
    val path: String,
    val note: String,
    val thumbnail: String,
) : Parcelable

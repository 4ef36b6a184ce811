/*
 * Parcelable dropdown option with a mutable selection flag, so it can travel in Bundles or
 * Intents.
 */
package com.brirotec.dynamicforms.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DropDownValue(
    val value: String,
    val sectionRef: String? = null,
    var isSelected: Boolean = false,
    val id: Int? = null
) : Parcelable

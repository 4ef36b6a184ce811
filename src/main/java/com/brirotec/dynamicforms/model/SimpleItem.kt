/*
 * Wraps a single string value as a Parcelable, with the parceling code generated by Parcelize.
 */
package com.brirotec.dynamicforms.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleItem(val value: String) : Parcelable

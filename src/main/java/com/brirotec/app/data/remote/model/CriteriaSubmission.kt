/*
 * Holds a criterion title with optional help text, parcelable between Android components.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CriteriaSubmission(
    val title: String,
    val help: String?
) : Parcelable

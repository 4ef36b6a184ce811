/*
 * Parcelable record of an agent's shift, with a nullable state and a list of schedule strings.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Shift(
    val agent_id: Int,
    val shift_id: Int,
    val id: Int,
    val state: String?,
    val schedule: List<String>,
) : Parcelable

/*
 * Holds a date string and a nullable appearance flag, each mapped from a JSON key by Gson.
 */
package com.brirotec.app.presentation.page.job

import com.google.gson.annotations.SerializedName

data class JobExistingBranch(
    @SerializedName("date")
    val date: String?,
    @SerializedName("is_has_appeared")
    val isHasAppeared: Boolean?
)

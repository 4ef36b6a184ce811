/*
 * Moshi model of a branch whose JSON "id" fills branchId; each field has a non-null default.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class Branch(
    @Json(name = "id")
    val branchId: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "branch_location")
    val branchLocation: String = "",
)

/*
 * Gson request body carrying client IDs; the list and its entries may be null.
 */
package com.brirotec.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class BlacklistAddUnregisteredSku(
    @SerializedName("client_ids")
    val clientIds: List<Int?>?,
)

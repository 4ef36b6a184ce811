package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json

/**
 * One stage a partner account can be in, as the add-partner stage list holds it: the shown name
 * and its key. The hint entry at the top of the list has a null key.
 */
data class AccountStageResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "key")
    val key: String?
)

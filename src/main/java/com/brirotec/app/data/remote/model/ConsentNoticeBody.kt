/*
 * Moshi JSON body that carries a single approve flag.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class ConsentNoticeBody(
    @Json(name = "approve")
    val approve: Boolean,
)

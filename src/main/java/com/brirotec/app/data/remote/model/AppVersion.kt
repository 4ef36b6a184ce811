/*
 * Holds the forced and recommended update versions with their descriptions; each is nullable, so a
 * missing field is allowed.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class AppVersion (
    @Json(name = "force_update_version")
    val forceUpdateVersion: String?,
    @Json(name = "recommendation_update_version")
    val recommendationUpdateVersion: String?,
    @Json(name = "force_update_desc")
    val forceUpdateDesc: String?,
    @Json(name = "recommendation_update_desc")
    val recommendationUpdateDesc: String?
)

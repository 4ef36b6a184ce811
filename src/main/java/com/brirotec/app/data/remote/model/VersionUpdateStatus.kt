/*
 * Holds the app update flags and an optional description, read from JSON.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Both flags are required booleans, and only updateDesc may be null.
 */
data class VersionUpdateStatus(
    @Json(name = "is_force_update")
    val isForceUpdate: Boolean,
    @Json(name = "is_recommendation_update")
    val isRecommendationUpdate: Boolean,
    @Json(name = "update_desc")
    val updateDesc: String?,
)

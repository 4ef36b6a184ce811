/*
 * Maps snake_case announcement-update JSON keys onto camelCase properties.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails decoding when any key is missing or null, since no property has a
 * default.
 */
@JsonClass(generateAdapter = true)
data class AnnouncementUpdateResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "announcement_topic_id")
    val announcementTopicId: Int,
    @Json(name = "agent_id")
    val agentId: Int,
    @Json(name = "agent_name")
    val agentName: String,
    @Json(name = "agent_phone_number")
    val agentPhoneNumber: String,
    @Json(name = "status")
    val status: String
)

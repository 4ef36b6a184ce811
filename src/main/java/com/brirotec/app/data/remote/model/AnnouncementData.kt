/*
 * Holds one announcement record decoded from JSON by Moshi, with each wire key mapped to a Kotlin
 * property through its @Json name. Timestamps, status values and redirect settings stay raw
 * strings, so any parsing or comparison is left to the code that reads them.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter gives a property its default (empty list, 0, empty string or false) when
 * the key is absent. An explicit JSON null still yields null because every type is nullable, so
 * readers must handle both cases. For example, a missing total_seen reads as 0, while
 * "total_seen": null reads as null.
 */
@JsonClass(generateAdapter = true)
data class AnnouncementData(
    @Json(name = "attachment_media_pairs") val attachmentMediaPairs: List<AttachmentMediaPair>? = emptyList(),
    @Json(name = "attachments") val attachments: List<String>? = emptyList(),
    @Json(name = "client_id") val clientId: Int? = 0,
    @Json(name = "content") val content: String? = "",
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "deleted_at") val deletedAt: String? = "",
    @Json(name = "expired_at") val expiredAt: String? = "",
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "name") val name: String? = "",
    @Json(name = "notification_enabled") val notificationEnabled: Boolean? = false,
    @Json(name = "notification_message") val notificationMessage: String? = "",
    @Json(name = "notification_title") val notificationTitle: String? = "",
    @Json(name = "published_at") val publishedAt: String? = "",
    @Json(name = "redirect_btn_title") val redirectBtnTitle: String? = "",
    @Json(name = "redirect_enabled") val redirectEnabled: Boolean? = false,
    @Json(name = "redirect_type") val redirectType: String? = "",
    @Json(name = "redirect_url") val redirectUrl: String? = "",
    @Json(name = "schedule_type") val scheduleType: String? = "",
    @Json(name = "scheduled_published_at") val scheduledPublishedAt: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "subject") val subject: String? = "",
    @Json(name = "target") val target: List<Target>? = emptyList(),
    @Json(name = "total_audience") val totalAudience: Int? = 0,
    @Json(name = "total_engaged") val totalEngaged: Int? = 0,
    @Json(name = "total_failed") val totalFailed: Int? = 0,
    @Json(name = "total_scheduled") val totalScheduled: Int? = 0,
    @Json(name = "total_seen") val totalSeen: Int? = 0,
    @Json(name = "total_sent") val totalSent: Int? = 0,
    @Json(name = "updated_at") val updatedAt: String? = "",
    @Json(name = "message_status") val messageStatus: String? = ""
)

/*
 * Holds one announcement as read from JSON: its text, scheduling and redirect settings,
 * timestamps, attached lists and delivery counters. Each Json annotation ties a snake_case key to
 * a Kotlin property, so renaming a property leaves the wire key unchanged.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses these constructor defaults when a key is missing, so an absent
 * count becomes 0 and an absent list becomes empty. Every type is nullable, so an explicit JSON
 * null still gives null, and readers must handle both cases. Timestamps stay raw strings and are
 * never parsed here.
 */
@JsonClass(generateAdapter = true)
data class AnnouncementDetail(
    @Json(name = "files") val files: List<Files>? = emptyList(),
    @Json(name = "attachment_media_pairs") val attachmentMediaPairs: List<AttachmentMediaPair>? = emptyList(),
    @Json(name = "client_id") val clientId: Int? = 0,
    @Json(name = "content") val content: String? = "",
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "deleted_at") val deletedAt: String? = "",
    @Json(name = "expired_at") val expiredAt: String? = "",
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "is_notification_enabled") val isNotificationEnabled: Boolean? = false,
    @Json(name = "is_redirect_enabled") val isRedirectEnabled: Boolean? = false,
    @Json(name = "name") val name: String? = "",
    @Json(name = "notification_message") val notificationMessage: String? = "",
    @Json(name = "notification_title") val notificationTitle: String? = "",
    @Json(name = "published_at") val publishedAt: String? = "",
    @Json(name = "redirect_btn_title") val redirectBtnTitle: String? = "",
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
    @Json(name = "updated_at") val updatedAt: String? = ""
)

/*
 * Training material for one project: a required photo URL and description, an optional video URL,
 * plus id and timestamps.
 */
package com.brirotec.app.data.local.entity

data class TrainingEntity(
    val project_id: Int,
    val video_url: String?,
    val photo_url: String,
    val description: String,
    val id: Int,
    val created_at: String,
    val updated_at: String?,
    val deleted_at: String?
)

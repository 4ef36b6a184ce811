/*
 * Holds a selfie check result; every field is nullable, so callers must handle absent values.
 */
package com.brirotec.app.data.remote.model

data class SelfieResponse(
    val attributes: Attributes?,
    val code: Int?,
    val image_quality: ImageQuality?,
    val liveness_status: Boolean?,
    val message: String?,
    val rotation: Int?,
    val similarity: Float?,
    val subject_id: String?
)

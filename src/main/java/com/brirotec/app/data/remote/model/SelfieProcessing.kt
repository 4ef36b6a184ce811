/*
 * Holds an agent's selfie status and attempt counts, read by Moshi from snake_case keys.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so this can pass in Bundles; both attempt counts may be
 * null.
 */
@Parcelize
@Deprecated("duplicate with :shared:commons")
data class SelfieProcessing(
    @Json(name = "agent_id") val agentId: Int,
    @Json(name = "selfie_status") val selfieStatus: String,
    @Json(name = "total_attempt") val totalAttempt: Int?,
    @Json(name = "remaining_attempt") val remainingAttempt: Int?,
): Parcelable

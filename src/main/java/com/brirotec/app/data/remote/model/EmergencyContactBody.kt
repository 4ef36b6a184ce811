/*
 * Request payload for an emergency contact, using the record's JSON keys minus id and timestamps;
 * every field, agentId included, may be null.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Deprecated("duplicate with :shared:commons")
@Parcelize
data class EmergencyContactBody(
    @Json(name = "agent_id") val agentId: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "relation") val relation: String?,
) : Parcelable

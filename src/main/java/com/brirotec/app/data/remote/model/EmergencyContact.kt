/*
 * Moshi-mapped, Parcelable emergency contact as the remote API returns it, binding snake_case JSON
 * keys to camelCase properties; createdAt is the only text field that cannot be null.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Deprecated("duplicate with :shared:commons")
@Parcelize
data class EmergencyContact(
    @Json(name = "id") val id: Int,
    @Json(name = "agent_id") val agentId: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "relation") val relation: String?,

    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String?
) : Parcelable {
    companion object{
        /**
         * Builds a placeholder contact with every argument optional: ids default to -1, text
         * fields to null and createdAt to a fixed ISO-8601 timestamp.
         */
        fun provideDummy(
            id: Int = -1,
            agentId: Int = -1,
            name: String? = null,
            phoneNumber: String? = null,
            address: String? = null,
            relation: String? = null,

            createdAt: String = "2022-02-22T11:38:35.765047+00:00",
            updatedAt: String? = null,
        ) = EmergencyContact(
            id = id,
            agentId = agentId,
            name = name,
            phoneNumber = phoneNumber,
            address = address,
            relation = relation,
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    }
}

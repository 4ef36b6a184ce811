/*
 * Holds one contract file record that a Moshi-generated adapter maps from snake_case JSON keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, agentId and agentContractId are non-null with no defaults, so parsing fails when any of them
 * is missing.
 */
@JsonClass(generateAdapter = true)
data class FileContract(
    @Json(name = "mime_type")  val mimeType: String?,
    @Json(name = "file_url")  val fileUrl: String?,
    @Json(name = "order_number")  val orderNumber: Int?,
    @Json(name = "id")  val id: Int,
    @Json(name = "agent_id")  val agentId: Int,
    @Json(name = "agent_contract_id")  val agentContractId: Int,
    @Json(name = "thumb_url")  val thumbUrl: String?,
    @Json(name = "created_at")  val createdAt: String?

) {
    companion object {
        /**
         * Builds a local record whose ids and order number are 0 and whose creation time is fixed,
         * so the caller supplies only the type and URLs.
         */
        fun createDummyData(mimeType: String, fileUrl: String, thumbUrl: String?) = FileContract(
            id = 0,
            mimeType = mimeType,
            fileUrl = fileUrl,
            orderNumber = 0,
            agentId = 0,
            agentContractId = 0,
            thumbUrl = thumbUrl,
            createdAt = "2022-12-19T16:27:25.091Z"
        )
    }
}

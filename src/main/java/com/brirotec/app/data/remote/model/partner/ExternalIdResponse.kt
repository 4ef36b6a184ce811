/*
 * Wraps a partner's external_id string and offers a mock built from a random UUID.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ExternalIdResponse(
    @Json(name = "external_id") val externalId: String,
){
	companion object {
		/**
		 * A UUID string is always 36 characters long, so taking the first 15 cannot go out of
		 * range; hyphens can appear in the result.
		 */
		private fun randomString() = UUID.randomUUID().toString().substring(0, 15)

		fun createMock(): ExternalIdResponse = ExternalIdResponse(randomString())
	}
}

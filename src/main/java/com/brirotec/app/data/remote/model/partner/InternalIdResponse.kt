/*
 * Parses a partner's numeric id, which may be null, and offers a mock with a random id.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Random

@JsonClass(generateAdapter = true)
data class InternalIdResponse(
    @Json(name = "id") val internalId: Int?,
){
	companion object{
		/**
		 * nextInt() without a bound covers the whole Int range, so mock ids can be negative or
		 * zero.
		 */
		private fun randomInt() = Random().nextInt()

		fun createMock(): InternalIdResponse = InternalIdResponse(randomInt())
	}
}

/*
 * Holds agent address fields as a mutable body mapped through Moshi, using the same keys as the
 * address model.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Every property is a nullable var. District, zip code and document URL default to null, so a
 * caller may leave them out.
 */
data class AgentAddressBody(
    @Json(name = "agent_id") var agent_id: Int?,
    @Json(name = "city_id") var city_id: Int?,
    @Json(name = "province_id") var province_id: Int?,
    @Json(name = "district_id") var districtId: Int? = null,
    @Json(name = "zip_code") var zip_code: String? = null,
    @Json(name = "address") var address: String?,
    @Json(name = "domicile_document_url") var domicile_document_url: String? = null
)

/*
 * Describes an agent's address for Moshi JSON mapping. Each property takes its JSON key from its
 * @Json name, and the city, province and district ids sit beside their display names.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only id, agent_id and created_at are declared non-null. The district fields use camelCase
 * property names, but their JSON keys stay district_id and district_name.
 */
data class Address(
    @Json(name = "id") val id: Int,
    @Json(name = "agent_id") val agent_id: Int,
    @Json(name = "city_id") val city_id: Int?,
    @Json(name = "province_id") val province_id: Int?,
    @Json(name = "district_id") val districtId: Int?,
    @Json(name = "zip_code") @Deprecated("unused since version 2.16.0") val zip_code: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "domicile_document_url") @Deprecated("unused since version 2.16.0") val domicile_document_url: String?,
    @Json(name = "created_at") val created_at: String,
    @Json(name = "updated_at") val updated_at: String?,
    @Json(name = "city_name") val city_name: String?,
    @Json(name = "province_name") val province_name: String?,
    @Json(name = "district_name") val districtName: String?
)

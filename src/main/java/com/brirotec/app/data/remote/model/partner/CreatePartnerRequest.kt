/*
 * Carries the fields sent to the server when a partner is created, each mapped by Moshi's Json
 * annotation to a snake_case key.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json

/**
 * Omitted text fields default to empty strings and districtId to 0, while latitude, longitude and
 * image default to null.
 */
data class CreatePartnerRequest(
    @Json(name = "address") val address: String? = "",
    @Json(name = "channel_type") val channelType: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "district_id") val districtId: Int? = 0,
    @Json(name = "external_id") val externalId: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "pic_email") val picEmail: String? = "",
    @Json(name = "pic_name") val picName: String? = "",
    @Json(name = "pic_phone_number") val picPhoneNumber: String? = "",
    @Json(name = "pic_whatsapp_number") val picWhatsappNumber: String? = "",
    @Json(name = "stage") val stage: String? = "",
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "image") val createPartnerImageRequest: CreatePartnerImageRequest? = null,
)

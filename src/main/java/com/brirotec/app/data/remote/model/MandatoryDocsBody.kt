/*
 * Holds an agent's mandatory document numbers and image URLs, and Moshi maps each Kotlin property
 * to the snake_case JSON key in its @Json annotation.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Image URL and family card fields default to null, so a body can be built from the numbers alone,
 * and every property stays mutable after that.
 */
data class MandatoryDocsBody(
    @Json(name = "agent_id")
    var agentId: Int?,

    @Json(name = "tax_id_number")
    var taxIdNumber: String?,

    @Json(name = "tax_card_image_url")
    var taxCardImageUrl: String? = null,

    @Json(name = "bpjs_of_employment_number")
    var bpjsOfEmploymentNumber: String?,

    @Json(name = "bpjs_of_employment_image_url")
    var bpjsOfEmploymentImageUrl: String? = null,

    @Json(name = "bpjs_of_health_number")
    var bpjsOfHealthNumber: String?,

    @Json(name = "bpjs_of_health_image_url")
    var bpjsOfHealthImageUrl: String? = null,

    @Json(name = "family_card_number")
    var familyCardNumber: String? = null,

    @Json(name = "family_card_image_url")
    var familyCardImageUrl: String? = null,

    @Json(name = "non_taxable_income_status")
    var nonTaxableIncomeStatus: String?
)

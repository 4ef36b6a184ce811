/*
 * Holds one agent's mandatory document record, with each document's number and image URL, mapped
 * from snake_case JSON keys by Moshi's @Json names. Only id, agentId and createdAt are non-null.
 * The record can be passed between Android components as a Parcelable.
 */
package com.brirotec.shared.drivers.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MandatoryDocs(
    @Json(name = "id")
    var id: Int,
    @Json(name = "agent_id")
    var agentId: Int,
    @Json(name = "tax_id_number")
    var taxIdNumber: String?,
    @Json(name = "tax_card_image_url")
    var taxCardImageUrl: String?,
    @Json(name = "bpjs_of_employment_number")
    var bpjsOfEmploymentNumber: String?,
    @Json(name = "bpjs_of_employment_image_url")
    var bpjsOfEmploymentImageUrl: String?,
    @Json(name = "bpjs_of_health_number")
    var bpjsOfHealthNumber: String?,
    @Json(name = "bpjs_of_health_image_url")
    var bpjsOfHealthImageUrl: String?,
    @Json(name = "family_card_number")
    var familyCardNumber: String?,
    @Json(name = "family_card_image_url")
    var familyCardImageUrl: String?,
    @Json(name = "non_taxable_income_status")
    var nonTaxableIncomeStatus: String?,
    @Json(name = "created_at")
    var createdAt: String,
    @Json(name = "updated_at")
    var updatedAt: String?
) : Parcelable

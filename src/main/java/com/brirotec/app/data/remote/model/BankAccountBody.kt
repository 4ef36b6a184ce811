/*
 * Holds one bank account record, which Moshi maps to and from the snake_case JSON keys named in
 * each @Json annotation.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only passbook_image_url has a default, so callers may omit it, and the KycStatus property still
 * reads the kyc_status key.
 */
data class BankAccountBody(
    @Json(name = "bank_name")
    var bank_name: String,
    @Json(name = "account_number")
    var account_number: String,
    @Json(name = "bank_account_owner")
    var bank_account_owner: String,
    @Json(name = "bank_details")
    var bank_details: String?,
    @Json(name = "bank_code_id")
    var bank_code_id: Int?,
    @Json(name = "passbook_image_url")
    var passbook_image_url: String? = null,
    @Json(name = "kyc_status")
    var KycStatus: String?,
    )

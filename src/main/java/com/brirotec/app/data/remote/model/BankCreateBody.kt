/*
 * Carries the fields sent to create a bank account, under the annotated JSON keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only bank_account_owner may be null, and the other three fields are required.
 */
data class BankCreateBody(
    @Json(name = "bank_code_id")
    var bank_code_id: Int,

    @Json(name = "bank_name")
    var bank_name: String,

    @Json(name = "bank_account_owner")
    var bank_account_owner: String?,

    @Json(name = "account_number")
    var account_number: String
)

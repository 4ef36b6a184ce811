/*
 * Carries the fields for editing the bank account whose id is given, under the annotated JSON
 * keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class BankEditBody(
    @Json(name = "id")
    var id: Int,
    @Json(name = "bank_code_id")
    var bank_code_id: Int,
    @Json(name = "owner_name")
    var owner_name: String?,
    @Json(name = "passbook_image_url")
    var passbook_image_url: String? = null,
    @Json(name = "account_number")
    var account_number: String
) {
    companion object {
        /**
         * Builds a placeholder with zero ids, empty owner and account strings, and no passbook
         * image.
         */
        fun dummy() = BankEditBody(0, 0, "", null, "")
    }
}

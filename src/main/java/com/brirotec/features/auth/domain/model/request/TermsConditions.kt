/*
 * Moshi JSON body for v1/account carrying the accepted tnc_version.
 */
package com.brirotec.features.auth.domain.model.request

import com.squareup.moshi.Json

data class TermsConditions(
    @Json(name = "tnc_version")
    val tnc_version: String
)

/*
 * Groups blood type, tax and family card fields. With no @Json names, any JSON keys follow the
 * camelCase property names.
 */
package com.brirotec.app.data.remote.model

data class OtherInformationBody(
    val bloodType: String?,
    val taxIdNumber: String?,
    val taxCardImageUrl: String?,
    val familyCardNumber: String?,
    val familyCardImageUrl: String?,
    val nonTaxableIncomeStatus: String?,
)

/*
 * Moshi-mapped registration request in which full name, phone number, email and NIK number are
 * required, while birth date and both images may be null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class PrivyRegistrationBody(
    @Json(name = "full_name")
    val fullName: String,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "birth_date")
    val birthDate: String?,
    @Json(name = "nik_number")
    val NIKNumber: String,
    @Json(name = "selfie_image")
    val selfieImage: String?,
    @Json(name = "ktp_image")
    val KTPImage: String?
)

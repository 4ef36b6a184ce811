/*
 * Holds account profile fields such as identity numbers, contact details and image URLs for a
 * request body. Every field is nullable and defaults to null, so callers set only those they have.
 */
package com.brirotec.app.data.remote.model

data class AccountBody(
    val biological_mother_name: String? = null,
    val birth_place: String? = null,
    val blood_type: String? = null,
    val citizenship_image_url: String? = null,
    val citizenship_number: String? = null,
    val date_of_birth: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val marital_status: String? = null,
    val name: String? = null,
    val phone_number: String? = null,
    val religion: String? = null,
    val selfie_image_url: String? = null,
    val tnc_version: String? = null,
    val whatsapp_number: String? = null
)

/*
 * Holds an agent's personal identity details and image URLs, all as optional strings.
 */
package com.brirotec.app.data.remote.model

data class AccountOnboardingBody(
    val biological_mother_name: String? = null,
    val birth_place: String? = null,
    val blood_type: String? = null,
    val citizenship_image_url: String? = null,
    val citizenship_number: String? = null,
    val date_of_birth: String? = null,
    val gender: String? = null,
    val marital_status: String? = null,
    val religion: String? = null,
    val selfie_image_url: String? = null,
)

/*
 * Holds a person's profile details as nullable strings, which Moshi maps to and from the
 * snake_case JSON keys named in each annotation. The class can also be passed between Android
 * components as a Parcelable. Because every property is nullable, a JSON null decodes without an
 * error.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Marked deprecated, so each use gives a compiler warning but still builds; the Parcelize
 * annotation generates the Parcelable code for all thirteen constructor properties.
 */
@Deprecated("duplicate with :shared:commons")
@Parcelize
data class PersonalInformationBody(
    @Json(name = "gender") val gender: String?,
    @Json(name = "birthday") val birthDay: String?,
    @Json(name = "birthplace") val birthPlace: String?,
    @Json(name = "marital_status") val maritalStatus: String?,
    @Json(name = "religion") val religion: String?,
    @Json(name = "citizenship_number") val citizenshipNumber: String?,
    @Json(name = "citizenship_image_url") val citizenshipImageUrl: String?,
    @Json(name = "position") val position: String?,
    @Json(name = "phone_type") val phoneType: String?,
    @Json(name = "privy_id") val privyId: String?,
    @Json(name = "vaccine_status") val vaccineStatus: String?,
    @Json(name = "vaccine_proof_image_url") val vaccineProofImageUrl: String?,
    @Json(name = "passbook_image_url") val passbookImageUrl: String?
) : Parcelable

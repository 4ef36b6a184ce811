/*
 * Holds one agent's set of supporting documents as Moshi decodes it from JSON, with each @Json
 * name tying a property to its snake_case key. Expiration dates and timestamps stay as raw
 * strings, and every document field is nullable, so a document that is absent decodes as null.
 */
package com.brirotec.shared.drivers.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportingDoc (

    @Json(name = "id")
    val id: Int,

    @Json(name = "agent_id")
    val agentId: Int,

    @Json(name = "type_c_driving_license_expiration_date")
    val typeCDrivingLicenseExpirationDate: String?,

    @Json(name = "type_c_driving_license_image_url")
    val typeCDrivingLicenseImageUrl: String?,

    @Json(name = "type_a_driving_license_expiration_date")
    val typeADrivingLicenseExpirationDate: String?,

    @Json(name = "type_a_driving_license_image_url")
    val typeADrivingLicenseImageUrl: String?,

    @Json(name = "type_b1_driving_license_expiration_date")
    val typeB1DrivingLicenseExpirationDate: String?,

    @Json(name = "type_b1_driving_license_image_url")
    val typeB1DrivingLicenseImageUrl: String?,

    @Json(name = "police_clearance_certificate_expiration_date")
    val policeClearanceCertificateExpirationDate: String?,

    @Json(name = "police_clearance_certificate_image_url")
    val policeClearanceCertificateImageUrl: String?,

    @Json(name = "vehicle_registration_certificate_image_url")
    val vehicleRegistrationCertificateImageUrl: String?,

    @Json(name = "curriculum_vitae_url")
    val curriculumVitaeUrl: String?,

    @Json(name = "created_at")
    val createdAt: String,

    @Json(name = "updated_at")
    val updatedAt: String?,

) : Parcelable

/*
 * Carries an agent's supporting documents as a JSON object: an expiration date and an image URL
 * for each of three driving-license types and the police clearance certificate, plus a vehicle
 * registration image URL and a curriculum vitae URL, all under snake_case keys.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * No field has a default, so a caller must pass every argument, using null for a missing document;
 * dates stay plain strings with no format checked here.
 */
data class SupportingDocBody(
    @Json(name = "agent_id") val agentId: Int?,
    @Json(name = "type_c_driving_license_expiration_date") val typeCDrivingLicenseExpirationDate: String?,
    @Json(name = "type_c_driving_license_image_url") val typeCDrivingLicenseImageUrl: String?,
    @Json(name = "type_a_driving_license_expiration_date") val typeADrivingLicenseExpirationDate: String?,
    @Json(name = "type_a_driving_license_image_url") val typeADrivingLicenseImageUrl: String?,
    @Json(name = "type_b1_driving_license_expiration_date") val typeB1DrivingLicenseExpirationDate: String?,
    @Json(name = "type_b1_driving_license_image_url") val typeB1DrivingLicenseImageUrl: String?,
    @Json(name = "police_clearance_certificate_expiration_date") val policeClearanceCertificateExpirationDate: String?,
    @Json(name = "police_clearance_certificate_image_url") val policeClearanceCertificateImageUrl: String?,
    @Json(name = "vehicle_registration_certificate_image_url") val vehicleRegistrationCertificateImageUrl: String?,
    @Json(name = "curriculum_vitae_url") val curriculumVitaeUrl: String?,
)

/*
 * Holds an agent's supporting-document record, which Moshi decodes from JSON by mapping each
 * snake_case key to a property, and lets it travel in a Parcel. writeToParcel writes two Ints and
 * then twelve Strings in declaration order. Creator rebuilds the object by reading the same types
 * in the same order and passing them to the constructor by position. Because of this, the write
 * list, the read list and the constructor parameters must change together.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * The deprecation message points callers to the copy of this type in :shared:commons.
 */
@Deprecated(message = "duplicate with :shared:commons")
data class SupportingDoc(
    @Json(name = "id") val id: Int,
    @Json(name = "agent_id") val agentId: Int,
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
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The reader's first two readInt calls fill id and then agentId, so these two writes
            // must stay in this order.
            writeInt(id)
            writeInt(agentId)
            writeString(typeCDrivingLicenseExpirationDate)
            writeString(typeCDrivingLicenseImageUrl)
            writeString(typeADrivingLicenseExpirationDate)
            writeString(typeADrivingLicenseImageUrl)
            writeString(typeB1DrivingLicenseExpirationDate)
            writeString(typeB1DrivingLicenseImageUrl)
            writeString(policeClearanceCertificateExpirationDate)
            writeString(policeClearanceCertificateImageUrl)
            writeString(vehicleRegistrationCertificateImageUrl)
            writeString(curriculumVitaeUrl)
            writeString(createdAt)
            writeString(updatedAt)
        }
    }

    class Creator : Parcelable.Creator<SupportingDoc> {
        override fun createFromParcel(parcel: Parcel): SupportingDoc {
            // Each read fills the constructor parameter at the same position. The thirteenth
            // argument, createdAt, is forced non-null with !!, so a null in that slot throws
            // NullPointerException instead of building the object.
            return SupportingDoc(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readString()!!,
                parcel.readString(),
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, for the framework to fill
         * when it reads arrays of this type from a Parcel.
         */
        override fun newArray(size: Int): Array<SupportingDoc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportingDoc> = Creator()
    }
}

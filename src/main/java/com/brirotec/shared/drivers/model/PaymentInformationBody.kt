/*
 * Holds bank account details, KYC status and BPJS enrollment answers, mapped to JSON keys through
 * Moshi's @Json names and passed between Android components as a Parcelable. Parcel values carry
 * no names, so writeToParcel and the Parcel constructor must handle all sixteen fields in the same
 * order. Android rebuilds an instance through CREATOR, which calls that constructor.
 */
package com.brirotec.shared.drivers.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The Parcel constructor reads the first three fields with !!, so a parcel holding null in those
 * slots throws NullPointerException. The four BPJS answer fields are var and can be changed after
 * construction.
 */
data class PaymentInformationBody(
    @Json(name = "bank_name")
    val bankName: String,


    @Json(name = "account_number")
    val accountNumber: String,

    @Json(name = "bank_account_owner")
    val bankAccountOwner: String,

    @Json(name = "bank_details")
    val bankDetails: String?,

    @Json(name = "bank_code_id")
    val bankCodeId: Int?,

    @Json(name = "passbook_image_url")
    val passbookImageUrl: String?,

    @Json(name = "kyc_status")
    val kycStatus: String?,


    //BPJS
    @Json(name = "has_bpjs_of_health")
    var has_bpjs_of_health: String?,

    @Json(name = "has_bpjs_of_employment")
    var has_bpjs_of_employment: String?,

    @Json(name = "want_to_continue_old_bpjs_on_sampingan")
    var want_to_continue_old_bpjs_on_sampingan: String?,

    @Json(name = "want_to_be_registered_with_bpjs_of_health_on_sampingan")
    var want_to_be_registered_with_bpjs_of_health_on_sampingan: String?,

    @Json(name = "biological_mother_name")
    val biologicalMotherName: String?,

    @Json(name = "bpjs_of_health_number")
    val bpjsHealthNumber: String?,

    @Json(name = "bpjs_of_health_image_url")
    val bpjsHealthImageUrl: String?,

    @Json(name = "bpjs_of_employment_number")
    val bpjsEmploymentNumber: String?,

    @Json(name = "bpjs_of_employment_image_url")
    val bpjsEmploymentImageUrl: String?,

) : Parcelable {
    // Parcelable Implementation
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
        parcel.readString()
    )

    /**
     * The order here must match the order of reads in the Parcel constructor. Moving or adding a
     * write without the same change there shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
        parcel.writeString(bankAccountOwner)
        parcel.writeString(bankDetails)
        // presence flag followed by the value when set
        if (bankCodeId == null) {
            // For example, a null bankCodeId writes only 0, and the reader returns null without
            // reading a second int. A bankCodeId of 14 writes 1 and then 14.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bankCodeId)
        }
        parcel.writeString(passbookImageUrl)
        parcel.writeString(kycStatus)
        parcel.writeString(has_bpjs_of_health)
        parcel.writeString(has_bpjs_of_employment)
        parcel.writeString(want_to_continue_old_bpjs_on_sampingan)
        parcel.writeString(want_to_be_registered_with_bpjs_of_health_on_sampingan)
        parcel.writeString(biologicalMotherName)
        parcel.writeString(bpjsHealthNumber)
        parcel.writeString(bpjsHealthImageUrl)
        parcel.writeString(bpjsEmploymentNumber)
        parcel.writeString(bpjsEmploymentImageUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up the Parcelable creator by that name.
     */
    companion object CREATOR : Parcelable.Creator<PaymentInformationBody> {
        override fun createFromParcel(parcel: Parcel): PaymentInformationBody {
            return PaymentInformationBody(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<PaymentInformationBody?> {
            return arrayOfNulls(size)
        }
    }

}

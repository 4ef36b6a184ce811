/*
 * Holds one bank account record with its Moshi JSON field names, and writes it into an Android
 * Parcel and reads it back. writeToParcel and the private constructor walk the same thirteen
 * fields in the same order. Only the two nullable ints carry a 0/1 presence flag, while strings
 * rely on writeString keeping null.
 */
package com.brirotec.shared.drivers.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class BankAccount(
        @Json(name = "id") val id: Int,
        @Json(name = "payment_channel_type") val payment_channel_type: String?,
        @Json(name = "bank_name") val bank_name: String,
        @Json(name = "account_number") val account_number: String,
        @Json(name = "owner_name") val owner_name: String?,
        @Json(name = "bank_code") val bank_code: String?,
        @Json(name = "kyc_status") val kyc_status: String?,
        @Json(name = "remaining_edit") val remaining_edit: Int?,
        @Json(name = "passbook_image_url") val passbookImageUrl: String?,
        @Json(name = "max_edit") val max_edit: Int?,
        @Json(name = "other_details") val other_details: String?,
        @Json(name = "created_at") val created_at: String?,
        @Json(name = "updated_at") val updated_at: String?): Parcelable {

    // Nullable ints are preceded by an int flag: 0 means null, anything else means a value follows
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let{
            // id is non-null, so it is written with no flag and read back as a plain readInt.
            it.writeInt(id)
            it.writeString(payment_channel_type)
            // bank_name and account_number are non-null types, and the constructor reads them with
            // !!, which throws if the parcel holds null at that position.
            it.writeString(bank_name)
            it.writeString(account_number)
            it.writeString(owner_name)
            it.writeString(bank_code)
            it.writeString(kyc_status)
            // Inside this let, it is the Int and hides the outer parcel, so the parcel is reached
            // through dest. The elvis branch runs only when the value is null.
            remaining_edit?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: let {
                dest.writeInt(0)
            }
            it.writeString(passbookImageUrl)
            max_edit?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: let {
                dest.writeInt(0)
            }
            it.writeString(other_details)
            it.writeString(created_at)
            it.writeString(updated_at)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BankAccount> {
        /**
         * Android calls this through CREATOR to rebuild the account with the private Parcel
         * constructor.
         */
        override fun createFromParcel(parcel: Parcel): BankAccount {
            return BankAccount(parcel)
        }

        override fun newArray(size: Int): Array<BankAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccount> = Creator()
    }


}

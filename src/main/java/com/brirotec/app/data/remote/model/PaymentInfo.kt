/*
 * Describes one payment record that Moshi reads from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and createFromParcel must handle the fields in exactly
 * the same order, because a Parcel stores only values, not names. A nullable Long or Boolean is
 * written as a 0 or 1 flag, followed by its value only when the flag is 1. Nullable strings are
 * written directly, since writeString stores null as well.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaymentInfo (
    @Json(name = "id")
    val id : Int,
    @Json(name = "submission_id")
    val submission_id : Int,
    @Json(name = "frequency")
    val frequency : String,
    @Json(name = "amount")
    val amount : Long?,
    @Json(name = "payment_date")
    val payment_date : String?,
    @Json(name = "is_prorate")
    val is_prorate : Boolean?,
    @Json(name = "additional_info")
    val additional_info : String?,
    @Json(name = "created_at")
    val created_at : String?,
    @Json(name = "updated_at")
    val updated_at : String?,
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(
                parcel.readInt(), // id
                parcel.readInt(), // submission_id
                parcel.readString()!!, // frequency
                if (parcel.readInt() == 0) null else parcel.readLong(), // amount
                parcel.readString(), // payment_date
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, // is_prorate
                parcel.readString(), // additional_info
                parcel.readString(), // created_at
                parcel.readString() // updated_at
            )
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 reports that no file descriptors are included.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id) // id
        parcel.writeInt(submission_id) // submission_id
        parcel.writeString(frequency) // frequency
        if (amount == null) {
            parcel.writeInt(0) // mark as null
        } else {
            parcel.writeInt(1) // mark as not null
            parcel.writeLong(amount) // amount
        }
        parcel.writeString(payment_date) // payment_date
        if (is_prorate == null) {
            parcel.writeInt(0) // mark as null
        } else {
            parcel.writeInt(1) // mark as not null
            // The Boolean is stored as 1 or 0 and read back with != 0, so true gives 1 and then
            // true again.
            parcel.writeInt(if (is_prorate) 1 else 0) // is_prorate
        }
        parcel.writeString(additional_info) // additional_info
        parcel.writeString(created_at) // created_at
        parcel.writeString(updated_at) // updated_at
    }
}

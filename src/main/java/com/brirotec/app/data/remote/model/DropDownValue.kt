/*
 * Parcelable dropdown entry: writeToParcel writes its fields and the nested Creator rebuilds them,
 * so both must keep the same field order and encodings.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable

@Deprecated("duplicate with :dynamicforms")
data class DropDownValue(
    val value: String,
    val sectionRef: String? = null,
    var isSelected: Boolean = false,
    val id: Int? = null
) : Parcelable {

    class Creator : Parcelable.Creator<DropDownValue> {
        /**
         * The !! throws if the first string read is null; writeToParcel always writes the non-null
         * value there.
         */
        override fun createFromParcel(parcel: Parcel): DropDownValue {
            return DropDownValue(
                parcel.readString()!!,
                parcel.readString(),
                // boolean stored as int
                parcel.readInt() != 0,
                // presence flag, then the id itself
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }


        override fun newArray(size: Int) = arrayOfNulls<DropDownValue?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(sectionRef)
        // boolean stored as int
        parcel.writeInt(if (isSelected) 1 else 0)
        // parcel.writeInt nullable
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropDownValue> = Creator()
    }
}

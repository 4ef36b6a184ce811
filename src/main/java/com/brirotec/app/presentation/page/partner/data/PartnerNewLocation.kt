/*
 * Carries a picked map location, its address text and an optional update request id, parcelled by
 * hand in the fixed order latLng, addressName, id.
 */
package com.brirotec.app.presentation.page.partner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class PartnerNewLocation(
    val latLng: LatLng? = null,
    val addressName: String? = null,
    val partnerUpdateRequestId: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PartnerNewLocation> {
        override fun createFromParcel(parcel: Parcel): PartnerNewLocation =
            parcel.run {
                PartnerNewLocation(
                    latLng = readParcelable(PartnerNewLocation::class.java.classLoader),
                    addressName = readString(),
                    // A leading 0 marks a null id; otherwise the id follows.
                    partnerUpdateRequestId = if (readInt() == 0) null else readInt()
                )
            }

        override fun newArray(size: Int): Array<PartnerNewLocation?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    /**
     * latLng uses writeParcelable, which records null itself. The nullable id needs the explicit
     * 0/1 flag that createFromParcel checks before it reads the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(latLng, flags)
        writeString(addressName)
        if (partnerUpdateRequestId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(partnerUpdateRequestId)
        }
    }
}

/*
 * Holds the choices made while adding a partner and carries them across Android components as a
 * Parcelable. writeToParcel flattens the properties into a Parcel in a fixed order, and the Parcel
 * constructor reads them back in that same order. Nullable Int IDs and the Location use a leading
 * presence flag, while strings, the Uri and the status rely on Parcel's own null handling. CREATOR
 * hands parcels to a Creator that calls the Parcel constructor, closing the round trip.
 */
package com.brirotec.app.presentation.page.partner.add

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so AddPartnerSelected() is a valid empty selection, and each
 * slot in the parcel code must cope with null.
 */
data class AddPartnerSelected(
    val partnerName: String? = null,
    val partnerDescription: String? = null,
    val partnerPhotoUri: Uri? = null,
    val partnerPhotoThumbnailPath: String? = null,
    val partnerPhotoThumbnailUrl: String? = null,
    val partnerPhotoUrl: String? = null,
    val partnerChannelType: String? = null,
    val partnerPICName: String? = null,
    val partnerPhone: String? = null,
    val partnerWhatsapp: String? = null,
    val partnerEmail: String? = null,
    val partnerProvinceId: Int? = null,
    val partnerProvinceName: String? = null,
    val partnerCityId: Int? = null,
    val partnerCityName: String? = null,
    val partnerDistrictId: Int? = null,
    val partnerDistrictName: String? = null,
    val partnerAddress: String? = null,
    val partnerLocation: Location? = null,
    val partnerStageName: String? = null,
    val partnerStageOtherName: String? = null,
    val partnerExternalName: String? = null,
    val partnerAdditionalNote: String? = null,
    val partnerStatus: PartnerItemUiModel.PartnerStatus? = null
) : Parcelable {
    // Nullable ints and the location are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(AddPartnerSelected::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<Location>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(AddPartnerSelected::class.java.classLoader)
    )

    /**
     * The write order must match the Parcel constructor's read order exactly. Adding, removing or
     * reordering a property means changing both, or later reads consume the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerName)
        parcel.writeString(partnerDescription)
        parcel.writeParcelable(partnerPhotoUri, flags)
        parcel.writeString(partnerPhotoThumbnailPath)
        parcel.writeString(partnerPhotoThumbnailUrl)
        parcel.writeString(partnerPhotoUrl)
        parcel.writeString(partnerChannelType)
        parcel.writeString(partnerPICName)
        parcel.writeString(partnerPhone)
        parcel.writeString(partnerWhatsapp)
        parcel.writeString(partnerEmail)
        // For example, a province ID of 42 is written as 1 then 42, and null is written as a
        // single 0. The reader checks the first int and reads the second only when the first is
        // nonzero.
        if (partnerProvinceId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(partnerProvinceId)
        }
        parcel.writeString(partnerProvinceName)
        if (partnerCityId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(partnerCityId)
        }
        parcel.writeString(partnerCityName)
        if (partnerDistrictId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(partnerDistrictId)
        }
        parcel.writeString(partnerDistrictName)
        parcel.writeString(partnerAddress)
        // Location is written inline through its own writeToParcel, with no class name. The reader
        // therefore rebuilds it directly with Location's creator rather than with readParcelable.
        if (partnerLocation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            partnerLocation.writeToParcel(parcel, flags)
        }
        parcel.writeString(partnerStageName)
        parcel.writeString(partnerStageOtherName)
        parcel.writeString(partnerExternalName)
        parcel.writeString(partnerAdditionalNote)
        // writeParcelable stores the class name with the contents, which lets the matching
        // readParcelable rebuild the status using the supplied class loader.
        parcel.writeParcelable(partnerStatus, flags)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray returns a null-filled array of
     * the requested size.
     */
    class Creator : Parcelable.Creator<AddPartnerSelected> {
        override fun createFromParcel(parcel: Parcel): AddPartnerSelected {
            return AddPartnerSelected(parcel)
        }

        override fun newArray(size: Int): Array<AddPartnerSelected?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPartnerSelected> = Creator()
    }
}

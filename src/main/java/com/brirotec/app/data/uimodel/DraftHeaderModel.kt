/*
 * Holds a draft's header data and makes it Parcelable by hand: writeToParcel flattens the fields,
 * and the nested Creator rebuilds them.
 */
package com.brirotec.app.data.uimodel

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DraftHeaderModel(
        val notes: String,
        val type: String,
        val id: String,
        val lastUpdate: Date,
        val firstDraftedAtInMillis: Long,
        val firstDraftedAt: String,
        val startFillingAt: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them in that same order,
     * so adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(notes)
        writeString(type)
        writeString(id)
        writeSerializable(lastUpdate)
        writeLong(firstDraftedAtInMillis)
        writeString(firstDraftedAt)
        writeString(startFillingAt)
    }

    class Creator : Parcelable.Creator<DraftHeaderModel> {
        /**
         * Each !! throws if a null string is read back, so String fields must be non-null when
         * written.
         */
        override fun createFromParcel(source: Parcel): DraftHeaderModel = DraftHeaderModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as Date,
                source.readLong(),
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<DraftHeaderModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraftHeaderModel> = Creator()
    }
}

/*
 * Carries a revision flag, the revision type, an optional request id and rejection notes through
 * an Android Parcel. writeToParcel writes the fields in a fixed sequence, Creator.createFromParcel
 * reads them back in that same sequence, and CREATOR hands that Creator to the framework.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This class representing revisions data to notify if revision needed and tells what to revise.
 */
data class SubmissionRevisionData(
    val isNeedRevision: Boolean,
    val typeRevision: String?,
    val requestId: Int?,
    val rejectionNotes: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The Boolean travels as an Int, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if (isNeedRevision) 1 else 0)
            writeString(typeRevision)
            // Presence flag first, then the value when present
            if (requestId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(requestId)
            }
            writeString(rejectionNotes)
        }
    }

    class Creator : Parcelable.Creator<SubmissionRevisionData> {
        override fun createFromParcel(parcel: Parcel): SubmissionRevisionData {
            // Reads must follow the write order exactly: a null requestId takes up one Int (the 0
            // flag), while a present one takes up two, for example 1 then 42.
            return SubmissionRevisionData(
                isNeedRevision = parcel.readInt() != 0,
                typeRevision = parcel.readString(),
                requestId = if (parcel.readInt() == 0) null else parcel.readInt(),
                rejectionNotes = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubmissionRevisionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmissionRevisionData> = Creator()
    }
}

/*
 * Carries a title, two nullable dates, two counters, several optional text fields and two integer
 * ids between Android components by implementing Parcelable by hand. writeToParcel writes every
 * property in declaration order, and CREATOR.createFromParcel reads them back in that same order.
 * A field added, removed or reordered in one method must be changed identically in the other, or
 * later values are read from the wrong bytes.
 */
package com.brirotec.app.data.uimodel

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StockHeaderModel(
    val systemTime: Date? = null,
    val title: String = "",
    val limit: Int = 0,
    val counter: Int = 0,
    val desc: String? = null,
    val forDate: Date? = null,
    val schedule: String? = null,
    val location: String? = null,
    val trainingMaterial: String? = null,
    val bannerMaterial: String? = null,
    val reportAssignmentDigitalFormId: Int = 0,
    val taskReportAssignmentId: Int = 0
): Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            // Dates go through writeSerializable, which also accepts null, so a missing date comes
            // back as null.
            writeSerializable(systemTime)
            writeString(title)
            writeInt(limit)
            writeInt(counter)
            writeString(desc)
            writeSerializable(forDate)
            writeString(schedule)
            writeString(location)
            writeString(trainingMaterial)
            writeString(bannerMaterial)
            writeInt(reportAssignmentDigitalFormId)
            writeInt(taskReportAssignmentId)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when it rebuilds an instance from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<StockHeaderModel> {
        override fun createFromParcel(parcel: Parcel): StockHeaderModel {
            return parcel.run {
                // The title is forced non-null because it was written from a non-null String.
                StockHeaderModel(
                    systemTime = readSerializable() as Date?,
                    title = readString()!!,
                    limit = readInt(),
                    counter = readInt(),
                    desc = readString(),
                    forDate = readSerializable() as Date?,
                    schedule = readString(),
                    location = readString(),
                    trainingMaterial = readString(),
                    bannerMaterial = readString(),
                    reportAssignmentDigitalFormId = readInt(),
                    taskReportAssignmentId = readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<StockHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one assignment parsed from JSON through Moshi's key mappings and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must touch the
 * fields in exactly the same order. The period list and each nullable count are preceded by a 0/1
 * presence flag: the private writeToParcel overloads write that flag, and the run blocks in the
 * constructor read it. CREATOR rebuilds instances through that constructor.
 */
package com.brirotec.app.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProjectAssignment(
    @Json(name = "submission_id")
    val submission_id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "periods")
    val periods: List<AssignmentPeriod>?,
    @Json(name = "type")
    val type: String,
    @Json(name = "status")
    val status: String?,
    @Json(name = "id")
    val id: Int,
    @Json(name = "created_at")
    val created_at: String,
    @Json(name = "updated_at")
    val updated_at: String,
    @Json(name = "deleted_at")
    val deleted_at: String?,
    /**
     * Counts
     */
    @Json(name = "number_of_approved_submission")
    val number_of_approved_submission: Int?,
    @Json(name = "number_of_work_day")
    val number_of_work_day: Int?,
    @Json(name = "number_of_target")
    val number_of_target: Int?,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The !! on name, type, created_at and
     * updated_at throws NullPointerException if the parcel holds null at those positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        // read ArrayList<AssignmentPeriod> from parcel
        parcel.run {
            // A 0 flag means the writer saw a null list. Any other flag means a size and that many
            // periods follow.
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                val value = mutableListOf<AssignmentPeriod>()
                for (i in 0 until size) {
                    // Each period is rebuilt by the Creator that kotlinx.parcelize supplies for
                    // AssignmentPeriod. For a two-period list, the stream holds 1, then 2, then
                    // both periods.
                    value.add(parcelableCreator<AssignmentPeriod>().createFromParcel(this))
                }
                value
            }
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.run {
            // The three counts use the same flag scheme: flag 0 gives null, and flag 1 is followed
            // by the value, so 7 arrives as 1 then 7.
            if (readInt() == 0) {
                null
            } else {
                readInt()
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                readInt()
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                readInt()
            }
        },
    ) {
    }

    /**
     * Reports no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(submission_id)
        parcel.writeString(name)
        // write ArrayList<AssignmentPeriod> to parcel
        writeToParcel(parcel, periods, flags)
        // status and deleted_at are nullable, but writeString can store null and readString
        // returns it, so strings need no presence flag.
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeInt(id)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(deleted_at)
        // Overload resolution picks the Int? helper here and the List helper for periods above.
        writeToParcel(parcel, number_of_approved_submission)
        writeToParcel(parcel, number_of_work_day)
        writeToParcel(parcel, number_of_target)
    }

    /**
     * Writes a presence flag, then the size and each period.
     */
    private fun writeToParcel(parcel: Parcel, periods: List<AssignmentPeriod>?, flags: Int): Parcel =
        parcel.apply {
            // Returns the same parcel through apply. An empty list writes flag 1 and size 0, which
            // reads back as an empty list, not null.
            if (periods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(periods.size)
                for (assignmentPeriod in periods) {
                    assignmentPeriod.writeToParcel(this, flags)
                }
            }
        }

    /**
     * Writes a presence flag, then the value if present.
     */
    private fun writeToParcel(parcel: Parcel, value: Int?) = parcel.apply {
        // Zero is a real value here: 0 writes 1 then 0, which differs from null, which writes only
        // 0.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ProjectAssignment> {
        override fun createFromParcel(parcel: Parcel): ProjectAssignment {
            return ProjectAssignment(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProjectAssignment?> {
            return arrayOfNulls(size)
        }
    }
}

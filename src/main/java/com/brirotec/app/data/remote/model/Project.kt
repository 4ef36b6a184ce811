/*
 * Holds a project as the remote API sends it. Moshi fills the constructor from the JSON keys named
 * in each @Json annotation. The same object can also be flattened into an Android Parcel to pass
 * between components. writeToParcel writes the fields and the Parcel constructor reads them back,
 * so both must handle the values in exactly the same order. Nested assignment, shift and payment
 * data write themselves and are read back through their own creators.
 */
package com.brirotec.app.data.remote.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Project(
    @Json(name = "id") val id: Int,
    @Json(name = "client_id") val client_id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "status") val status: String,
    @Json(name = "category") val category: String,
    @Json(name = "description") val description: String,
    @Json(name = "short_description") val short_description: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "photo_url") val photo_url: String,
    @Json(name = "address") val address: String?,
    @Json(name = "location") val location: List<Double>?,
    @Json(name = "cover_photo_url") val cover_photo_url: String?,
    @Json(name = "featured_photo_url") val featured_photo_url: String?,
    @Json(name = "tags") val tags: List<String>?,
    @Json(name = "start_date") val start_date: String,
    @Json(name = "end_date") val end_date: String,
    @Json(name = "count_agent_submission") val count_agent_submission: Int?,
    @Json(name = "max_submission") val max_submission: Int?,
    val schema_version: Int?,
    @Json(name = "created_at") val created_at: String,
    @Json(name = "updated_at") val updated_at: String?,
    @Json(name = "deleted_at") val deleted_at: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "has_assignment") val has_assignment: Boolean?,
    @Json(name = "assignment") val assignment: ProjectAssignment?,
    @Json(name = "has_shift") val has_shift: Boolean?,
    @Json(name = "is_checkout_required") val is_checkout_required: Boolean?,
    @Json(name = "current_shifts") val current_shifts: List<Shift>?,
    @Json(name = "submission_id") val submission_id: Int?,
    @Json(name = "next_shift_at") val next_shift_at: String?,
    @Json(name = "attendance_method") val attendance_method: String?,
    @Json(name = "criteria") val criteria: String?,
    @Json(name = "payment_info") val payment_info: PaymentInfo?,
    val totalDraft: Int = 0
) : Parcelable {
    // Reads fields back in the order writeToParcel wrote them. Nullable numbers, booleans and
    // objects start with a presence int: 0 means null and nothing follows. The !! reads suit
    // fields that are always written from non-null properties. One read out of order shifts every
    // later read and gives wrong values or a crash.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Double>().apply { repeat(parcel.readInt()) { add(parcel.readDouble()) } },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ProjectAssignment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<Shift>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Shift>().createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    // Each write has a matching read at the same position in the Parcel constructor, so a new
    // field must go into both at the same spot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(client_id)
        parcel.writeString(title)
        parcel.writeString(status)
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeString(short_description)
        parcel.writeString(currency)
        parcel.writeString(photo_url)
        parcel.writeString(address)
        // A list is written as flag, size, then elements. For example, location [1.5, 2.5] becomes
        // 1, 2, 1.5, 2.5, and null becomes a single 0.
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(location.size)
            location.forEach { parcel.writeDouble(it) }
        }
        parcel.writeString(cover_photo_url)
        parcel.writeString(featured_photo_url)
        // writeStringList records null by itself, so tags needs no presence flag;
        // createStringArrayList reads it to match.
        parcel.writeStringList(tags)
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        // A null count writes only 0; a value of 7 writes 1 then 7.
        if (count_agent_submission == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(count_agent_submission) }
        if (max_submission == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(max_submission) }
        if (schema_version == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(schema_version) }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(deleted_at)
        parcel.writeString(state)
        // A boolean takes two ints: false writes 1, 0 and true writes 1, 1. This keeps false apart
        // from null, which writes a single 0.
        if (has_assignment == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (has_assignment) 1 else 0) }
        if (assignment == null) parcel.writeInt(0) else { parcel.writeInt(1); assignment.writeToParcel(parcel, flags) }
        if (has_shift == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (has_shift) 1 else 0) }
        if (is_checkout_required == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (is_checkout_required) 1 else 0) }
        if (current_shifts == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(current_shifts.size)
            // Each shift writes itself in place, and the reader rebuilds size shifts one at a time
            // with the parcelize creator.
            current_shifts.forEach { it.writeToParcel(parcel, flags) }
        }
        if (submission_id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(submission_id) }
        parcel.writeString(next_shift_at)
        parcel.writeString(attendance_method)
        parcel.writeString(criteria)
        if (payment_info == null) parcel.writeInt(0) else { parcel.writeInt(1); payment_info.writeToParcel(parcel, flags) }
        parcel.writeInt(totalDraft)
    }

    // Returns 0, declaring no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // A companion named CREATOR is visible from Java as the static CREATOR field that Android's
    // Parcelable lookup expects.
    companion object CREATOR : Parcelable.Creator<Project> {
        override fun createFromParcel(parcel: Parcel): Project = Project(parcel)
        /**
         * Returns an array of the requested size filled with nulls, for Parcel's typed-array
         * reads.
         */
        override fun newArray(size: Int): Array<Project?> = arrayOfNulls(size)
    }
}

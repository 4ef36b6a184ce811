/*
 * Parcelable type with no fields, also flagged for Moshi adapter generation. Writing puts one int
 * into the parcel, and reading consumes that int and returns a new empty instance, so both sides
 * must stay paired.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuestionSchemaV2 : Parcelable {
    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<QuestionSchemaV2> {
        /**
         * Reads back the int from writeToParcel so the parcel position stays aligned for later
         * reads.
         */
        override fun createFromParcel(parcel: Parcel): QuestionSchemaV2 {
            parcel.readInt()
            return QuestionSchemaV2()
        }

        override fun newArray(size: Int): kotlin.Array<QuestionSchemaV2?> {
            return arrayOfNulls<QuestionSchemaV2>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionSchemaV2> = Creator()
    }
}

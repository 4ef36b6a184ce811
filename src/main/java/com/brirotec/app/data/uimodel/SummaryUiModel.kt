/*
 * Parcels a summary made of optional supporting files, reference and note strings, and an optional
 * paid total. Nullable values that Parcel cannot store directly are written as a 0/1 presence flag
 * followed by the value. createFromParcel reads the flags and values in exactly the order
 * writeToParcel wrote them.
 */
package com.brirotec.app.data.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import kotlinx.parcelize.parcelableCreator

data class SummaryUiModel(
    val supportingFiles: ArrayList<FileViewHolderV2Model>? = null,
    val supportingReferenceCode: String? = null,
    val supportingNotes: String? = null,
    val totalPricePaid: Int? = null,
    val totalPricePaidNotes: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The file list is laid out as flag, count, then each file's fields. For example, two
            // files give 1, 2, then file one's data, then file two's data. A null list gives only
            // 0.
            if (supportingFiles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(supportingFiles.size)
                supportingFiles.forEach {
                    // Each file writes its own fields inline without a class name, so the reader
                    // must already know the element type.
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(supportingReferenceCode)
            writeString(supportingNotes)
            // writeInt cannot take null, so a 0 flag stands for a missing total. A total of 50 is
            // written as 1 then 50.
            if (totalPricePaid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalPricePaid)
            }
            writeString(totalPricePaidNotes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryUiModel> {
        override fun createFromParcel(parcel: Parcel): SummaryUiModel {
            return parcel.run {
                SummaryUiModel(
                    supportingFiles = if (readInt() == 0) {
                        null
                    } else {
                        // The count comes only after a nonzero flag. Each element is then rebuilt
                        // from the same parcel by the parcelize-generated creator, in list order.
                        val size = readInt()
                        val output = ArrayList<FileViewHolderV2Model>(size)
                        for (i in 0 until size) {
                            output.add(
                                parcelableCreator<FileViewHolderV2Model>().createFromParcel(
                                    parcel
                                )
                            )
                        }
                        output
                    },
                    supportingReferenceCode = readString(),
                    supportingNotes = readString(),
                    totalPricePaid = if (readInt() == 0) {
                        null
                    } else {
                        // The total is read only after a flag of 1, which keeps later strings
                        // aligned.
                        readInt()
                    },
                    totalPricePaidNotes = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<SummaryUiModel?> {
            return arrayOfNulls(size)
        }
    }
}

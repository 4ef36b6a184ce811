/*
 * Carries one onboarding form record that a Moshi adapter decodes from JSON, and lets it cross
 * Android Parcel boundaries. writeToParcel and the private Parcel constructor must handle the
 * fields in exactly the same order, because a Parcel stores no field names. CREATOR passes the
 * parcel to that constructor. Nullable ints, the schema object, the list and the map each get a
 * presence flag before their data, while writeString and readString keep null strings on their
 * own.
 */
package com.brirotec.shared.drivers.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brirotec.app.data.remote.model.JSONSchema

@JsonClass(generateAdapter = true)
data class AgentOnboardForms(
        @Json(name = "client_id")val clientId: Int? = 0,
        @Json(name = "created_at")val createdAt: String? = "",
        @Json(name = "created_by")val createdBy: String? = "",
        @Json(name = "id")val id: Int? = 0,
        @Json(name = "name")val name: String? = "",
        @Json(name = "primary_criteria")val primaryCriteria: String? = "",
        @Json(name = "question_schema")val questionSchema: JSONSchema?,
        @Json(name = "second_criteria")val secondCriteria: List<Int>? = emptyList(),
        @Json(name = "status")val status: String? = "",
        @Json(name = "ui_schema")val uiSchema: Map<Any,Any>?,
        @Json(name = "updated_at")val updatedAt: String? = "",
        @Json(name = "updated_by")val updatedBy: String? = ""
): Parcelable {

    // Nullable values are preceded by an int flag: 0 means null, anything else means a value follows
    private constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { JSONSchema.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let {
                // The count written after the flag sets the list size, and that many ints are read
                // in order; an empty list comes back empty, not null.
                MutableList(parcel.readInt()) {
                    parcel.readInt()
                }
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                // Entries are read back as key and value pairs with readValue, matching the
                // writeValue pairs in writeToParcel, and a LinkedHashMap keeps them in the order
                // they were written.
                LinkedHashMap<Any?, Any?>(size).apply {
                    repeat(size) {
                        put(
                                parcel.readValue(AgentOnboardForms::class.java.classLoader),
                                parcel.readValue(AgentOnboardForms::class.java.classLoader)
                        )
                    }
                } as Map<Any, Any>
            },
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each inner let returns Unit when the value is present, so its elvis branch runs only for
        // null and writes the 0 flag. Example: secondCriteria [4, 7] writes 1, 2, 4, 7, and a null
        // one writes just 0.
        dest.let{ parcel ->
            clientId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: let {
                parcel.writeInt(0)
            }
            parcel.writeString(createdAt)
            parcel.writeString(createdBy)

            id?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: let {
                parcel.writeInt(0)
            }

            parcel.writeString(name)
            parcel.writeString(primaryCriteria)

            questionSchema?.let {
                parcel.writeInt(1)
                // The schema writes its own fields at this point, and the constructor reads them
                // back through JSONSchema.CREATOR at the same position.
                it.writeToParcel(parcel, flags)
            } ?: let {
                parcel.writeInt(0)
            }

            secondCriteria?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeInt(it)
                }
            } ?: let {
                parcel.writeInt(0)
            }

            parcel.writeString(status)

            uiSchema?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { (key, value) ->
                    parcel.writeValue(key)
                    parcel.writeValue(value)
                }
            } ?: let {
                parcel.writeInt(0)
            }

            parcel.writeString(updatedAt)
            parcel.writeString(updatedBy)

        }

    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AgentOnboardForms> {
        override fun createFromParcel(parcel: Parcel): AgentOnboardForms {
            return AgentOnboardForms(parcel)
        }

        override fun newArray(size: Int): Array<AgentOnboardForms?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentOnboardForms> = Creator()
    }

}

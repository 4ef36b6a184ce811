/*
 * Holds a schema's title, description, type and untyped properties map, with JSON names mapped by
 * Moshi annotations, and passes it between Android components as a Parcelable. writeToParcel
 * writes the three strings, then a presence flag, then, when the map is present, the entry count
 * followed by alternating keys and values. Creator.createFromParcel reads these back in exactly
 * that order.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

@Deprecated("duplicate with :shared:commons")
data class JSONSchema(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "properties") val properties: Map<Any, Any>?
) : Parcelable {
    override fun describeContents() = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(type)
        // A 0 flag marks a null map so it reads back as null; an empty map writes 1 and then size
        // 0.
        if (properties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size must come before the entries so the reader knows how many key-value pairs
            // follow.
            out.writeInt(properties.size)
            for ((key, value) in properties) {
                out.writeValue(key)
                out.writeValue(value)
            }
        }
    }
    
    class Creator : Parcelable.Creator<JSONSchema> {
        override fun createFromParcel(parcel: Parcel): JSONSchema {
            val title = parcel.readString()
            val description = parcel.readString()
            val type = parcel.readString()
            val properties = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Parcel values are untyped, so the map is cast unchecked
                @Suppress("UNCHECKED_CAST")
                buildMap<Any?, Any?>(size) {
                    repeat(size) {
                        val key = parcel.readValue(JSONSchema::class.java.classLoader)
                        val value = parcel.readValue(JSONSchema::class.java.classLoader)
                        put(key, value)
                    }
                } as Map<Any, Any>
            }
            
            return JSONSchema(
                title = title,
                description = description,
                type = type,
                properties = properties
            )
        }
        
        override fun newArray(size: Int) = arrayOfNulls<JSONSchema?>(size)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JSONSchema> = Creator()
    }
}

/*
 * Maps one bank record from JSON through Moshi, each property bound to its snake_case key. Its
 * text form is just the name, and a factory builds a full instance from an id and a name.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class Bank(
    @Json(name = "id")
    val id: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,

    @Json(name = "gajigesa_bank_name")
    val gajigesa_bank_name: String?,

    @Json(name = "gajigesa_bank_code")
    val gajigesa_bank_code: String?,
    @Json(name = "created_at")
    val created_at: String,
    @Json(name = "deleted_at")
    val deleted_at: String?,
    @Json(name = "updated_at")
    val updated_at: String?,
) {

    /**
     * Text conversion yields only name, so two banks sharing a name print alike.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * All other fields get fixed placeholder strings, and gajigesa_bank_name copies name;
         * createDummy(3) gives id 3 with both names "bankName".
         */
        fun createDummy(id: Int = 0, name: String = "bankName"): Bank {
            return Bank(
                id = id,
                code = "code",
                name = name,
                gajigesa_bank_name = name,
                gajigesa_bank_code = "gajigesa_bank_code",
                created_at = "created_at",
                deleted_at = "deleted_at",
                updated_at = "updated_at"
            )
        }
    }
}

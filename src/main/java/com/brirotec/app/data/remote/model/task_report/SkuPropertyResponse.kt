/*
 * Holds one SKU property record parsed by Moshi, with every field nullable and defaulting to null,
 * and turns a list of them into dropdown entries labelled by name or by code.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brirotec.app.data.remote.model.DropDownValue

@JsonClass(generateAdapter = true)
data class SkuPropertyResponse(

    @Json(name = "client_id")
    val clientId: Int? = null,

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "name")
    val name: String? = null
)

fun List<SkuPropertyResponse>?.mapNameToDropdown(
    selected: Int?,
    ref: Int,
): List<DropDownValue> {
    /**
     * A null list yields an empty list, and entries with a null or empty name are skipped. A null
     * selected also marks any entry whose id is null.
     */
    return this?.filter { it.name.isNullOrEmpty().not() }?.map {
        DropDownValue(
            value = it.name ?: "", sectionRef = ref.toString(), isSelected = selected == it.id, id = it.id)
    } ?: emptyList()
}

fun List<SkuPropertyResponse>?.mapCodeToDropdown(selected: Int?, ref: Int): List<DropDownValue> {
    // Same rules as the name mapping, but it filters and labels by code.
    return this?.filter { it.code.isNullOrEmpty().not() }?.map {
        DropDownValue(it.code ?: "", ref.toString(), selected == it.id, it.id)
    } ?: emptyList()
}

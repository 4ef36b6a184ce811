/*
 * Carries UOM rows from the response and turns them into dropdown values in one filter-then-map
 * pass.
 */
package com.brirotec.app.data.remote.model.task_report

import com.brirotec.app.data.remote.model.DropDownValue
import com.squareup.moshi.Json

/**
 * One unit of measurement the SKU forms offer. Every field defaults to null, so missing JSON keys
 * still parse.
 */
data class UomItemResponse(

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "name")
    val name: String? = null
)

/**
 * UOM options for the custom SKU dropdown. An entry is selected when its name equals the SKU's
 * current uom (a SKU holds its uom by name, not by id); a non-empty query keeps only the names
 * that contain it, ignoring case. Entries without a name are left out; a null list gives none.
 */
fun List<UomItemResponse>?.toMapDropdown(
    selected: String?,
    query: String? = null,
): List<DropDownValue> {
    /**
     * Filtering runs first, so entries without a name never reach the map, and a null or empty
     * query keeps every named entry; query "kg" keeps "Kg" and "KG Box".
     */
    return this?.filter {
        !it.name.isNullOrEmpty() && (query.isNullOrEmpty() || it.name.contains(query, ignoreCase = true))
    }?.map {
        // orEmpty never fires after that filter. Selection uses case-sensitive equality, so
        // selected "Pcs" marks "Pcs" but not "pcs", and a null selected marks nothing.
        DropDownValue(it.name.orEmpty(), isSelected = selected == it.name, id = it.id)
    } ?: emptyList()
}

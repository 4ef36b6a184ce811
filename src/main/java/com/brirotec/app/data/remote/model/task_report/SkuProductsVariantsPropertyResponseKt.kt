package com.brirotec.app.data.remote.model.task_report

import com.brirotec.app.data.remote.model.DropDownValue

fun List<SkuProductsVariantsPropertyResponse>?.mapNameToDropdown(
    selected: Int?,
    ref: Int,
): List<DropDownValue> {
    // Entries with a null or empty skuVariant are dropped, so the result may be shorter than the
    // input; a null list yields an empty list.
    return this?.filter { it.skuVariant.isNullOrEmpty().not() }?.map {
        DropDownValue(
            value = it.skuVariant ?: "", sectionRef = ref.toString(), isSelected = selected == it.id, id = it.id)
    } ?: emptyList()
}

/**
 * Matches by id, so a null selected marks nothing as selected unless an entry's id is also null.
 */
fun List<SkuProductsVariantsPropertyResponse>?.mapCodeToDropdown(selected: Int?, ref: Int): List<DropDownValue> {
    return this?.filter { it.skuVariantCode.isNullOrEmpty().not() }?.map {
        DropDownValue(it.skuVariantCode ?: "", ref.toString(), selected == it.id, it.id)
    } ?: emptyList()
}

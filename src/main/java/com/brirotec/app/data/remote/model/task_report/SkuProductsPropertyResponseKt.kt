package com.brirotec.app.data.remote.model.task_report

import com.brirotec.app.data.remote.model.DropDownValue

/**
 * Null receiver yields an empty list. Items with null or empty name are dropped, so the result can
 * be shorter than the input.
 */
fun List<SkuProductsPropertyResponse>?.mapNameToDropdown(
    selected: Int?,
    ref: Int,
) =
    this?.filter {
        it.name.isNullOrEmpty().not()
    }?.map {
        // An item is marked selected only when its id equals selected; two null ids also match,
        // since Kotlin == treats null == null as true.
        DropDownValue(
            it.name.orEmpty(),
            ref.toString(),
            selected == it.id,
            it.id
        )
    } ?: emptyList()

/**
 * Same rules as mapNameToDropdown but labelled by code, so items lacking a code are dropped even
 * when named.
 */
fun List<SkuProductsPropertyResponse>?.mapCodeToDropdown(
    selected: Int?,
    ref: Int,
) =
    this?.filter {
        it.code.isNullOrEmpty().not()
    }?.map {
        DropDownValue(
            it.code.orEmpty(),
            ref.toString(),
            selected == it.id,
            it.id
        )
    } ?: emptyList()

/*
 * Builds dropdown models from province, city, bank, dispute-reason and district records. Each
 * single-item mapper fills id, title and value. The mixed-list mapper checks each element's
 * runtime type, hands it to the matching single-item mapper and keeps the input order.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.AttendanceDisputeStatusReasons
import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.domain.model.general.District
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

fun Province.toDropDown(): BrirotecDropdownModel {
    return BrirotecDropdownModel(
        id = id,
        title = name,
        value = name
    )
}

fun City.toDropDown(): BrirotecDropdownModel {
    return BrirotecDropdownModel(
        id = id,
        title = name,
        value = name
    )
}

fun Bank.toDropDown(): BrirotecDropdownModel {
    // Unlike a province or city, a bank shows its name but carries its code as the value.
    return BrirotecDropdownModel(
        id = id,
        title = name,
        value = code
    )
}

fun AttendanceDisputeStatusReasons.toDropDown(): BrirotecDropdownModel {
    // Null fields fall back to 0 and empty text, so the model never gets a null id or title.
    return BrirotecDropdownModel(
        id = id ?: 0,
        title = reasons ?: "",
        value = workingTypeEnum ?: ""
    )
}

fun List<Any>.toDropDown(): ArrayList<BrirotecDropdownModel> {
    val dropDownList = arrayListOf<BrirotecDropdownModel>()
    forEach {
        // Elements of any other type match no branch and are dropped, so the result can be shorter
        // than the input.
        when (it) {
            is Province -> {
                dropDownList.add(it.toDropDown())
            }

            is City -> {
                dropDownList.add(it.toDropDown())
            }

            is Bank -> {
                dropDownList.add(it.toDropDown())
            }

            is AttendanceDisputeStatusReasons -> {
                dropDownList.add(it.toDropDown())
            }
        }
    }
    return dropDownList

}

fun List<District>?.toDropdownModel(): ArrayList<BrirotecDropdownModel> {
    // A null list returns a new empty ArrayList straight away, and an empty list also maps to an
    // empty result.
    val models = this?.map { district ->
        BrirotecDropdownModel(
            id = district.id,
            title = district.name,
            value = district.name
        )
    } ?: return ArrayList()

    return models.toArrayList()
}

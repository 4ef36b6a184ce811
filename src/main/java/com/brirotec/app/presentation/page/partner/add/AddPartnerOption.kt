/*
 * Bundles five collections of selectable values into one object, each defaulting to an empty list
 * so a new instance offers no choices until filled.
 */
package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/**
 * Districts are plain Int and String pairs, not a model type; copy() can replace one collection
 * while keeping the other four.
 */
data class AddPartnerOption(
    val provinces: Collection<Province> = listOf(),
    val cities: Collection<City> = listOf(),
    val districts: Collection<Pair<Int, String>> = listOf(),
    val stages: Collection<String> = listOf(),
    val status: Collection<PartnerItemUiModel.PartnerStatus> = listOf()
)

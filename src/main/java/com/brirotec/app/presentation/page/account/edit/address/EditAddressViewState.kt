/*
 * Holds one immutable snapshot of an address-editing screen: a loading flag for each lookup list,
 * the province, city and district choices, the loaded address, the selected id and name at each
 * level, and a domicile text, all defaulting to empty or not-loading.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.domain.model.general.District

/**
 * Being a data class, it is updated with copy(); each selected id stays null together with its
 * name until set.
 */
data class EditAddressViewState(
    val isLoading: Boolean = false,
    val isLoadingProvince: Boolean = false,
    val isLoadingCity: Boolean = false,
    val isLoadingDistrict: Boolean = false,
    val provinces: List<Province> = listOf(),
    val cities: List<City> = listOf(),
    val districts: List<District> = listOf(),
    val address: Address? = null,
    val selectedProvinceId: Int? = null,
    val selectedProvinceName: String? = null,
    val selectedCityId: Int? = null,
    val selectedCityName: String? = null,
    val selectedDistrictId: Int? = null,
    val selectedDistrictName: String? = null,
    val domicile: String? = null,
    val isSuccessGetAddress: Boolean = false
)

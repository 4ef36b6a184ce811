/*
 * Reducer that applies a fetched address. It returns a copy of the state with loading switched off
 * and the address stored. Each selected id and name and the domicile are seeded from the address,
 * so a null address clears all of them.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.data.remote.model.Address
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class EditAddressViewModelGetAddressClosure1x2x2x1(
    val address: Address?
) : (SimpleContext<EditAddressViewState>) -> EditAddressViewState {
    override fun invoke(context: SimpleContext<EditAddressViewState>): EditAddressViewState = context.state.copy(
        isLoading = false,
        address = address,
        selectedProvinceId = address?.province_id,
        selectedProvinceName = address?.province_name,
        selectedCityId = address?.city_id,
        selectedCityName = address?.city_name,
        selectedDistrictId = address?.districtId,
        selectedDistrictName = address?.districtName,
        domicile = address?.address
    )
}

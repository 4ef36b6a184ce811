/*
 * Runs the address-edit screen with Orbit MVI: each public method starts an intent that reduces
 * EditAddressViewState or posts an EditAddressEffect to the UI. The state holds the loaded address
 * next to the selected province, city and district and the domicile text. The selection and text
 * methods change those fields, and isChangeData compares them against the loaded address. Lookups
 * fill the dropdowns, and districts are fetched only after a city is chosen. updateAgentAddress
 * sends the selections and reports success or failure as effects.
 */
package com.brirotec.app.presentation.page.account.edit.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class EditAddressViewModel(
    internal val editAddressUseCase: EditAddressUseCase
) : ViewModel(), ContainerHost<EditAddressViewState, EditAddressEffect> {

    /**
     * These flags are held on the view model rather than in EditAddressViewState, so they stay
     * across intents. getProvince and getCity pass this view model to their closures along with
     * the query and the refresh flag.
     */
    internal var isCitiesAllLoaded = false
    internal var isProvincesAllLoaded = false
    var lastQuery = ""

    override val container: Container<EditAddressViewState, EditAddressEffect> =
        container<EditAddressViewState, EditAddressEffect>(
            initialState = EditAddressViewState()
        )

    fun getAddress() {
        intent {
            // Loading is switched on before the fetch starts; clearing it is left to the reducer
            // that applies the result or the failure.
            reduce { state.copy(isLoading = true) }
            // The address itself is fetched outside the intent, in the view model scope
            viewModelScope.launch(block = EditAddressViewModelGetAddressClosure1x2(this@EditAddressViewModel, this))
        }
    }

    fun getProvince(query: String = "", isRefresh: Boolean = false) {
        intent(transformer = EditAddressViewModelGetProvinceClosure(query, this, isRefresh))
    }

    fun getCity(query: String = "", isRefresh: Boolean = false) {
        intent(transformer = EditAddressViewModelGetCityClosure(query, this, isRefresh))
    }

    fun getDistrict(query: String = "") {
        intent {
            // Districts depend on the chosen city, so with no city id there is nothing to query.
            // The loading check stops a district request from starting while another load is
            // running.
            if (state.selectedCityId == null || state.isLoading) return@intent

            reduce(EditAddressViewModelGetDistrictClosure1x1)

            runCatching {
                editAddressUseCase.getDistrict(
                    state.selectedCityId ?: 0,
                    query
                )
            }.onSuccess { response ->
                reduce(EditAddressViewModelGetDistrictClosure1x3x1(response))
            }.onFailure { throwable ->
                reduce(EditAddressViewModelGetDistrictClosure1x4x1)
                postSideEffect(EditAddressEffect.ErrorGeneral(throwable))
            }
        }
    }
    
    fun updateAgentAddress() {
        intent {
            // The body is built from the current selections and domicile. Only agent_id comes from
            // the loaded address, so it is null when no address has been loaded.
            runCatching {
                editAddressUseCase.postAgentAddress(
                    sessionId = "",
                    agentAddressBody = AgentAddressBody(
                        agent_id = state.address?.agent_id,
                        city_id = state.selectedCityId,
                        province_id = state.selectedProvinceId,
                        districtId = state.selectedDistrictId,
                        address = state.domicile
                    )
                )
            }.onSuccess {
                reduce(EditAddressViewModelUpdateAgentAddressClosure1x3x1)
                // The reducer runs before the effect is posted within the same intent.
                postSideEffect(EditAddressEffect.SuccessUpdateAddress)
            }.onFailure { e ->
                reduce(EditAddressViewModelUpdateAgentAddressClosure1x2x1)
                postSideEffect(EditAddressEffect.ErrorGeneral(e))
            }
        }
    }
    
    /**
     * Reads the current state directly, outside any intent, and returns true when any selection or
     * the domicile differs from the loaded address. For example, province_id 3 against
     * selectedProvinceId 5 gives true. With no address loaded, it is true once any field is
     * non-null.
     */
    fun isChangeData(): Boolean = container.stateFlow.value.run {
        address?.province_id != selectedProvinceId ||
            address?.city_id != selectedCityId ||
            address?.districtId != selectedDistrictId ||
            address?.address != domicile
    }

    fun selectProvince(model: BrirotecDropdownModel) {
        intent(transformer = EditAddressViewModelSelectProvinceClosure(model, this))
    }

    fun selectCity(model: BrirotecDropdownModel) {
        intent(transformer = EditAddressViewModelSelectCityClosure(model, this))
    }

    fun selectDistrict(model: BrirotecDropdownModel) {
        intent(transformer = EditAddressViewModelSelectDistrictClosure(model))
    }

    fun onDomicileValueChange(domicile: String) {
        intent(transformer = EditAddressViewModelOnDomicileValueChangeClosure(domicile))
    }
}

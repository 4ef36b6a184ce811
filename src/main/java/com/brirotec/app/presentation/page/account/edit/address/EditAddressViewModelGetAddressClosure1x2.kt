/*
 * Loads the agent's saved address and, on success, applies it to the view state through a reducer
 * object. It then asks the view model to reload provinces, cities and districts. State changes and
 * effects go through the Orbit syntax supplied at construction.
 */
package com.brirotec.app.presentation.page.account.edit.address

import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditAddressViewModelGetAddressClosure1x2(
    private val viewModel: EditAddressViewModel,
    private val syntax: SimpleSyntax<EditAddressViewState, EditAddressEffect>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            viewModel.editAddressUseCase.getAgentAddress()
        }.onSuccess { response ->
            if (response.isSuccessful) {
                val addressData = response.body()
                // The body may be null, and it is passed unchanged to the reducer.
                syntax.reduce(EditAddressViewModelGetAddressClosure1x2x2x1(addressData))
                // These calls run only after the reduce, in this order, and province and city are
                // requested with isRefresh set.
                viewModel.getProvince(isRefresh = true)
                viewModel.getCity(isRefresh = true)
                viewModel.getDistrict()
            } else {
                // A non-successful response and a thrown exception both end with
                // isSuccessGetAddress and isLoading false and a general error effect.
                syntax.reduce {
                    state.copy(isSuccessGetAddress = false, isLoading = false)
                }
                syntax.postSideEffect(EditAddressEffect.ErrorGeneral(Throwable(response.message() ?: "")))
            }
        }.onFailure { throwable ->
            syntax.reduce {
                state.copy(isSuccessGetAddress = false, isLoading = false)
            }
            syntax.postSideEffect(EditAddressEffect.ErrorGeneral(throwable))
        }
    }
}

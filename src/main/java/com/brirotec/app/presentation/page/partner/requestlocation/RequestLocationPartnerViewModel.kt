/*
 * Keeps a partner's location-change request form in an Orbit container. The setters copy the
 * caller's data, picked location, address and reason into the state. Submit sends them to the
 * partner repository, toggles a loading flag, and posts a success or error effect.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.repository.PartnerRepository
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class RequestLocationPartnerViewModel(
    private val partnerRepository: PartnerRepository
) : ViewModel(),
    ContainerHost<RequestLocationPartnerState, RequestLocationPartnerEffect> {

    override val container =
        container<RequestLocationPartnerState, RequestLocationPartnerEffect>(RequestLocationPartnerState())

    fun updateLocation(location: Location) =
        intent(transformer = RequestLocationPartnerViewModelUpdateLocationClosure(location))

    /**
     * Replaces only the address and leaves location and reason unchanged.
     */
    fun updateAddress(address: String) = intent {
        reduce {
            state.copy(newAddress = address)
        }
    }

    fun updateReason(reason: String) =
        intent(transformer = RequestLocationPartnerViewModelUpdateReasonClosure(reason))

    fun submit() = intent {
        // The loading reduce is inside runCatching too, so any failure reaches onFailure, which
        // clears the flag.
        runCatching {
            reduce {
                state.copy(isLoadingButtonSubmit = true)
            }

            // Empty fields are not rejected: a null address or reason is sent as an empty string,
            // and a missing location as 0.0, 0.0.
            partnerRepository.updatePartnerLocation(
                address = state.newAddress.orEmpty(),
                latitude = state.newLocation?.lat ?: 0.0,
                longitude = state.newLocation?.long ?: 0.0,
                reason = state.newReason.orEmpty(),
                partnerId = state.partnerId.toDefault()
            )
        }.onSuccess { id ->
            reduce {
                state.copy(isLoadingButtonSubmit = false)
            }
            // The dialog gets the submitted location and the id returned by the repository.
            postSideEffect(RequestLocationPartnerEffect.ShowSuccessDialog(state.newLocation, id))
        }.onFailure { error ->
            reduce {
                state.copy(
                    isLoadingButtonSubmit = false
                )
            }
            postSideEffect(RequestLocationPartnerEffect.ShowError(error))
        }
    }

    /**
     * Submit sends this partnerId, so this should run before submit.
     */
    fun setIntentData(previousLocation: String?, partnerId: Int?) = intent {
        reduce {
            state.copy(previousLocation = previousLocation, partnerId = partnerId)
        }
    }
}

/*
 * Loads one partner's details into an Orbit container's state and reports errors and update
 * requests as one-off effects. requestUpdate sends whatever partner model fetchPartnerDetail last
 * stored, so the two share that state field.
 */
package com.brirotec.app.presentation.page.partner.detail

import androidx.lifecycle.ViewModel
import com.brirotec.app.data.repository.PartnerRepository
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PartnerDetailViewModel(
    private val partnerRepository: PartnerRepository
) : ViewModel(), ContainerHost<PartnerDetailState, PartnerDetailEffect> {
    override val container: Container<PartnerDetailState, PartnerDetailEffect> =
        container<PartnerDetailState, PartnerDetailEffect>(PartnerDetailState())

    fun fetchPartnerDetail(
        partnerId: Int
    ) {
        intent {
            // Both the loading reduce and the repository call sit inside runCatching, so an
            // exception from either is handled in onFailure rather than escaping the intent.
            runCatching {
                reduce {
                    state.copy(isLoading = true)
                }

                partnerRepository.getPartnerDetail(partnerId)
            }.onSuccess {
                reduce {
                    state.copy(
                        partnerItemUiModel = it,
                        isLoading = false
                    )
                }
            }.onFailure { exception ->
                reduce {
                    // The loading flag is cleared before the error effect is posted, so the screen
                    // is no longer loading when the error appears.
                    state.copy(isLoading = false)
                }
                postSideEffect(
                    PartnerDetailEffect.ShowError(exception)
                )
            }
        }
    }

    fun requestUpdate() {
        intent {
            // The model is read when this intent runs.
            postSideEffect(PartnerDetailEffect.RequestUpdate(state.partnerItemUiModel))
        }
    }
}

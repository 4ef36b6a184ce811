/*
 * Loads the partner status options. It first raises the loading flag, then builds a fixed list
 * holding an active and an inactive status, and finally stores that list in the options while
 * clearing the flag. If an exception is thrown inside the runCatching block, the flag is cleared
 * and an error effect wrapping the exception is posted instead.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelFetchStatusClosure :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // The first reduce is inside runCatching, so an exception thrown there also ends in
        // onFailure.
        runCatching {
            syntax.reduce {
                state.copy(isLoadingGeneral = true)
            }

            listOf(
                PartnerItemUiModel.PartnerStatus.Active(),
                PartnerItemUiModel.PartnerStatus.InActive(),
            )
        }.onSuccess { status ->
            syntax.reduce {
                state.copy(
                    isLoadingGeneral = false,
                    options = state.options.copy(
                        status = status
                    )
                )
            }
        }.onFailure { e ->
            syntax.reduce {
                state.copy(isLoadingGeneral = false)
            }
            syntax.postSideEffect(
                PartnerUpdateEffect.ShowError(
                    ResultState.Error(exception = e)
                )
            )
        }
    }
}

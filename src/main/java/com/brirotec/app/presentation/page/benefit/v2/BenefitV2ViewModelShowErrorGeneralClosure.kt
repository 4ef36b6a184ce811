/*
 * Reports a failure to the view by wrapping the throwable in an error result and posting it as a
 * general error effect, leaving the state unchanged.
 */
package com.brirotec.app.presentation.page.benefit.v2

import com.brirotec.app.data.remote.model.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BenefitV2ViewModelShowErrorGeneralClosure(
    private val throwable: Throwable
) : suspend (SimpleSyntax<BenefitV2State, BenefitV2Effect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<BenefitV2State, BenefitV2Effect>) {
        syntax.postSideEffect(
            BenefitV2Effect.ShowErrorGeneral(
                ResultState.Error(exception = throwable)
            )
        )
    }
}

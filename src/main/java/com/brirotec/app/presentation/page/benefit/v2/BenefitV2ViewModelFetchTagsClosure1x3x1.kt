/*
 * Reducer that clears isLoadingGeneral on a copy of the current state and touches no other field,
 * tags included.
 */
package com.brirotec.app.presentation.page.benefit.v2

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object BenefitV2ViewModelFetchTagsClosure1x3x1 :
    (SimpleContext<BenefitV2State>) -> BenefitV2State {
    override fun invoke(context: SimpleContext<BenefitV2State>): BenefitV2State {
        return context.state.copy(isLoadingGeneral = false)
    }
}

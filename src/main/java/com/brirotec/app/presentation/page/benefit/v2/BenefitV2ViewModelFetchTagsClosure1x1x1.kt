/*
 * Reducer that sets isLoadingGeneral to true on a copy of the current benefit state and leaves all
 * other fields unchanged.
 */
package com.brirotec.app.presentation.page.benefit.v2

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object BenefitV2ViewModelFetchTagsClosure1x1x1 :
    (SimpleContext<BenefitV2State>) -> BenefitV2State {
    override fun invoke(context: SimpleContext<BenefitV2State>): BenefitV2State {
        return context.state.copy(isLoadingGeneral = true)
    }

}

/*
 * Reducer that ends general loading and stores the given tags in a copy of the current state.
 */
package com.brirotec.app.presentation.page.benefit.v2

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class BenefitV2ViewModelFetchTagsClosure1x2x1(private val tags: List<String>?) :
    (SimpleContext<BenefitV2State>) -> BenefitV2State {
    override fun invoke(context: SimpleContext<BenefitV2State>): BenefitV2State {
        // A null input stores an empty list rather than null.
        return context.state.copy(isLoadingGeneral = false, tags = tags ?: emptyList())
    }

}

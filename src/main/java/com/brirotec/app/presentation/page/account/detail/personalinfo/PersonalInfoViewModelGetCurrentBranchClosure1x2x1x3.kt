/*
 * Stateless reducer that only clears isLoading, keeping currentBranch and all other state fields
 * unchanged.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PersonalInfoViewModelGetCurrentBranchClosure1x2x1x3 : (SimpleContext<PersonalInfoState>) -> PersonalInfoState {
    override fun invoke(context: SimpleContext<PersonalInfoState>) = context.state.copy(isLoading = false)
}

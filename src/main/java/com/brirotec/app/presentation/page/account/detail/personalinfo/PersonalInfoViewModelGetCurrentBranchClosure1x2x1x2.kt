/*
 * Stateless reducer that clears isLoading and sets currentBranch to null, leaving every other
 * state field as it was.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PersonalInfoViewModelGetCurrentBranchClosure1x2x1x2 : (SimpleContext<PersonalInfoState>) -> PersonalInfoState {
    override fun invoke(context: SimpleContext<PersonalInfoState>) = context.state.copy(
        isLoading = false,
        currentBranch = null
    )
}

package com.brirotec.app.presentation.page.account.detail.personalinfo

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Clears the loading flag after a failed branch request; every other field keeps its value.
 */
internal object PersonalInfoViewModelGetCurrentBranchClosure1x3x1 :
    Function1<SimpleContext<PersonalInfoState>, PersonalInfoState> {

    override fun invoke(context: SimpleContext<PersonalInfoState>): PersonalInfoState {
        return  context.state.copy(
            isLoading = false,
        )
    }
}

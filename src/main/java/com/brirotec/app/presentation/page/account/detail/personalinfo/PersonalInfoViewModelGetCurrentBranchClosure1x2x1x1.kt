/*
 * Reducer built with a Resource<CurrentBranch> that returns a copy of the state with isLoading
 * cleared and currentBranch set to resource.data, which may be null.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.Resource
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PersonalInfoViewModelGetCurrentBranchClosure1x2x1x1(
    private val resource: Resource<CurrentBranch>,
) : (SimpleContext<PersonalInfoState>) -> PersonalInfoState {
    override fun invoke(context: SimpleContext<PersonalInfoState>): PersonalInfoState {
        return context.state.copy(
            isLoading = false,
            currentBranch = resource.data
        )
    }
}

/*
 * Reducer that copies the resource's data into currentBranch, whatever the resource's status.
 * Every other state field keeps its value.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.Resource
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetCurrentBranchData(val resource: Resource<CurrentBranch>) :
    Function1<SimpleContext<PersonalInfoState>, PersonalInfoState> {

    override fun invoke(context: SimpleContext<PersonalInfoState>): PersonalInfoState {
        return  context.state.copy(
            currentBranch = resource.data
        )
    }
}

/*
 * Turns each status of a current-branch request into a state update. Success, loading and the two
 * kinds of error each get their own reducer. Only an error whose code is not 200 also posts a
 * general error effect to the view.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Takes the Orbit syntax of one intent and a request code. The request code goes unchanged into
 * the error effect.
 */
internal class PersonalInfoViewModelGetCurrentBranchClosure1x2x1(
    private val syntax: SimpleSyntax<PersonalInfoState, PersonalInfoEffect>,
    private val requestCode: Int
) : suspend (Resource<CurrentBranch>) -> Unit {

    override suspend fun invoke(resource: Resource<CurrentBranch>) {
        when (resource.status) {
            Status.SUCCESS -> syntax.reduce(PersonalInfoViewModelGetCurrentBranchClosure1x2x1x1(resource))
            Status.ERROR -> {
                // An error response carrying HTTP 200 is handled apart from real failures
                val code = resource.error?.code()
                if (code != null && code == 200) {
                    syntax.reduce(PersonalInfoViewModelGetCurrentBranchClosure1x2x1x2)
                } else {
                    // A missing error, or one without a code, also lands here. The effect then
                    // carries a null code next to the exception.
                    syntax.reduce(PersonalInfoViewModelGetCurrentBranchClosure1x2x1x3)
                    syntax.postSideEffect(
                        PersonalInfoEffect.ShowErrorGeneral(
                            ResultState.Error(
                                requestCode,
                                resource.error?.code(),
                                resource.exception
                            )
                        )
                    )
                }
            }

            // Loading already writes resource.data into currentBranch. A loading resource with no
            // data therefore replaces any branch held before.
            Status.LOADING -> syntax.reduce(SetCurrentBranchData(resource))
        }
    }
}

/*
 * Applies a new profile photo string to the screen state by running one reducer. The string
 * reaches the account through UpdateProfilePhotoReducer inside the reduce call.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PersonalInfoViewModelUpdateProfilePhotoClosure(
    private val profilePhoto: String
) : suspend (SimpleSyntax<PersonalInfoState, PersonalInfoEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalInfoState, PersonalInfoEffect>) {
        syntax.reduce(UpdateProfilePhotoReducer(profilePhoto))
    }
}

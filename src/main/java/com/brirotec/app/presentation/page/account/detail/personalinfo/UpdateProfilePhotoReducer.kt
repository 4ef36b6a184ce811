/*
 * Sets the account's selfie_image_url to the given photo. With a null account, the state keeps a
 * null account and the photo is dropped.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class UpdateProfilePhotoReducer(val profilePhoto: String) :
    Function1<SimpleContext<PersonalInfoState>, PersonalInfoState> {

    override fun invoke(context: SimpleContext<PersonalInfoState>): PersonalInfoState {
        return context.state.copy(account = context.state.account?.copy(
            selfie_image_url = profilePhoto)
        )
    }
}

/*
 * Wraps the activity's handleEffect as a suspend callback, so each PersonalInfoEffect it receives
 * goes straight to the activity.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

internal class PersonalInfoActivityOnCreateClosure2(
    private val activity: PersonalInfoActivity
) : suspend (PersonalInfoEffect) -> Unit {

    override suspend fun invoke(it : PersonalInfoEffect) {
        activity.handleEffect(it)
    }

}

/*
 * Wraps the activity as a no-argument callback that closes it by calling finish.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import kotlin.Unit

internal class EditAdditionalDataActivityOnCreateClosure2x1(
    private val activity: EditAdditionalDataActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

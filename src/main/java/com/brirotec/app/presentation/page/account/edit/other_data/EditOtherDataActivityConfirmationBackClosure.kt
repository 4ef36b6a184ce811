/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

internal object EditOtherDataActivityConfirmationBackClosure : () -> Unit {
    override fun invoke() = Unit
}

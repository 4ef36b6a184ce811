/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

internal object EditOtherDataActivityShowDuplicatePrivyIdDialogClosure1x1 : () -> Unit {
    override fun invoke() = Unit
}

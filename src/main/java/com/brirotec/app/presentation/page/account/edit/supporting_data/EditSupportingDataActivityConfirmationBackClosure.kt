/*
 * A callback object that does nothing when invoked.
 */
package com.brirotec.app.presentation.page.account.edit.supporting_data

internal object EditSupportingDataActivityConfirmationBackClosure : () -> Unit {

  override fun invoke() {}
}

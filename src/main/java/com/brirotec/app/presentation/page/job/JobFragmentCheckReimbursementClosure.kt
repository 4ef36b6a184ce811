/*
 * Because this is a singleton with an empty invoke, one shared instance can serve every dialog
 * that takes it.
 */
package com.brirotec.app.presentation.page.job

/**
 * The "I understand" button of the reimbursement-not-ready notice: it only closes the dialog (the object holds no state).
 */
internal object JobFragmentCheckReimbursementClosure : () -> Unit {
    override fun invoke() = Unit
}

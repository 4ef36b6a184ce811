/*
 * A singleton whose invoke returns Unit without side effects, so the dialog's own dismissal does
 * all the work.
 */
package com.brirotec.app.presentation.page.job

/**
 * The "I understand" button of the unapproved-leave notice: it only closes the dialog (the object holds no state).
 */
internal object JobFragmentHandleExistingBranchClosure1x1 : () -> Unit {
    override fun invoke() = Unit
}

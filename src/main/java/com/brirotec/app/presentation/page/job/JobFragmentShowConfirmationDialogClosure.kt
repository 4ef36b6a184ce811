/*
 * Wraps an action supplied by the caller so it can be handed to the dialog; each invoke runs that
 * action once.
 */
package com.brirotec.app.presentation.page.job

/**
 * The confirmation dialog's button: runs the action the caller gave.
 */
class JobFragmentShowConfirmationDialogClosure(
    private val execute: () -> Unit
) : () -> Unit {
    override fun invoke() {
        execute.invoke()
    }
}

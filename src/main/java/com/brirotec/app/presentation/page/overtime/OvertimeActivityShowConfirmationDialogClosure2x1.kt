/*
 * Wraps a no-argument action, so calling the wrapper simply runs it.
 */
package com.brirotec.app.presentation.page.overtime

internal class OvertimeActivityShowConfirmationDialogClosure2x1(private val execute: () -> Unit) : () -> Unit {

    override operator fun invoke() = execute()
}

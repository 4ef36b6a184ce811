/*
 * Wraps a dismiss callback in a function object that forwards each call to it.
 */
package com.brirotec.app.presentation.component.molecule

internal class KerjaanSpinnerDropdownMenuClosure2x1x3x1(
    private val onDismissMenuView: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissMenuView.invoke()
    }

}

/*
 * Click handler that does nothing, kept as one shared object.
 */
package com.brirotec.app.presentation.component.molecule

internal object BrirotecDropdownItemFilterClosure2 : () -> Unit {
    override fun invoke() = Unit
}

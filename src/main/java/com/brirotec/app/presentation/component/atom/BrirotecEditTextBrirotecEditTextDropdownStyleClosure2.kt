/*
 * Singleton String callback that receives a value, discards it, and returns.
 */
package com.brirotec.app.presentation.component.atom

internal object BrirotecEditTextBrirotecEditTextDropdownStyleClosure2 : (String) -> Unit {
    override fun invoke(it: String) {}
}

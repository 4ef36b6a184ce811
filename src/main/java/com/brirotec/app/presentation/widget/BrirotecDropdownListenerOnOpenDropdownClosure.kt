/*
 * Provides one shared no-op () -> Unit callback instance.
 */
package com.brirotec.app.presentation.widget

internal object BrirotecDropdownListenerOnOpenDropdownClosure : () -> Unit {
    override fun invoke() {}
}

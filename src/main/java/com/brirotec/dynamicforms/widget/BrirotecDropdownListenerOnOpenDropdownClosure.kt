/*
 * A function object that does nothing when called, usable as a no-argument callback.
 */
package com.brirotec.dynamicforms.widget

internal object BrirotecDropdownListenerOnOpenDropdownClosure : () -> Unit {
    override operator fun invoke() {
        // do nothing
    }
}

/*
 * Singleton function object that accepts a String and does nothing with it.
 */
package com.brirotec.app.presentation.widget

internal object BrirotecMultiFileOnFileClickedClosure : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

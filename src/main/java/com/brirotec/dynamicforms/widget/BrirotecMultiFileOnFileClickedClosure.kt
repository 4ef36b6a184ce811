/*
 * No-op file-click callback: takes a file string and does nothing.
 */
package com.brirotec.dynamicforms.widget

internal object BrirotecMultiFileOnFileClickedClosure : (String) -> Unit {

    override fun invoke(file: String) = Unit
}

/*
 * No-op callback: accepts a file string and discards it without side effects.
 */
package com.brirotec.dynamicforms.widget

internal object BrirotecMultiFileFilePickerMoleculeClosure2 : (String) -> Unit {

    override fun invoke(file: String) = Unit
}

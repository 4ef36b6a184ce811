/*
 * Function object that ignores its file argument and returns an empty string.
 */
package com.brirotec.dynamicforms.widget

internal object BrirotecMultiFileFilePickerMoleculeClosure : (String) -> String {

    override fun invoke(file: String) = ""
}

/*
 * Singleton function object that ignores its String argument and returns an empty string.
 */
package com.brirotec.app.presentation.widget

internal object BrirotecMultiFileFilePickerMoleculeClosure : (String) -> String {
    override fun invoke(unused: String) = ""
}

/*
 * Passes each file string to the widget's onFileClicked, read at call time, not construction.
 */
package com.brirotec.dynamicforms.widget

internal class BrirotecMultiFileInitClosure2x5(private val multiFile: BrirotecMultiFile) :
    (String) -> Unit {

    override fun invoke(file: String) {
        multiFile.onFileClicked.invoke(file)
    }
}

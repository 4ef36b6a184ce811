/*
 * Parameterless callback object; invoking it has no effect and returns Unit.
 */
package com.brirotec.dynamicforms.widget

internal object BrirotecMultiFileFilesScreenClosure1x1 : () -> Unit {

    override fun invoke() = Unit
}

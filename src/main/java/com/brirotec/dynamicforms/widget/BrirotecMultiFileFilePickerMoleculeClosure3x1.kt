/*
 * Parameterless callback object whose invocation does nothing and returns Unit.
 */
package com.brirotec.dynamicforms.widget

internal object BrirotecMultiFileFilePickerMoleculeClosure3x1 : () -> Unit {

    override fun invoke() = Unit
}

/*
 * No-op pick-file callback: invoking it takes no input and does nothing.
 */
package com.brirotec.dynamicforms.widget

internal object BrirotecMultiFileOnPickFileClosure : () -> Unit {

    override fun invoke() = Unit
}

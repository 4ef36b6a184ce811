/*
 * Singleton function object taking no arguments that does nothing when invoked.
 */
package com.brirotec.app.presentation.widget

internal object BrirotecMultiFileFilesScreenClosure1x1 : () -> Unit {
    override fun invoke() = Unit
}

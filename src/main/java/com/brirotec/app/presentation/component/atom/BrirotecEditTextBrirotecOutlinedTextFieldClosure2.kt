/*
 * Singleton semantics block that leaves its receiver untouched, so no semantics properties are
 * set.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object BrirotecEditTextBrirotecOutlinedTextFieldClosure2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}

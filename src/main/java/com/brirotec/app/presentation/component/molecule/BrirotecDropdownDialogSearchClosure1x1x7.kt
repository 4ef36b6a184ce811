/*
 * Invoking this builder declares nothing, so any lazy list given it renders empty.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.foundation.lazy.LazyListScope

/**
 * List content of the search dialog; it captures nothing, so it adds no items.
 */
internal object BrirotecDropdownDialogSearchClosure1x1x7 : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {}
}

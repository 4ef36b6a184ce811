/*
 * The list links its bottom to this button's top and the button links its top to the list's
 * bottom, so the two form a vertical chain between the divider and the parent's bottom.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Select button constraints: below the list, at the bottom of the parent.
 */
internal class KerjaanDropdownDialogSearchClosure1x1x8x1(
    private val refList: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refList.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}

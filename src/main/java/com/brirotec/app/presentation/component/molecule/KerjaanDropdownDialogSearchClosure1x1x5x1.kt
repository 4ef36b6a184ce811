/*
 * Links the divider's top to the search field's bottom with no margin, and both sides to the
 * parent edges. The list links its top to this divider, so moving the divider shifts the list too.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Divider constraints: right below the search field.
 */
internal class KerjaanDropdownDialogSearchClosure1x1x5x1(
    private val refField: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refField.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

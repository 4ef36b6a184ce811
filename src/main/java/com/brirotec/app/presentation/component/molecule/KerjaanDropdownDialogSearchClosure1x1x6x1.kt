/*
 * Pins the list's top to the divider and its bottom to the button. fillToConstraints then sets its
 * height to exactly the gap between them, so a long list takes only that gap rather than its full
 * content height and cannot push the button out of the parent.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * List constraints: fills the space between the divider and the select button.
 */
internal class KerjaanDropdownDialogSearchClosure1x1x6x1(
    private val refDivider: ConstrainedLayoutReference,
    private val refButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refDivider.bottom)
        constrainAs.bottom.linkTo(refButton.top)
        constrainAs.height = Dimension.fillToConstraints
    }
}

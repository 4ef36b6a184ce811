package com.brirotec.app.presentation.component.molecule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Set dropdown menu title view constraints
 * start - top - bottom -> with parent
 * end -> with icon view
 */
internal class KerjaanSpinnerDropdownMenuClosure2x1x1x1(
    private val iconView: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // Ending at the icon's start keeps the title from running under the icon.
        constrainAs.end.linkTo(iconView.start)
        // fillToConstraints makes the width span exactly from parent start to icon start.
        constrainAs.width = Dimension.fillToConstraints
    }
}

package com.brirotec.app.presentation.component.molecule

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Set dropdown menu icon view constraints
 * end - top - bottom -> with parent
 */
internal object BrirotecSpinnerDropdownMenuClosure2x1x2 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Pinned to the parent's end; the title view links its end to this icon's start.
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Top and bottom linked to the parent center the icon vertically.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}

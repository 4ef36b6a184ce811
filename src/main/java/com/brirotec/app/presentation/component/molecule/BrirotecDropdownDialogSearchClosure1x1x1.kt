/*
 * The bottom edge is left unlinked, so the row's height is its content's; linking both start and
 * end to the parent centres it horizontally.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Title row constraints: top, start and end pinned to the parent.
 */
internal object BrirotecDropdownDialogSearchClosure1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

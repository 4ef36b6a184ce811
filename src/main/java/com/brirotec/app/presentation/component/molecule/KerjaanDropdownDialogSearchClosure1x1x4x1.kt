/*
 * Constraint block for the search field. No margins are set, so the field touches the title's
 * bottom edge. With both sides linked to the parent and no width dimension given, it keeps its
 * measured width, centred between the parent edges.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Search field constraints: below the title, full width.
 */
internal class KerjaanDropdownDialogSearchClosure1x1x4x1(
    private val refTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refTitle.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

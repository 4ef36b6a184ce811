/*
 * Reads the collapsing toolbar's progress in a graphics-layer block, so the header's opacity is
 * recomputed on each layer update.
 */
package com.brirotec.app.presentation.page.partner.list

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffoldState

/** Fades the location header out as the toolbar collapses. */
internal class PartnerListScreenPartnerListScreenClosure1x1x1x1(
    private val state: CollapsingToolbarScaffoldState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Alpha tracks progress directly: a progress of 0.25 gives a header at a quarter of full
        // opacity.
        scope.alpha = state.toolbarState.progress
    }
}

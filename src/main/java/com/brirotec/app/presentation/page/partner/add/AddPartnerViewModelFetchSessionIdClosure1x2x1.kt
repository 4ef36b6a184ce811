/*
 * Reducer that stores the session id at the top level and the photo uri inside selected, and
 * clears isLoadingGeneral, all in one copy.
 */
package com.brirotec.app.presentation.page.partner.add

import android.net.Uri
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Stores the session id and the image uri, then stops loading.
 */
internal class AddPartnerViewModelFetchSessionIdClosure1x2x1(
    private val uri: Uri?,
    private val sessionId: String?
) : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState {
        // Both values are written as given, so a null uri or sessionId replaces any earlier value.
        return ctx.state.copy(
            isLoadingGeneral = false,
            sessionId = sessionId,
            selected = ctx.state.selected.copy(partnerPhotoUri = uri)
        )
    }
}

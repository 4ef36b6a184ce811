/*
 * Reducer that ends loading, stores the given sessionId and sets the selected partner photo Uri,
 * keeping the other selected fields.
 */
package com.brirotec.app.presentation.page.partner.update

import android.net.Uri
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerUpdateViewModelFetchSessionIdClosure1x2x1(
    private val uri: Uri?,
    private val sessionId: String?,
) : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(reduce: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return reduce.state.copy(
            isLoadingGeneral = false,
            sessionId = sessionId,
            selected = reduce.state.selected.copy(partnerPhotoUri = uri),
        )
    }
}

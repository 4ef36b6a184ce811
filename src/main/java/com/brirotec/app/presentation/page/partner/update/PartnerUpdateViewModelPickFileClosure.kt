/*
 * Opens the photo chooser by posting an effect that carries the session id from state, without
 * changing the state.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PartnerUpdateViewModelPickFileClosure :
    suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // The id is read when the effect is posted, so it is whatever value the state holds at
        // that moment.
        syntax.postSideEffect(
            PartnerUpdateEffect.OpenChoosePhotoDialog(syntax.state.sessionId)
        )
    }
}

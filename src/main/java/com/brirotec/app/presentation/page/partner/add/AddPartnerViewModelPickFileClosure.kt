/*
 * Orbit intent body that leaves the state unchanged and only posts an OpenChoosePhotoDialog side
 * effect, tagged with the sessionId read from the current state.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class AddPartnerViewModelPickFileClosure :
    suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        syntax.postSideEffect(AddPartnerEffect.OpenChoosePhotoDialog(syntax.state.sessionId))
    }
}

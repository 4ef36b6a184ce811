/*
 * Singleton reducer with the same effect as the 1x3 object: it clears only isLoading and every
 * other state field stays as it was.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetPicPhoneNumberClosure1x5x1 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {

    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(isLoading = false)
    }
}

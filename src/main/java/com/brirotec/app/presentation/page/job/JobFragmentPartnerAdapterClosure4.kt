/*
 * Forwards the tapped partner's UI model to the fragment's checkInPartner; only the fragment
 * reference is held, so there is no per-item state.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/**
 * A partner card's check-in button: partner attendance.
 */
internal class JobFragmentPartnerAdapterClosure4(
    private val fragment: JobFragment
) : (PartnerItemUiModel) -> Unit {
    override fun invoke(item: PartnerItemUiModel) {
        fragment.checkInPartner(item)
    }
}

/*
 * Forwards the tapped partner's UI model to the fragment's openPartnerDetail; only the fragment
 * reference is held, so there is no per-item state.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/**
 * A partner card: the partner's detail.
 */
internal class JobFragmentPartnerAdapterClosure5(
    private val fragment: JobFragment
) : (PartnerItemUiModel) -> Unit {
    override fun invoke(item: PartnerItemUiModel) {
        fragment.openPartnerDetail(item)
    }
}

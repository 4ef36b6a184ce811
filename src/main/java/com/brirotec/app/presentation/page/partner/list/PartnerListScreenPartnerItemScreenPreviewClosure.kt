/*
 * Empty implementations of the partner item callbacks, for previews that need handlers reacting to
 * nothing: a map point, a phone and WhatsApp pair, and two partner-wide actions.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/** The preview's item actions do nothing. */
internal object PartnerListScreenPartnerItemScreenPreviewClosure : (Double?, Double?) -> Unit {
    override fun invoke(latitude: Double?, longitude: Double?) = Unit
}

/**
 * Ignores both numbers, so a null WhatsApp number needs no handling.
 */
internal object PartnerListScreenPartnerItemScreenPreviewClosure2 : (String, String?) -> Unit {
    override fun invoke(phone: String, whatsapp: String?) = Unit
}

internal object PartnerListScreenPartnerItemScreenPreviewClosure3 : (PartnerItemUiModel) -> Unit {
    override fun invoke(partner: PartnerItemUiModel) = Unit
}

internal object PartnerListScreenPartnerItemScreenPreviewClosure4 : (PartnerItemUiModel) -> Unit {
    override fun invoke(partner: PartnerItemUiModel) = Unit
}

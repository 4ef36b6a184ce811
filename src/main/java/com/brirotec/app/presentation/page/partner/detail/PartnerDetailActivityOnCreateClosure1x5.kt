/*
 * Adapts a PartnerDetailActivity into a contact callback that passes each selected partner contact
 * to the activity's contact-selection dialog.
 */
package com.brirotec.app.presentation.page.partner.detail

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

internal class PartnerDetailActivityOnCreateClosure1x5(private val receiver: PartnerDetailActivity) :
    (PartnerItemUiModel.PartnerContact) -> Unit {
    override fun invoke(contact: PartnerItemUiModel.PartnerContact) {
        receiver.showDialogSelectContact(contact)
    }
}

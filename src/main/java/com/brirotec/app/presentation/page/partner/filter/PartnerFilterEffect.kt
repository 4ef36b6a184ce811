/*
 * Lists the one-off effects that the partner filter screen reacts to, each handled by the
 * activity's handleSideEffect. They report an error, carry dropdown values together with the
 * dialog type they belong to, or hand back a finished PartnerFilterUiModel to apply.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.DropDownValue
import java.util.ArrayList

sealed class PartnerFilterEffect {

    data class Error(val throwable: Throwable) : PartnerFilterEffect()

    data class CollectFilterItem(
        val items: List<DropDownValue>,
        val type: PartnerFilterDialogType,
    ) : PartnerFilterEffect()

    data class ShowFilter(
        val items: ArrayList<DropDownValue>,
        val type: PartnerFilterDialogType,
    ) : PartnerFilterEffect()

    data class ApplyFilter(val filter: PartnerFilterUiModel) : PartnerFilterEffect()

}

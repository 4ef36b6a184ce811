/*
 * Reducer that resets channelType and channelTotal to the view model's stored defaults. It leaves
 * every other state field as it was.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelShowFilterDialogListClosure1x1(private val viewModel: PartnerFilterViewModel) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        context.state.copy(
            channelType = viewModel.defaultChannelType,
            channelTotal = viewModel.defaultChannelTypeTotal
        )
}

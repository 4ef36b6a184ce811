/*
 * Unlike the other closures here, this is a plain non-suspending function from SimpleContext to a
 * new PartnerUpdateState that sets the province.
 */
package com.brirotec.app.presentation.page.partner.update

import kotlin.Pair
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerUpdateViewModelSelectProvinceClosure1x1(
    private val province: Pair<Int, String>
): Function1<SimpleContext<PartnerUpdateState>, PartnerUpdateState> {

    override fun invoke(
        context: SimpleContext<PartnerUpdateState>
    ): PartnerUpdateState {
        // For Pair(7, "North"), the id becomes 7 and the name becomes North, both taken from the
        // one pair.
        return context.state.copy(
            selected = context.state.selected.copy(
                partnerProvinceId = province.first,
                partnerProvinceName = province.second
            ),
        )
    }
}

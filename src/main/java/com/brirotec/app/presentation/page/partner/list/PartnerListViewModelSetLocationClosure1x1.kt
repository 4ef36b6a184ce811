/*
 * Reducer that stores longitude and latitude together in one state copy, so the partner loader,
 * which pairs them only when longitude is set, never sees just one of them updated.
 */
package com.brirotec.app.presentation.page.partner.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerListViewModelSetLocationClosure1x1(
    private val longitude: Double,
    private val latitude: Double,
) : (SimpleContext<PartnerListState>) -> PartnerListState {
    override fun invoke(context: SimpleContext<PartnerListState>): PartnerListState {
        return context.state.copy(
            longitude = longitude,
            latitude = latitude,
        )
    }
}

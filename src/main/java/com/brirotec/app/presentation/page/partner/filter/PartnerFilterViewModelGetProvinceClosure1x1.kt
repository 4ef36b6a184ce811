/*
 * Reducer that starts a province load: marks loading, stores the query with empty turned to null,
 * and sets the province list to null.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetProvinceClosure1x1(
    private val query: String?,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(
            isLoading = true,
            lastQuery = query?.toNullIfEmpty,
            provinces = null,
        )
    }
}

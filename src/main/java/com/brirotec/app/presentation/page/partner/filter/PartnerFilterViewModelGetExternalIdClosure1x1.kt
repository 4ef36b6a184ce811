/*
 * Reducer for a fresh external-ID search: it sets loading, stores the query after toNullIfEmpty,
 * and sets externalIds to null so the list is rebuilt from empty.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class PartnerFilterViewModelGetExternalIdClosure1x1(
    private val query: String?
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(
        context: SimpleContext<PartnerFilterState>
    ): PartnerFilterState {
        return context.state.copy(
            isLoading = true,
            lastQuery = query?.toNullIfEmpty,
            externalIds = null
        )
    }
}

/*
 * Reducer for the refresh path: it sets loading, stores the query after toNullIfEmpty as
 * lastQuery, and drops the previously loaded internal IDs by setting them to null.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetInternalIdClosure1x1(private val query: String?) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        context.state.copy(
            isLoading = true,
            lastQuery = query?.toNullIfEmpty,
            internalIds = null
        )
}

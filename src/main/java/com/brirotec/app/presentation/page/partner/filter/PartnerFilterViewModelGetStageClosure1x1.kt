/*
 * Reducer that starts a stage load: it sets isLoading, stores the query as lastQuery (null when
 * toNullIfEmpty yields null) and clears stages, so the list begins empty.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetStageClosure1x1(
    private val query: String?,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        with(context.state) {
            copy(
                isLoading = true,
                lastQuery = query?.toNullIfEmpty,
                stages = null,
            )
        }
}

/*
 * Reducer that replaces only the query in state with the given string after it passes through
 * toNullIfEmpty, and copies all other fields unchanged.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerListViewModelSearchByQueryClosure1x1(
    private val query: String,
) : (SimpleContext<PartnerListState>) -> PartnerListState {
    override fun invoke(context: SimpleContext<PartnerListState>): PartnerListState {
        return context.state.copy(
            query = query.toNullIfEmpty,
        )
    }
}

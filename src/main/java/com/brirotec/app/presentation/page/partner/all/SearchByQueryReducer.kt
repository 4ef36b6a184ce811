/*
 * Reducer that stores a new search query, passed through toNullIfEmpty, and changes nothing else
 * in the state; it starts no fetch itself.
 */
package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SearchByQueryReducer(private val query: String) : (SimpleContext<AllPartnersState>) -> AllPartnersState {
    override fun invoke(simpleContext: SimpleContext<AllPartnersState>): AllPartnersState {
        return simpleContext.state.copy(query = query.toNullIfEmpty)
    }
}

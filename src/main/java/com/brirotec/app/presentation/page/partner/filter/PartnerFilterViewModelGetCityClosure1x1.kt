/*
 * Reducer run when a city search restarts: it sets isLoading, stores the query after toNullIfEmpty
 * and sets cities to null, dropping the list already loaded.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetCityClosure1x1(private val query: String?) :
    (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(state: SimpleContext<PartnerFilterState>): PartnerFilterState =
        state.state.copy(isLoading = true, lastQuery = query?.toNullIfEmpty, cities = null)
}

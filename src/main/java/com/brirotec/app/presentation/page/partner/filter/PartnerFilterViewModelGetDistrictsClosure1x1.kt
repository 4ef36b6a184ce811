/*
 * Reducer that sets loading, stores the query through toNullIfEmpty as lastQuery, and sets
 * districts to null, dropping any loaded ones.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetDistrictsClosure1x1(
  private val query: String?,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
  override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
    context.state.copy(isLoading = true, lastQuery = query?.toNullIfEmpty, districts = null)
}

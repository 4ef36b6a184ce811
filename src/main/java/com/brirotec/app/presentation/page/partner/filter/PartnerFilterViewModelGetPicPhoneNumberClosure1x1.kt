/*
 * Reducer that starts a pic phone number lookup. It sets loading, stores the query through
 * toNullIfEmpty as lastQuery and clears picPhoneNumbers, so earlier results are dropped before new
 * ones arrive.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetPicPhoneNumberClosure1x1(
    private val query: String?
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {

    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        return context.state.copy(
            isLoading = true,
            lastQuery = query?.toNullIfEmpty,
            picPhoneNumbers = null
        )
    }
}

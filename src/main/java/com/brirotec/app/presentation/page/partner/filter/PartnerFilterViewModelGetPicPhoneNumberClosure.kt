/*
 * Runs one paged load of PIC phone numbers as an Orbit intent block, using the view model's use
 * case and the reducer classes. A refresh always calls one start reducer, while a plain load
 * records only a non-empty query. Requests fetch 20 items, and the merged, de-duplicated result is
 * either cached on the view model or posted to the UI as dropdown items.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelGetPicPhoneNumberClosure(
    private val isRefresh: Boolean,
    private val query: String?,
    private val viewModel: PartnerFilterViewModel,
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        with(syntax) {
            if (isRefresh)
                reduce(PartnerFilterViewModelGetPicPhoneNumberClosure1x1(query))
            else
                query?.toNullIfEmpty?.let { reduce(PartnerFilterViewModelGetPicPhoneNumberClosure1x2x1(it)) }

            // Skipped on refresh; otherwise a list that already holds the reported total stops
            // here, e.g. total 40 with 40 loaded, or total 0 with nothing loaded.
            if (state.picPhoneTotal <= state.picPhoneNumbers.orEmpty().size && !isRefresh) {
                reduce(PartnerFilterViewModelGetPicPhoneNumberClosure1x3)
                return
            }

            // state is read after the reducers above, so query and skip reflect them; skip is the
            // loaded count, e.g. 40 loaded requests items 41 to 60.
            runCatching {
                viewModel.partnerUseCase.getPicPhoneNumber(
                    q = state.lastQuery?.toNullIfEmpty,
                    skip = state.picPhoneNumbers.orEmpty().size,
                    limit = 20,
                )
            }.onFailure { ex ->
                reduce(PartnerFilterViewModelGetPicPhoneNumberClosure1x5x1)
                postSideEffect(PartnerFilterEffect.Error(ex))
            }.onSuccess { response ->
                // Append the loaded page, drop duplicates and keep at most 100 items
                val current = (state.picPhoneNumbers.orEmpty() + response.data)
                    .toSet()
                    .toList()
                    .take(100)

                reduce(PartnerFilterViewModelGetPicPhoneNumberClosure1x6x1(current, response))

                // Only a refresh with no query fills the view model's default list and total;
                // every other successful load pushes dropdown values to the UI.
                if (query.isNullOrEmpty() && isRefresh) {
                    viewModel.defaultPicPhoneNumber = current
                    viewModel.defaultPicPhoneNumberTotal = response.total
                } else {
                    postSideEffect(
                        PartnerFilterEffect.CollectFilterItem(
                            items = viewModel.run { syntax.picPhoneNumberDropDownValues() },
                            type = PartnerFilterDialogType.MultiSelect.PicPhoneNumber,
                        )
                    )
                }
            }
        }
    }
}

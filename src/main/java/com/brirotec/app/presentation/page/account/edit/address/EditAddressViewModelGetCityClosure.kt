/*
 * Fetches one page of cities for the selected province and either replaces or extends the list in
 * state. Paging state is shared across calls through lastQuery and isCitiesAllLoaded on the view
 * model. The isLoadingCity flag in state blocks overlapping loads and is cleared on every outcome.
 */
package com.brirotec.app.presentation.page.account.edit.address

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EditAddressViewModelGetCityClosure(
    private val query: String,
    private val viewModel: EditAddressViewModel,
    private val isRefresh: Boolean
) : suspend (SimpleSyntax<EditAddressViewState, EditAddressEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EditAddressViewState, EditAddressEffect>) {
        // A query that differs from the previous one, cleared text included, counts as a new
        // search, so repeating the same text pages onward instead of restarting.
        val isSearching = query != viewModel.lastQuery
        viewModel.lastQuery = query
        if (isSearching || isRefresh) {
            viewModel.isCitiesAllLoaded = false
        }
        // A call returns early once all cities are loaded, while a load is running, or before a
        // province is chosen; the flag is set before the request.
        if (!viewModel.isCitiesAllLoaded && !syntax.state.isLoadingCity && syntax.state.selectedProvinceId != null) {
            syntax.reduce { state.copy(isLoadingCity = true) }
        } else return

        runCatching {
            // The page is the current list size, not a page index, so with 40 cities loaded the
            // next call passes 40 with a size of 20.
            val page = if (isSearching || isRefresh) 0 else syntax.state.cities.size
            val provinceId = syntax.state.selectedProvinceId ?: 0
            viewModel.editAddressUseCase.getCities(provinceId, query, null, "id", page, 20)
        }.onSuccess { response ->
            if (response.isSuccessful) {
                val data = response.body()
                val newList = data?.data.orEmpty().toMutableList()
                val finalCities = if (isSearching || isRefresh) {
                    newList
                } else {
                    syntax.state.cities + newList
                }
                // With a total of 45, pages of 20, 20 and 5 reach 45 and loading stops; a missing
                // body counts as a total of 0 and also marks the list complete.
                viewModel.isCitiesAllLoaded = finalCities.size >= (data?.total ?: 0)

                syntax.reduce {
                    state.copy(isLoadingCity = false, cities = finalCities)
                }
            } else {
                syntax.reduce {
                    state.copy(isLoadingCity = false)
                }
                syntax.postSideEffect(EditAddressEffect.ErrorGeneral(Throwable(response.message() ?: "")))
            }
        }.onFailure { throwable ->
            syntax.reduce {
                state.copy(isLoadingCity = false)
            }
            syntax.postSideEffect(EditAddressEffect.ErrorGeneral(throwable))
        }
    }
}

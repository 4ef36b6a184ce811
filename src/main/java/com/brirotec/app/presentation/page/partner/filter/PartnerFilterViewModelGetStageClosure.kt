/*
 * Loads one page of stage options for the partner filter as an Orbit intent body. It first applies
 * a refresh or query reducer, then stops early once every stage is loaded. Otherwise it fetches
 * the next page, merges it into state and posts an Error effect if the fetch fails. An unfiltered
 * refresh caches the merged list as the view model's default. Any other call posts the dropdown
 * values to the filter dialog.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelGetStageClosure(
    private val isRefresh: Boolean,
    private val query: String?,
    private val viewModel: PartnerFilterViewModel
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        with(syntax) {
            if (isRefresh) {
                reduce(PartnerFilterViewModelGetStageClosure1x1(query))
            } else {
                query?.toNullIfEmpty?.let {
                    reduce(PartnerFilterViewModelGetStageClosure1x2x1(it))
                }
            }

            // This check is skipped on refresh. For example, with stageTotal 40 and 40 stages
            // already held, nothing is requested.
            val stagesSize = (state.stages ?: emptyList()).size
            if (state.stageTotal <= stagesSize && !isRefresh) {
                reduce(PartnerFilterViewModelGetStageClosure1x3)
                return
            }

            // skip equals the number of stages already held, so each call asks for the next 20.
            // runCatching turns a thrown error into a failed result.
            val result = runCatching {
                viewModel.partnerUseCase.agentGetStages(
                    q = state.lastQuery?.toNullIfEmpty,
                    skip = (state.stages ?: emptyList()).size,
                    limit = 20
                )
            }

            result.exceptionOrNull()?.let {
                reduce(PartnerFilterViewModelGetStageClosure1x5x1)
                postSideEffect(PartnerFilterEffect.Error(it))
                return
            }

            val data = result.getOrThrow()

            val existingValues = state.stages ?: emptyList()
            val incomingValues = data.data.map { it.stage }
            // Existing stages keep their order and come first. toSet drops duplicates while
            // keeping that order, and the list is capped at 100. For example, [A, B] plus [B, C]
            // becomes [A, B, C].
            val stages = (existingValues + incomingValues).toSet().toList().take(100)

            reduce(PartnerFilterViewModelGetStageClosure1x6x1(stages, data))

            when {
                // Keep the unfiltered stage list as the default data.
                query.isNullOrEmpty() && isRefresh -> {
                    viewModel.defaultStage = stages
                    viewModel.defaultStageTotal = data.total
                }

                // Send the updated stage options to the filter dialog.
                else -> {
                    val item = viewModel.run { syntax.stageDropDownValues() }
                    postSideEffect(
                        PartnerFilterEffect.CollectFilterItem(
                            items = item, type = PartnerFilterDialogType.SingleSelect.Stage
                        )
                    )
                }
            }
        }
    }
}

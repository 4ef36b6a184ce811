/*
 * Loads the next page of channel types for the partner filter inside an Orbit intent, 20 at a
 * time, and merges it into state. It first records the query through a reducer, then fetches only
 * on refresh or while fewer types are loaded than channelTotal. A failure posts an Error effect. A
 * success merges the page, then either stores the result on the model as the unfiltered default or
 * posts it as dropdown items.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelGetChannelTypeClosure(
    private val refresh: Boolean,
    private val query: String?,
    private val model: PartnerFilterViewModel,
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        with(syntax) {
            when {
                refresh -> reduce(PartnerFilterViewModelGetChannelTypeClosure1x1(query))
                // A query that toNullIfEmpty turns to null makes no reduce here, so lastQuery
                // stays as it was.
                query != null -> query.toNullIfEmpty?.let { reduce(PartnerFilterViewModelGetChannelTypeClosure1x2x1(it)) }
            }
            // Reads state after the reduce above; without refresh, with for example channelTotal
            // 40 and 40 loaded, no request is made.
            if (state.channelTotal <= state.channelType.orEmpty().size && !refresh) reduce(
                PartnerFilterViewModelGetChannelTypeClosure1x3
            )
            else {
                val response = runCatching {
                    // The offset is the number already loaded, so with 40 loaded the next call
                    // asks for items from 40 onward.
                    model.partnerUseCase.agentGetChannelTypes(
                        state.lastQuery?.toNullIfEmpty,
                        state.channelType.orEmpty().size,
                        20
                    )
                }
                response.exceptionOrNull()?.let { error ->
                    reduce(PartnerFilterViewModelGetChannelTypeClosure1x5x1)
                    postSideEffect(PartnerFilterEffect.Error(error))
                } ?: run {
                    val data = response.getOrThrow()
                    // Null channel types become empty strings, so several nulls collapse into one
                    // entry in the set below.
                    val channelList = data.data.map { it.channelType.orEmpty() }
                    // Known channel types plus the new page, without duplicates, capped at 100
                    val channel = (state.channelType.orEmpty() + channelList)
                        .toSet()
                        .toList().take(100)
                    reduce(PartnerFilterViewModelGetChannelTypeClosure1x6x1(channel, data))
                    when {
                        // Only a refresh with no query is kept as the model's default list and
                        // total.
                        query.isNullOrEmpty() && refresh -> {
                            model.defaultChannelType = channel
                            model.defaultChannelTypeTotal = data.total
                        }

                        else -> {
                            val item = model.run { syntax.channelTypeDropDownValues() }
                            postSideEffect(
                                PartnerFilterEffect.CollectFilterItem(
                                    item,
                                    PartnerFilterDialogType.SingleSelect.ChannelType
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Builds the lazy column content for the partner list: a fixed header item, an empty-state item
 * when the loaded list is empty, then one row per partner and one footer slot. Each row passes the
 * click callbacks to PartnerItemScreen, and rows near the end schedule loadNextPage after they
 * compose. The footer is chosen from partnerState.paginationState. While partnerList is null, only
 * the header is emitted.
 */
package com.brirotec.app.presentation.page.partner.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.component.atom.ItemFailure
import com.brirotec.app.presentation.component.atom.ItemLoading
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/**
 * Holds the state and callbacks captured from the screen, so the list body can be handed to the
 * lazy column as a single LazyListScope lambda.
 */
internal class PartnerListScreenPartnerListScreenClosure1x2x1x1(
    private val partnerState: PartnerListState,
    private val addPartnerAction: () -> Unit,
    private val seeAllAction: () -> Unit,
    private val onRetry: () -> Unit,
    private val loadNextPage: () -> Unit,
    private val locationClickAction: (Double?, Double?) -> Unit,
    private val contactClickAction: (String, String?) -> Unit,
    private val checkInClickAction: (PartnerItemUiModel) -> Unit,
    private val partnerDetailClickAction: (PartnerItemUiModel) -> Unit,
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyColumn: LazyListScope) {
        // The fixed integer keys keep the header and empty-state items stable across
        // recompositions, separate from the positional keys of the items block below.
        lazyColumn.item(
            key = -823821527,
            content = PartnerListScreenPartnerListScreenClosure1x2x1x1x1(addPartnerAction, seeAllAction)
        )

        // A null list adds nothing after the header. An empty list still gets the empty-state item
        // plus one footer slot, because listSize + 1 is 1.
        partnerState.partnerList?.let { list ->
            if (list.isEmpty()) {
                lazyColumn.item(
                    key = -1070229692,
                    content = PartnerListScreenPartnerListScreenClosure1x2x1x1x2x1(partnerState)
                )
            }

            val listSize = list.size
            val lastIndex = list.lastIndex
            // One extra slot after the partners holds the pagination footer
            lazyColumn.items(listSize + 1) { index ->
                val fillItem = Modifier
                    .fillParentMaxWidth()
                // getOrNull returns null only for index == listSize, the extra slot, which routes
                // it to the footer branch.
                val item = list.getOrNull(index)

                if (item != null) {
                    // Request the next page once the item is within 3 of the end
                    if (index + 3 >= lastIndex) {
                        // remember keeps the same callback object across recompositions and
                        // rebuilds it only when loadNextPage changes.
                        val onLoadNextPage = remember(loadNextPage) {
                            PartnerListScreenPartnerListScreenClosure1x2x1x1x2x2x1x1x1(loadNextPage)
                        }
                        // SideEffect runs after every successful composition of each qualifying
                        // row. With 20 partners (lastIndex 19), rows 16 through 19 all qualify (16
                        // + 3 = 19), so loadNextPage can be called several times for one page.
                        SideEffect(onLoadNextPage)
                    }

                    PartnerItemScreen(
                        item = item,
                        locationClickAction = locationClickAction,
                        contactClickAction = contactClickAction,
                        checkInClickAction = checkInClickAction,
                        isShowDistance = true,
                        defaultRadius = partnerState.defaultRadius,
                        partnerDetailClickAction = partnerDetailClickAction,
                    )

                    // Index 99 is the hundredth partner row, so the hint appears under it, with
                    // the template filled with 100.
                    if (index == 99) {
                        Text(
                            modifier = Modifier
                                .padding(16.dp),
                            text = stringResource(
                                R.string.text_search_if_partner_not_found_template,
                                100
                            ),
                            style = BrirotecTypography.Title4.style,
                            color = Colors.neutral40,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else {
                    // The explicit casts below read the subtype's fields from
                    // partnerState.paginationState.
                    when (partnerState.paginationState) {
                        is PaginationState.Failure -> {
                            ItemFailure(
                                error = (partnerState.paginationState as PaginationState.Failure).throwable,
                                onRetryPressed = onRetry,
                                modifier = fillItem,
                            )
                        }
                        is PaginationState.Idle -> {
                            // An Idle state with isEmpty set leaves the footer blank. Otherwise a
                            // 48dp spacer keeps room below the last row.
                            if (!(partnerState.paginationState as PaginationState.Idle).isEmpty) {
                                Spacer(
                                    modifier = fillItem
                                        .requiredHeight(48.dp)
                                )
                            }
                        }
                        is PaginationState.Loading -> {
                            // Any state not matched above renders nothing in the footer slot.
                            ItemLoading(modifier = fillItem)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

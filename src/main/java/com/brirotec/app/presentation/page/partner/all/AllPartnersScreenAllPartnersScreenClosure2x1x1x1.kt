/*
 * Builds the lazy list content for the all-partners page. It adds a header item with the
 * add-partner action first. Once a partner list exists, it adds an empty-state item if the list is
 * empty, then one row per partner plus one trailing footer slot. Rows near the end of the list
 * request the next page through a side effect. The footer reflects paginationState, and the click
 * callbacks are passed unchanged to every partner row.
 */
package com.brirotec.app.presentation.page.partner.all

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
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
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.list.PartnerItemScreen

internal class AllPartnersScreenAllPartnersScreenClosure2x1x1x1(
  private val partnerState: AllPartnersState,
  private val addPartnerAction: () -> Unit,
  private val onRetry: () -> Unit,
  private val loadNextPage: () -> Unit,
  private val locationClickAction: (Double?, Double?) -> Unit,
  private val contactClickAction: (String, String?) -> Unit,
  private val checkInClickAction: (PartnerItemUiModel) -> Unit,
  private val partnerDetailClickAction: (PartnerItemUiModel) -> Unit,
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(lazyColumnScope: LazyListScope) {
    // The header is added on every call, even while partnerList is still null.
    lazyColumnScope.item(key = -823821527, content = AllPartnersScreenAllPartnersScreenClosure2x1x1x1x1(addPartnerAction))
    val partnerList = partnerState.partnerList
    // A null list means loading has not produced data yet, so only the header is shown.
    if (partnerList != null) {
      if (partnerList.isEmpty())
        // The footer slot below is still added, so an empty list yields the empty-state item plus
        // one footer.
        lazyColumnScope.item(key = -1070229692, content = AllPartnersScreenAllPartnersScreenClosure2x1x1x1x2x1(partnerState))
      val size = partnerList.size
      val lastIndex = partnerList.lastIndex
      // The extra index is the footer slot, where getOrNull returns null. With 10 partners,
      // indices 0..9 are rows and index 10 is the footer.
      lazyColumnScope.items(count = size + 1) { index ->
        val modifier = Modifier.fillParentMaxWidth()
        val id = partnerList.getOrNull(index)
        if (id != null) {
          // This is the prefetch threshold. With lastIndex 9, rows 6 to 9 call loadNextPage after
          // each composition in which they appear.
          if (index + 3 >= lastIndex) {
            SideEffect(remember(loadNextPage) { AllPartnersScreenAllPartnersScreenClosure2x1x1x1x2x2x1x1x1(loadNextPage) })
          }
          // All partners are listed without their distance from the worker.
          PartnerItemScreen(
            item = id,
            locationClickAction = locationClickAction,
            contactClickAction = contactClickAction,
            checkInClickAction = checkInClickAction,
            isShowDistance = false,
            defaultRadius = partnerState.defaultRadius,
            partnerDetailClickAction = partnerDetailClickAction,
          )
          // The hint appears only under the 100th row (index 99), with 100 formatted into the
          // string template.
          if (index == 99) {
            Text(
              text = stringResource(R.string.text_search_if_partner_not_found_template, 100),
              modifier = Modifier.padding(16.dp),
              color = Colors.neutral40,
              fontWeight = FontWeight.Normal,
              textAlign = TextAlign.Center,
              style = BrirotecTypography.Title4.style,
            )
          }
        } else {
          // Failure shows the error with retry, Idle adds a 48dp spacer when not empty, and
          // Loading shows a progress item. Null or other states render nothing.
          when (val paginationState = partnerState.paginationState) {
            is PaginationState.Failure -> ItemFailure(paginationState.throwable, onRetry, modifier)
            is PaginationState.Idle -> if (!paginationState.isEmpty) Spacer(modifier.requiredHeight(48.dp))
            is PaginationState.Loading -> ItemLoading(modifier)
            else -> {}
          }
        }
      }
    }
  }
}

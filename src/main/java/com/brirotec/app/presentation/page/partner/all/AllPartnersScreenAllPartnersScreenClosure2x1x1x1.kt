package com.brirotec.app.presentation.page.partner.all

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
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
import com.brirotec.app.presentation.page.partner.list.PartnerItemScreen

internal class AllPartnersScreenAllPartnersScreenClosure2x1x1x1(
  private val partnerState: AllPartnersState,
  private val addPartnerAction: () -> Unit,
  private val dirty: Int,
  private val onRetry: () -> Unit,
  private val loadNextPage: () -> Unit,
  private val locationClickAction: (Double, Double) -> Unit,
  private val contactClickAction: (String, String) -> Unit,
  private val checkInClickAction: (PartnerItemUiModel) -> Unit,
  private val partnerDetailClickAction: (PartnerItemUiModel) -> Unit,
  private val dirty1: Int
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(lazyColumnScope: LazyListScope) {
    lazyColumnScope.item (
      key = -823821527,
      content = composableLambdaInstance(-1201465150, true,
          AllPartnersScreenAllPartnersScreenClosure2x1x1x1x1(addPartnerAction, dirty))
    )
    val partnerList = partnerState.partnerList
    // A null list renders only the header item, with no partner rows and no pagination footer.
    if (partnerList != null) {
      // An empty list adds the empty-state item but still falls through to the single footer slot.
      if (partnerList.isEmpty())
        lazyColumnScope.item (
                key = -1070229692,
              content = composableLambdaInstance(-779384816, true,
                    AllPartnersScreenAllPartnersScreenClosure2x1x1x1x2x1(partnerState))
        )
      // Slot count is size + 1. For example, 20 partners give 21 slots: indices 0 to 19 are
      // partners and index 20 is the footer.
      val size = partnerList.size
      val lastIndex = partnerList.lastIndex
      // One extra slot after the partners for the pagination footer
      lazyColumnScope.items (
        count = size + 1,
        key = null,
        contentType = {
          null
        },
        content = composableLambdaInstance(1967262974, true,
            ItemsProvider@ { scope: LazyItemScope, index: Int, composer: Composer?, changed1: Int ->
          var composer = composer
          var changed = changed1
          // Bit values 4 and 2 record whether scope changed. The matching bits for index are 32
          // and 16.
          if ((changed and 14) == 0) {
            changed = changed or if (composer!!.changed(scope)) 4 else 2
          }

          if ((changed and 112) == 0) {
            changed = changed or if (composer!!.changed(index)) 32 else 16
          }

          // Skip only when both scope and index are known unchanged and the composer allows
          // skipping.
          if ((changed and 731) == 146 && composer!!.skipping) {
            composer.skipToGroupEnd()
          } else {
            if (isTraceInProgress()) {
              traceEventStart(1967262974, changed1, -1,
                      "com.brirotec.app.presentation.page.partner.all.AllPartnersScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AllPartnersScreen.kt:146)")
            }

            var modifier = with(scope) { Modifier.fillParentMaxWidth() }
            // getOrNull returns null only for the extra footer slot, where index equals size.
            val id = partnerList.getOrNull(index)
            // This group must be closed on both the partner path and the footer path, or the group
            // structure becomes unbalanced.
            composer!!.startReplaceableGroup(-262334691)
            if (id != null) {
              composer.startReplaceableGroup(-262334641)
              // Request the next page once the item is within 3 of the end
              if (index + 3 >= lastIndex) {
                composer.startReplaceableGroup(1157296644)
                    sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // The callback is remembered and keyed on loadNextPage, so SideEffect gets the
                // same instance until loadNextPage itself changes.
                val loadNextPageChanged = composer.changed(loadNextPage)
                val remembered = (composer.rememberedValue())
                val effect: Any
                if (loadNextPageChanged || remembered == Composer.Companion.Empty) {
                  val loadNextPageCallback = AllPartnersScreenAllPartnersScreenClosure2x1x1x1x2x2x1x1x1(loadNextPage)
                  composer.updateRememberedValue(loadNextPageCallback)
                  effect = loadNextPageCallback
                } else {
                  effect = remembered
                }

                composer.endReplaceableGroup()
                // SideEffect runs after every successful composition of this item, not just once.
                SideEffect(effect as Function0<Unit>, composer, 0)
              }

              composer.endReplaceableGroup()
              val defaultRadius = partnerState.defaultRadius
              PartnerItemScreen(
                item = id,
                locationClickAction = locationClickAction,
                contactClickAction = contactClickAction,
                checkInClickAction = checkInClickAction,
                enabled = false,
                defaultRadius = defaultRadius,
                partnerDetailClickAction = partnerDetailClickAction,
                composer = composer,
                changed = ((dirty shr 18) and 0x1c00) or (((dirty shr 18) and 0x70) or 0x6008 or ((dirty shr 18) and 0x380)) or (0x380000 and (dirty1 shl 18))
              )
              // Index 99 is the 100th partner, which is why the hint text is formatted with 100.
              if (index == 99) {
                val paddingModifier = Modifier.padding(16.dp)
                val totalAllLoadedPartners = stringResource(
                        R.string.text_search_if_partner_not_found_template, 100)
                val boldMedium = BrirotecTypography.Title4.style
                val color = Colors.neutral40
                val fontWeight = FontWeight.Normal
                Text(
                  text = totalAllLoadedPartners,
                  modifier = paddingModifier,
                  color = color,
                  fontWeight = fontWeight,
                  textAlign = TextAlign.Center,
                  style = boldMedium,
                  composer = composer,
                  changed = 197040
                )
              }

              if (isTraceInProgress()) {
                traceEventEnd()
              }

              // This closes the group opened before the null check, because the early return skips
              // the close further down.
              composer.endReplaceableGroup()
              return@ItemsProvider Unit
            }

            composer.endReplaceableGroup()
            // A Failure state shows a retry item, Loading shows a progress row, and an Idle state
            // that is not empty leaves a 48dp gap.
            when (val paginationState = partnerState.paginationState) {
              is PaginationState.Failure -> {
                composer.startReplaceableGroup(-262332595)
                ItemFailure(paginationState.throwable, onRetry, modifier, composer, ((dirty shr 12) and 0x70) or 8, 0)
                composer.endReplaceableGroup()
              }
              is PaginationState.Idle -> {
                composer.startReplaceableGroup(-262332262)
                if (!paginationState.isEmpty()) {
                  Spacer(modifier.requiredHeight(48.dp), composer, 0)
                }

                composer.endReplaceableGroup()
              }
              is PaginationState.Loading -> {
                composer.startReplaceableGroup(-262332016)
                ItemLoading(modifier, composer, 0, 0)
                composer.endReplaceableGroup()
              }
              else -> {
                composer.startReplaceableGroup(-262331852)
                composer.endReplaceableGroup()
              }
            }
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          }
          return@ItemsProvider Unit
        })
      )
    }
  }
}

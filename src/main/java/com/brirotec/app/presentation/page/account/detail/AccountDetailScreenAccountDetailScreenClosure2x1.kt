/*
 * Adds one lazy-list item per account detail. Only details whose view type is LABEL draw a padded
 * label of title and value, and any other detail takes an empty item.
 */
package com.brirotec.app.presentation.page.account.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

import com.brirotec.app.data.remote.model.AccountDetail
import com.brirotec.app.data.remote.model.WidgetView
import com.brirotec.app.presentation.component.molecule.compose.StaffincLabelContent
import com.brirotec.app.presentation.component.theme.Dimens

internal class AccountDetailScreenAccountDetailScreenClosure2x1(
  private val details: List<AccountDetail>,
) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyListScope: LazyListScope) {
    with(lazyListScope) {
      items(details) { detail ->
        if (detail.viewType == WidgetView.LABEL) {
          // Padding sets start, top and end to MEDIUM and leaves the bottom at zero, so the gap
          // between labels comes from each label's top.
          StaffincLabelContent(
            Modifier.padding(Dimens.Spacing.MEDIUM, Dimens.Spacing.MEDIUM, Dimens.Spacing.MEDIUM),
            detail.title,
            detail.value
          )
        }
      }
    }
  }
}

/*
 * Builds the lazy list item that holds two side-by-side buttons; the caller supplies both click
 * handlers, which run unchanged when a button is pressed.
 */
package com.brirotec.app.presentation.page.partner.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.theme.Colors

/** The list's first row: add a new partner and see all partners. */
internal fun PartnerListScreenPartnerListScreenClosure1x2x1x1x1(
    addPartnerAction: () -> Unit,
    seeAllAction: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.padding(16.dp)) {
        // Both buttons take weight 1f, so each gets half of the row inside the 16 dp padding; the
        // 8 dp end padding here is the only gap between them.
        BrirotecButton(
            modifier = Modifier.weight(1f).padding(end = 8.dp).testTag("addPartner"),
            text = stringResource(R.string.partner_list_add),
            onClick = addPartnerAction
        )
        // Same weight as the first button but with a neutral background; the test tags let UI
        // tests find each button.
        BrirotecButton(
            modifier = Modifier.weight(1f).testTag("seeAll"),
            text = stringResource(R.string.partner_list_see_all),
            backgroundColor = Colors.neutral5,
            onClick = seeAllAction
        )
    }
}

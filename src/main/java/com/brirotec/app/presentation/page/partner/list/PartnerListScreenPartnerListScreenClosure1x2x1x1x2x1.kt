package com.brirotec.app.presentation.page.partner.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors

/** Shown when the search or filter leaves no partner. */
internal fun PartnerListScreenPartnerListScreenClosure1x2x1x1x2x1(
    partnerState: PartnerListState,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        text = if (partnerState.query.isNullOrEmpty()) stringResource(R.string.partner_list_empty)
        else stringResource(R.string.partner_list_empty_search, partnerState.query),
        color = Colors.neutral60,
        textAlign = TextAlign.Center
    )
}

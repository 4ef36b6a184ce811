package com.brirotec.app.presentation.page.partner.all

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton

/** The list's first row: add a new partner. */
internal fun AllPartnersScreenAllPartnersScreenClosure2x1x1x1x1(addPartnerAction: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    BrirotecButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = stringResource(R.string.partner_list_add),
        onClick = addPartnerAction
    )
}

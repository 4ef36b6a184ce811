/*
 * Fills the space of an empty product list with either a loading spinner or an empty-report
 * message and an add-product button, chosen by isDataLoading. The click is handed straight to the
 * caller, which does the actual adding.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors

/**
 * Shown in place of the product list when it is empty: a spinner while the products load, else a
 * note and a button that adds a product. Written from its callers (the tree lacks it).
 */
@Composable
fun TaskReportEmptyScreen(
    onAddProductClick: () -> Unit,
    isDataLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first so its own size or weight is kept; full width and 24dp
    // padding are added after it, and the children are centred 16dp apart.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While loading, the button is absent, so no product can be added before the list is
        // known.
        if (isDataLoading) {
            CircularProgressIndicator(color = Colors.blueCollar)
        } else {
            Text(text = stringResource(R.string.text_empty_report), style = BrirotecTypography.Body2.style, color = Colors.neutral60)
            BrirotecButton(text = stringResource(R.string.add_product_text), onClick = onAddProductClick)
        }
    }
}

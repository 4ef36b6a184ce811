/*
 * Draws one editable SKU row of the sales form and keeps no state of its own: each tap or edit
 * goes up to the caller as a callback. The price tap sends the whole item, while -, + and field
 * edits send only the row index, so the caller must map indexes to its own list. The sold count
 * shown is always item.sale, so the row changes only after the caller stores a new value and
 * recomposes with a new item.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors

/**
 * One SKU row of the sales form: name and code (tap for the product detail), the sale price (tap
 * to change it) and the sold count with - / + and a field. Written from its callers (the tree
 * lacks it).
 */
@Composable
fun SalesReportItem(
    item: SkuDetailUIModel,
    onOpenDetailProduct: () -> Unit,
    index: Int,
    onEditPrice: (SkuDetailUIModel) -> Unit,
    onDecrease: (Int) -> Unit,
    onIncrease: (Int) -> Unit,
    onChangeSold: (Int, String) -> Unit,
) {
    // The padding here is inside the full-width column, so the divider at the bottom is inset as
    // well.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Only the name and code block is clickable, so taps on the price or on the counter never
        // open the product detail.
        Column(modifier = Modifier.clickable(onClick = onOpenDetailProduct)) {
            Text(text = item.skuName.orEmpty(), style = BrirotecTypography.Title4.style)
            Text(text = item.skuCode.orEmpty(), style = BrirotecTypography.Body3.style, color = Colors.neutral60)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the price take all the width the counter leaves, which pushes the
            // counter to the right. The price turns orange50 once haveDataChanged is set and stays
            // blueCollar otherwise.
            Text(
                modifier = Modifier.weight(1f).clickable { onEditPrice(item) },
                text = stringResource(R.string.base_price_text) + ": " + item.safeSalePrice.formatRupiah(),
                color = if (item.haveDataChanged) Colors.orange50 else Colors.blueCollar
            )
            // No lower bound is checked here; the caller decides what a decrease below zero does.
            IconButton(onClick = { onDecrease(index) }) { Text("-") }
            // The raw text goes to onChangeSold unparsed, so the caller must handle empty or
            // non-numeric input. KeyboardType.Number only picks the keyboard and does not filter
            // what is typed.
            OutlinedTextField(
                modifier = Modifier.width(72.dp),
                value = item.sale.toString(),
                onValueChange = { onChangeSold(index, it) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            IconButton(onClick = { onIncrease(index) }) { Text("+") }
        }
        Divider(color = Colors.neutral10)
    }
}

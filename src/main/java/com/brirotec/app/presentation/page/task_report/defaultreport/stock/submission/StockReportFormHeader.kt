/*
 * Renders the collapsible header at the top of the stock report form from a StockHeaderModel. It
 * keeps no state: the caller owns the expanded flag and flips it in onShowDetail. The counter, the
 * joined date, schedule and location line, and the description each appear only when their data is
 * present.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import java.text.DateFormat

/**
 * Header of the report forms: the form's title with today's count against the daily limit, the
 * report date, schedule and location; tapping it shows or hides the description. Written from its
 * callers (the tree lacks it).
 */
@Composable
fun StockReportFormHeader(
    modifier: Modifier = Modifier,
    header: StockHeaderModel,
    showDetail: Boolean = false,
    onShowDetail: () -> Unit,
) {
    // The whole column is the click target, and padding comes after clickable, so the padded area
    // also responds to taps.
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onShowDetail).padding(16.dp)) {
        Text(text = header.title, style = BrirotecTypography.Title4.style)
        // A limit of zero or less hides the counter; with counter 2 and limit 5 it reads 2/5.
        if (header.limit > 0) Text(text = "${header.counter}/${header.limit}", color = Colors.neutral60)
        // Null parts are dropped before joining, so a null date with schedule S and location L
        // gives S · L. The date uses the device locale's default date format.
        val details = listOfNotNull(header.forDate?.let { DateFormat.getDateInstance().format(it) }, header.schedule, header.location)
        Text(text = details.joinToString(" · "), style = BrirotecTypography.Body3.style, color = Colors.neutral60)
        if (showDetail) header.desc?.let { Text(text = it, style = BrirotecTypography.Body3.style) }
    }
}

/*
 * Lays out the sales-report detail as slots. The screen fixes the top bar and the frame, while the
 * activity passes each section as a composable lambda filled from its state. The section
 * composables here hold no state of their own; expanded flags and click callbacks come in as
 * parameters, so a header tap goes out to the caller and returns as a new isExpanded.
 * SectionHeader and InfoRow give every section the same header row and label/value lines. The
 * previews at the end render single pieces with sample data.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.data.remote.model.task_report.history.Sku
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.history.taskreport.TaskReportHistoryStatus.Companion.orUndefined
import com.brirotec.app.presentation.page.history.taskreport.TaskReportHistoryStatus.Companion.toTaskReportHistoryStatus

/**
 * Detail of one submitted sales report: history, submission, the sold items and the totals, in one
 * scrolling list under a top bar with the back button.
 */
@Composable
fun HistoryTaskReportSalesDetailScreen(
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    salesItems: List<Sku>,
    detailHistory: @Composable () -> Unit,
    detailSubmission: @Composable () -> Unit,
    titleSalesItem: @Composable () -> Unit,
    salesItem: @Composable (Sku) -> Unit,
    totalSales: @Composable () -> Unit,
) {
    // The top bar carries the loading indicator, and the content is a function object built from
    // the items and all the slots.
    Scaffold(
        backgroundColor = Colors.white,
        topBar = {
            SimpleTopAppBar(
                onBackPressed = onBackPressed,
                title = stringResource(R.string.title_history_sales_detail),
                isLoading = isLoading
            )
        },
        content = HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenClosure1x1(
            salesItems, detailHistory, 0, detailSubmission, titleSalesItem, salesItem, totalSales
        )
    )
}

/** Section header with the expand/collapse arrow; a tap anywhere on the row calls [onClickIcon]. */
@Composable
private fun SectionHeader(title: String, isExpanded: Boolean, onClickIcon: () -> Unit) {
    // clickable comes before padding, so the 16dp padding is part of the tap target, not just the
    // text and icon.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClickIcon).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the free width and pushes the arrow to the end.
        Text(text = title, modifier = Modifier.weight(1f), color = Colors.neutral80, style = BrirotecTypography.Title3.style)
        Image(
            painter = painterResource(if (isExpanded) R.drawable.ic_arrow_up_greyish else R.drawable.ic_arrow_down_greyish),
            contentDescription = null
        )
    }
}

/** One label/value line of a section. */
@Composable
private fun InfoRow(label: String, value: String) {
    // The label sits above the value in one column, in the lighter colour; the 6dp vertical
    // padding spaces consecutive rows.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(text = label, color = Colors.neutral40, style = BrirotecTypography.Body3.style)
        Text(text = value, color = Colors.neutral80, style = BrirotecTypography.Body2.style)
    }
}

/**
 * Review state of the report: its status badge, when it was sent and who updated it last. The
 * rows show only while expanded.
 */
@Composable
fun DetailHistory(
    isExpanded: Boolean,
    status: String?,
    submittedDate: String,
    updatedBy: String,
    entityName: String,
    onClickIcon: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.title_history_sales_detail_history), isExpanded, onClickIcon)
        if (isExpanded) {
            // A null status, or one that toTaskReportHistoryStatus maps to null, falls back
            // through orUndefined, so the badge always has text and colours.
            val historyStatus = status?.toTaskReportHistoryStatus().orUndefined()
            // Modifier order matters: the outer padding insets the badge 16dp, and the background
            // fills only the area behind the text plus the inner 8dp and 2dp padding.
            Text(
                text = historyStatus.text,
                color = historyStatus.textColor,
                style = BrirotecTypography.Body3.style,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(historyStatus.backgroundColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            )
            // These strings have already been passed through toDashIfEmpty by the activity.
            InfoRow(stringResource(R.string.text_history_sales_submitted_at), submittedDate)
            InfoRow(stringResource(R.string.text_history_sales_updated_by), updatedBy)
            InfoRow(stringResource(R.string.text_history_sales_entity), entityName)
        }
    }
}

/**
 * What was reported: the form's title and description, and while expanded its date, schedule,
 * place and training material (whose link can be copied with [onCopyLink]).
 */
@Composable
fun DetailSubmission(
    title: String,
    subTitle: String?,
    isExpanded: Boolean,
    reportDate: String,
    schedule: String,
    trainingMaterial: String?,
    workingLocation: String,
    onCopyLink: (String, String?) -> Unit,
    onClickIcon: () -> Unit,
    imageHeader: String?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.title_history_sales_detail_submission), isExpanded, onClickIcon)
        // The title and subtitle stay visible when collapsed; only the rows below depend on
        // isExpanded.
        Text(text = title, modifier = Modifier.padding(horizontal = 16.dp), color = Colors.neutral80, style = BrirotecTypography.Body2.style)
        // A null subtitle omits the line, but an empty one still draws an empty Text.
        subTitle?.let {
            Text(text = it, modifier = Modifier.padding(horizontal = 16.dp), color = Colors.neutral40, style = BrirotecTypography.Body3.style)
        }
        if (isExpanded) {
            InfoRow(stringResource(R.string.title_report_date), reportDate)
            InfoRow(stringResource(R.string.title_schedule), schedule)
            InfoRow(stringResource(R.string.text_history_sales_working_location), workingLocation)
            if (!trainingMaterial.isNullOrEmpty()) {
                // stringResource is composable and cannot be called inside the click lambda, so
                // the label is read here and captured.
                val label = stringResource(R.string.text_training_materials)
                Row(modifier = Modifier.clickable { onCopyLink(label, trainingMaterial) }) {
                    // The row's content is a fixed composable note; a tap anywhere on it copies
                    // the link.
                    `ComposableSingletons$HistoryTaskReportSalesDetailScreenKt`.trainingMaterialNote()
                }
            }
        }
    }
}

/** Heading of the sold items with their count and the link to the supporting data sheet. */
@Composable
fun TitleSalesItem(
    totalItem: Int,
    supportingDocUrls: List<String>?,
    notes: String?,
    referenceCode: String?,
    onClickSupportingData: (List<String>, String, String) -> Unit,
) {
    // The count text takes the free width; the supporting-data link sits at the end and is the
    // only tappable part.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // totalItem fills the count placeholder of the string resource.
        Text(
            text = stringResource(R.string.text_history_sales_items, totalItem),
            modifier = Modifier.weight(1f),
            color = Colors.neutral80,
            style = BrirotecTypography.Title3.style
        )
        Text(
            text = stringResource(R.string.text_history_sales_supporting_data),
            modifier = Modifier.clickable {
                // Nulls become an empty list and empty strings, so the callback always receives
                // non-null values.
                onClickSupportingData(supportingDocUrls.orEmpty(), referenceCode.orEmpty(), notes.orEmpty())
            },
            color = Colors.blue50,
            style = BrirotecTypography.Body3.style
        )
    }
}

/** One sold product: its name and SKU code, units times price, and the line total. */
@Composable
fun SalesItem(sku: Sku) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = sku.productSnapshotName.toDashIfEmpty, color = Colors.neutral80, style = BrirotecTypography.Body2.style)
        Text(text = sku.productSnapshotSkuCode.toDashIfEmpty, color = Colors.neutral40, style = BrirotecTypography.Body3.style)
        Row(modifier = Modifier.fillMaxWidth()) {
            // Missing units or price show as 0, e.g. null units with a price of 15000 give "0 x "
            // followed by 15000 formatted by formatRupiah.
            Text(
                text = "${sku.totalUnitSales ?: 0} x ${(sku.sellingPrice ?: 0).formatRupiah()}",
                modifier = Modifier.weight(1f),
                color = Colors.neutral40,
                style = BrirotecTypography.Body3.style
            )
            // The line total is sku.totalSales as reported, not recomputed from units times price,
            // and it shows 0 when null.
            Text(text = (sku.totalSales ?: 0).formatRupiah(), color = Colors.neutral80, style = BrirotecTypography.Body2.style)
        }
    }
}

/** Totals of the report: the sales value and what was paid. */
@Composable
fun TotalSalesSection(totalPrice: Int, totalPricePaid: Int) {
    // The background comes before the padding, so the grey also fills the 16dp padding; the rows
    // are 8dp apart.
    Column(
        modifier = Modifier.fillMaxWidth().background(Colors.neutral5).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.title_total_sales), modifier = Modifier.weight(1f), color = Colors.neutral80, style = BrirotecTypography.Body2.style)
            Text(text = totalPrice.formatRupiah(), color = Colors.neutral80, style = BrirotecTypography.Title3.style)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.text_history_sales_total_paid), modifier = Modifier.weight(1f), color = Colors.neutral80, style = BrirotecTypography.Body2.style)
            Text(text = totalPricePaid.formatRupiah(), color = Colors.neutral80, style = BrirotecTypography.Title3.style)
        }
    }
}

/** Grey band between the sections. */
@Composable
fun SectionSeparator() {
    // An 8dp full-width spacer whose background draws the grey band.
    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(Colors.neutral5))
}

@Preview
@Composable
internal fun SalesItemPreview() {
    // Previews one row with Sku.provideDummy.
    SalesItem(Sku.provideDummy())
}

@Preview
@Composable
internal fun TotalSalesSectionPreview() {
    // Both totals get the same sample value, so the two rows read alike.
    TotalSalesSection(totalPrice = 13300000, totalPricePaid = 13300000)
}

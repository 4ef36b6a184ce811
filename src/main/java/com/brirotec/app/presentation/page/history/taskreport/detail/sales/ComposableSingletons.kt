package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.runtime.Composable

import androidx.compose.foundation.lazy.LazyItemScope

import com.brirotec.app.data.remote.model.task_report.history.Sku

// Composable lambdas of the sales detail screen, hoisted so each is created only once.
internal object `ComposableSingletons$HistoryTaskReportSalesDetailScreenKt` {
    // Separator between the history and the submission sections.
    internal val sectionSeparator: @Composable LazyItemScope.() -> Unit = { SectionSeparator() }

    // Separator between the submission section and the sales items.
    internal val salesItemsSeparator: @Composable LazyItemScope.() -> Unit =
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure8

    // Training-material note (icon, title and description).
    internal val trainingMaterialNote: @Composable () -> Unit =
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure9

    // lambda_4 .. lambda_13 (preview bodies) have no source in the tree.

    // Preview row for one Sku.
    internal val skuPreviewRow: @Composable (Sku) -> Unit =
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure6

    // Preview of the totals section.
    internal val totalsPreview: @Composable () -> Unit =
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure7
}

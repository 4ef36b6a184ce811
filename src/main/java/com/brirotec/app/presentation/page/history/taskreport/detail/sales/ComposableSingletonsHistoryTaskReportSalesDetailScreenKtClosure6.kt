package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.runtime.Composable

import com.brirotec.app.data.remote.model.task_report.history.Sku

/**
 * Stateless object, so one shared instance serves every item; each call renders the same preview
 * regardless of which sku it receives.
 */
    // The sku is ignored; the preview item is always shown
internal val ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure6: @Composable (Sku) -> Unit = { it ->
        SalesItemPreview()
    }

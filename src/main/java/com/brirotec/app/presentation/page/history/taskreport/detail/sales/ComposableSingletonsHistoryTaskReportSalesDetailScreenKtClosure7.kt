/*
 * Shared composable lambda with no parameters that only renders the total sales section preview.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.runtime.Composable

internal val ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure7: @Composable () -> Unit = {
        TotalSalesSectionPreview()
    }

/*
 * Shared composable lambda run inside a lazy list item scope; it reads no item data and only draws
 * a section separator.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure8: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator()
    }

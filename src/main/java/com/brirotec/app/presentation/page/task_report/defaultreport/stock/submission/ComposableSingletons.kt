/*
 * Holds one reusable composable lambda that draws a 16 dp red trash icon, loading the drawable
 * resource through Coil's async image painter.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors

/**
 * As an object, it creates the lambda once and gives every caller the same instance.
 */
internal object ComposableSingletonsStockReportFormScreenKt {
    // Trash icon shown in the stock report form
    internal val trashIcon: @Composable () -> Unit = {
        Icon(
            rememberAsyncImagePainter(
                R.drawable.ic_trash
            ),
            "filter",
            Modifier.size(16.dp),
            Colors.red70
        )
    }
}

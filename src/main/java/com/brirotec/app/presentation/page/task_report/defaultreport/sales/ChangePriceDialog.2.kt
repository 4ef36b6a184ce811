package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * Shows a read-only label and value stacked vertically, 4dp apart and left-aligned. The caller's
 * modifier applies to the whole column only.
 */
@Composable
internal fun FieldScreen(
  modifier: Modifier = Modifier,
  title: String,
  value: String,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start,
    modifier = modifier
  ) {
    Text(
      text = title,
      style = BrirotecTypography.Title4.style
    )
    // Uses the same style as the title but normal weight, so the value differs from its label only
    // by font weight.
    Text(
      text = value,
      style = BrirotecTypography.Title4.style,
      fontWeight = FontWeight.Normal
    )
  }
}

/*
 * Holds one shared composable lambda for a lazy-list item that shows the localized total text as a
 * header title.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.TitleField

internal object ComposableSingletons {
  /**
   * Stored as a val on an object, so every use shares one lambda instance instead of creating a
   * new one each time.
   */
  val totalHeader: @Composable LazyItemScope.() -> Unit = {
    TitleField(stringResource(R.string.total_text), false)
  }
}

package com.brirotec.app.presentation.page.partner.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brirotec.app.presentation.component.theme.Colors

/**
 * Holds the divider lambda as a single shared instance, so list items reuse one object instead of
 * allocating a new lambda on each recomposition.
 */
internal object ComposableSingletonsPartnerDetailScreenKt {
  // Full-width divider used as a list item separator on the partner detail screen.
  internal val divider: @Composable (LazyItemScope.() -> Unit) = {
    Divider(modifier = Modifier.fillMaxWidth(), color = Colors.neutral10)
  }
}

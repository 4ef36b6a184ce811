/*
 * Builds a reusable top bar: a white app bar with a bold title, a back arrow that calls the
 * caller's handler, and any caller-supplied action buttons. A linear progress bar appears under it
 * while loading. Two previews show it with and without actions.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.ProgressBarStyle
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.theme.Colors

/**
 * The modifier goes on the outer Column, so it sizes or pads the bar and the progress bar
 * together. The actions default to an empty lambda, which leaves the trailing slot blank.
 */
@Composable
fun SimpleTopAppBar(
  onBackPressed: () -> Unit,
  title: String,
  isLoading: Boolean = false,
  modifier: Modifier = Modifier,
  actions: @Composable RowScope.() -> Unit = {},
) {
  // The Column stacks the progress bar below the app bar instead of drawing it over the bar.
  Column(modifier = modifier) {
    TopAppBar(
      title = {
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            text = title,
            color = Colors.neutral80,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
          )
        }
      },
      navigationIcon = {
        IconButton(
          onClick = onBackPressed,
        ) {
          // This fixed description is the text accessibility services read for the back button.
          Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_arrow_back_24),
            contentDescription = "Back Button",
          )
        }
      },
      actions = actions,
      backgroundColor = Colors.white,
    )
    // When isLoading is false nothing is added, so toggling it grows or shrinks the whole
    // component by the progress bar's height.
    if (isLoading) {
      StaffincProgressBar(style = ProgressBarStyle.Linear)
    }
  }
}

@Preview
@Composable
private fun SimpleTopAppBarPreview() = SimpleTopAppBar(
  onBackPressed = {},
  title = "Title"
)

/**
 * This preview puts two action icons in the actions slot; their empty click handlers mean taps do
 * nothing.
 */
@Preview
@Composable
private fun SimpleTopAppBarWithActionPreview() = SimpleTopAppBar(
  onBackPressed = {},
  title = "Title",
  actions = {
    IconButton(
      onClick = {},
    ) {
      Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_edit_24),
        contentDescription = "Edit Icon",
      )
    }
    IconButton(
      onClick = {}
    ) {
      Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_content_paste_24),
        contentDescription = "Copy Icon",
      )
    }
  }
)

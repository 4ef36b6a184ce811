/*
 * Draws a single-line text label inside a row whose rounded fill and one-pixel-style outline each
 * appear only when their colour is passed, otherwise falling back to transparent, square-cornered
 * drawing.
 */
package com.brirotec.app.presentation.component.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import androidx.compose.foundation.BorderStroke

/**
 * Only chipBackgroundColor decides the shape: without it, corners stay square even if
 * chipStrokeColor is set, so an outline-only chip draws a rectangle.
 */
@Composable
fun SimpleChipIcon(
  modifier: Modifier = Modifier,
  textModifier: Modifier = Modifier,
  textStyle: TextStyle = BrirotecTypography.Title5.style,
  text: String,
  chipBackgroundColor: Color? = null,
  chipStrokeColor: Color? = null,
  chipTextColor: Color = Colors.neutral80,
  chipCornerRadius: Dp = 10.dp,
) {
  // The caller's modifier comes first, so its padding or size sits outside the fill; background
  // precedes border, drawing the outline over the fill.
  Row(
    modifier = modifier
      .background(
        color = chipBackgroundColor ?: Color.Transparent,
        shape = if (chipBackgroundColor == null) RectangleShape else RoundedCornerShape(chipCornerRadius),
      )
      .border(
        border = BorderStroke(
          if (chipStrokeColor == null) 0.dp else 1.dp,
          chipStrokeColor ?: Color.Transparent,
        ),
        shape = if (chipBackgroundColor == null) RectangleShape else RoundedCornerShape(chipCornerRadius),
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // With softWrap off and one line allowed, text wider than the row is cut with an ellipsis.
    Text(
      text = text,
      modifier = textModifier,
      color = chipTextColor,
      overflow = TextOverflow.Ellipsis,
      softWrap = false,
      maxLines = 1,
      style = textStyle,
    )
  }
}

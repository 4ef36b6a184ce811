/*
 * Builds ready-made Modifier chains that clip a composable to a rounded, rectangular or circular
 * shape, then fill it and outline it, all with a border width of Dimens.Component.BORDER.
 */
package com.brirotec.app.presentation.component.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

/**
 * The class holds no state, and its nested objects are reached as Shapes.Rounded, Shapes.Rect and
 * Shapes.Oval.
 */
class Shapes {

    object Rounded {

        fun View(
            radius: Dp,
            border: Color = Color.Transparent,
            fill: Color = Color.Transparent,
        ): Modifier {
            // Clip comes first so the fill is cut to the shape, and border comes after background
            // so the outline draws over the fill; with the transparent defaults only the clip has
            // a visible effect. The chain starts from a bare Modifier, so callers must combine it
            // with their own modifiers.
            return Modifier
                .clip(shape = RoundedCornerShape(size = radius))
                .background(color = fill)
                .border(
                    width = Dimens.Component.BORDER,
                    color = border,
                    shape = RoundedCornerShape(size = radius),
                )
        }
    }

    object Rect {

        fun View(
            border: Color = Color.Transparent,
            fill: Color = Color.Transparent,
        ): Modifier {
            return Modifier
                .clip(shape = RectangleShape)
                .background(color = fill)
                .border(
                    width = Dimens.Component.BORDER,
                    color = border,
                    shape = RectangleShape,
                )
        }
    }

    object Oval {

        fun View(
            border: Color = Color.Transparent,
            fill: Color = Color.Transparent,
        ): Modifier {
            // CircleShape rounds each corner by half the smaller side, so a non-square box gets a
            // pill shape rather than an ellipse.
            return Modifier
                .clip(shape = CircleShape)
                .background(color = fill)
                .border(
                    width = Dimens.Component.BORDER,
                    color = border,
                    shape = CircleShape,
                )
        }
    }
}

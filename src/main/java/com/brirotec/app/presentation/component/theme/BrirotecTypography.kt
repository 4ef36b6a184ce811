/*
 * Defines a fixed scale of text styles as enum entries, each building a Compose TextStyle from a
 * color, font size, weight and letter spacing and exposing it through the style property of
 * StyleInterface. Callers pick an entry and read style. Headings run from 36 down to 24 sp. The
 * Title, Subtitle and Body groups step down by 2 sp and differ from one another mainly by weight:
 * Bold, Medium and Normal.
 */
package com.brirotec.app.presentation.component.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Any use of this enum or its entries raises a compile-time deprecation warning, but the code
 * still builds and runs.
 */
@Deprecated("duplicate with :shared:components")
enum class BrirotecTypography : StyleInterface {
    Heading1 {
        // The getter has no backing field, so every read of style builds a new TextStyle instead
        // of returning a cached one.
        override val style: TextStyle
            get() {
                // This block-bodied getter has the same effect as the expression bodies used by
                // the other entries.
                return TextStyle(
                    color = Colors.gunMetal,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                )
            }
    },
    /**
     * Every entry sets letterSpacing to 0 sp explicitly except Heading4.
     */
    Heading2 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
    },
    Heading3 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
    },
    /**
     * Unlike Headings 1 to 3, this entry uses Colors.neutral80, ExtraBold weight and 0.1 sp letter
     * spacing, so it is not just a smaller Heading3.
     */
    Heading4 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.neutral80,
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 0.1.sp,
            )
    },
    /**
     * Title1 to Title5 are all Bold and step from 20 sp down to 12 sp in 2 sp steps.
     */
    Title1 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
    },
    Title2 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
    },
    Title3 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
    },
    Title4 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
    },
    Title5 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
    },
    /**
     * Subtitles repeat the Title sizes from 20 to 12 sp but use Medium weight, so Subtitle1 and
     * Title1 differ only in weight.
     */
    Subtitle1 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
            )
    },
    Subtitle2 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
            )
    },
    Subtitle3 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
            )
    },
    Subtitle4 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
            )
    },
    Subtitle5 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
            )
    },
    /**
     * Body entries use Normal weight at 16, 14, 12 and 10 sp.
     */
    Body1 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
            )
    },
    Body2 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
            )
    },
    Body3 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
            )
    },
    /**
     * This entry has the same size and weight as Body3 and changes only the color, to
     * Colors.neutral80.
     */
    Body3_V2 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.neutral80,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
            )
    },
    /**
     * At 10 sp, this is the smallest style in the scale.
     */
    Body4 {
        override val style: TextStyle
            get() = TextStyle(
                color = Colors.gunMetal,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
            )
    },
}

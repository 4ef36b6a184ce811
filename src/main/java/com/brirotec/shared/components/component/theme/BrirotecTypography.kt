/*
 * Defines named text styles; each enum entry builds a new Compose TextStyle on every getStyle
 * call, taking colours from Colors. Titles are bold at 14 or 12 sp in gunMetal, and Body3_V2 is
 * normal weight at 12 sp in neutral80, all with zero letter spacing.
 */
package com.brirotec.shared.components.component.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

enum class BrirotecTypography : StyleInterface {
    Title4 {
        override fun getStyle() = TextStyle(
            color = Colors.gunMetal,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp
        )
    },

    Title5 {
        override fun getStyle() = TextStyle(
            color = Colors.gunMetal,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp
        )
    },

    Body3_V2 {
        override fun getStyle() = TextStyle(
            color = Colors.neutral80,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp
        )
    },


}

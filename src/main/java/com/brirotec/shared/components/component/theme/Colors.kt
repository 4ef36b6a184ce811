/*
 * Holds the shared Compose colour palette as companion constants, written as 0xAARRGGBB with full
 * alpha. Colours are grouped by hue, and within each hue a larger number suffix means a darker
 * shade, as red5 runs through red60 to red70.
 */
package com.brirotec.shared.components.component.theme

import androidx.compose.ui.graphics.Color

class Colors {
    companion object {

        val white = Color(0xFFFFFFFF)
        val black = Color(0xFF000000)
        val divider = Color(0xFFEFEFEF)

        /**
         * gunMetal is the text colour of the Title styles in BrirotecTypography.
         */
        val gunMetal = Color(0xFF485158)

        //Yellow
        val yellow5 = Color(0xFFFFF1DB)
        val yellow20 = Color(0xFFFFBB4B)
        val yellow50 = Color(0xFFA7782D)

        //Red
        val red5 = Color(0xFFFEF0EF)
        val red60 = Color(0xFFC73346)
        val red70 = Color(0xFFA2303C)

        //Blue
        val blue5 = Color(0xFFF2F3FE)
        val blue50 = Color(0xFF3F7DEE)
        val blue70 = Color(0xFF3B579B)

        //Green
        val green5 = Color(0xFFEDF9F5)

        //Gray
        val neutral5 = Color(0xFFF4F4F4)
        val neutral10 = Color(0xFFE3E3E3)
        val neutral40 = Color(0xFF989898)
        val neutral80 = Color(0xFF4A4949)
        /**
         * Same colour as divider.
         */
        val greyBright = Color(0xFFEFEFEF)

        //Orange
        val orange5 = Color(0xFFFFF0E7)
        val orange50 = Color(0xFFBE6B2D)
        
    }
}

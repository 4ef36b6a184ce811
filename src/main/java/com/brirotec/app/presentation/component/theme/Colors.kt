/*
 * Shared Compose colour constants kept on a companion object, so screens read them as Colors.white
 * without creating an instance. Every value is a 32-bit ARGB literal whose first byte is alpha.
 * The class carries @Deprecated, so each use site gets a compiler warning.
 */
package com.brirotec.app.presentation.component.theme

import androidx.compose.ui.graphics.Color

@Deprecated("duplicate with :shared:components")
class Colors {
    companion object {
        val white = Color(0xFFFFFFFF)
        val black = Color(0xFF000000)
        /**
         * The uppercase 0X prefix is the same hex literal as 0x in Kotlin, so this is opaque
         * 3DA5D9.
         */
        val blueCollar = Color(0XFF3DA5D9)
        val blueLight = Color(0xFFEBF6FB)
        /**
         * Same value as greyBright, so changing one does not change the other.
         */
        val divider = Color(0XFFEFEFEF)
        val greyBright = Color(0xFFEFEFEF)
        val grey = Color(0xFFA9ADB0)
        val greyMid = Color(0xFFCACDCF)
        val greyLight = Color(0XFFE0E0E0)
        /**
         * Alpha byte 0x40 is 64 of 255, about 25% opacity over the same grey as greyLight.
         */
        val greyLight40 = Color(0X40E0E0E0)
        /**
         * Identical to gunMetal; they are separate constants that happen to match.
         */
        val greyDark = Color(0xFF485158)
        val orangeDeGrain = Color(0xFFF4C152)
        val orangeDeGrainLight = Color(0xFFFEF9F0)
        val gunMetal = Color(0xFF485158)
        val greenJungle = Color(0xFF2A9D8F)
        val greenJungleLight = Color(0xFFF0F4F4)
        val lavender = Color(0xFF6E7070)

        /**
         * From here on most names carry a numeric suffix. Within each hue, a larger suffix is a
         * darker value.
         */
        val redDish = Color(0xFFD62D2A)
        val redDishLight = Color(0xFFFCF4F4)
        val pinkVeryLight = Color(0xFFFFEBEE)
        val yellow20 = Color(0xFFFFBB4B)
        val red5 = Color(0xFFFEF0EF)
        val red60 = Color(0xFFC73346)
        val red70 = Color(0xFFA2303C)
        val blue5 = Color(0xFFF2F3FE)
        val blue50 = Color(0xFF3F7DEE)
        val blue70 = Color(0xFF3B579B)
        val green5 = Color(0xFFEDF9F5)
        val green10 = Color(0xFFCAECE0)
        val green50 = Color(0xFF3F907A)
        val green60 = Color(0xFF3C7867)
        val green70 = Color(0xFF396256)
        val yellow5 = Color(0xFFFFF1DB)
        val yellow50 = Color(0xFFA7782D)
        val neutral5 = Color(0xFFF4F4F4)
        val neutral10 = Color(0xFFE3E3E3)
        val neutral30 = Color(0xFFB2B2B2)
        val neutral40 = Color(0xFF989898)
        val neutral60 = Color(0xFF6D6C6C)
        val neutral80 = Color(0xFF4A4949)
        val orange5 = Color(0xFFFFF0E7)
        val orange50 = Color(0xFFBE6B2D)
    }
}

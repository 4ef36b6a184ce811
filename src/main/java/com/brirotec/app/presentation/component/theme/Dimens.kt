/*
 * Groups Compose spacing, radius, size and weight constants as nested objects under Dimens, read
 * as Dimens.Spacing.MEDIUM. Most values are dp. Size also mixes in sp and em text metrics.
 * Spacing, Radius, Size and the outer class are @Deprecated, while Component and Weight are not.
 */
package com.brirotec.app.presentation.component.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Deprecated("duplicate with :shared:components")
class Dimens {

    @Deprecated("duplicate with :shared:components")
    object Spacing {
        val EXTRA_SMALL_2 = 2.dp
        val EXTRA_SMALL_4 = 4.dp
        val EXTRA_SMALL_6 = 6.dp
        val EXTRA_SMALL = 8.dp
        val SMALL_10 = 10.dp
        val SMALL = 12.dp
        val MEDIUM = 16.dp
        val LARGE = 24.dp
        val EXTRA_LARGE = 32.dp
        val EXTRA_LARGE_40 = 40.dp
    }

    /**
     * Not annotated, so using it raises no deprecation warning.
     */
    object Component {
        val BORDER = 1.dp
        val DIVIDER_SMALL = 1.dp
        val ICON_SMALL = 20.dp
        /**
         * A fractional dp is allowed; 1.1.dp renders slightly thicker than DIVIDER_SMALL.
         */
        val DIVIDER = 1.1.dp
        val ICON = 24.dp
    }

    @Deprecated("duplicate with :shared:components")
    object Radius {
        val EXTRA_SMALL_2 = 2.dp
        val EXTRA_SMALL_4 = 4.dp
        val EXTRA_SMALL = 8.dp
        val SMALL = 12.dp
        val MEDIUM = 16.dp
        val LARGE = 24.dp
        val EXTRA_LARGE = 32.dp
        val EXTRA_LARGE_40 = 40.dp
    }

    @Deprecated("duplicate with :shared:components")
    object Size {
        val MEDIUM = 16.dp
        val BUTTON_HEIGHT = 44.dp
        val ICON_MEDIUM = 24.dp
        val SPINNER_HEIGHT = 56.dp
        val FIELD_HEIGHT = 56.dp
        val ICON_SMALL = 16.dp

        val WAITING_DASHBOARD_ATTENDANCE_HEIGHT = 44.dp
        val ICON_FIELD = 20.dp
        val LETTER_SPACING = 0.5.sp
        /**
         * em is relative to the text's font size. With a 16sp font, the line height is 16 × 1.635
         * ≈ 26.2sp.
         */
        val LINE_HEIGHT_DESCRIPTION = 1.635.em
        val LINE_HEIGHT_6 = 6.sp
        val LINE_HEIGHT_8 = 8.sp
        val LINE_HEIGHT_20 = 20.sp
    }


    /**
     * FLAT is a plain Float for Modifier.weight. Note that FIELD_HEIGHT here is 48dp, while
     * Size.FIELD_HEIGHT is 56dp.
     */
    object Weight {
        val FLAT = 1f
        val FIELD_HEIGHT = 48.dp
        val ICON_FIELD = 20.dp
    }
}

/*
 * Each of the five values is a color theme for a dashboard attendance item. Each one gives a
 * DrawableConstruct made of Android color resource IDs: a pale background, plus one stronger color
 * used for both the counter text and the stroke. The text and stroke always share one color, so
 * changing a theme means changing both together.
 */
package com.brirotec.app.presentation.component.molecule

import com.brirotec.app.R

enum class BrirotecDashboardAttendanceDrawable : BrirotecDashboardAttendanceDrawableInterface {
    PINK {
        // This is a getter, not a stored value, so a new DrawableConstruct is built on every read.
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                backgroundColorId = R.color.very_light_pink_two,
                counterTextColorId = R.color.reddish,
                strokeColorId = R.color.reddish
            )
    },
    GREEN {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                backgroundColorId = R.color.jungle_light,
                counterTextColorId = R.color.green,
                strokeColorId = R.color.green
            )
    },
    YELLOW {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                backgroundColorId = R.color.yellow_light,
                counterTextColorId = R.color.yellow,
                strokeColorId = R.color.yellow
            )
    },
    PURPLE {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                backgroundColorId = R.color.very_light_purple,
                counterTextColorId = R.color.purple,
                strokeColorId = R.color.purple
            )
    },
    BLUE {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                backgroundColorId = R.color.blue20,
                counterTextColorId = R.color.blue,
                strokeColorId = R.color.blue
            )
    }
}

package com.brirotec.app.presentation.component.molecule

import com.brirotec.app.R

/**
 * Each colour scheme is an enum constant, so callers choose one of exactly five fixed palettes.
 */
enum class BrirotecDashboardAttendanceDrawable : BrirotecDashboardAttendanceDrawableInterface {
    PINK {
        // A custom getter builds a new DrawableConstruct on every read instead of storing one per
        // constant.
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                background = R.color.very_light_pink_two,
                textColor = R.color.very_light_pink_two,
                accent = R.color.reddish
            )
    },
    GREEN {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                background = R.color.jungle_light,
                textColor = R.color.jungle_light,
                accent = R.color.green
            )
    },
    YELLOW {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                background = R.color.yellow_light,
                textColor = R.color.yellow_light,
                accent = R.color.yellow
            )
    },
    PURPLE {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                background = R.color.very_light_purple,
                textColor = R.color.very_light_purple,
                accent = R.color.purple
            )
    },
    BLUE {
        override val drawable: DrawableConstruct
            get() = DrawableConstruct(
                background = R.color.blue20,
                textColor = R.color.blue20,
                accent = R.color.blue
            )
    }
}

package com.brirotec.app.presentation.component.molecule

/**
 * Lets callers read any theme's colors through one shared property.
 */
interface BrirotecDashboardAttendanceDrawableInterface {
    val drawable: DrawableConstruct
}

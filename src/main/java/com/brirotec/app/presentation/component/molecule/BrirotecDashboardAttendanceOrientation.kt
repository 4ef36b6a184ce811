package com.brirotec.app.presentation.component.molecule

/**
 * The two layout directions a dashboard attendance item can use.
 */
enum class BrirotecDashboardAttendanceOrientation {
    HORIZONTAL, VERTICAL
}

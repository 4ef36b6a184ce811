/*
 * The three kinds of value a calendar input can pick.
 */
package com.brirotec.app.presentation.component.atom

enum class CalendarType{ DATE,TIME,DATE_TIME }

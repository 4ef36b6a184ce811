/*
 * Shift times grouped by day, plus an enum for the agent's standing in a project.
 */
package com.brirotec.app.data.remote.model

/**
 * One day of shifts: the day's key time and the start and end of each of its shifts.
 */
data class ShiftDay(
    val date: String,
    val shifts: List<ShiftStartAndEnd>
)

/**
 * Times stay plain strings; nothing here parses them.
 */
data class ShiftStartAndEnd(
    val startTime: String,
    val endTime: String
)

/**
 * Where the agent stands in a project's shifts.
 */
enum class ShiftStatus {
    ON_SHIFT, DONE, FREE, NEXT_SHIFT, NO_PROJECT
}

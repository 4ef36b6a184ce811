/*
 * Elapsed time comes from the monotonic boot clock, so changes to the wall clock do not shift it.
 */
package com.brirotec.app.domain.stopwatch

import android.os.SystemClock

/**
 * Counts the time since it was made; the representation reads HH:mm:ss, for example 75 seconds
 * give "00:01:15".
 */
class Stopwatch(private val startedAt: Long = SystemClock.elapsedRealtime()) {

    fun getStringTimeRepresentation(): String {
        // Integer division drops the milliseconds, and hours are not capped, so 90000 seconds
        // reads 25:00:00.
        val seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}

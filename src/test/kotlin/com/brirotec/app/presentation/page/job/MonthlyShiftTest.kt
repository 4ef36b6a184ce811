/*
 * Opens the monthly shift screen against StandInBackend's default data. It checks the month's
 * totals and the query the screen sent. Screen values are read with screenOf as id-and-text
 * strings. The tvNumber entries 21, 2 and 1 are the counts expected from the default branch-shifts
 * reply.
 */
package com.brirotec.app.presentation.page.job

import android.app.Activity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.presentation.page.job.shift.MonthlyShiftActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C7: the monthly schedule shows the month's totals from GET v1/branch-shifts (stubs/backend/data). */
@RunWith(RobolectricTestRunner::class)
class MonthlyShiftTest {
    @Test
    fun monthShowsItsWorkingDaysLeavesAndHolidays() {
        // start then reset, so the default data is served and the request log starts empty.
        StandInBackend.start(); StandInBackend.reset()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        lateinit var activity: Activity
        ActivityScenario.launch<MonthlyShiftActivity>(MonthlyShiftActivity.generateIntent(app)).onActivity { activity = it }
        // runCatching lets a timeout fall through to the assertion below, whose message dumps the
        // screen, any dialog and the requested paths.
        runCatching { idleUntil { "tvNumber: 21" in screenOf(activity.window.decorView) } }
        val screen = screenOf(activity.window.decorView)
        assertTrue("$screen ${com.brirotec.start.dialogScreen()} ${StandInBackend.allRequests().map { it.path }}", "tvNumber: 21" in screen && "tvNumber: 2" in screen && "tvNumber: 1" in screen)

        // single requires exactly one request to this path. Its query must carry hide_day_off and
        // start_date.
        val query = StandInBackend.allRequests().single { it.path == "v1/branch-shifts" }.query
        assertTrue(query.toString(), "hide_day_off" in query.toString() && "start_date" in query.toString())
    }
}

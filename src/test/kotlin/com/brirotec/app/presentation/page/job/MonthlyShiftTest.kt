package com.brirotec.app.presentation.page.job

import android.app.Activity
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.job.shift.MonthlyShiftActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C7: the monthly schedule shows the month's totals from GET v1/branch-shifts (stubs/backend/data). */
@RunWith(RobolectricTestRunner::class)
class MonthlyShiftTest {
    /**
     * The month's totals come from the default branch-shifts data.
     */
    @Test
    fun monthShowsItsWorkingDaysLeavesAndHolidays() {
        // Reset so the single() below only sees this case's branch-shifts request.
        StandInBackend.start(); StandInBackend.reset()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        lateinit var activity: Activity
        ActivityScenario.launch<MonthlyShiftActivity>(MonthlyShiftActivity.generateIntent(app)).onActivity { activity = it }
        // A timeout is swallowed here so the assertion below fails instead, with the screen, any
        // dialog text and the request paths in its message.
        runCatching { idleUntil { "tvNumber: 21" in screenOf(activity.window.decorView) } }
        val screen = screenOf(activity.window.decorView)
        assertTrue("$screen ${com.brirotec.start.dialogScreen()} ${StandInBackend.allRequests().map { it.path }}", "tvNumber: 21" in screen && "tvNumber: 2" in screen && "tvNumber: 1" in screen)

        // single() fails if the month was asked for more than once.
        val query = StandInBackend.allRequests().single { it.path == "v1/branch-shifts" }.query
        assertTrue(query.toString(), "hide_day_off" in query.toString() && "start_date" in query.toString())
    }

    @Test
    fun aLateReplyForTheMonthLeftIsNotShownOnTheNextMonth() {
        // start() returns the MockWebServer whose dispatcher is swapped below.
        val server = StandInBackend.start(); StandInBackend.reset()
        // Kept to forward every other request and to restore afterwards.
        val standIn = server.dispatcher
        // Released once the next month's totals are on screen.
        val nextMonthShown = CountDownLatch(1)
        // Counts branch-shifts requests; getAndIncrement returns 0 only for the first, the opening
        // month's.
        val asked = AtomicInteger()
        // The opening month's reply (9 working days) comes only after the next month's has been shown.
        server.dispatcher = object : Dispatcher() {
            // Dispatch runs on the server's thread, so blocking here delays only this reply; the
            // 15-second limit keeps a missed release from hanging the run.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == "/v1/branch-shifts" && asked.getAndIncrement() == 0) {
                    nextMonthShown.await(15, TimeUnit.SECONDS)
                    // 9 working days, unlike the 21 the default data gives, so a late reply that
                    // wins would be visible.
                    MockResponse().setBody("""{"data":[],"total_working_days":9,"total_leaves":0,"total_national_holidays":0}""")
                } else standIn.dispatch(request)
        }
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            lateinit var activity: Activity
            ActivityScenario.launch<MonthlyShiftActivity>(MonthlyShiftActivity.generateIntent(app)).onActivity { activity = it }
            // Clicked right after launch, while the opening month's request is still held.
            activity.findViewById<View>(R.id.ivNextMonth).performClick()
            idleUntil { "tvNumber: 21" in screenOf(activity.window.decorView) }
            // Lets the held reply for the month already left go out now.
            nextMonthShown.countDown()
            // Waiting up to 3 seconds gives the late reply time to land; a timeout is the expected
            // outcome, so runCatching swallows it.
            runCatching { idleUntil(3_000) { "tvNumber: 9" in screenOf(activity.window.decorView) } }
            val screen = screenOf(activity.window.decorView)
            assertTrue(screen.toString(), "tvNumber: 21" in screen)
            assertFalse(screen.toString(), "tvNumber: 9" in screen)
        } finally {
            // Released again in case the test failed before the release above; a second countDown
            // at zero does nothing.
            nextMonthShown.countDown()
            server.dispatcher = standIn
        }
    }
}

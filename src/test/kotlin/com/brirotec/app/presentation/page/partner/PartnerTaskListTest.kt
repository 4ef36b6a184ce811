/*
 * Launches PartnerTaskListActivity for a checked-in partner in a window 2000dp high and follows a
 * visit. The partner's task report assignments load, and tapping one starts the sales report form
 * with the task, partner and attendance ids. Back shows a confirmation dialog instead of
 * finishing. The check-out button starts PartnerAttendanceActivity with a checkout request type.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.tasklist.PartnerTaskListActivity
import com.brirotec.app.presentation.page.task_report.ComposeScreen.click
import com.brirotec.app.presentation.page.task_report.ComposeScreen.texts
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.shownDialog
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H8: after a check-in the partner's task reports show, one opens its form for the partner, back asks first, check-out opens H6. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PartnerTaskListTest {
    /**
     * The application context used to build the visit intent.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun thePartnersReportsOpenTheirFormAndCheckOutEndsTheVisit() {
        standIn("api.workhub.example/GET/v1/agent/task-report-assignments" to
            """{"data":[{"id":5,"title":"Daily sales","digital_form_id":8,"digital_form_type":"sales"}],"total":1}""")
        lateinit var visit: PartnerTaskListActivity
        // Of the positional arguments, 31 is the value later read back as partnerAttendanceId, and
        // CheckIn is the request type of the visit.
        ActivityScenario.launch<PartnerTaskListActivity>(PartnerTaskListActivity.provideIntent(app, PartnerItemUiModel(id = 7,
            name = "Toko Maju"), null, null, true, true, 50.0, 31, null, PartnerAttendanceRequestType.CheckIn)).onActivity { visit = it }
        idleUntil { "Daily sales" in texts(visit) }
        val query = StandInBackend.allRequests().last { it.path == "v1/agent/task-report-assignments" }.query
        // The assignments request must be filtered by partner_id 7, the partner passed in, with
        // assignment_for set to partner.
        assertEquals(listOf("7", "partner"), listOf(query["partner_id"]?.single(), query["assignment_for"]?.single()))

        click(visit, "Daily sales")
        idleUntil { shadowOf(visit).peekNextStartedActivity() != null }
        val form = shadowOf(visit).nextStartedActivity
        assertEquals(SalesReportFormActivity::class.java.name, form.component?.className)
        // taskId 5 is the assignment's id, partnerId 7 the partner's, and 31 the attendance id
        // given to the intent. A missing extra would read as the default 0.
        assertEquals(listOf(5, 7, 31), listOf("taskId", "partnerId", "partnerAttendanceId").map { form.getIntExtra(it, 0) })

        // Back goes through the deprecated onBackPressed, and the screen is expected to show the
        // confirmation rather than finish.
        @Suppress("DEPRECATION") visit.onBackPressed()
        idleUntil { dialogScreen().any { "Back confirmation title" in it } }
        assertFalse(visit.isFinishing)
        // The confirmation is dismissed before the check-out is clicked.
        shownDialog()!!.dismiss()

        click(visit, "All check out")
        idleUntil { shadowOf(visit).peekNextStartedActivity() != null }
        val checkOut = shadowOf(visit).nextStartedActivity
        assertEquals(PartnerAttendanceActivity::class.java.name, checkOut.component?.className)
        // The request type travels as the string checkout in the requestType extra, the form
        // toRequestType reads back.
        assertEquals("checkout", checkOut.getStringExtra("requestType"))
    }
}

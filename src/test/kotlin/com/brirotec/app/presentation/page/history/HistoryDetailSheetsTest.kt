/*
 * Shows the two history detail bottom sheets on a bare FragmentActivity and inspects their
 * inflated views directly. host makes a resumed activity and stores the dispute switch in
 * SharedPreferences before any sheet is shown. showDispute adds the dispute sheet under a tag and
 * idles the main looper so the fragment reaches its view, then returns that view. The first case
 * walks the submit button through status, attendance day and the switch. The second checks the
 * attendance sheet's texts, and that its submit passes the attendance id and status to the dispute
 * callback.
 */
package com.brirotec.app.presentation.page.history

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.presentation.page.history.attendance.detail.AttendanceDataDetailUiModel
import com.brirotec.app.presentation.page.history.attendance.detail.AttendanceHistoryDetailDialog
import com.brirotec.app.presentation.page.history.attendance.detail.AttendanceUiModel
import com.brirotec.app.presentation.page.history.disputestatus.detail.DisputeHistoryDetailDialog
import com.brirotec.app.presentation.page.history.disputestatus.detail.DisputeStatusUiModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The history detail sheets (E1, E3): what they show and when their correction action is open. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HistoryDetailSheetsTest {

    /**
     * Every call builds a fresh activity, so cases never share a fragment manager or a sheet left
     * under the same tag.
     */
    private fun host(disputeEnabled: Boolean = true): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        SharedPreferences(activity).setIsDisputeEnable(disputeEnabled)
        return activity
    }

    /**
     * Formats now minus whole days in the pattern with a numeric zone such as +0700. For example,
     * daysAgo(2) at 10:00 gives two days earlier at 10:00. days * 86_400_000L is computed in Long,
     * so large counts do not overflow Int.
     */
    private fun daysAgo(days: Int) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        .format(Date(System.currentTimeMillis() - days * 86_400_000L))

    private fun showDispute(activity: FragmentActivity, status: String, attendanceDate: String): View {
        // The empty lambda is the sheet's callback, which these cases never trigger. Only status
        // and attendance day vary; id 7 and requestedStatus stay fixed.
        DisputeHistoryDetailDialog.show(
            activity.supportFragmentManager, "dispute", {},
            DisputeStatusUiModel.provideDummy(id = 7, status = status, attendanceDate = attendanceDate, requestedStatus = "approved")
        )
        // Runs the pending transaction and view creation; without it findFragmentByTag may return
        // null or requireView may throw.
        ShadowLooper.idleMainLooper()
        return (activity.supportFragmentManager.findFragmentByTag("dispute") as DisputeHistoryDetailDialog).requireView()
    }

    @Test
    fun correctionSentBackForRevisionCanBeRevisedOnlyForAPastDay() {
        val activity = host()
        // Enabled only for need_revision on a past day. pending on the same day is disabled, and
        // need_revision dated today (daysAgo(0)) is disabled as well.
        assertTrue(showDispute(activity, "need_revision", daysAgo(2)).findViewById<Button>(R.id.buttonSubmit).isEnabled)
        assertFalse(showDispute(host(), "pending", daysAgo(2)).findViewById<Button>(R.id.buttonSubmit).isEnabled)
        assertFalse(showDispute(host(), "need_revision", daysAgo(0)).findViewById<Button>(R.id.buttonSubmit).isEnabled)
        // With the dispute switch off the button is expected to be GONE, so visibility is checked
        // instead of isEnabled.
        assertEquals(View.GONE, showDispute(host(disputeEnabled = false), "need_revision", daysAgo(2)).findViewById<Button>(R.id.buttonSubmit).visibility)
    }

    @Test
    fun attendanceDetailShowsTheDayAndHandsItsDisputeOn() {
        val activity = host()
        // Records the callback's arguments. single() below also fails if the click fired twice or
        // not at all.
        val disputed = mutableListOf<Triple<Int, String, String>>()
        AttendanceHistoryDetailDialog.show(
            activity.supportFragmentManager, "attendance",
            dispute = { id, status, shift -> disputed += Triple(id, status, shift) },
            attendanceDetail = AttendanceDataDetailUiModel(
                41, "rejected", "2026-12-01T08:00:00.000000+0700",
                AttendanceUiModel.provideDummy(title = "Toko Maju", shiftPatternName = "Pagi"), ableToDispute = true
            )
        )
        ShadowLooper.idleMainLooper()
        val view = activity.supportFragmentManager.findFragmentByTag("attendance")!!.requireView()
        // A rejected attendance shows the absent label as its status. The dummy attendance's title
        // is what the rejected-reason field must show.
        assertEquals("Tidak Hadir", view.findViewById<TextView>(R.id.textStatus).text.toString())
        assertEquals("Toko Maju", view.findViewById<TextView>(R.id.textRejectedReason).text.toString())
        view.findViewById<Button>(R.id.buttonSubmit).performClick()
        // Only the id and status are asserted; the shift argument is left unchecked.
        assertEquals(41, disputed.single().first)
        assertEquals("rejected", disputed.single().second)
    }
}

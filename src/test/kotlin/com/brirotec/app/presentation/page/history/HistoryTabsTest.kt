/*
 * Opens HistoryFragment at a given tab index inside HistoryTabHost. It waits until the tab has
 * both called its endpoint and drawn an entry from the stubbed reply. Each case first registers a
 * JSON body with standIn, keyed by host, method and path. It then calls openTab with the tab
 * index, the path to wait for, and a text taken from that body. tearDown points StandInBackend
 * back at the shared data folder after every case. Indexes 0, 1, 3, 4 and 5 cover attendance,
 * submissions, tasks, disputes and reimbursements.
 */
package com.brirotec.app.presentation.page.history

import androidx.core.os.bundleOf
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import com.brirotec.start.standIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E1, E3-E6: the History tab opens at tab n (as DashboardActivity's history navigation does) and lists what the
 * backend holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HistoryTabsTest {
    /**
     * Host-and-method prefixes for standIn keys; each case appends its request path.
     */
    private val workhub = "api.workhub.example/GET"
    private val workplace = "api.workplace.example/GET"

    @After
    fun tearDown() = restoreStandInData()

    private fun openTab(tab: Int, path: String, shows: String) {
        // The tab is chosen only through the tabIndex argument bundle, as a caller navigating to a
        // history tab would pass it.
        val host = HistoryTabHost.show(HistoryFragment().apply { arguments = bundleOf("tabIndex" to tab) })
        // Both conditions must hold. The logged request shows the tab fetched from the backend,
        // and the text shows the reply was parsed and rendered into the views that screenOf reads.
        idleUntil { StandInBackend.allRequests().any { it.path == path } && screenOf(host.window.decorView).any { shows in it } }
    }

    @Test
    fun e1AttendanceHistoryListsThePeriodsDays() {
        // Two replies are needed: the recap period and the attendance list. The text waited for
        // comes from the project nested inside the attendance.
        standIn("$workplace/v1/attendance-recap/period" to """{"periods":[["2026-11-21T00:00:00+07:00","2026-12-20T23:59:59+07:00"]]}""",
            "$workplace/v3/agent/attendances" to """{"data":[{"id":41,"type":1,"agent_id":5,"status":"approved",
              "created_at":"2026-12-01T08:00:00.000000+0700","project":{"id":3,"submission_id":3,"agent_id":5,"status":"approved",
              "answer_schema":{},"project_name":"Toko Maju","project_status":"active","project_category":"time",
              "created_at":"2026-12-01T08:00:00.000000+0700"}}],"details":{"total_day_off":0,"total_present":1,"total_absent":0,
              "total_waiting_for_confirmation":0,"total_waiting_for_check_out":0,"total_waiting_for_check_in":0}}""")
        openTab(0, "v3/agent/attendances", "Toko Maju")
    }

    @Test
    fun e4SubmissionHistoryListsLeaveRequests() {
        standIn("$workhub/v1/agent-requests" to """{"data":[{"request_id":"R-9","title":"Cuti Tahunan","type":"leave","status":"pending",
            "period":["2026-12-20","2026-12-21"],"supporting_doc_link":[],"agent_id":5,"branch_id":0,"id":9,"created_at":"2026-12-01T08:00:00.000000+0700"}],"offset":0,"total":1}""")
        // The reply is a paged list (data, offset, total); seeing the request title shows it was
        // parsed.
        openTab(1, "v1/agent-requests", "Cuti Tahunan")
    }

    @Test
    fun e6TaskHistoryListsProjectSubmissions() {
        standIn("$workhub/v2/submissions" to """{"data":[{"id":3,"submission_id":3,"agent_id":5,"status":"approved","answer_schema":{},
            "project_name":"Audit Rak","project_status":"active","project_category":"task","created_at":"2026-12-01T08:00:00.000000+0700"}],
            "offset":0,"total":1}""")
        // The task tab is index 3; the row is recognised by its project name.
        openTab(3, "v2/submissions", "Audit Rak")
    }

    @Test
    fun e3DisputeStatusListsCorrections() {
        standIn("$workplace/v1/attendances/disputes" to """{"data":[{"id":7,"attendance_id":41,"status":"pending","disputed_status":"rejected",
            "requested_status":"paid_sick_leave","notes":"Lupa absen","supporting_docs":[],"attendance_date":"2026-12-01T08:00:00.000000+0700"}],"offset":0,"total":1}""")
        // The dispute row is recognised by its notes text, since the reply carries no title.
        openTab(4, "v1/attendances/disputes", "Lupa absen")
    }

    @Test
    fun e5ReimbursementHistoryListsClaims() {
        standIn("$workhub/v1/reimbursements/history" to """{"data":[{"request_id":"RB-1","client_id":1,"agent_id":5,"notes":"Bensin kunjungan",
            "amount":125000,"documents":[],"status":"pending","id":1,"created_by":5,"created_at":"2026-12-01T08:00:00.000000+0700"}],
            "offset":0,"total":1}""")
        // The amount is not asserted; the notes text alone identifies the claim row.
        openTab(5, "v1/reimbursements/history", "Bensin kunjungan")
    }
}

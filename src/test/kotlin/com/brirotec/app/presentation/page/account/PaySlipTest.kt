/*
 * Tests the pay slip list against StandInBackend, set up through AccountTestHost with one report
 * whose payslip_url is url. Tapping that row must queue exactly one request on the shadowed
 * DownloadManager, for exactly that URL. A second test serves an empty list before launch and
 * waits for the empty state to appear.
 */
package com.brirotec.app.presentation.page.account

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.presentation.page.account.AccountTestHost.app
import com.brirotec.app.presentation.page.account.pay_slip.PaySlipActivity
import com.brirotec.start.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I9: the pay slips come from the backend; tapping one hands its file to the device's DownloadManager. */
@RunWith(RobolectricTestRunner::class)
class PaySlipTest {
    /**
     * The expected download URI; it is built into the served payslip_url so the two cannot drift
     * apart.
     */
    private val url = "https://files.app.example/payslips/nov-2026.pdf"

    @Before
    fun setUp() = AccountTestHost.start(mapOf("api.workhub.example/GET/v1/agent/payroll-reports" to
        """{"data":[{"id":3,"payroll_report_id":"PR-3","agent_id":5,"paid_at":null,"payment_date":"2026-11-25","payslip_url":"$url"}],
           "meta":{"limit":10,"offset":0,"total":1}}"""))

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tappedPaySlipIsDownloaded() {
        // The permission is granted before launch, so the tap does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        lateinit var list: RecyclerView
        ActivityScenario.launch(PaySlipActivity::class.java).onActivity { list = it.findViewById(R.id.recyclerPaySlip) }
        idleUntil { list.childCount > 0 }
        // The list holds exactly the one served report.
        assertEquals(1, list.adapter?.itemCount)
        list.getChildAt(0).performClick()
        // The Robolectric shadow of the system DownloadManager records the requests the app
        // enqueues.
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun noPaySlipsShowsTheEmptyState() {
        // Written after start and before launch, this replaces the one-report answer start wrote,
        // so this test sees no reports.
        AccountTestHost.serve("api.workhub.example/GET/v1/agent/payroll-reports", """{"data":[],"meta":{"limit":10,"offset":0,"total":0}}""")
        lateinit var empty: View
        ActivityScenario.launch(PaySlipActivity::class.java).onActivity { empty = it.findViewById<View>(R.id.emptyState) }
        idleUntil { empty.visibility == View.VISIBLE }
    }
}

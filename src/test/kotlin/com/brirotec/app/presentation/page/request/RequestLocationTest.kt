/*
 * Tests a request to clock in at another branch, launching RequestLocationActivity with a
 * CurrentBranch. That branch is parsed by Moshi from the same JSON the current-branch endpoint
 * serves. The test opens the branch sheet until its list has loaded, picks the first entry,
 * applies, enters a reason and submits. It then checks that the v1/attendances/edit body carries
 * the picked branch, the reason and the check state taken from the current branch.
 */
package com.brirotec.app.presentation.page.request

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.presentation.page.request.RequestsTestHost.app
import com.brirotec.app.presentation.page.request.location.RequestLocationActivity
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.shownDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C4: a worker asks to clock in at another branch today: the branch picked from the list and the reason reach the backend. */
@RunWith(RobolectricTestRunner::class)
class RequestLocationTest {
    @After
    fun tearDown() = RequestsTestHost.stop()

    @Before
    fun setUp() = RequestsTestHost.start()

    @Test
    fun changeOfBranchReachesTheBackend() {
        val current = """{"id":3,"name":"Cabang Bogor","branch_location":"Jl. Pajajaran","shifting_configuration_type":"no_shift",
            "enable_geofence":true,"attendance_type":"selfie","require_checkout":true,"shifts":[],"state":"check_in"}"""
        RequestsTestHost.serve("v1/branches/current-branch", current)
        RequestsTestHost.serve("v1/branches", """{"data":[{"id":12,"name":"Cabang Depok","branch_location":"Jl. Margonda"}]}""")
        // Parsing the served JSON itself keeps the intent's branch and the backend's current
        // branch identical, down to "state".
        val branch = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CurrentBranch::class.java).fromJson(current)
        ActivityScenario.launch<RequestLocationActivity>(RequestLocationActivity.generateIntent(app, branch)).onActivity { activity ->
            lateinit var list: RecyclerView
            // The loop closes any open sheet and opens it again until its adapter has two items,
            // so a sheet opened before the branches loaded is replaced.
            idleUntil { // the branch sheet lists the stand-in's branch (and "all others") once they are in
                shownDialog()?.dismiss()
                activity.findViewById<View>(R.id.frameNewBranch).performClick()
                list = shownDialog()!!.findViewById(R.id.recyclerView)
                list.adapter!!.itemCount == 2
            }
            // A manual measure and layout give the list view holders; without them
            // findViewHolderForAdapterPosition returns null and !! throws.
            list.measure(0, 0); list.layout(0, 0, 1000, 3000)
            // Position 0 must be Cabang Depok, since the body is later expected to carry branch_id
            // 12.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shownDialog()!!.findViewById<View>(R.id.buttonApply).performClick()
            // Flushes the looper so the applied branch reaches the form before the reason is
            // typed.
            ShadowLooper.idleMainLooper()
            activity.findViewById<CustomEditText>(R.id.etAlasan).setText("Rapat di Depok")
            activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        }
        // Both the request and a dialog must appear before the body is read.
        idleUntil { StandInBackend.requests("v1/attendances/edit").isNotEmpty() && dialogScreen().isNotEmpty() }

        val body = StandInBackend.requests("v1/attendances/edit").single().bodyText
        assertTrue(body, body.contains("\"branch_id\":12") && body.contains("\"notes\":\"Rapat di Depok\""))
        // check_in is not typed anywhere in the test; it comes from the current branch's "state".
        assertTrue(body, body.contains("\"check_state\":\"check_in\""))
    }
}

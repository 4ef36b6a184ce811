/*
 * Builds PartnerListActivity through Robolectric's controller with one stubbed page of two
 * partners and waits for the first card's texts. It then checks the query sent: skip is 0 on the
 * first load. After text is typed into the search field, the new request carries that text in q
 * and skip is 0 again.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.presentation.page.partner.list.PartnerListActivity
import com.brirotec.app.presentation.page.task_report.ComposeScreen
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** H1: the partner list, opened as the Work tab's partner section opens it, shows the partners from GET v1/agent/partners
 * (the first card: Robolectric's small window composes only the top of the list); typed search text asks again from the first page. */
@RunWith(RobolectricTestRunner::class)
class PartnerListTest {
    /**
     * The application context used to build the list intent.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theListShowsThePartnersNearTheWorker() {
        standIn("api.workhub.example/GET/v1/agent/partners" to """{"data":[{"id":3,"name":"Toko Maju","address":"Jl. Melati 1",
            "distance":850.4},{"id":4,"name":"Warung Sari","address":"Jl. Kenanga 2","distance":1200.0}],"total":2}""")
        // setup takes the activity through create, start and resume. The controller is kept so the
        // activity can be taken down at the end.
        val list = Robolectric.buildActivity(PartnerListActivity::class.java,
            PartnerListActivity.generateIntent(app, false, false, 5.0)).setup()
        val activity = list.get()
        idleUntil { "Toko Maju" in ComposeScreen.texts(activity) }
        // The distance 850.4 shows as 850m, the same as toDistance gives.
        assertTrue(ComposeScreen.texts(activity).containsAll(listOf("850m", "Jl. Melati 1")))
        // query reads the latest partners request, so after typing it returns the search request
        // rather than the first load.
        fun query() = StandInBackend.allRequests().last { it.path == "v1/agent/partners" }.query
        assertEquals("0", query()["skip"]?.single())

        // The search field is taken as the first node with a SetText action, and typing goes
        // straight through that action.
        ComposeScreen.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Maju"))
        idleUntil { query()["q"] == listOf("Maju") }
        assertEquals("0", query()["skip"]?.single())
        // The activity is run through pause, stop and destroy before the test ends.
        list.pause().stop().destroy()
    }
}

package com.brirotec.start

import android.app.Activity
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.announcement.AnnouncementActivity
import com.brirotec.app.presentation.page.webView.WebViewActivity
import com.brirotec.standin.backend.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K1: an announcement is read from the backend and marked seen; its button marks it engaged and opens the link. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @Test
    fun announcementIsShownMarkedSeenAndItsLinkOpens() {
        standIn("api.app-backend.example/GET/v1/agent/announcements/_" to """{"id":7,"subject":"Libur Nasional",
            "content":"Kantor tutup","is_redirect_enabled":true,"redirect_btn_title":"Baca","redirect_type":"url",
            "redirect_url":"https://portal.example/libur","files":[]}""",
            "api.app-backend.example/PUT/v1/agent/announcements/_/status" to """{"offset":0,"total":1,"data":[{"id":1,
            "announcement_topic_id":7,"agent_id":5,"agent_name":"Budi","agent_phone_number":"0812","status":"seen"}]}""")
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(AnnouncementActivity.newIntent(ApplicationProvider.getApplicationContext(), 7))
            .onActivity { activity = it }
        idleUntil { StandInBackend.requests("v1/agent/announcements/7/status").isNotEmpty() }
        assertEquals("Libur Nasional", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(StandInBackend.requests("v1/agent/announcements/7/status").single().bodyText.contains("seen"))

        activity.findViewById<TextView>(R.id.buttonNavigation).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(StandInBackend.requests("v1/agent/announcements/7/status").last().bodyText.contains("engaged"))
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://portal.example/libur", web.getStringExtra("UrlTarget"))
    }
}

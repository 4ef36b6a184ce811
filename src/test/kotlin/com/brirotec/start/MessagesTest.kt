/*
 * Robolectric tests of announcements, the inbox view model and the help entry, all answered by
 * StandInBackend. The first test drives AnnouncementActivity and counts its status updates. The
 * second calls MessageViewModel, taken from Koin's global context, directly and reads its
 * LiveData. The third hosts MessageFragment on its own and switches Remote Config between the
 * support chat widget and WhatsApp by rewriting the console file.
 */
package com.brirotec.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.announcement.AnnouncementActivity
import com.brirotec.app.presentation.page.history.HistoryTabHost
import com.brirotec.app.presentation.page.message.MessageFragment
import com.brirotec.app.presentation.page.message.MessageViewModel
import com.brirotec.app.presentation.page.webView.WebViewActivity
import com.brirotec.standin.backend.StandInBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qiscus.multichannel.QiscusMultichannelWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K1: an announcement is read from the backend and marked seen; its button marks it engaged and opens the link. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @Test
    fun announcementIsShownMarkedSeenAndItsLinkOpens() {
        // One canned status response answers both the seen update and the engaged update.
        standIn("api.app-backend.example/GET/v1/agent/announcements/_" to """{"id":7,"subject":"Libur Nasional",
            "content":"Kantor tutup","is_redirect_enabled":true,"redirect_btn_title":"Baca","redirect_type":"url",
            "redirect_url":"https://portal.example/libur","files":[]}""",
            "api.app-backend.example/PUT/v1/agent/announcements/_/status" to """{"offset":0,"total":1,"data":[{"id":1,
            "announcement_topic_id":7,"agent_id":5,"agent_name":"Budi","agent_phone_number":"0812","status":"seen"}]}""")
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(AnnouncementActivity.newIntent(ApplicationProvider.getApplicationContext(), 7))
            .onActivity { activity = it }
        // Waiting for the first status request means the detail has loaded, so the title can be
        // read directly.
        idleUntil { StandInBackend.requests("v1/agent/announcements/7/status").isNotEmpty() }
        assertEquals("Libur Nasional", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(StandInBackend.requests("v1/agent/announcements/7/status").single().bodyText.contains("seen"))

        activity.findViewById<TextView>(R.id.buttonNavigation).performClick()
        // Both conditions are needed: the link must have opened and a second status request, the
        // engaged one, must be recorded.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null && StandInBackend.requests("v1/agent/announcements/7/status").size == 2 }
        assertTrue(StandInBackend.requests("v1/agent/announcements/7/status").last().bodyText.contains("engaged"))
        // The link opens in the in-app WebViewActivity, with the URL passed as the UrlTarget
        // extra.
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://portal.example/libur", web.getStringExtra("UrlTarget"))
    }

    /** The Message tab pages the inbox; the dashboard's query (fromMain) gives the banner and the unread count instead. */
    @Test
    fun inboxPagesAndTheDashboardGetsBannerAndCount() {
        standIn("api.app-backend.example/GET/v1/agent/announcements" to """{"data":[{"id":7,"subject":"Libur"},{"id":8,"subject":"Gaji"}]}""")
        val vm = GlobalContext.get().get<MessageViewModel>()
        // skip = 0 asks for the first page; the query check below confirms it goes out as a string
        // parameter.
        vm.getAgentAnnouncementMessages(skip = 0)
        idleUntil { vm.announcements.value != null }
        assertEquals(listOf(7, 8), (vm.announcements.value as ResultState.Success).data.data?.map { it?.id })
        assertEquals(listOf("0"), StandInBackend.allRequests().last().query["skip"])

        // The dashboard variant passes fromMain with a sent-status filter and limit 1; its results
        // go to updateSent and banner instead of announcements.
        vm.getAgentAnnouncementMessages(fromMain = true, filter = "message_status eq \"sent\"", limit = 1)
        idleUntil { vm.updateSent.value != null }
        // The count is 2 because the canned response holds two announcements, and the banner is
        // the first of them, id 7.
        assertEquals(2, vm.updateSent.value)
        assertEquals(7, vm.banner.value?.id)
        assertEquals(listOf("message_status eq \"sent\""), StandInBackend.allRequests().last().query["filter"])
    }

    /** B3: the Message tab's help entry starts the support chat for the user while Remote Config has qiscus_available, else opens WhatsApp with the user's details. */
    @Test
    fun helpStartsTheChatElseWhatsApp() {
        standIn("api.app-backend.example/GET/v1/agent/announcements" to """{"data":[]}""")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Stores the account whose phone number becomes the chat user id and whose name,
        // capitalised, goes into the WhatsApp text.
        SharedPreferences(app).setAccount(Account(phone_number = "0812", name = "budi"))
        val console = remoteConfig("""{"qiscus_available":true}""")
        // The fragment is hosted on its own, and the returned host is the activity whose started
        // intents are read below.
        val host = HistoryTabHost.show(MessageFragment())
        host.findViewById<View>(R.id.rootView).performClick()
        // A room opened by the chat widget shows that the help entry took the chat path.
        idleUntil { QiscusMultichannelWidget.getInstance().lastOpenedRoomId() != null }
        assertEquals("0812", QiscusMultichannelWidget.getInstance().userId)

        // Rewriting the console file turns the chat off for the next click without relaunching the
        // fragment.
        console.writeText("""{"qiscus_available":false}""")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        host.findViewById<View>(R.id.rootView).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val whatsApp = shadowOf(host).nextStartedActivity
        // The console is cleared before the assertions, so a failure below does not leave this
        // config for later tests.
        FirebaseRemoteConfig.getInstance().standInUseConsoleFile(null)
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        assertTrue(whatsApp.data!!.getQueryParameter("text")!!.contains("*Nama:* Budi\n*Nomor HP:* 0812"))
    }
}

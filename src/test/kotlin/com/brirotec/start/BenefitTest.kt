/*
 * Robolectric tests of the benefit screens, backed by StandInBackend and a Remote Config console.
 * Each test seeds canned responses and config, launches an activity through ActivityScenario and
 * waits with idleUntil for the async work. It then inspects views, recorded requests and started
 * intents. The banner tests clear the console file at the end so that later tests see no leftover
 * config.
 */
package com.brirotec.start

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.presentation.page.benefit.v2.WorkerInfoBannerActivity
import com.brirotec.app.presentation.page.webView.WebViewActivity
import com.brirotec.standin.backend.StandInBackend
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** L1 (worker-info banners by Remote Config category, a banner opens its page) and L2 (the EWA page gets the session cookie). */
@RunWith(RobolectricTestRunner::class)
class BenefitTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun workerInfoBannersComeByCategoryAndOpenTheirPage() {
        standIn("api.workplace.example/GET/v1/banners" to """{"meta":{"limit":10,"offset":0,"total":1},"data":[{"id":4,
            "banner_title":"Promo","category":"promotion","banner_target_action_url":"https://promo.example/a"}]}""")
        remoteConfig(
            """{"banner_category":{"benefit_banner":[],"worker_banner":[{"enum":"semua","label":"Semua"},{"enum":"promotion","label":"Promosi"},{"enum":"training","label":"Training"}]}}""")
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(Intent(app, WorkerInfoBannerActivity::class.java)).onActivity { activity = it }
        val tabs = activity.findViewById<TabLayout>(R.id.tlCategory)
        idleUntil { tabs.tabCount > 0 }
        // Tabs and query differ: the tabs are only Semua and Promosi, while the banner query below
        // carries every configured category except semua.
        assertEquals(listOf("Semua", "Promosi"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("promotion", "training"), StandInBackend.allRequests().single { it.path == "v1/banners" }.query["category"])
        lateinit var list: RecyclerView
        // The list is looked up again on each poll because it may not exist yet when the activity
        // starts; its one child is the single banner in the canned response.
        idleUntil { activity.window.decorView.findViewById<RecyclerView>(R.id.rvBenefit)?.also { list = it }?.childCount == 1 }
        list.getChildAt(0).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://promo.example/a", page.getStringExtra("UrlTarget"))
        // Clears the console so the next test starts without this config; it is not reached if an
        // assertion above fails.
        FirebaseRemoteConfig.getInstance().standInUseConsoleFile(null)
    }

    @Test
    fun withoutARemoteValueTheBuiltInBannerCategoriesAreUsed() {
        standIn("api.workplace.example/GET/v1/banners" to """{"meta":{"limit":10,"offset":0,"total":0},"data":[]}""")
        remoteConfig("{}")
        ActivityScenario.launch<Activity>(Intent(app, WorkerInfoBannerActivity::class.java))
        idleUntil { StandInBackend.allRequests().any { it.path == "v1/banners" } }
        // With an empty config, the request falls back to three built-in categories in this fixed
        // order.
        assertEquals(listOf("performa_karyawan", "promotion", "info_lainnya"),
            StandInBackend.allRequests().single { it.path == "v1/banners" }.query["category"])
        FirebaseRemoteConfig.getInstance().standInUseConsoleFile(null)
    }

    @Test
    fun benefitPageCarriesTheSessionAsCookie() {
        standIn()
        val url = "https://internal.jobs.example/ewa"
        lateinit var web: WebView
        ActivityScenario.launch<Activity>(WebViewActivity.generateIntent(app, true, url))
            .onActivity { web = it.findViewById(R.id.webViewContent) }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The cookie value is the raw stored auth token after Authorization=, read from the same
        // preferences the app writes.
        assertEquals("Authorization=" + SharedPreferences(app).getAuthToken(), CookieManager.getInstance().getCookie(url))
    }
}

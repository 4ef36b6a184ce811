/*
 * Checks that the stock add-product screen offers the extra "Lainnya" choice only to a client
 * missing from Remote Config's blacklist_add_unregistered_sku list. skuChoices stubs one SKU, sets
 * the account's client to 5 and points Remote Config at a temp file holding the given client_ids.
 * It then opens the screen, taps the SKU name field and returns the choices in the dialog that
 * opens. After each test, the @After hook passes null back to standInUseConsoleFile.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product.StockAddProductActivity
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** G4 add product: "Lainnya" (an unregistered SKU) is offered unless Remote Config's blacklist_add_unregistered_sku names the client. */
@RunWith(RobolectricTestRunner::class)
class StockAddProductTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun consoleBack() = FirebaseRemoteConfig.getInstance().standInUseConsoleFile(null)

    private fun skuChoices(blacklistedClients: String): List<String> {
        standIn("api.workhub.example/GET/v1/agent/product-skus" to """{"limit":100,"offset":0,"total":1,"data":[{"product_sku_id":12,"sku_name":"Soap 200g"}]}""")
        // Client 5 is what the blacklist is compared with: [7] leaves it off the list, [5] puts it
        // on.
        SharedPreferences(app).setAccount(Account(client_id = "5"))
        FirebaseRemoteConfig.getInstance().standInUseConsoleFile(File.createTempFile("remote", ".json").apply {
            writeText("""{"blacklist_add_unregistered_sku":{"client_ids":$blacklistedClients}}""")
        })
        lateinit var activity: Activity
        ActivityScenario.launch<StockAddProductActivity>(StockAddProductActivity.generateIntent(app, "s-1")).onActivity { activity = it }
        // Matches the field by either its hint or its label text, whichever the screen shows.
        idleUntil { nodes(activity).any { textsOf(it).any { t -> t == app.getString(R.string.sku_name_hint) || t == app.getString(R.string.sku_name_text) } } }
        // Twenty rounds of idling with 20 ms sleeps give the fetch about 400 ms, since there is no
        // screen state to wait on.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } // Remote Config's answer arrives
        val field = nodes(activity).first { textsOf(it).any { t -> t == app.getString(R.string.sku_name_hint) || t == app.getString(R.string.sku_name_text) } }
        // Walks up from the text node to the nearest clickable ancestor; first() throws if there
        // is none.
        generateSequence(field) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { dialogScreen().any { "Soap 200g" in it } }
        // Keeps only the SKU and "Lainnya" rows and drops everything up to ": " in each, so a row
        // reads "(12) Soap 200g"; a text without ": " is kept whole.
        return dialogScreen().filter { "Soap 200g" in it || "Lainnya" in it }.map { it.substringAfter(": ") }
    }

    @Test
    fun unregisteredSkuIsOfferedToClientsOffTheBlacklist() {
        // Client 5 is off the list [7], so both choices appear, with the SKU first.
        assertEquals(listOf("(12) Soap 200g", "Lainnya"), skuChoices("[7]"))
    }

    @Test
    fun blacklistedClientGetsOnlyListedSkus() {
        // With client 5 on the list, only the SKU from the backend is offered.
        assertEquals(listOf("(12) Soap 200g"), skuChoices("[5]"))
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * EditableText is added so a typed field value counts as shown text.
     */
    private fun textsOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

/*
 * Sets up the dependencies that the Compose account tests need: StandInBackend reading a fresh
 * directory, Firebase from string resources, and a Koin graph with only the account services,
 * repositories and view models. start must run before a screen launches, and serve can only be
 * called after start, because both write into the directory start creates. nodes, texts, typeInto
 * and click find Compose semantics nodes by walking the view tree, and they act on those nodes
 * directly instead of going through a compose test rule.
 */
package com.brirotec.app.presentation.page.account

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.common.Reachability
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.BrirotecRoomDatabase
import com.brirotec.app.data.remote.domain.AccountServices
import com.brirotec.app.data.remote.domain.GeneralService
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.di.navigatorComponent
import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import com.brirotec.app.presentation.page.account.detail.employee_data.EmployeeDataViewModel
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataViewModel
import com.brirotec.app.presentation.page.account.pay_slip.PaySlipUseCase
import com.brirotec.app.presentation.page.account.pay_slip.PaySlipViewModel
import com.brirotec.standin.backend.StandInBackend
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import java.nio.file.Files
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Firebase from the res values, Koin with the account part's entries, the stand-in serving [data]. */
object AccountTestHost {
    /**
     * A getter, so every call reads the application context of the Robolectric run that is
     * currently active.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Set only by start; calling serve before start throws because the property is not
     * initialised.
     */
    private lateinit var dir: File

    /** The stand-in answers GET [path] (host/METHOD/path) with [json] from now on. */
    fun serve(path: String, json: String) = File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * The order matters: the files are written and the backend started before Koin is built, so
     * the first fetch a screen makes is already answered.
     */
    fun start(data: Map<String, String>) {
        // A new directory on every start keeps one test's response files away from the next.
        dir = Files.createTempDirectory("standin").toFile()
        data.forEach { (path, json) -> serve(path, json) }
        StandInBackend.dataDir = dir
        StandInBackend.start()
        StandInBackend.reset()
        // FirebaseApp.initializeApp fails if the default app already exists, so it runs only when
        // the process has none yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId(app.getString(R.string.firebase_application_id)).setApiKey(app.getString(R.string.firebase_api_key))
            .setProjectId(app.getString(R.string.firebase_project_id)).build())
        // The token is stored in the same preferences object that the HTTP client is built from
        // and that Koin hands out.
        val prefs = SharedPreferences(app).apply { setAuthToken("token-1") }
        val client = RetrofitServices.getOKHttp(app, prefs)
        // Room rejects queries on the main thread unless this is allowed, and the system enum
        // reads here can happen there.
        val db = Room.inMemoryDatabaseBuilder(app, BrirotecRoomDatabase::class.java).allowMainThreadQueries().build()
        stopKoin() // the app's Application started the full DI; these tests give only the account entries
        startKoin {
            androidContext(app)
            // The navigators from navigatorComponent are combined with one module holding the
            // account entries, so screens can still resolve their navigation.
            modules(navigatorComponent + module {
                single { prefs }
                single { TrackingManager(app) }
                // Both services share one base URL and one client, so their requests reach
                // StandInBackend under the same host folder.
                single { RetrofitServices.builder<AccountServices>("https://api.workhub.example/", client) }
                single { RetrofitServices.builder<GeneralService>("https://api.workhub.example/", client) }
                single { AccountRepository(get(), Reachability(app, prefs), prefs, get()) }
                single { GeneralRepository(get(), prefs, db.systemEnumDao()) }
                single { AccountDetailUseCase(get()) }
                viewModel { BaseViewModel() }
                viewModel { EmployeeDataViewModel(get(), get()) }
                viewModel { EditEmployeeDataViewModel(get(), get()) }
                single { PaySlipUseCase(get()) }
                viewModel { PaySlipViewModel(get()) }
            })
        }
    }

    /** The Compose nodes an activity shows (unmerged, so each text stands alone). */
    fun nodes(activity: Activity): List<SemanticsNode> {
        // Every Compose host view implements ViewRootForTest, so collecting those views finds each
        // Compose hierarchy in the window.
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The walk starts at the decor view, so it finds Compose hosts nested anywhere inside XML
        // layouts.
        walk(activity.window.decorView)
        // Returns each node followed by all of its descendants, in depth-first order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Unmerged trees keep each text on its own node, so a label and its field's value appear
        // as separate entries.
        return roots.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Gives every static text of a node (a node may carry several) plus its editable text, if it
     * has one.
     */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun typeInto(activity: Activity, label: String, text: String) {
        // The first enabled editable node whose subtree contains label is chosen; the tests pass
        // the field's current value as label, and first throws when nothing matches.
        val field = nodes(activity).first { n -> SemanticsActions.SetText in n.config &&
            SemanticsProperties.Disabled !in n.config && label in texts(n) }
        // The SetText action is invoked directly, as typing would, so the field's onValueChange
        // sees the new text.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /**
     * Clicks the first clickable node whose own text or descendant text contains the given text;
     * it throws if no node matches.
     */
    fun click(activity: Activity, text: String) {
        nodes(activity).first { n -> SemanticsActions.OnClick in n.config && text in texts(n) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Collects the texts of the node and all nodes beneath it; callers only test whether a string
     * is among them.
     */
    private fun texts(n: SemanticsNode): List<String> = (listOf(n) + n.children).flatMap { c ->
        c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(c.config.getOrNull(SemanticsProperties.EditableText)?.text) + c.children.flatMap { texts(it) }
    }
}

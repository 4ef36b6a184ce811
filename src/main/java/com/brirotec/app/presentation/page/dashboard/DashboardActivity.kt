/*
 * Hosts the main screen, where a bottom navigation bar swaps Job, History, Message and Account
 * fragments into one container and the Benefit item opens a web page instead. onCreate sets up
 * remote config, wires the bar and the view-model observers, and only then applies any deep link,
 * so a deep link overrides the menu chosen by intent extras. Intent extras, deep links and a local
 * broadcast all write deepLinkValue, selectedItemId and selectedTab, and these are read only when
 * the listener builds the next fragment's arguments. Agent onboard data decides which onboarding
 * screen or consent dialog is shown, and a periodic submission sync is scheduled only in offline
 * mode.
 */
package com.brirotec.app.presentation.page.dashboard

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.base.DeepLinkHelper
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.OneSignalHelper
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.getDefault
import com.brirotec.app.core.extension.data_type.trimEncodedPath
import com.brirotec.app.core.extension.view.invisible
import com.brirotec.app.core.extension.view.visible
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AgentOnboard
import com.brirotec.app.data.remote.model.ConsentNotice
import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.worker.PostSubmissionsWorker
import com.brirotec.app.databinding.ActivityDashboardBinding
import com.brirotec.app.presentation.dialog.InformationDialog
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentContractActivity
import com.brirotec.app.presentation.page.account.main.AccountFragment
import com.brirotec.app.presentation.page.history.HistoryFragment
import com.brirotec.app.presentation.page.job.JobFragment
import com.brirotec.app.presentation.page.message.MessageFragment
import com.brirotec.app.presentation.page.message.MessageViewModel
import com.brirotec.app.presentation.page.on_boarding.landing_onboarding.LandingOnboardingActivity
import com.brirotec.app.presentation.page.on_boarding.privy.landing.LandingPrivyRegistrationActivity
import com.brirotec.app.presentation.page.webView.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class DashboardActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Inflated lazily, on first access in setContentView, so every later use shares the same
     * binding.
     */
    private val viewBinding by lazy { ActivityDashboardBinding.inflate(layoutInflater) }

    /**
     * When true, the next navigation callback skips its reselection check, so a selection is
     * handled even if that item is already the selected one; each callback sets it back to false.
     */
    private var isFirstTime: Boolean = true

    /**
     * Raw deep link string passed to JobFragment as "schema"; it stays empty until a deep link
     * arrives and resetDeeplink empties it again.
     */
    private var deepLinkValue: String = ""

    /**
     * The "id" query parameter of the last deep link, passed to both the Job and History
     * fragments; null when no deep link carried one.
     */
    private var selectedItemId: String? = null

    /**
     * Tab index handed to HistoryFragment as "tabIndex"; it is only read when a History fragment
     * is built.
     */
    private var selectedTab: Int = HISTORY_ATTENDANCE_TAB

    private var remoteConfig: FirebaseRemoteConfig? = null // remote config untuk cek fitur benefit

    private val viewModel: DashboardViewModel by viewModel()

    private val messageViewModel: MessageViewModel by viewModel()

    /**
     * Result callback for the employment contract screen; privy onboarding opens only when the
     * result is RESULT_OK and its extra flag is true, and a missing intent or extra counts as
     * false.
     */
    private val employmentContractLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val isEligibleForContractSigning =
                it.data?.getBooleanExtra("is_eligible_for_contract_signing", false)
                    ?: false
            // check if eligible for contract then showPrivyOnBoarding
            if (isEligibleForContractSigning) {
                showPrivyOnBoarding()
            }
        }
    }

    /**
     * Lets other screens in the process switch the dashboard to a given History tab through a
     * local broadcast.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "dashboard") {
                when (intent.getStringExtra("fragment")) {
                    "history" -> {
                        // selectedTab must be written before the item is selected, because
                        // selecting History builds the fragment's bundle straight away. When
                        // History is already selected, the listener sees a reselection and returns
                        // false, so no new fragment is built.
                        selectedTab = intent.getIntExtra("historyType", 0)
                        viewBinding.bottomNavigation.selectedItemId = R.id.navigation_history
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Remote config settings are applied before the fetch that follows, and setup runs before
        // checkDeepLink so a deep link's selection replaces the one taken from intent extras.
        firebaseRemoteInit()
        fetchBenefitMenuAvailability()
        setup()
        checkDeepLink()
        askNotificationPermission()
    }

    // check notifikasi setelah adnroid 13
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up, posting notifications needs the runtime POST_NOTIFICATIONS
            // permission; older versions skip the check.
            Permission.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS, 0)
        }
    }

    internal fun showAnnouncementSize(unreadNumber: Int = 0) {
        // The badge is hidden for zero or negative counts but its number is still set; for example
        // 3 shows a red badge reading 3 and 0 hides it.
        viewBinding.bottomNavigation.getOrCreateBadge(R.id.navigation_message).apply {
            isVisible = unreadNumber > 0
            backgroundColor = ContextCompat.getColor(this@DashboardActivity, R.color.reddish)
            number = unreadNumber
        }
    }

    // navigate to Employment Contract Page
    fun navigateToEmploymentContract() {
        employmentContractLauncher.launch(EmploymentContractActivity.newIntent(this))
    }

    private fun checkDeepLink() {
        val action = intent.action
        val data = intent.data

        // Only VIEW intents that carry a URI count as deep links; a normal launch leaves every
        // deep link field untouched.
        if (Intent.ACTION_VIEW == action && data != null) {
            DeepLinkHelper.initDeeplinkAndWeblink(this@DashboardActivity, data) { type, uri ->
                deepLinkValue = uri.getDefault()
                // Reset so the selection below is never mistaken for a reselection of the item
                // already shown.
                isFirstTime = true
                // The type number is also the bottom navigation position used by moveBottomNav: 0
                // opens Work with the link's id, 1 opens History on a parsed tab, 3 selects
                // Benefit, and any other type sets no id.
                when (type) {
                    0 -> {
                        selectedItemId = Uri.parse(deepLinkValue).getQueryParameter("id")
                    }

                    1 -> {
                        moveHistoryTab()
                    }

                    3 -> {
                        selectedItemId = Uri.parse(deepLinkValue).getQueryParameter("id")
                    }
                }
                moveBottomNav(type)
                // Setting the item above builds the fragment at once, so this reset only changes
                // the tab used by later History selections.
                selectedTab = HISTORY_ATTENDANCE_TAB
            }
        }
    }

    /**
     * Maps the link's trimmed path to a History tab; for example a path of "reports" gives
     * HISTORY_TASK_REPORT_TAB (2), and an unknown path falls back to attendance (0).
     */
    private fun moveHistoryTab() {
        val parse = Uri.parse(deepLinkValue)
        selectedItemId = Uri.parse(deepLinkValue).getQueryParameter("id")
        // for selected tab on history page
        selectedTab = when (parse.trimEncodedPath()) {
            "attendances" -> HISTORY_ATTENDANCE_TAB
            "agentrequest" -> HISTORY_AGENT_REQUEST_TAB
            "reports" -> HISTORY_TASK_REPORT_TAB
            "submissions" -> HISTORY_SUBMISSION_TAB
            "disputestatus" -> HISTORY_DISPUTE_STATUS_TAB
            "reimbursement" -> HISTORY_REIMBURSE_TAB
            else -> HISTORY_ATTENDANCE_TAB
        }
    }

    /**
     * Turns a position constant into a menu id and selects it, which fires
     * onNavigationItemSelected; unknown indexes fall back to Work.
     */
    fun moveBottomNav(index: Int) {
        val viewId = when (index) {
            BOTTOM_NAV_WORK -> R.id.navigation_work
            BOTTOM_NAV_HISTORY -> R.id.navigation_history
            BOTTOM_NAV_MESSAGE -> R.id.navigation_message
            BOTTOM_NAV_BENEFIT -> R.id.navigation_benefit
            BOTTOM_NAV_ACCOUNT -> R.id.navigation_account
            else -> R.id.navigation_work
        }
        viewBinding.bottomNavigation.selectedItemId = viewId
    }


    private fun setup() {
        setupStatusBar()
        setupFirebaseUserId()
        loadTemporaryMap()
        viewBinding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        // A null tint list keeps the icons' own colours, so the active and inactive drawables
        // chosen in setIconDefault and setIconNavigation show unaltered.
        viewBinding.bottomNavigation.itemIconTintList = null

        // move to bottom navigation
        viewBinding.bottomNavigation.selectedItemId =
            intent.getIntExtra("BottomNavigation.POSITION", R.id.navigation_work)

        // The "selected_menu" extra from generateIntent is applied after the line above, so when
        // it names a different item it replaces the earlier selection; when it names the same item
        // the listener treats it as a reselection.
        val selectedMenu = intent?.getIntExtra("selected_menu", BOTTOM_NAV_WORK)
        intent?.let { selectedTab = it.getIntExtra("selected_tab", 0) }
        selectedMenu?.let {
            moveBottomNav(it)
        }

        // The account result triggers the agent onboards load, whose result then arrives through
        // agentOnboardType.
        viewModel.account_2.observe(this) {
            accountResult(it)
        }

        // consent notice
        viewModel.postConsentNotice.observe(this) {
            postAgreeConsentNoticeResult(it)
        }

        // foto onboarding profile
        // bank onboarding
        viewModel.agentOnboardType.observe(this) {
            checkAgentOnboard(it)
        }

        viewModel.getAccountAgent()
        viewModel.loadAgentOnboard()
        setupWorkManager()

        val onUpdateSent = DashboardActivitySetupClosure6(this)
        messageViewModel.updateSent.observe(this) {
            onUpdateSent(it)
        }
        // Requests a single sent announcement; the result arrives through updateSent, observed
        // just above.
        getAgentAnnouncementMessages("message_status eq \"sent\"", 1)
    }

    fun getAgentAnnouncementMessages(filter: String, limit: Int) {
        messageViewModel.getAgentAnnouncementMessages(
            fromMain = true, filter = filter, limit = limit
        )
    }

    /**
     * Tracking login and push registration happen only for a successful, non-null account, but
     * agent onboards are requested whatever the result.
     */
    private fun accountResult(result: ResultState<Account?>) {
        when (result) {
            is ResultState.Success -> {
                result.data?.let {
                    getTrackingManager().setUserLogin(it)
                    OneSignalHelper.registerUser(it)
                }
            }
            is ResultState.Error -> {}  // do nothing
        }

        viewModel.getAgentOnboards()
    }

    /**
     * Only errors are acted on, through handleError; a successful agreement and a null result are
     * ignored.
     */
    private fun postAgreeConsentNoticeResult(result: ResultState<Any?>?) {
        when (result) {
            is ResultState.Error -> handleError(result)
            else -> { /* do nothing */ }
        }
    }

    /**
     * Shows at most one screen, in priority order: custom profile onboarding, privy onboarding,
     * consent notice, then bank onboarding. The consent branch is chosen from the onboard data but
     * displays the notice stored on the account, so nothing appears when the account or its notice
     * is null.
     */
    private fun checkAgentOnboard(pair: Pair<OnboardFormData?, AgentOnboard?>) {
        if (viewModel.isEnableOnboardingProfile && pair.first != null) {
            showLandingOnboard(LandingOnboardingActivity.OnBoardingType.CUSTOM_ONBOARD)
        } else if (viewModel.isPrivyEnable && pair.second?.isShowPrivyOnBoarding == true) {
            showPrivyOnBoarding()
        } else if (pair.second?.consentNotice != null) {
            viewModel.getAccount()?.consentNotice?.let { showConsentNotice(it) }
        } else if (pair.second?.showBankOnboard == true) {
            showLandingOnboard(LandingOnboardingActivity.OnBoardingType.BANK)
        }
    }

    private fun showLandingOnboard(onboardType: LandingOnboardingActivity.OnBoardingType) {
        val intent = LandingOnboardingActivity.generateIntent(this, viewModel.getAccount(), onboardType)
        startActivity(intent)
    }

    private fun showPrivyOnBoarding() {
        val intent = LandingPrivyRegistrationActivity.generateIntent(this)
        startActivity(intent)
    }

    private fun showConsentNotice(consentNotice: ConsentNotice) {
        val dialog = InformationDialog.newInstance(
            imageResource = getResFromAttr(R.attr.imgLogoApps),
            title = consentNotice.title,
            desc = consentNotice.content,
            buttonText = getString(R.string.all_i_agree)
        )
        // Agreeing posts the notice id; the reply comes back through postConsentNotice and is
        // handled by postAgreeConsentNoticeResult.
        dialog.setOnActionClicked {
            viewModel.postAgreeConsentNotice(consentNotice.id)
        }
        dialog.show(supportFragmentManager, "info")
    }

    private fun setupStatusBar() {
        // Lets content draw behind a transparent status bar; whiteStatusBar and blackStatusBar
        // later switch only the icon colour.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setupWorkManager() {
        // In offline mode submissions are synced in the background by periodic work; otherwise
        // disableWorkManager is called.
        if (sharedPreferences.isOfflineMode()) {
            startWorkManager()
        } else {
            disableWorkManager()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // -1 so the first selection is never treated as the current item
        val itemSelected = if (!isFirstTime) viewBinding.bottomNavigation.selectedItemId else
            -1
        isFirstTime = false
        // A match with itemSelected means the tapped item is already shown, so false is returned
        // and no fragment is rebuilt.
        when (item.itemId) {
            itemSelected -> return false

            R.id.navigation_work -> {
                // Work hides the toolbar frame and uses light status bar icons, while every other
                // tab shows the toolbar and uses dark icons.
                viewBinding.frameToolbar.invisible
                setIconNavigation(item, getResFromAttr(R.attr.iconNavWork))
                workFragment(item)
                whiteStatusBar()
                return true
            }
            R.id.navigation_history -> {
                viewBinding.frameToolbar.visible
                setIconNavigation(item, getResFromAttr(R.attr.iconNavHistory))
                historyFragment(item)
                blackStatusBar()
                return true
            }
            R.id.navigation_message -> {
                viewBinding.frameToolbar.visible
                setIconNavigation(item, R.drawable.ic_navigation_message_active)
                messageFragment(item)
                blackStatusBar()
                return true
            }
            R.id.navigation_account -> {
                viewBinding.frameToolbar.visible
                setIconNavigation(item, getResFromAttr(R.attr.iconNavAccount))
                accountFragment(item)
                blackStatusBar()
                return true
            }
            // Benefit opens a web view on every tap and returns false, so the bar keeps the
            // previous item selected and the container is left alone.
            R.id.navigation_benefit -> {
                val url = "https://internal.jobs.example/ewa"
                startActivity(WebViewActivity.generateIntent(this, true, url))
                return false
            }
        }
        return false
    }

    /**
     * Resets every icon to its inactive drawable before setting the active one, so only one item
     * looks active, and copies the item's title into the toolbar.
     */
    private fun setIconNavigation(menu: MenuItem, iconActive: Int) {
        setIconDefault()
        viewBinding.textFragmentTitle.text = menu.title
        menu.setIcon(iconActive)
    }

    /**
     * Menu items are looked up by position, so the BOTTOM_NAV constants must match the order of
     * items in the menu.
     */
    private fun setIconDefault() {
        viewBinding.bottomNavigation.menu.getItem(BOTTOM_NAV_WORK)?.setIcon(R.drawable.ic_navigation_work)
        viewBinding.bottomNavigation.menu.getItem(BOTTOM_NAV_HISTORY)
            ?.setIcon(R.drawable.ic_navigation_history)
        viewBinding.bottomNavigation.menu.getItem(BOTTOM_NAV_MESSAGE)
            ?.setIcon(R.drawable.ic_navigation_message)
        viewBinding.bottomNavigation.menu.getItem(BOTTOM_NAV_BENEFIT)
            ?.setIcon(R.drawable.ic_benefit_inactive)
        viewBinding.bottomNavigation.menu.getItem(BOTTOM_NAV_ACCOUNT)?.setIcon(R.drawable.ic_navigation_account)
    }

    /**
     * A fresh JobFragment is built on each selection and receives the current deep link string and
     * item id.
     */
    private fun workFragment(item: MenuItem) {
        val bundle = Bundle().apply {
            putString("schema", deepLinkValue)
            putString("itemId", selectedItemId)
        }
        val job = JobFragment().apply {
            arguments = bundle
        }
        replaceFragmentWithAnimation(job, item)
    }

    /**
     * The History fragment reads selectedTab and selectedItemId as they stand at this moment,
     * which is why callers set them before selecting the item.
     */
    private fun historyFragment(item: MenuItem) {
        val bundle = Bundle().apply {
            putInt("tabIndex", selectedTab)
            putString("itemId", selectedItemId)
        }
        val history = HistoryFragment().apply {
            arguments = bundle
        }
        replaceFragmentWithAnimation(history, item)
    }

    private fun messageFragment(item: MenuItem) {
        replaceFragmentWithAnimation(MessageFragment.newInstance(), item)
    }

    private fun accountFragment(item: MenuItem) {
        replaceFragmentWithAnimation(AccountFragment(), item)
    }

    /**
     * During this callback the bar still reports the previous item, so comparing its id with the
     * new item's id picks the slide direction. Any exception, such as a commit after the state has
     * been saved, is recorded to Crashlytics instead of crashing.
     */
    private fun replaceFragmentWithAnimation(fragment: Fragment, item: MenuItem) {
        try {
            val ft = supportFragmentManager.beginTransaction()
            if (viewBinding.bottomNavigation.selectedItemId > item.itemId) {
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            ft.replace(R.id.frameContainer, fragment)
            ft.commit()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * The Crashlytics user id is built from the stored account's name and phone number; nothing is
     * set when no account is stored.
     */
    private fun setupFirebaseUserId() {
        val account = sharedPreferences.account
        account?.let {
            val name = "Name: ${it.name} , Phone Number: ${it.phone_number}"
            FirebaseCrashlytics.getInstance().setUserId(name)
        }
    }

    /**
     * Fifteen minutes is the shortest interval WorkManager allows for periodic work, and the work
     * runs only while a network is connected.
     */
    private fun startWorkManager() {
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val syncRequest = PeriodicWorkRequest
            .Builder(PostSubmissionsWorker::class.java, 15, TimeUnit.MINUTES)
            .setConstraints(networkConstraints)
            .build()

        WorkManager.getInstance(application).apply {
            // Unique work under a fixed name with KEEP means later calls leave the existing
            // schedule in place instead of restarting it.
            enqueueUniquePeriodicWork(
                "postWorkerName",
                ExistingPeriodicWorkPolicy.KEEP,
                syncRequest
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume but unregistration only in onDestroy, so the
        // receiver keeps listening while the activity is paused or stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("dashboard")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    // putihkan warna status bar
    private fun whiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    // Ubah warna status bar
    private fun blackStatusBar() {
        // Setting the light-status-bar flag gives dark icons for the light-coloured tabs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    // cek signal koneksi internet
    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // Posted to the UI thread so the dialog call runs on the main thread whichever thread
        // reports the change.
        runOnUiThread { offlineModeDialog(isAvailable) }
    }

    /**
     * Starts loading the map fragment in the layout early with a normal map type; if that fragment
     * is missing, the cast throws and the exception is only recorded.
     */
    private fun loadTemporaryMap() {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.frameMap)
                    as SupportMapFragment
            fragment.getMapAsync {
                it.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    // reset default value after get deeplink/weblink
    fun resetDeeplink() {
        // Clears the deep link string so Work fragments built later get an empty schema.
        deepLinkValue = ""
    }

    private fun firebaseRemoteInit() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings(DashboardActivityFirebaseRemoteInitConfigSettingsClosure)
        remoteConfig?.setConfigSettingsAsync(configSettings)
    }

    private fun fetchBenefitMenuAvailability() {
        // The Benefit item becomes visible only after a successful fetch and activation; before
        // that, or when the fetch fails, it keeps its layout visibility.
        remoteConfig?.fetchAndActivate()?.addOnSuccessListener {
            // A key missing from remote config reads as false, which hides the Benefit item.
            val isBenefitMenuAvailable = remoteConfig?.getBoolean("IS_BENEFIT_MENU_AVAILABLE") ?: false
            viewBinding.bottomNavigation.menu.findItem(R.id.navigation_benefit).isVisible = isBenefitMenuAvailable
        }
    }

    companion object {
        /**
         * These extra keys match the literals read in setup, which are the values generateIntent
         * writes.
         */
        private const val SELECTED_MENU = "selected_menu"

        private const val SELECTED_TAB = "selected_tab"

        // bottom navigation
        const val BOTTOM_NAV_WORK = 0

        const val BOTTOM_NAV_HISTORY = 1

        const val BOTTOM_NAV_MESSAGE = 2

        const val BOTTOM_NAV_BENEFIT = 3

        const val BOTTOM_NAV_ACCOUNT = 4

        /**
         * History tab indexes, passed to HistoryFragment as "tabIndex".
         */
        const val HISTORY_ATTENDANCE_TAB = 0

        const val HISTORY_AGENT_REQUEST_TAB = 1

        const val HISTORY_TASK_REPORT_TAB = 2

        const val HISTORY_SUBMISSION_TAB = 3

        const val HISTORY_DISPUTE_STATUS_TAB = 4

        const val HISTORY_REIMBURSE_TAB = 5

        /**
         * Clearing the task and starting a new one makes the dashboard the only activity left in
         * its task, for example after login; selectedTabIndex only matters when History is the
         * selected menu.
         */
        fun generateIntent(
            context: Context,
            selectedIndex: Int = BOTTOM_NAV_WORK,
            selectedTabIndex: Int = 0
        ): Intent {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra(SELECTED_MENU, selectedIndex)
            intent.putExtra(SELECTED_TAB, selectedTabIndex)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}

/*
 * Drives the dashboard's job home screen by observing LiveData from JobViewModel,
 * DashboardViewModel and MessageViewModel. Each response handler repaints views and updates shared
 * flags (isBranch, isProject, isPartner, isWithShift, isCanLeave, isCanNewSchedule) that later
 * handlers read. getProjects() is the common refresh path, used on resume, pull-to-refresh, dialog
 * code 1 and successful submissions. The branch result picks the attendance card, and the action
 * button routes to a geofence, QR-code or selfie screen after early-checkout, pending-leave and
 * state-change checks. Deeplink arguments from onCreate wait for the data they need, then are
 * reset.
 */
package com.brirotec.app.presentation.page.job

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.FirebaseServices
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.MarkdownHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.helper.TimeZoneValue
import com.brirotec.app.core.common.helper.provideResponsePatternWithTimeZoneISO
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.constants.ViewCons
import com.brirotec.app.core.extension.data_type.toDate
import com.brirotec.app.core.extension.data_type.toFormat
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.isWithShift
import com.brirotec.app.core.extension.data_type.isSick
import com.brirotec.app.core.extension.data_type.isLeave
import com.brirotec.app.core.extension.data_type.isCheckIn
import com.brirotec.app.core.extension.data_type.isCheckOut
import com.brirotec.app.core.extension.data_type.isCompleted
import com.brirotec.app.core.extension.data_type.isNationalHoliday
import com.brirotec.app.core.extension.data_type.isTimeOff
import com.brirotec.app.core.extension.data_type.isHoliday
import com.brirotec.app.core.extension.data_type.isQROr4Code
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.data_type.capitalizeFirstChar
import com.brirotec.app.core.extension.view.showDrawRounded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.mapper.toVerification
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AgentOnboard
import com.brirotec.app.data.remote.model.AnnouncementData
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BranchShift
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse
import com.brirotec.app.data.tracking.HomepageTracking
import com.brirotec.app.databinding.FragmentJobBinding
import com.brirotec.app.databinding.LayoutAnnouncementBannerBinding
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.TaskReport
import com.brirotec.app.presentation.adapter.PartnerHorizontalAdapter
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.announcement.AnnouncementActivity
import com.brirotec.app.presentation.page.benefit.v2.WorkerInfoBannerActivity
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.dashboard.DashboardViewModel
import com.brirotec.app.presentation.page.job.shift.MonthlyShiftActivity
import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailActivity
import com.brirotec.app.presentation.page.job.task.project_list.ProjectListActivity
import com.brirotec.app.presentation.page.job.time.attendance_geofence.AttendanceGeofenceActivity
import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailActivity
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionActivity
import com.brirotec.app.presentation.page.job.time.shift_detail.JobTimeShiftDetailActivity
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionActivity
import com.brirotec.app.presentation.page.leave_request.LeaveRequestActivity
import com.brirotec.app.presentation.page.message.MessageViewModel
import com.brirotec.app.presentation.page.on_boarding.selfie.instruction.SelfieOnboardingIntructionActivity
import com.brirotec.app.presentation.page.overtime.OvertimeActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import com.brirotec.app.presentation.page.partner.detail.PartnerDetailActivity
import com.brirotec.app.presentation.page.partner.dialog.PartnerPhoneDialog
import com.brirotec.app.presentation.page.partner.list.PartnerListActivity
import com.brirotec.app.presentation.page.reimburse.ReimburseActivity
import com.brirotec.app.presentation.page.request.schedule.RequestScheduleActivity
import com.brirotec.app.presentation.page.request.schedule.withoutshift.RequestScheduleWithoutShiftActivity
import com.brirotec.app.presentation.page.task_report.TaskReportHorizontalAdapter
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormActivity
import com.brirotec.app.presentation.page.task_report.list.TaskReportListActivity
import com.brirotec.app.presentation.page.task_report.submission.TaskReportSubmissionActivity
import com.qiscus.multichannel.QiscusMultichannelWidget
import com.qiscus.multichannel.QiscusMultichannelWidgetConfig
import com.qiscus.multichannel.util.QiscusChatRoomBuilder
import com.qiscus.sdk.chat.core.data.model.QChatRoom
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements View.OnClickListener so the single onClick at the bottom dispatches every main button
 * that setup() registers with this fragment as listener.
 */
class JobFragment :
    BaseFragment(R.layout.fragment_job),
    View.OnClickListener {

    /**
     * Binding for fragment_job; every view update in this class goes through it, so handlers must
     * only run while the view exists, which the viewLifecycleOwner observers in setup() ensure.
     */
    private val viewBinding: FragmentJobBinding by viewBinding(
        JobFragmentSpecialInlinedViewBindingDefaultClosure(),
        emptyVbCallback()
    )
    /**
     * Built lazily with LazyThreadSafetyMode.NONE, so first access must happen on the main thread;
     * the two view models below follow the same construction pattern.
     */
    private val jobViewModel: JobViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        JobFragmentSpecialInlinedSharedViewModelDefaultClosure2(
            this,
            null,
            JobFragmentSpecialInlinedSharedViewModelDefaultClosure(this),
            null
        )
    )
    private val dashboardViewModel: DashboardViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        JobFragmentSpecialInlinedSharedViewModelDefaultClosure4(
            this,
            null,
            JobFragmentSpecialInlinedSharedViewModelDefaultClosure3(this),
            null
        )
    )
    private val messageViewModel: MessageViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        JobFragmentSpecialInlinedSharedViewModelDefaultClosure6(
            this,
            null,
            JobFragmentSpecialInlinedSharedViewModelDefaultClosure5(this),
            null
        )
    )

    /**
     * Row taps go to onJobClicked, which chooses a time or task screen from the project's
     * category.
     */
    private val jobListAdapter = JobListAdapter { onJobClicked(it) }

    private val nextScheduleAdapter = NextScheduleAdapter()

    /**
     * Set by the current-date observer and formatted by fetchTaskReports as the report date; it
     * stays null until that observer fires, and null is passed on unchanged.
     */
    private var currentDate: Date? = null

    /**
     * Recomputed from the fetched branch on each action-button flow in handleExistingBranch; true
     * means the unapproved-leave dialog may be shown.
     */
    private var hasPendingLeave = false

    private var homepageTracking = HomepageTracking()
    /**
     * Filled from the "schema" argument in onCreate and emptied by resetDeeplink after handling;
     * an empty value matches no branch in handleDeeplink.
     */
    private var deeplink = ""
    /**
     * Project id from the "itemId" argument; showProjects opens the matching project once and then
     * sets this back to null so later refreshes do not reopen it.
     */
    private var selectedItemId: String? = null
    /**
     * Last branch painted by setCurrentBranch, or replaced by the geofence result; submissions,
     * chat metadata, the WhatsApp message and task-report navigation all read it.
     */
    internal var branch: CurrentBranch? = null
    private var onboardData: AgentOnboard? = null
    private var isLoading: Boolean = false
    private var isOffline: Boolean = false
    /**
     * isProject, isBranch and isPartner together drive setViewConfiguration; isProject turns false
     * only on a 400 project error, and isBranch follows whether the branch response carried data.
     */
    private var isProject: Boolean = false
    private var isBranch: Boolean = false
    private var isWithShift: Boolean = false
    /**
     * Mirrors the last setRequest argument; together with isCanLeave it decides frameRequest
     * visibility and which pending deeplinks may open.
     */
    private var isCanNewSchedule = false
    private var isCanLeave = false
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var isPartner: Boolean = false
    /**
     * These three partner attendance values are copied from the partner settings config and passed
     * unchanged to the partner list, detail and attendance screens.
     */
    private var partnerAttendanceGeofence: Boolean = false
    private var partnerAttendanceWithSelfie: Boolean = false
    private var partnerAttendanceDefaultRadius: Double? = null
    /**
     * Replaced wholesale on each successful projects response; chat metadata, the WhatsApp message
     * and setCurrentDataForPredefined read it.
     */
    private val projects = mutableListOf<Project>()
    private var announcementData: AnnouncementData? = null
    /**
     * Id of the announcement last set up, 0 when it has none; closing a banner stores it as the
     * last announcement id so the same id stays hidden.
     */
    private var announcementId: Int = 0

    /**
     * The cast assumes the host is DashboardActivity; any other host throws ClassCastException on
     * first use.
     */
    private val dashboardActivity by lazy {
        activity as DashboardActivity
    }

    private val dialog by lazy {
        SubmissionDialog(requireActivity())
    }

    private val splitButtonDialog by lazy {
        GeneralSplitButtonDialog(requireActivity())
    }

    private val qiscusMultichannelWidget: QiscusMultichannelWidget by lazy(JobFragmentQiscusMultichannelWidgetClosure2)

    // for listen to broadcast when event is triggered
    private val notificationReceiver = object : BroadcastReceiver() {
        // Each qiscus_notification broadcast reruns the availability check, which also refreshes
        // the unread indicator when chat is available.
        override fun onReceive(context: Context, intent: Intent) {
            checkQiscusAvailable()
        }
    }

    /**
     * Horizontal partner list; handlePartners feeds it through updateList and the five callbacks
     * are built around this fragment.
     */
    private val partnerAdapter = PartnerHorizontalAdapter(
        seeMore = JobFragmentPartnerAdapterClosure(this),
        openLocationAction = JobFragmentPartnerAdapterClosure2(this),
        contactAction = JobFragmentPartnerAdapterClosure3(this),
        onClickCheckIn = JobFragmentPartnerAdapterClosure4(this),
        onClickItem = JobFragmentPartnerAdapterClosure5(this)
    )

    /**
     * Lazily bound to the host activity; requestLocation passes it the permission launcher so it
     * can ask for permission itself.
     */
    private val locationService by lazy { CurrentLocationUtil(dashboardActivity) }
    /**
     * Prevents getProjects from starting a second location request while one is in flight; cleared
     * on any location result and on permission denial.
     */
    private var requestingLocation = false
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; a grant retries the location request.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                requestLocation()
            } else {
                requestingLocation = false
                // Marking the first request as done makes later getProjects calls load partners
                // without coordinates instead of asking for permission again.
                sharedPreferences.requestedLocationAtFirst()
            }
        }

    /**
     * Arguments are read once; a missing "schema" leaves deeplink empty and a missing "itemId"
     * leaves selectedItemId null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deeplink = it.getString("schema", "")
            selectedItemId = it.getString("itemId")
        }
    }

    /**
     * Skipped while offline. If chat is unavailable the widget user is cleared; otherwise the
     * unread dot is refreshed from stored state and a device token lookup is started.
     */
    private fun checkQiscusAvailable() {
        if (!isOffline) {
            jobViewModel.getQiscusAvailable { isAvailable ->
                if (!isAvailable) {
                    removeUserToken()
                } else {
                    showUnreadIndicatorChat(jobViewModel.isExistingUnReadChat())
                    registerToken()
                }
            }
        }
    }

    private fun showUnreadIndicatorChat(isExist: Boolean) {
        viewBinding.vIndicatorNewMessage.setVisible(isExist)
    }

    /**
     * Only starts FirebaseServices' token lookup; whatever is done with the token happens there.
     */
    private fun registerToken() {
        FirebaseServices().getCurrentDeviceToken()
    }

    private fun removeUserToken() {
        qiscusMultichannelWidget.clearUser()
    }

    /**
     * Each resume registers the receiver again, which onPause balances with an unregister, then
     * clears projects and runs the full refresh.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()

        if (isEnableQiscus()) {
            showUnreadIndicatorChat(jobViewModel.isExistingUnReadChat())
        }

        // for attach receiver to the fragment
        val intentFilter = IntentFilter()
        intentFilter.addAction("qiscus_notification")
        requireActivity().registerReceiver(notificationReceiver, intentFilter)
        // clearProject before getProjects is the same pair used by reloadProject and
        // onDialogResponse.
        jobViewModel.clearProject()
        getProjects()
    }

    private fun isEnableQiscus(): Boolean {
        return jobViewModel.isEnableQiscus()
    }

    override fun onPause() {
        super.onPause()

        // must clear the receiver in case attaching the duplication listener
        requireActivity().unregisterReceiver(notificationReceiver)
    }

    /**
     * Remote config and all observers are set up before any request, and a fake-attendance record
     * from an earlier day is removed before handleExistingBranch can read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseRemoteInit()
        setup()
        // On first creation branch is still null, so no banner text is set and only the
        // five-second close is posted; a banner shows here only when branch kept a value across
        // view recreation.
        showAttendanceBanner()
        removeExistingBranch()
        if (qiscusMultichannelWidget.hasSetupUser()) {
            FirebaseServices().getCurrentDeviceToken()
        }
        // An "inappchat" deeplink opens help at once, going through the same availability check as
        // the help button.
        if (deeplink == "inappchat") contactUs()
    }

    private fun requestLocation() {
        // shared with the location callback
        val locationAttempt = AtomicReference<Int?>(0)
        // The second argument records that location was requested at first, the same flag the
        // permission denial path sets.
        locationService.getCurrentLocation(requestPermissionLauncher, {
            sharedPreferences.requestedLocationAtFirst()
        }, JobFragmentRequestLocationClosure2(locationAttempt, this))
    }

    /**
     * Every result clears requestingLocation. A null location only shows the error text when one
     * is given; a mocked location is handed to the activity's check and no partners load;
     * otherwise partners load with longitude first, latitude second.
     */
    override fun onReceivedLocation(
        location: Location?,
        errorMessage: String?
    ) {
        super.onReceivedLocation(location, errorMessage)
        requestingLocation = false
        if (location == null) {
            errorMessage?.let { Toast.makeText(dashboardActivity, it, Toast.LENGTH_SHORT).show() }
        } else if (isMockLocation(location)) {
            dashboardActivity.checkMockLocation()
        } else {
            jobViewModel.getPartners(
                location.longitude,
                location.latitude
            )
        }
    }

    /**
     * Only applies settings to the shared remote config instance; no fetch or activate call is
     * made here.
     */
    private fun firebaseRemoteInit() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings(JobFragmentFirebaseRemoteInitConfigSettingsClosure)
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Drops the stored fake-attendance record once its day has passed: a record saved on an
     * earlier day is removed, one saved today is kept for handleExistingBranch.
     */
    private fun removeExistingBranch() {
        val existingFakeAttendance = jobViewModel.getExistingBranch()
        val existingDate = existingFakeAttendance?.date?.toDate(DatePattern.SIMPLE_DATE.pattern)
        // Formatting the current time with SIMPLE_DATE and parsing it back truncates it to the
        // start of the day, so before() compares calendar days rather than times.
        val systemDate = Date(System.currentTimeMillis()).toFormat(DatePattern.SIMPLE_DATE.pattern)?.toDate(DatePattern.SIMPLE_DATE.pattern)
        if (systemDate != null && existingDate?.before(systemDate) == true) jobViewModel.removeExistingBranch()
    }

    /**
     * Header and tracking profile are filled once from the stored account, not on each refresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAgentProfile()
    }

    /**
     * With defaults, from setViewBranchWithShift, only "nextschedule" acts; navigateDeeplink
     * passes the real permissions. A "leaverequest" deeplink with neither permission returns
     * before resetDeeplink, so it stays pending for a later leave-balance result; every other path
     * resets even when its inner condition fails.
     */
    private fun handleDeeplink(isCanLeave: Boolean = false, isCanNewSchedule: Boolean = false) {
        if (!(isCanLeave || isCanNewSchedule) && this.deeplink == "leaverequest") {
            return
        }

        when (this.deeplink) {
            "nextschedule" -> navigateNextSchedule()
            "additionalattendance" -> if (isCanNewSchedule && !isWithShift) navigateToNewSchedule()
            "shiftchangepage" -> if (isCanNewSchedule && isWithShift) navigateToNewSchedule()
            "leaverequest" -> if (isCanLeave) navigateToLeaveRequest()
        }
        resetDeeplink()
    }

    /**
     * Clears the activity's copy too, so the same deeplink is not delivered again.
     */
    private fun resetDeeplink() {
        deeplink = ""
        dashboardActivity.resetDeeplink()
    }

    private fun getBenefitTag() {
        jobViewModel.getBenefitTagRecommendation()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so they are dropped with the view and added
     * once again on recreation without piling up duplicates.
     */
    private fun setup() {
        val linearLayoutManager = LinearLayoutManager(requireContext())

        jobViewModel.getProjects().observe(viewLifecycleOwner) { projectResponse(it) }
        jobViewModel.getProjectList().observe(viewLifecycleOwner, JobFragmentSetupClosure2(this))
        jobViewModel.loader.observe(viewLifecycleOwner) { loader(it) }
        jobViewModel.currentBranch.observe(viewLifecycleOwner) { currentBranchResponse(it) }
        jobViewModel.isLoadedData().observe(viewLifecycleOwner) { onLoadedData(it) }
        dashboardViewModel.agentOnboard.observe(viewLifecycleOwner) { agentOnboardResponse(it) }
        jobViewModel.existingBranch.observe(viewLifecycleOwner) { handleExistingBranch(it) }
        jobViewModel.getBenefitTag().observe(viewLifecycleOwner) { handleBenefitTag(it) }
        jobViewModel.leavesBalance.observe(viewLifecycleOwner) { handleLeaveBalance(it) }
        jobViewModel.getTaskReport().observe(viewLifecycleOwner, JobFragmentSetupClosure10(this))
        jobViewModel.getCurrentDate().observe(viewLifecycleOwner, JobFragmentSetupClosure11(this))
        jobViewModel.getPartners().observe(viewLifecycleOwner, JobFragmentSetupClosure12(this))
        jobViewModel.getSettingsPartners().observe(viewLifecycleOwner, JobFragmentSetupClosure13(this))
        messageViewModel.banner.observe(viewLifecycleOwner, JobFragmentSetupClosure14(this))

        with(viewBinding) {
            recyclerViewJobList.layoutManager = linearLayoutManager
            recyclerViewJobList.adapter = jobListAdapter

            recyclerViewJobNextSchList.adapter = nextScheduleAdapter

            refreshPage.setColorSchemeResources(R.color.blue)
            // The swipe spinner is stopped at once and setProgressBar(true) disables further pulls
            // until a loader state turns loading off.
            refreshPage.setOnRefreshListener {
                setAnimationRefreshPage()
                reloadProject()
            }

            // button
            flButtonHelp.setOnClickListener(this@JobFragment)
            buttonAction.setOnClickListener(this@JobFragment)
            buttonOvertime.setOnClickListener(this@JobFragment)
            buttonReimburse.setOnClickListener(this@JobFragment)
            textMoreSchedule.setOnClickListener(this@JobFragment)
            buttonLeave.setOnClickListener(this@JobFragment)
            buttonNewSchedule.setOnClickListener(this@JobFragment)

            workerBenefitBanner.setOnClickListener(this@JobFragment)
            workerBenefitBanner.showDrawRounded(R.drawable.staffinc_work_benefit)

            // All three banner variants get the same close and detail handlers;
            // setupAnnouncementData decides which one is visible.
            announcementClickListener(clAnnouncementBannerBranch)
            announcementClickListener(clAnnouncementBannerProject)
            announcementClickListener(clAnnouncementBannerPartner)

            frameBanner.setOnClickListener {
                closeSnackBar()
            }

            // The project list screen opens with a result callback built around this fragment.
            btnSeeMore.setOnClickListener {
                startActivity(
                    ProjectListActivity.getIntent(requireContext()),
                    JobFragmentSetupClosure15x3x1(this@JobFragment)
                )
            }

            // The partner section starts hidden; setViewConfiguration shows it once the settings
            // response sets isPartner.
            layoutPartnerSection.apply {
                root.setVisible(false)
                buttonSeeAll.setOnClickListener {
                    navigateToPartnerList()
                }
                recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                recycler.adapter = partnerAdapter
            }

            // Stays hidden until handleTaskReport receives a non-null list.
            viewBinding.layoutTaskReport.root.setVisible(false)

            // empty states
            setUpEmptyState()

            // The benefit tag is requested only when the banner section is shown.
            val showBenefitUserBanner = jobViewModel.isShowBannerSection()
            llBenefit.visibility = if (showBenefitUserBanner) View.VISIBLE else View.GONE
            if (showBenefitUserBanner) getBenefitTag()
        }
    }

    /**
     * Success sets isPartner from isVisible, with null counting as false. A visible partner
     * feature starts a location request, and partners then load in onReceivedLocation. Config
     * values are copied only when config is present, so earlier values survive a null config.
     * Section visibility is not repainted here; it follows the next setViewConfiguration call.
     */
    internal fun handleSettingsPartners(settingsPartnerResult: ResultState<SettingsPartnerResponse>) {
        if (settingsPartnerResult is ResultState.Error) {
            handleError(settingsPartnerResult)
        } else if (settingsPartnerResult is ResultState.Success) {
            val partnerResponse = settingsPartnerResult.data
            isPartner = partnerResponse?.isVisible == true
            val data = settingsPartnerResult.data
            if (data != null) {
                if (data.isVisible == true) {
                    requestingLocation = true
                    requestLocation()
                }
                data.config?.let { config ->
                    partnerAttendanceGeofence = config.isGeofence == true
                    // Only the exact "with_selfie" type enables selfie attendance; null or any
                    // other value disables it.
                    partnerAttendanceWithSelfie = config.attendanceType.orEmpty() == "with_selfie"
                    partnerAttendanceDefaultRadius = config.defaultRadius
                }
            }
        }
    }

    /**
     * The close handler reads announcementId at click time, so it stores whichever announcement
     * was set up last and setupAnnouncementData keeps that id hidden.
     */
    private fun announcementClickListener(bannerBinding: LayoutAnnouncementBannerBinding) {
        bannerBinding.ivClose.setOnClickListener {
            jobViewModel.setLastAnnouncementId(announcementId)
            bannerBinding.clAnnouncementBanner.visibility = View.GONE
        }

        bannerBinding.tvAnnouncementDetail.setOnClickListener {
            navigateToAnnouncementDetail()
        }
    }

    /**
     * Both outcomes repaint section visibility. The flipper shows child 1 when total is 0 or data
     * is null, and child 0 otherwise; the adapter gets an empty list for null data.
     */
    internal fun handlePartners(partnerResult: ResultState<PartnerListUiModel>) {
        if (partnerResult is ResultState.Success) {
            setViewConfiguration()
            val data = partnerResult.data
            val total = data?.total ?: 0
            viewBinding.layoutPartnerSection.flipperRecycler.displayedChild = if (total == 0) 1 else 0
            partnerAdapter.updateList(data?.list.orEmpty(), total)
        } else if (partnerResult is ResultState.Error) {
            setViewConfiguration()
        }
    }

    /**
     * Opens partner attendance as a CheckIn request with the config copied in
     * handleSettingsPartners; the last argument is passed as null.
     */
    internal fun checkInPartner(partner: PartnerItemUiModel) {
        startActivity(
            PartnerAttendanceActivity.provideIntent(
                dashboardActivity,
                partnerAttendanceGeofence,
                partnerAttendanceWithSelfie,
                partnerAttendanceDefaultRadius,
                partner,
                PartnerAttendanceRequestType.CheckIn,
                null
            )
        )
    }

    internal fun handleCurrentDate(currentDate: Date?) {
        this.currentDate = currentDate
    }

    /**
     * The data is kept so setViewConfiguration can redraw the banners when isBranch or isProject
     * change later.
     */
    internal fun updateAnnouncementContent(announcementData: AnnouncementData?) {
        this.announcementData = announcementData
        setupAnnouncementData(announcementData, isBranch)
    }

    /**
     * At most one banner is visible: branch first, then project, then partner, and none when the
     * last dismissed id equals the current one. E.g. isBranch=false, isProject=true, last=3, id=5
     * shows only the project banner; with last=5 all three hide. A null id maps to 0.
     */
    private fun setupAnnouncementData(announcementData: AnnouncementData?, isBranch: Boolean) {
        if (announcementData != null) {
            announcementId = announcementData.id ?: 0
            val lastAnnouncement = jobViewModel.getLastAnnouncementId()
            announcementSetData(viewBinding.clAnnouncementBannerBranch, announcementData, isBranch && lastAnnouncement != announcementId)
            announcementSetData(
                viewBinding.clAnnouncementBannerProject,
                announcementData,
                !isBranch && isProject && lastAnnouncement != announcementId
            )
            announcementSetData(
                viewBinding.clAnnouncementBannerPartner,
                announcementData,
                !isBranch && !isProject && lastAnnouncement != announcementId
            )
        } else {
            viewBinding.clAnnouncementBannerBranch.clAnnouncementBanner.visibility = View.GONE
            viewBinding.clAnnouncementBannerProject.clAnnouncementBanner.visibility = View.GONE
            viewBinding.clAnnouncementBannerPartner.clAnnouncementBanner.visibility = View.GONE
        }
    }

    /**
     * Title and markdown body are written even into hidden banners, so all three always carry the
     * current announcement; a new Markwon instance is built on every call.
     */
    private fun announcementSetData(bannerBinding: LayoutAnnouncementBannerBinding, announcementData: AnnouncementData, isVisible: Boolean) {
        val title = announcementData.subject.orEmpty()
        val description = announcementData.content.orEmpty()

        val context = requireContext()
        val markwon = MarkdownHelper.buildMarkwon(context)

        bannerBinding.clAnnouncementBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
        bannerBinding.tvAnnouncementTitle.text = title
        markwon.setMarkdown(bannerBinding.tvAnnouncementSubTitle, description)
    }

    /**
     * On success the early-checkout check runs first. With a pending leave, the first tap of a day
     * saves (today, false), upgrades it to (today, true) because the dates match, and shows the
     * unapproved-leave dialog; a later tap that day finds it already appeared and calls
     * submitForm. Without a pending leave it goes straight to submitForm. Null state returns
     * before the reset.
     */
    private fun handleExistingBranch(state: ResultState<CurrentBranch?>?) {
        when (state) {
            is ResultState.Success -> {
                checkEarlyCheckOut(state.data) {
                    hasPendingLeave = state.data?.hasPendingLeave ?: false
                    if (hasPendingLeave) {
                        val systemDate = Date(System.currentTimeMillis())
                        var existingFakeAttendance = jobViewModel.getExistingBranch()

                        // The record is created only when none exists, then read back so the check
                        // below always sees a stored entry.
                        if (existingFakeAttendance == null) fillExistingBranch(systemDate, false)

                        existingFakeAttendance = jobViewModel.getExistingBranch()
                        val existingDate = existingFakeAttendance?.date?.toDate(DatePattern.SIMPLE_DATE.pattern)

                        if (existingFakeAttendance?.isHasAppeared == false) {
                            val isOpened =
                                systemDate.toFormat(DatePattern.SIMPLE_DATE.pattern) == existingDate.toFormat(DatePattern.SIMPLE_DATE.pattern) &&
                                    existingFakeAttendance.isHasAppeared == false // this will check the day  is still same or not
                            fillExistingBranch(systemDate, isOpened)

                            showConfirmationDialog(
                                R.drawable.ic_illustration_alert_triangle,
                                getString(R.string.dialog_you_still_have_unapproved_leave),
                                getString(R.string.dialog_forwarding_issue_to_lead),
                                JobFragmentHandleExistingBranchClosure1x1
                            )
                        } else {
                            submitForm(state.data)
                        }
                    } else {
                        submitForm(state.data)
                    }
                }
            }

            is ResultState.Error -> handleError(state)
            null -> return
        }
        // The reset runs right after dispatch; if the early-checkout dialog is open, its
        // continuation still uses the state captured above.
        jobViewModel.resetExistingBranch()
    }

    /**
     * Stores only today's date string and the appeared flag, which getExistingBranch returns
     * later.
     */
    private fun fillExistingBranch(systemDate: Date, isHasAppeared: Boolean) {
        val fakeAttendance = JobExistingBranch(systemDate.toFormat(DatePattern.SIMPLE_DATE.pattern), isHasAppeared)
        jobViewModel.saveExistingBranch(fakeAttendance)
    }

    /**
     * Only a non-null inner data string is stored; a success without it changes nothing.
     */
    private fun handleBenefitTag(state: ResultState<BaseResponse<String>?>) {
        when (state) {
            is ResultState.Success -> {
                state.data?.data?.let {
                    jobViewModel.setBenefitTag(it)
                }
            }

            is ResultState.Error -> {
                handleError(state)
            }
        }
    }

    /**
     * Leave is allowed when the policy list is non-empty, and the request frame shows when leave
     * or a new schedule is allowed. Because setRequest fetches the balance, every card repaint
     * ends here, which is why pending request deeplinks are retried at this point.
     */
    private fun handleLeaveBalance(state: ResultState<List<LeavePolicyResponse>?>) {
        when (state) {
            is ResultState.Success -> {
                state.data?.let { leaveBalance ->
                    isCanLeave = leaveBalance.isNotEmpty()
                    viewBinding.frameRequest.setVisible(isCanLeave || isCanNewSchedule)
                    setButtonLeave(isCanLeave)
                    navigateDeeplink()
                }
            }

            is ResultState.Error -> handleError(state)
        }
    }

    /**
     * The freshly fetched branch is compared with the branch the card was painted from; e.g. a
     * card drawn for check-in whose new state is check-out triggers the warning and a branch
     * reload instead of a submission. Selfie onboarding, when due, runs before navigation.
     */
    private fun submitForm(newCurrentBranch: CurrentBranch?) {
        // check whether the state is changed before take action
        if (getAttendanceState(newCurrentBranch) != getAttendanceState(branch)) {
            showAttendanceStateChangedDialog()
            getBranch()
            return
        }

        if (jobViewModel.showSelfieOnboardingTime(onboardData)) {
            selfieOnboarding()
            return
        }

        navBranchTimeSubmission()
    }

    /**
     * Shift branches read current_shift.state and others read the branch state; a null branch
     * gives null, and two nulls compare equal in submitForm.
     */
    private fun getAttendanceState(currentBranch: CurrentBranch?): String? {
        return if (currentBranch?.shifting_configuration_type.isWithShift()) currentBranch?.current_shift?.state else currentBranch?.state
    }

    private fun showAttendanceStateChangedDialog() {
        dialog.showErrorAttendanceStateChange()
    }

    private fun showDialogEarlyCheckOutConfirmation(onClickCheckOut: () -> Unit) {
        splitButtonDialog.earlyCheckoutConfirmation(onClickCheckOut)
    }

    /**
     * Confirmation is asked only when the agent has checked in and the current time is before the
     * scheduled check-out; in any other case the continuation runs immediately.
     */
    private fun checkEarlyCheckOut(currentBranch: CurrentBranch?, onClickCheckOut: () -> Unit) {
        if (currentBranch?.actualCheckInTime != null && Date().before(currentBranch.scheduledCheckOutTimeParsed())) {
            showDialogEarlyCheckOutConfirmation(onClickCheckOut)
        } else {
            onClickCheckOut.invoke()
        }
    }

    /**
     * "nextschedule" is left out because setViewBranchWithShift handles it once the shift card is
     * painted.
     */
    private fun navigateDeeplink() {
        if (deeplink == "leaverequest" ||
            deeplink == "shiftchangepage" ||
            deeplink == "additionalattendance"
        ) {
            handleDeeplink(isCanLeave, isCanNewSchedule)
        }
    }

    /**
     * Branch and client metadata are built from nullable fields, so a missing branch appears as
     * "null (null)"; phone number, name and selfie URL become empty strings when null.
     */
    private fun initQiscusAccount(account: Account) {
        val branchMetadata = "${branch?.name} (${branch?.id})"
        val clientNameMetadata = "${account.client_name} (${account.client_id})"

        val projectName = getProjectsPredefined(projects)
        val metaData = mapOf(
            "Email" to account.email.getToDashIfEmpty(),
            "Project" to projectName,
            "Branch Name (ID)" to branchMetadata,
            "Client Name (ID)" to clientNameMetadata
        )

        // client setup account
        qiscusMultichannelWidget.setUser(
            account.phone_number.orEmpty(),
            account.name.orEmpty(),
            account.selfie_image_url.orEmpty(),
            metaData
        )
    }

    // Initiate chat room in your app to load messages, you can also set the room title
    private fun initChat(channelId: Int) {
        // The fragment's own loading dialog is used because the widget's is turned off below; both
        // the success and error callbacks hide it.
        showLoadingDialog()
        qiscusMultichannelWidget.initiateChat()
            .showLoadingWhenInitiate(false)
            .setChannelId(channelId)
            .setRoomTitle(getString(R.string.title_qiscus_chat_room))
            .setAvatar(QiscusMultichannelWidgetConfig.Avatar.DISABLE)
            .setRoomSubtitle(QiscusMultichannelWidgetConfig.RoomSubtitle.ENABLE, null)
            .setShowSystemMessage(true)
            .setSessional(false)
            .startChat(requireActivity(), object : QiscusChatRoomBuilder.InitiateCallback {
                override fun onSuccess(qChatRoom: QChatRoom) {
                    hideLoadingDialog()
                    // Chat is marked read before the room opens, so the unread dot clears on the
                    // next refresh.
                    jobViewModel.setReadChat()
                    qiscusMultichannelWidget.openChatRoomById(
                        requireActivity(),
                        qChatRoom.id,
                        true,
                        JobFragmentInitChatOnSuccessClosure1x1(this@JobFragment)
                    )
                }

                override fun onError(throwable: Throwable) {
                    hideLoadingDialog()
                    Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
                }

                override fun onProgress() {
                }
            })

        if (qiscusMultichannelWidget.hasSetupUser()) {
            FirebaseServices().getCurrentDeviceToken()
        }
    }

    /**
     * Without a stored account the header and tracking profile stay unset. Glide falls back to the
     * theme's client logo attribute when the logo fails to load.
     */
    private fun setAgentProfile() {
        val agent = jobViewModel.getAccount()
        agent?.let { account ->
            setProfileEvent(account)
            Glide.with(this)
                .load(account.client_logo_url)
                .error(requireContext().getResFromAttr(R.attr.iconLogoClient))
                .circleCrop()
                .into(viewBinding.imageProfile)
            viewBinding.textClientName.text = account.client_name
            viewBinding.textAgentName.text = getString(R.string.text_hi_name, account.name)
        }
    }

    /**
     * Same clear-then-refresh pair used on resume and after successful submissions.
     */
    private fun reloadProject() {
        jobViewModel.clearProject()
        getProjects()
    }

    private fun getAgentOnboard() {
        dashboardViewModel.loadAgentOnboard()
    }

    /**
     * When location changed, the origin branch name is shown, or a dash when missing. resetView
     * hides every card before the shift or non-shift painter turns one on, then the shift flag,
     * branch id and attendance id are saved through the view model.
     */
    private fun setCurrentBranch(branch: CurrentBranch) {
        this.branch = branch

        viewBinding.textBranchName.setVisible(branch.name.isNotEmpty())
        viewBinding.textBranchName.text =
            if (branch.locationChanged == true) branch.branchOrigin?.name.getToDashIfEmpty() else branch.name

        resetView()

        isWithShift = branch.shifting_configuration_type.isWithShift()

        if (isWithShift) {
            setViewBranchWithShift(branch)
            setDataWithShift(branch)
        } else {
            setViewBranchWithoutShift(branch)
        }

        viewBinding.buttonNewSchedule.text = if (isWithShift) {
            getString(R.string.home_request_new_schedule)
        } else {
            getString(R.string.home_request_attendance)
        }
        jobViewModel.saveIsWithShift(isWithShift)
        jobViewModel.saveCurrentBranch(branch.id)
        jobViewModel.saveAttendanceId(branch.current_attendance_id)

        // Passes whatever project list the last project response left, which may be empty if the
        // branch arrives first.
        jobViewModel.setCurrentDataForPredefined(this.branch, projects)
    }

    /**
     * Because setViewEmptyStateBranch enables requests first, the later setRequest(false) leaves
     * new schedules disabled. States other than "leave" and "sick_leave" keep the empty-state
     * text.
     */
    private fun setViewSickAndLeave(state: String) {
        setViewEmptyStateBranch()
        setRequest(false)
        if (state == "leave") {
            viewBinding.tvTitleState.text = getString(R.string.text_title_state_leave)
            viewBinding.tvSubtitleState.text = getString(R.string.text_subtitle_state_leave)
        } else if (state == "sick_leave") {
            viewBinding.tvTitleState.text = getString(R.string.text_title_state_sick)
            viewBinding.tvSubtitleState.text = getString(R.string.text_subtitle_state_sick)
        }
    }

    /**
     * Empty card with holiday text; requests are enabled at the end.
     */
    private fun setViewHoliday() {
        setViewEmptyStateBranch()
        viewBinding.tvTitleState.text = getString(R.string.text_title_state_holiday)
        viewBinding.tvSubtitleState.text = getString(R.string.text_subtitle_state_holiday)
        setRequest(true)
    }

    /**
     * With a current shift, its state picks the card, and sick or leave are checked before the
     * others. Without one, a greyed check-in button shows when any shift is scheduled, else the
     * empty state; e.g. no current shift and an empty shifts list gives the empty state.
     */
    private fun setViewBranchWithShift(branch: CurrentBranch) {
        val isCurrentShift = (branch.current_shift != null)

        setNextSchedule(branch.shifts)

        // The first scheduled shift's period counts as the next schedule; setViewWithShiftDone
        // reads its first entry.
        val nextSchedule = if (branch.shifts.isEmpty()) null else branch.shifts.first().period

        if (isCurrentShift) {
            val state = branch.current_shift?.state ?: ""
            when {
                state.isSick() || state.isLeave() -> {
                    setViewSickAndLeave(state)
                }

                state.isCheckIn() -> {
                    setViewCheckIn()
                }

                state.isCheckOut() -> setViewCheckOut(
                    branch.actualCheckInTimeFormatted(),
                    branch.actualCheckInTimeZoneFormatted()
                )

                state.isCompleted() -> setViewWithShiftDone(branch, nextSchedule)

                state.isNationalHoliday() -> setViewWithShiftHoliday()

                state.isTimeOff() -> setViewWithShiftDaysOff()

                else -> setViewEmptyStateBranch()
            }
        } else {
            if (nextSchedule == null) {
                setViewEmptyStateBranch()
            } else {
                setViewCheckInNextShift()
            }
        }

        // Runs last so the card is painted before the monthly shift screen opens.
        if (deeplink == "nextschedule") handleDeeplink()
    }

    /**
     * Detail texts show the current shift, or else the first scheduled one; with neither, they
     * keep their earlier values.
     */
    private fun setDataWithShift(branch: CurrentBranch) {
        if (branch.current_shift != null) {
            setDetailWithShift(branch.current_shift!!, branch)
        } else {
            val nextSchedule = if (branch.shifts.isEmpty()) null else branch.shifts.first()
            nextSchedule?.let { setDetailWithShift(nextSchedule, branch) }
        }
    }

    /**
     * isJobDay needs the effective-working-day feature and an attendance id that counts as
     * holiday, and it shows the holiday card. Sick and leave win over it. Any other state,
     * including completed, shows the done card with the next working day.
     */
    private fun setViewBranchWithoutShift(branch: CurrentBranch) {
        val state = branch.state ?: ""
        val attendanceId = branch.current_attendance_id
        val isJobDay = jobViewModel.isEffectiveWorkingDayEnable() && attendanceId.isHoliday()

        // Both times are parsed with the ISO zone pattern and shown in UTC as "start - end".
        val schedule =
            "${
                branch.scheduledCheckInTime?.let {
                    DateHelper.convertResponseTimeToString(
                        it,
                        DatePattern.TIME,
                        provideResponsePatternWithTimeZoneISO(),
                        timeZoneName = TimeZoneValue.UTC
                    )
                }
            } - ${
                branch.scheduledCheckOutTime?.let {
                    DateHelper.convertResponseTimeToString(
                        it,
                        DatePattern.TIME,
                        provideResponsePatternWithTimeZoneISO(),
                        timeZoneName = TimeZoneValue.UTC
                    )
                }
            }"
        viewBinding.textTimeToday.text = schedule

        when {
            state.isSick() || state.isLeave() -> {
                setViewSickAndLeave(state)
            }

            isJobDay -> setViewHoliday()

            state.isCheckIn() -> {
                setViewCheckInWithoutShift()
            }

            state.isCheckOut() -> setViewCheckOutWithoutShift(
                branch.actualCheckInTimeFormatted(),
                branch.actualCheckInTimeZoneFormatted()
            )

            state.isCompleted() -> setViewWithoutShiftDone(branch)

            else -> setViewWithoutShiftDone(branch)
        }
    }

    /**
     * Precondition: period holds at least a start and an end; period[0] also gives the date line.
     */
    private fun setDetailWithShift(shift: BranchShift, branch: CurrentBranch) {
        viewBinding.apply {
            textShiftDate
                .text = DateHelper.convertResponseTimeToString(shift.period[0], DatePattern.COMPLEX_DATE)
            textShiftName.text = shift.shiftPatternName.getToDashIfEmpty()
            textShiftLocation.text = branch.name
            setPeriodWithShift(shift.period)
        }
    }

    /**
     * Both ends are parsed with the seconds-and-zone pattern and shown as times with the zone
     * included.
     */
    private fun setPeriodWithShift(period: List<String>) {
        viewBinding.apply {
            textStartTime.text = DateHelper.convertResponseTimeToString(
                period[0],
                DatePattern.TIME,
                ResponsePattern.SIMPLE_SECOND_TIME_ZONE,
                withZone = true
            )
            textEndTime.text = DateHelper.convertResponseTimeToString(
                period[1],
                DatePattern.TIME,
                ResponsePattern.SIMPLE_SECOND_TIME_ZONE,
                withZone = true
            )
        }
    }

    /**
     * The adapter gets a mutable copy, and the next-schedule view hides when the list is empty.
     */
    private fun setNextSchedule(schedules: List<BranchShift>) {
        nextScheduleAdapter.setItem(schedules.toMutableList())
        setNextScheduleEmptyState(schedules.isNotEmpty())
    }

    /**
     * Every card frame hides and the action button is re-enabled, so each painter starts clean;
     * setRequest(false) also triggers a leave-balance fetch.
     */
    private fun resetView() {
        viewBinding.apply {
            frameNoHaveNextShift.setVisible(false)
            frameNextShiftSchedule.setVisible(false)
            frameEmptyState.setVisible(false)
            frameWithShift.setVisible(false)
            frameWithoutShift.setVisible(false)
            frameWorkingEnd.setVisible(false)
            buttonAction.setVisible(false)
            buttonAction.isEnabled = true
            tvCheckInTime.visibility = View.GONE
            setRequest(false)
        }
    }

    /**
     * The check-in colour comes from a theme attribute so it follows the active theme.
     */
    private fun setViewCheckIn() {
        viewBinding.apply {
            frameWithShift.setVisible(true)
            val button = buttonAction
            button.setVisible(true)
            button.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    requireContext().getResFromAttr(R.attr.colorCheckinButton)
                )
            )
            button.text = getString(R.string.text_check_in_dashboard)
            setRequest(true)
        }
    }

    /**
     * A scheduled shift that has not started: the check-in button shows greyed and disabled.
     */
    private fun setViewCheckInNextShift() {
        viewBinding.apply {
            frameWithShift.setVisible(true)
            val button = buttonAction
            button.setVisible(true)
            val buttonSubmission = buttonAction
            buttonSubmission.setVisible(true)
            buttonSubmission.isEnabled = false
            buttonSubmission.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cool_grey
                )
            )
            buttonSubmission.text = getString(R.string.text_check_in_dashboard)
            setRequest(true)
        }
    }

    private fun setViewCheckInWithoutShift() {
        viewBinding.apply {
            frameWithoutShift.setVisible(true)
            val button = buttonAction
            button.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    requireContext().getResFromAttr(R.attr.colorCheckinButton)
                )
            )
            button.setVisible(true)
            textDateToday.text = DateHelper.convertDateToString(Date(), DatePattern.COMPLEX_DATE)
            textWithoutShiftTitle.text = getString(R.string.text_job_time_desc_on_going)
            setRequest(true)
        }
    }

    /**
     * Shift check-out card. There is no setRequest call, so new-schedule requests stay disabled,
     * as resetView left them.
     */
    private fun setViewCheckOut(checkInTime: String?, checkInTimeZone: String?) {
        viewBinding.apply {
            frameWithShift.setVisible(true)
            val button = buttonAction
            button.setVisible(true)
            button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.blue50))
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            button.text = getString(R.string.schedule_check_out)
            tvCheckInTime.visibility = View.VISIBLE
            tvCheckInTime.text =
                getString(R.string.text_already_check_in, checkInTime, checkInTimeZone)
        }
    }

    /**
     * Non-shift counterpart of setViewCheckOut; requests likewise stay disabled from resetView.
     */
    private fun setViewCheckOutWithoutShift(checkInTime: String?, checkInTimeZone: String?) {
        viewBinding.apply {
            frameWithoutShift.setVisible(true)
            val button = buttonAction
            button.setVisible(true)
            button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.blue50))
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            button.text = getString(R.string.schedule_check_out)
            textWithoutShiftTitle.text = getString(R.string.text_without_shift_on_checkout)
            textDateToday.text = DateHelper.convertDateToString(Date(), DatePattern.COMPLEX_DATE)
            tvCheckInTime.visibility = View.VISIBLE
            tvCheckInTime.text =
                getString(R.string.text_already_check_in, checkInTime, checkInTimeZone)
        }
    }

    /**
     * The title depends on require_checkout: when checkout is required, done means checked out,
     * otherwise checked in. The next-shift frame shows only when the first scheduled shift has a
     * period, formatted from its start.
     */
    private fun setViewWithShiftDone(branch: CurrentBranch, nextShift: List<String>?) {
        viewBinding.apply {
            frameWorkingEnd.setVisible(true)
            frameNextShiftSchedule.setVisible(!nextShift.isNullOrEmpty())
            frameNoHaveNextShift.setVisible(nextShift.isNullOrEmpty())
            textWorkingEndTitle.text =
                getString(if (branch.require_checkout) R.string.success_checkout else R.string.success_checkin)
            nextShift?.let {
                textNextShift.text =
                    DateHelper.convertResponseTimeToString(
                        nextShift[0],
                        DatePattern.COMPLEX_DATE_WITH_TIME,
                        ResponsePattern.SIMPLE_SECOND_TIME_ZONE
                    )
            }
            setRequest(true)
        }
    }

    /**
     * The next-working-day frame is always shown, with the date computed from effectiveWorkingDay.
     * No setRequest call, so requests stay disabled from resetView.
     */
    private fun setViewWithoutShiftDone(currentBranch: CurrentBranch) {
        viewBinding.apply {
            frameWorkingEnd.setVisible(true)
            frameNextShiftSchedule.setVisible(true)
            textWorkingEndTitle.text =
                if (currentBranch.require_checkout) getString(R.string.success_checkout) else getString(R.string.success_checkin)
            val nextWorkingDay = jobViewModel.findNextWorkingDay(currentBranch.effectiveWorkingDay)
            textNextShift.text = DateHelper.convertDateToString(nextWorkingDay, DatePattern.COMPLEX_DATE)
        }
    }

    /**
     * Greyed, disabled check-in with requests enabled; callers overwrite the title and subtitle
     * afterwards.
     */
    private fun setViewEmptyStateBranch() {
        viewBinding.apply {
            frameEmptyState.setVisible(true)
            val buttonSubmission = buttonAction
            buttonSubmission.text = getString(R.string.text_check_in_dashboard)
            buttonSubmission.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cool_grey
                )
            )
            buttonSubmission.setVisible(true)
            buttonSubmission.isEnabled = false
            setRequest(true)
        }
    }

    private fun setViewWithShiftHoliday() {
        setViewEmptyStateBranch()
        viewBinding.tvTitleState.text =
            getString(R.string.fragment_job_holiday_shift_title)
        viewBinding.tvSubtitleState.text =
            getString(R.string.fragment_job_holiday_shift_desc)
    }

    private fun setViewWithShiftDaysOff() {
        setViewEmptyStateBranch()
        viewBinding.tvTitleState.text =
            getString(R.string.fragment_job_days_off_shift_title)
        viewBinding.tvSubtitleState.text =
            getString(R.string.fragment_job_holiday_shift_desc)
    }

    /**
     * Every call refetches the leave balance, and handleLeaveBalance then recomputes frameRequest,
     * since changing isCanNewSchedule alone does not update it. One repaint calls this twice, once
     * from resetView and once from the painter, so two fetches are issued.
     */
    private fun setRequest(isEnable: Boolean) {
        isCanNewSchedule = isEnable
        setButtonNewSchedule(isEnable)
        jobViewModel.getLeavesBalance()
    }

    private fun setButtonLeave(isEnable: Boolean) {
        val colorInt = if (isEnable) R.color.gun_metal else R.color.cool_grey
        viewBinding.buttonLeave.apply {
            isEnabled = isEnable
            setTextColor(ContextCompat.getColor(requireContext(), colorInt))
        }
    }

    private fun setButtonNewSchedule(isEnable: Boolean) {
        val colorInt = if (isEnable) R.color.gun_metal else R.color.cool_grey
        viewBinding.buttonNewSchedule.apply {
            isEnabled = isEnable
            setTextColor(ContextCompat.getColor(requireContext(), colorInt))
        }
    }

    /**
     * Loads projects page 1 with the offline flag, the branch, onboarding and announcements. Until
     * partner settings set isPartner, each refresh asks for those settings; afterwards the first
     * refresh ever requests location, unless a request is pending, and later ones load partners
     * without coordinates.
     */
    private fun getProjects() {
        jobViewModel.fetchGeneralTime()
        jobViewModel.getProjects(1, isOffline)
        getBranch()
        getAgentOnboard()
        getAgentAnnouncementMessages()
        if (isPartner) {
            if (sharedPreferences.hasRequestedLocationAtFirst().not() && requestingLocation.not()) {
                requestingLocation = true
                requestLocation()
            } else jobViewModel.getPartners(null, null)
        } else jobViewModel.getSettingsPartner()
    }

    /**
     * Requests page 1 of announcement messages filtered to those whose message_status is "sent".
     */
    private fun getAgentAnnouncementMessages() {
        (requireActivity() as DashboardActivity).getAgentAnnouncementMessages(
            "message_status eq \"sent\"",
            1
        )
    }

    /**
     * Branch page or index 1; the result arrives through currentBranch and currentBranchResponse.
     */
    private fun getBranch() {
        jobViewModel.getCurrentBranch(1)
    }

    /**
     * Request code 1 triggers the same clear-then-refresh pair as resume.
     */
    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        if (requestCode == 1) {
            jobViewModel.clearProject()
            getProjects()
        }
    }

    /**
     * Only OnLoading states matter; any other loader state leaves the refresh control as it is.
     */
    private fun loader(loaderState: LoaderState) {
        if (loaderState is LoaderState.OnLoading) {
            setProgressBar(loaderState.isLoading)
        }
    }

    /**
     * Null data keeps the previous onboardData, which submitForm passes to
     * showSelfieOnboardingTime.
     */
    private fun agentOnboardResponse(result: ResultState<AgentOnboard?>) {
        when (result) {
            is ResultState.Success -> {
                if (result.data != null) {
                    onboardData = result.data
                }
            }

            is ResultState.Error -> handleError(result)
        }
    }

    /**
     * isBranch is set before setViewConfiguration so visibility follows it. With data, the card is
     * painted, tracking updated and task reports fetched. With null, the view model's stored
     * branch is cleared, but the branch field keeps its last value.
     */
    private fun currentBranchResponse(resultState: ResultState<CurrentBranch?>) {
        when (resultState) {
            is ResultState.Success -> {
                if (resultState.data != null) {
                    isBranch = true
                    setViewConfiguration()
                    setCurrentBranch(resultState.data!!)
                    setBranchEvent(resultState.data!!)
                    fetchTaskReports(branchId = resultState.data!!.id)
                } else {
                    isBranch = false
                    jobViewModel.clearCurrentBranch()
                    setViewConfiguration()
                }
            }

            is ResultState.Error -> handleError(resultState)
        }
    }

    /**
     * Expired drafts are deleted first and reports are fetched in its completion; a null
     * currentDate is passed to the formatter unchanged.
     */
    internal fun fetchTaskReports(branchId: Int) {
        jobViewModel.deleteExpiredTaskReportDrafts {
            jobViewModel.fetchTaskReport(
                branchId,
                jobViewModel.formatTaskReportDate(currentDate),
                null
            )
        }
    }

    /**
     * A 400 error means there are no projects, so the section hides instead of showing an error.
     * Draft totals are requested for the first 5 projects only, the same count after which
     * btnSeeMore appears.
     */
    private fun projectResponse(resultState: ResultState<Projects?>) {
        when (resultState) {
            is ResultState.Success -> {
                if (resultState.data != null) {
                    isProject = true
                    setViewConfiguration()
                    showProjects(resultState.data!!)
                    setProjectEvent(resultState.data!!.data)

                    this.projects.clear()
                    this.projects.addAll(resultState.data!!.data)

                    jobViewModel.deleteExpiredDrafts {
                        jobViewModel.fetchTotalDraft(resultState.data!!.data.take(5))
                    }
                }
            }

            is ResultState.Error -> {
                if (resultState.errorCode == 400) {
                    isProject = false
                    setViewConfiguration()
                } else {
                    handleError(resultState)
                }
            }
        }
    }

    /**
     * The partner title turns white only when partners are the only section shown; the benefit
     * title turns white only when no branch, project, partner or announcement is present. E.g.
     * isPartner true with no branch or project gives a white partner title and a neutral benefit
     * title.
     */
    private fun setViewConfiguration() {
        viewBinding.apply {
            frameProject.setVisible(isProject)
            frameStatus.setVisible(isProject)
            frameCurrentShift.setVisible(isBranch)
            textProjectTitle.setVisible(isProject && isBranch)
            frameWorkingClaim.setVisible(isBranch)
            layoutPartnerSection.root.setVisible(isPartner)
            setupAnnouncementData(announcementData, isBranch)

            val iconColor = if (isBranch.not() && isProject.not() && isPartner) R.color.white else R.color.neutral80
            layoutPartnerSection.tvTitle.compoundDrawables.getOrNull(0)
                ?.setTint(ContextCompat.getColor(requireContext(), iconColor))
            layoutPartnerSection.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), iconColor))

            val colorBenefitSection =
                if (isBranch || isProject || isPartner || announcementData != null) R.color.neutral80 else R.color.white
            benefitTitle.setTextColor(ContextCompat.getColor(requireContext(), colorBenefitSection))
        }
    }

    /**
     * btnSeeMore appears only above 5 projects. A project matching the deeplinked id opens once
     * and clears both the id and the deeplink; selectedItemId must be numeric for toInt.
     */
    private fun showProjects(response: Projects) {
        viewBinding.apply {
            textTotalTarget.text =
                getString(R.string.text_task_with_value, response.totalAssignmentTarget)
            textUnfinishedAssignment.text =
                getString(R.string.text_task_with_value, response.totalUnfinishedAssignment)
            textFinishedAssignment.text =
                getString(R.string.text_task_with_value, response.totalFinishedAssignment)
            btnSeeMore.visibility = if (response.data.size > 5) View.VISIBLE else View.GONE
        }

        setLastUpdate(response.meta.update_at)
        response.data.find { it.id == selectedItemId?.toInt() }
            ?.let {
                onJobClicked(it)
                selectedItemId = null
                resetDeeplink()
            }
    }

    /**
     * A null timestamp, or a failed formatting, shows "-".
     */
    private fun setLastUpdate(updateAt: Long?) {
        val lastUpdate = updateAt?.let {
            DateHelper.convertDateToString(Date(it), DatePattern.DATE_TIME_MONTH) ?: "-"
        } ?: "-"
        viewBinding.textLastUpdate.text = getString(R.string.text_last_update, lastUpdate)
    }

    /**
     * Categories other than "time" and "task" are ignored.
     */
    private fun onJobClicked(project: Project) {
        when {
            project.category.contentEquals("time") -> navigateToTimeSubmission(project)
            project.category.contentEquals("task") -> navigateToTaskSubmission(project)
        }
    }

    private fun navigateToTaskSubmission(project: Project) {
        val intent = JobTaskDetailActivity.generateIntent(requireContext(), project)
        // A RESULT_OK return switches the dashboard to the history tab.
        startActivity(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                navToHistory()
            }
        }
    }

    internal fun navToHistory() {
        // Sends a local broadcast with action "dashboard"; the extras select the history fragment
        // and history type 3.
        val intent = Intent("dashboard")
        intent.putExtra("fragment", "history")
        intent.putExtra("historyType", 3)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    private fun navigateToTimeSubmission(project: Project) {
        // A null has_shift counts as false and opens the plain time detail screen.
        val intent = if (project.has_shift == true) {
            JobTimeShiftDetailActivity.generateIntent(requireContext(), project)
        } else {
            JobTimeDetailActivity.generateIntent(requireContext(), project)
        }
        startActivity(intent)
    }

    private fun setUpEmptyState() {
        viewBinding.emptyState.apply {
            textEmptyTitle.setVisible(false)
            textEmptyDesc.setVisible(false)
        }
    }

    /**
     * Reads the branch state from before any reload, so after a successful submission a branch
     * still in check-in state shows the check-in success title; any other state shows the
     * check-out title. The close is posted every time, and the isVisible guard skips it when the
     * fragment is no longer visible.
     */
    private fun showAttendanceBanner() {
        val isWithShift = (branch?.shifting_configuration_type).isWithShift()
        val stateChecking = if (isWithShift) {
            branch?.current_shift?.state
        } else {
            branch?.state
        }
        stateChecking?.let { state ->
            viewBinding.apply {
                textBannerTitle.text = getString(
                    if (state.isCheckIn()) {
                        R.string.success_checkin
                    } else {
                        R.string.success_checkout
                    }
                )
                // Undoes the slide and fade left by a previous closeSnackBar so the banner
                // reappears in place.
                frameBanner.translationX = 0f
                frameBanner.alpha = 1f
                frameBanner.setVisible(true)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (isVisible) closeSnackBar()
        }, 5000)
    }

    private fun setNextScheduleEmptyState(isHaveData: Boolean) {
        viewBinding.viewNextSchedule.setVisible(isHaveData)
    }

    private fun showRecyclerData(isHaveData: Boolean) {
        viewBinding.apply {
            recyclerViewJobList.setVisible(isHaveData)
            emptyState.root.setVisible(!isHaveData)
        }
    }

    /**
     * Stops the swipe spinner at once and disables pulling until loading ends.
     */
    private fun setAnimationRefreshPage() {
        viewBinding.refreshPage.isRefreshing = false
        setProgressBar(true)
    }

    /**
     * Pull-to-refresh stays disabled while loading so a second refresh cannot start on top of the
     * first.
     */
    private fun setProgressBar(isLoading: Boolean) {
        this.isLoading = isLoading
        viewBinding.refreshPage.isEnabled = !isLoading
    }

    /**
     * Slides the banner left by its own width while fading it out over 500 ms, and only then hides
     * it.
     */
    private fun closeSnackBar() {
        viewBinding.apply {
            frameBanner.animate()
                .translationX(-frameBanner.width.toFloat()).setDuration(500L)
                .alpha(0f)
                .withEndAction {
                    frameBanner.setVisible(false)
                }
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // Work is posted to the UI thread before touching views; isOffline is read later by
        // checkQiscusAvailable, contactUs and getProjects.
        activity?.runOnUiThread {
            isOffline = !isAvailable
            if (activity?.isDestroyed == false) setConnectivityStatus(isAvailable)
        }
    }

    private fun setConnectivityStatus(isConnected: Boolean) {
        // The destructured Triple holds the background colour, icon and label for the current
        // connectivity state.
        val (bgColor, icon, text) = if (isConnected) {
            Triple(
                R.color.ice_blue_two,
                R.drawable.ic_warning_green,
                R.string.text_online
            )
        } else {
            Triple(
                R.color.floral_white,
                R.drawable.ic_warning_yellow,
                R.string.text_offline
            )
        }
        viewBinding.frameStatus.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                bgColor
            )
        )
        viewBinding.imageStatus.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                icon
            )
        )
        viewBinding.textStatus.text = getString(R.string.text_status_with_value, getString(text))
    }

    /**
     * Only RESULT_OK shows the success banner and reloads everything; other codes leave the screen
     * as it is.
     */
    private fun onResultSubmission(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            showAttendanceBanner()
            reloadProject()
        }
    }

    /**
     * Starts the action-button flow by requesting the branch with no argument, unlike getBranch,
     * which passes 1.
     */
    private fun branchTimeSubmission() {
        jobViewModel.getCurrentBranch()
    }

    /**
     * Geofence wins over QR code, and the selfie camera is the default; e.g. geofence enabled
     * together with QR attendance opens the geofence screen.
     */
    private fun navBranchTimeSubmission() {
        val isQRCode = branch?.attendance_type?.isQROr4Code() == true
        val isGeofencing = branch?.enable_geofence ?: false
        val stateChecking = if (branch?.shifting_configuration_type.isWithShift()) {
            branch?.current_shift?.state
        } else {
            branch?.state
        }

        when {
            isGeofencing -> navToBranchGeofence()
            isQRCode -> navigateToTimeSubmission(stateChecking)
            else -> navigateToSelfieDetail(stateChecking)
        }
    }

    private fun selfieOnboarding() {
        // When errorStateDialog is null nothing is shown and the flow stops.
        errorStateDialog?.showSelfieOnboarding { navigateToSelfieOnboarding() }
    }

    /**
     * RELOAD refetches onboarding and branch, OK continues to the attendance screen, and any other
     * code does nothing.
     */
    private fun navigateToSelfieOnboarding() {
        startActivity(
            SelfieOnboardingIntructionActivity.generateIntent(requireContext(), branch)
        ) { activityResult ->
            when (activityResult.resultCode) {
                ViewCons.ResultCode.RELOAD.value -> {
                    getAgentOnboard()
                    getBranch()
                }
                ViewCons.ResultCode.OK.value -> navBranchTimeSubmission()
            }
        }
    }

    /**
     * A null branch passes a null verification; a successful capture goes on to the selfie
     * submission screen.
     */
    private fun navigateToSelfieDetail(state: String?) {
        startActivity(
            CameraActivity.generateIntent(requireContext(), branch?.run {
                toVerification(jobViewModel.getAccount()?.selfieProcessing?.selfieStatus)
            })
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                takeCameraResult(data, state)
            }
        }
    }

    /**
     * A missing "saveImagePath" extra does nothing; a path whose file is gone shows a
     * file-not-found toast.
     */
    private fun takeCameraResult(data: Intent?, state: String?) {
        data?.getStringExtra("saveImagePath")?.let { imagePath ->
            if (File(imagePath).exists()) {
                startActivity(
                    JobTimeSelfieSubmissionActivity.generateIntent(
                        requireContext(),
                        null,
                        state,
                        branch = branch,
                        photoUrl = imagePath,
                        faceVerification = branch?.run {
                            toVerification(jobViewModel.getAccount()?.selfieProcessing?.selfieStatus)
                        }
                    )
                ) { result ->
                    val resultCode = result.resultCode
                    onResultSubmission(resultCode)
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * QR-code attendance screen; its result goes through the shared onResultSubmission.
     */
    private fun navigateToTimeSubmission(state: String?) {
        startActivity(
            JobTimeSubmissionActivity.generateIntent(
                context = requireContext(),
                branch = branch,
                state = state
            )
        ) { result ->
            onResultSubmission(result.resultCode)
        }
    }

    /**
     * UPDATED with a new branch replaces branch and reruns routing with it; UPDATED without one
     * reloads onboarding and branch; every other code goes through onResultSubmission.
     */
    private fun navToBranchGeofence() {
        startActivity(
            AttendanceGeofenceActivity.generateIntent(
                requireContext(),
                this.branch
            )
        ) { result ->
            if (result.resultCode ==
                ViewCons.ResultCode.UPDATED.value
            ) {
                val newBranch = result.data?.getParcelableExtra<CurrentBranch>("newBranch")
                newBranch?.let {
                    branch = newBranch
                    navBranchTimeSubmission()
                } ?: run {
                    getAgentOnboard()
                    getBranch()
                }
            } else {
                onResultSubmission(result.resultCode)
            }
        }
    }

    private fun navigateNextSchedule() {
        startActivity(
            MonthlyShiftActivity.generateIntent(requireContext())
        )
    }

    /**
     * Opens reimbursement only when the view model reports it ready, else shows the not-ready
     * dialog.
     */
    private fun checkReimbursement() {
        if (jobViewModel.isReimbursementReady()) {
            startActivity(
                ReimburseActivity.generateIntent(requireContext())
            )
        } else {
            showConfirmationDialog(
                R.drawable.ic_warning,
                getString(R.string.label_reimbursement_title_not_ready),
                getString(R.string.label_reimbursement_desc_not_ready),
                JobFragmentCheckReimbursementClosure
            )
        }
    }

    /**
     * Single-button dialog; execute is wrapped for the dialog callback.
     */
    private fun showConfirmationDialog(imageDrawable: Int, title: String, desc: String, execute: () -> Unit) {
        dialog.showDialog(
            imageDrawable = imageDrawable,
            title = title,
            desc = desc,
            buttonCloseText = getString(R.string.text_im_understand),
            callback = JobFragmentShowConfirmationDialogClosure(execute)
        )
    }

    /**
     * The help event is tracked first. Offline skips the availability check and goes to WhatsApp;
     * online, availability chooses in-app chat or WhatsApp and also clears or registers the chat
     * user.
     */
    private fun contactUs() {
        eventHelpButton()
        if (!isOffline) {
            jobViewModel.getQiscusAvailable { isAvailable ->
                if (!isAvailable) {
                    removeUserToken()
                } else {
                    registerToken()
                }

                if (isAvailable) directedToInAppChat() else directedToWhatsappAdmin()
            }
        } else {
            directedToWhatsappAdmin()
        }
    }

    /**
     * One project gives "title - (id)"; several are joined with " %26 " and no parentheses; an
     * empty list gives "". E.g. A/1 and B/2 give "A - 1 %26 B - 2".
     */
    private fun getProjectsPredefined(data: List<Project>): String {
        var projectsPredefined: String = ""
        if (data.size == 1) {
            projectsPredefined =
                data[0].title + " - (" + data[0].id + ")"
        } else {
            data.forEachIndexed { index, item ->
                projectsPredefined += if (index < data.size - 1) {
                    item.title + " - " + item.id + " %26 "
                } else {
                    item.title + " - " + item.id
                }
            }
        }
        return projectsPredefined
    }

    /**
     * Null account or branch fields are printed as the text "null" in the message.
     */
    private fun directedToWhatsappAdmin() {
        val agent = jobViewModel.getAccount()

        val message = getString(R.string.text_default_message_whatsapp_contact_us) +
            ".\n\n*Nama:* " +
            agent?.name?.capitalizeFirstChar() +
            "\n*Nomor HP:* " +
            agent?.phone_number +
            "\n*Branch Name (ID):* " +
            branch?.name +
            " (" +
            branch?.id +
            ")" +
            "\n*Project Name (ID):* " +
            getProjectsPredefined(projects) +
            "\n*Client Name (ID):* " +
            agent?.client_name +
            " (" +
            agent?.client_id +
            ")"
        IntentUtil(requireContext()).contactUs(message)
    }

    /**
     * A logged-in chat user is cleared first so the new metadata is applied; without a stored
     * account nothing happens. Channel id 0 is passed.
     */
    private fun directedToInAppChat() {
        val agent = jobViewModel.getAccount()
        agent?.let {
            if (qiscusMultichannelWidget.isLoggedIn()) qiscusMultichannelWidget.clearUser()
            initQiscusAccount(agent)
            initChat(channelId = 0)
        }
    }

    override fun onClick(view: View) {
        with(viewBinding) {
            // Views are matched by identity against the binding's views; unlisted views are
            // ignored.
            when (view) {
                flButtonHelp -> contactUs()
                buttonAction -> branchTimeSubmission()
                buttonOvertime ->
                    startActivity(
                        OvertimeActivity.generateIntent(requireContext())
                    )
                buttonReimburse -> checkReimbursement()
                buttonLeave -> navigateToLeaveRequest()
                buttonNewSchedule -> navigateToNewSchedule()
                textMoreSchedule -> navigateNextSchedule()
                workerBenefitBanner -> navigateToBenefitListPage()
            }
        }
    }

    private fun navigateToAnnouncementDetail() {
        startActivity(
            AnnouncementActivity.newIntent(requireContext(), announcementId)
        )
    }

    private fun navigateToLeaveRequest() {
        startActivity(
            LeaveRequestActivity.generateIntent(requireContext())
        )
    }

    /**
     * Shift branches get the full branch, others only the attendance id; RESULT_OK reloads the
     * page.
     */
    private fun navigateToNewSchedule() {
        val intent = if (isWithShift) {
            RequestScheduleActivity.generateIntent(requireActivity(), branch)
        } else {
            RequestScheduleWithoutShiftActivity.generateIntent(requireActivity(), branch?.current_attendance_id)
        }
        startActivity(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) reloadProject()
        }
    }

    private fun navigateToBenefitListPage() {
        WorkerInfoBannerActivity.startActivity(requireContext())
    }

    internal fun navigateToPartnerList() {
        startActivity(
            PartnerListActivity.generateIntent(
                requireContext(),
                partnerAttendanceGeofence,
                partnerAttendanceWithSelfie,
                partnerAttendanceDefaultRadius
            )
        )
    }

    /**
     * The geo URI lists latitude before longitude, the reverse of this method's parameter order;
     * null values are inserted as text.
     */
    internal fun openLocation(longitude: Double?, latitude: Double?) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
            )
        )
    }

    /**
     * The WhatsApp option is enabled only when a WhatsApp number exists.
     */
    internal fun openPhoneDialog(
        phoneNumber: String?,
        whatsappNumber: String?
    ) {
        PartnerPhoneDialog.newInstance(
            onClickPhone = {
                openPhone(phoneNumber)
            },
            onClickWhatsapp = {
                openWhatsapp(whatsappNumber)
            },
            isWhatsappAvailable = whatsappNumber != null
        ).show(dashboardActivity.supportFragmentManager, null)
    }

    /**
     * The formatter's result is placed after "tel:" and the dialer opens with it.
     */
    private fun openPhone(phoneNumber: String?, formatter: (String?) -> String? = JobFragmentOpenPhoneClosure) {
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${formatter(phoneNumber)}")
            )
        )
    }

    /**
     * The formatted number is passed to sendWhatsapp with an empty message.
     */
    private fun openWhatsapp(phoneNumber: String?, formatter: (String?) -> String? = JobFragmentOpenWhatsappClosure) {
        IntentUtil(requireContext())
            .sendWhatsapp(
                formatter(phoneNumber),
                ""
            )
    }

    private fun onLoadedData(isLoaded: Boolean) {
        if (isLoaded) onLoadedEvent()
    }

    /**
     * Agent, phone and version are always sent, possibly null; branch, type, schedule and project
     * keys are added only when set.
     */
    private fun onLoadedEvent() {
        val properties = HashMap<String, Any?>().apply {
            put("Agent ID", homepageTracking.agentID)
            put("Agent Name", homepageTracking.agentName)
            put("Phone Number", homepageTracking.phoneNumber)
            homepageTracking.branchId?.let { put("Branch ID", it) }
            homepageTracking.branchType?.let { put("Branch Type", it) }
            homepageTracking.shiftSchedule?.let { put("Shift Schedule", it) }
            homepageTracking.projectId?.let { put("Project Id", it) }
            put("App Version", homepageTracking.appVersion)
        }
        trackingManager.record("Homepage Loaded", properties)
    }

    private fun setProfileEvent(agent: Account) {
        homepageTracking.agentID = agent.id
        homepageTracking.agentName = agent.name
        homepageTracking.phoneNumber = agent.phone_number
        homepageTracking.appVersion = getAppVersion()
    }

    private fun setProjectEvent(projects: List<Project>) {
        // Project ids are stored as an array for the next "Homepage Loaded" event.
        homepageTracking.projectId = projects.map { it.id }.toTypedArray()
    }

    private fun setBranchEvent(currentBranch: CurrentBranch) {
        homepageTracking.branchId = currentBranch.id
        homepageTracking.branchType = currentBranch.shifting_configuration_type
        // Each shift's period list becomes one entry of the shift schedule array.
        homepageTracking.shiftSchedule = currentBranch.shifts.map { it.period }.toTypedArray()
    }

    private fun getAppVersion(): String {
        return requireActivity().packageManager.getPackageInfo(
            requireActivity().packageName,
            1
        ).versionName
    }

    private fun eventHelpButton() {
        // The shared account properties are reused with the client id removed and a "Source" of
        // "Beranda" added.
        val properties = TrackingCons.generateProperty(jobViewModel.getAccount()).apply {
            remove("Client Id")
            put("Source", "Beranda")
        }

        trackingManager.record("Bantuan Button Attemped", properties)
    }

    /**
     * A null success list is treated as empty, which shows the empty state.
     */
    internal fun handleProjectList(result: ResultState<List<Project>?>) {
        when (result) {
            is ResultState.Error -> handleError(result)
            is ResultState.Success -> handleProjectListSuccess(result.data ?: emptyList())
        }
    }

    private fun handleProjectListSuccess(projectList: List<Project>) {
        showRecyclerData(projectList.isNotEmpty())
        jobListAdapter.setProjects(projectList)
    }

    /**
     * A null list hides the section; an empty list shows it with flipper child 1. A new adapter is
     * built on every call, and see-all reads branch and shift values at click time.
     */
    internal fun handleTaskReport(taskReports: List<TaskReport>?) {
        val layoutTaskReport = viewBinding.layoutTaskReport
        layoutTaskReport.root.visibility = if (taskReports != null) View.VISIBLE else View.GONE
        layoutTaskReport.flipperRecycler.displayedChild = if (taskReports.orEmpty().isEmpty()) 1 else 0
        layoutTaskReport.recycler.apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = TaskReportHorizontalAdapter(
                JobFragmentHandleTaskReportClosure1x1(this@JobFragment),
                taskReports.orEmpty()
            )
        }
        layoutTaskReport.buttonSeeAll.setOnClickListener {
            val branchId = branch?.id
            val shiftId = branch?.current_shift?.id
            val branchName = branch?.name
            val shiftPatternName = branch?.current_shift?.shiftPatternName
            startActivity(
                TaskReportListActivity.generateIntent(requireContext(), branchId, shiftId, branchName, shiftPatternName),
                JobFragmentHandleTaskReportClosure1x2x1(this)
            )
        }
    }

    /**
     * The schedule label comes from the current shift's name and its period converted to time
     * strings; without a current shift it is null.
     */
    internal fun handleOnClickItemTaskReport(taskReport: TaskReport) {
        val list = branch?.current_shift?.period?.mapToPeriod()
        val shiftPatternName = branch?.current_shift?.shiftPatternName
        val schedule = generateSchedule(shiftPatternName, list)

        when (taskReport.digitalFormType) {
            DigitalFormType.Custom -> {
                navigateToCustomSubmission(taskReportId = taskReport.id, schedule = schedule)
            }
            DigitalFormType.Sales -> {
                navigateToSalesReportSubmission(taskReportId = taskReport.id, schedule = schedule)
            }
            DigitalFormType.Stock -> {
                navigateToStockReportSubmission(taskReportId = taskReport.id, schedule = schedule)
            }
        }
    }

    private fun navigateToSalesReportSubmission(taskReportId: Int, schedule: String?) {
        val name = branch?.name
        val shiftId = branch?.current_shift?.id
        val branchId = branch?.id
        startActivity(
            SalesReportFormActivity.provideIntent(
                requireContext(),
                taskReportId,
                branchId,
                name,
                shiftId,
                schedule,
                null,
                null
            )
        ) { activityResult ->
            if (Activity.RESULT_OK == activityResult.resultCode) {
                // A local copy allows the null check; the id comes from the branch held when the
                // result arrives, not when the form opened.
                val branch = branch
                if (branch != null) {
                    fetchTaskReports(branch.id)
                }
            }
        }
    }

    private fun navigateToStockReportSubmission(taskReportId: Int, schedule: String?) {
        val name = branch?.name
        val shiftId = branch?.current_shift?.id
        val branchId = branch?.id
        startActivity(
            StockReportFormActivity.generateIntent(
                requireContext(),
                taskReportId,
                branchId,
                name,
                shiftId,
                schedule,
                null,
                null
            )
        ) { activityResult ->
            if (Activity.RESULT_OK == activityResult.resultCode) {
                // Same refresh-on-OK rule as the sales form.
                val branch = branch
                if (branch != null) {
                    fetchTaskReports(branch.id)
                }
            }
        }
    }

    /**
     * Each entry is converted to the TIME pattern by the default parse pattern.
     */
    private fun List<String>.mapToPeriod(): List<String> {
        return map {
            DateHelper.convertResponseTimeToString(it, DatePattern.TIME)
        }
    }

    private fun generateSchedule(shiftPatternName: String?, period: List<String>?): String? {
        // Needs at least two times; e.g. "Morning" with ["08:00", "17:00"] gives "Morning (08:00 -
        // 17:00)", and fewer entries give null. A null name prints as "null".
        return if ((period?.size ?: 0) >= 2) shiftPatternName + " (" + period?.get(0) + " - " + period?.get(1) + ")" else null
    }

    /**
     * Only RESULT_OK refreshes reports, using the branch held at that moment.
     */
    private fun navigateToCustomSubmission(taskReportId: Int, schedule: String?) {
        val name = branch?.name
        val shiftId = branch?.current_shift?.id
        val branchId = branch?.id
        startActivity(
            TaskReportSubmissionActivity.generateIntent(
                requireContext(), taskReportId, name, shiftId, schedule, null, null, branchId = branchId
            )
        ) { activityResult ->
            val resultCode = activityResult.resultCode
            if (Activity.RESULT_OK == resultCode) {
                branch?.run {
                    fetchTaskReports(this.id)
                }
            }
        }
    }

    /**
     * Opens the detail screen by partner id with the partner attendance config copied from
     * settings.
     */
    internal fun openPartnerDetail(partnerItemUiModel: PartnerItemUiModel) {
        startActivity(
            PartnerDetailActivity.provideIntent(
                requireContext(),
                partnerItemUiModel.id,
                partnerAttendanceGeofence,
                partnerAttendanceWithSelfie,
                partnerAttendanceDefaultRadius
            )
        )
    }
}

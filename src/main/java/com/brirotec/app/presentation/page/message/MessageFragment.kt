/*
 * Shows a paged list of agent announcements and a help action that sends the user either to an
 * in-app chat or to a WhatsApp message prefilled with account, branch and project details. When
 * the view is created, the paging counters and list are reset and page one is requested from the
 * shared view model. Results come back through LiveData into handleAnnouncements, which appends
 * pages or shows the empty state. Branch and project data come from the shared job view model and
 * are read later by both help paths. The chat path depends on network state and a
 * chat-availability check, which a broadcast receiver active between onResume and onPause runs
 * again.
 */
package com.brirotec.app.presentation.page.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.common.FirebaseServices
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.constants.ViewCons
import com.brirotec.app.core.extension.data_type.capitalizeFirstChar
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Announcement
import com.brirotec.app.data.remote.model.AnnouncementData
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.FragmentMessageBinding
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.page.announcement.AnnouncementActivity
import com.brirotec.app.presentation.page.job.JobViewModel
import com.qiscus.multichannel.QiscusMultichannelWidget
import com.qiscus.multichannel.QiscusMultichannelWidgetConfig
import com.qiscus.multichannel.util.QiscusChatRoomBuilder
import com.qiscus.sdk.chat.core.data.model.QChatRoom
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * This class is responsible to show announcement messages.
 *
 * There is an announcement section and a help button to contact us
 * */

class MessageFragment : BaseFragment(R.layout.fragment_message) {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through safe calls, so
     * callbacks that arrive after the view is gone leave the UI untouched.
     */
    internal var viewBinding: FragmentMessageBinding? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so its LiveData and state outlive
     * this fragment's view.
     */
    internal val viewModel : MessageViewModel by sharedViewModel()
    private val jobViewModel: JobViewModel by sharedViewModel()
    /**
     * Filled only by the predefined-data observer, so it stays empty until that LiveData emits;
     * both contact paths read it.
     */
    private val projects: MutableList<Project> = mutableListOf()
    private val qiscusMultichannelWidget: QiscusMultichannelWidget by lazy { QiscusWidgetProvider() }
    private val messageAdapter: GenericAdapter<AnnouncementData> by lazy { AnnouncementAdapter(this, NoOpAnnouncementClick) }
    private var branch: CurrentBranch? = null
    /**
     * Starts false, so the help action tries the availability check until a network callback
     * reports no connection.
     */
    private var isOffline = false
    /**
     * Holds the item count of the most recent response; zero marks that the next response is
     * treated as the first page.
     */
    internal var lastSkip = 0
    /**
     * Offset for the next page request; this class only resets it to zero, and zero makes
     * handleAnnouncements clear the adapter before adding items.
     */
    internal var currentSkip = 0
    /**
     * Set true when a later response returns no items and false again on any non-empty response;
     * while true, scrolling requests nothing.
     */
    private var isLastPage = false
    /**
     * Collects every non-null item received so far; used only to decide whether an empty first
     * page should show the empty state.
     */
    private val announcementsTemp = mutableListOf<AnnouncementData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentMessageBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the observers are registered, so the first result always
        // has a list to fill.
        viewBinding?.rvAnnouncement?.adapter = messageAdapter

        setupViewListener()
        loadObserver()

        // Page one is requested again on every view creation, because the shared view model keeps
        // state while this fragment's view is recreated; the spinner runs until
        // handleAnnouncements stops it.
        currentSkip = 0
        lastSkip = 0
        announcementsTemp.clear()
        messageAdapter.clearItems()
        viewBinding?.swipeRefresh?.isRefreshing = true
        getAgentAnnouncementMessages(currentSkip)
    }

    internal fun navigateToAnnouncement(announcementId: Int) {
        // When the detail screen finishes with the RELOAD code, page one is requested again; the
        // adapter is then cleared in handleAnnouncements because currentSkip is zero.
        startActivity(AnnouncementActivity.newIntent(requireContext(), announcementId)) { result ->
            if (result.resultCode == ViewCons.ResultCode.RELOAD.value) {
                currentSkip = 0
                lastSkip = 0
                getAgentAnnouncementMessages(0)
            }
        }
    }

    private fun setupViewListener() {
        viewBinding?.nsvContainer?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, _ ->
            // Load the next page once the list is scrolled to the bottom
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && !isLastPage) {
                viewBinding?.progress?.visibility = View.VISIBLE
                // Launched in the view lifecycle scope, so the page load is cancelled if the view
                // is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    advanceAnnouncementPage()
                }
            }
        }

        viewBinding?.swipeRefresh?.setOnRefreshListener {
            currentSkip = 0
            lastSkip = 0
            announcementsTemp.clear()
            messageAdapter.clearItems()

            // Two requests go out: one flagged fromMain, filtered to messages with status sent and
            // limited to one item, then the normal page-one request.
            getAgentAnnouncementMessages("message_status eq \"sent\"", 1)
            getAgentAnnouncementMessages(currentSkip)
        }

        viewBinding?.rootView?.setOnClickListener {
            contactUs()
        }
    }

    override fun onResume() {
        super.onResume()
        // The unread indicator is refreshed only when the view model reports the chat feature
        // enabled.
        if (isEnableQiscus()) {
            showUnreadIndicatorChat(viewModel.isExistingUnReadChat())
        }

        val filter = IntentFilter().apply {
            addAction("qiscus_notification")
        }

        // Registered on every resume and unregistered on every pause, so each registration has a
        // matching removal.
        requireActivity().registerReceiver(notificationReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(notificationReceiver)
    }

    private fun showUnreadIndicatorChat(show: Boolean) {
        viewBinding?.vIndicatorNewMessage?.isVisible = show
    }

    private fun isEnableQiscus() = viewModel.isEnableQiscus()

    private fun contactUs() {
        eventHelpButton()
        if (!isOffline) {
            viewModel.getQiscusAvailable { isChatAvailable ->
                if (!isChatAvailable) removeUserToken() else registerToken()

                if (isChatAvailable) {
                    directedToInAppChat()
                } else {
                    directedToWhatsappAdmin()
                }
            }
        } else {
            directedToWhatsappAdmin()
        }
    }

    private fun directedToWhatsappAdmin() {
        val account = viewModel.getAccount()
        val defaultText = getString(R.string.text_default_message_whatsapp_contact_us)
        val projectsPredefined = getProjectsPredefined(projects)
        val message = "$defaultText.\n\n" +
                "*Nama:* ${account?.name?.capitalizeFirstChar()}\n" +
                "*Nomor HP:* ${account?.phone_number}\n" +
                "*Branch Name (ID):* ${branch?.name} (${branch?.id})\n" +
                "*Project Name (ID):* $projectsPredefined\n" +
                "*Client Name (ID):* ${account?.client_name} (${account?.client_id})"

        val intentUtil = IntentUtil(requireContext())
        intentUtil.contactUs(message)
    }

    /**
     * One project gives "Alpha - (7)", with parentheses; two give "Alpha - 7 %26 Beta - 9"; an
     * empty list gives an empty string.
     */
    private fun getProjectsPredefined(projects: List<Project>): String {
        var projectsPredefined = ""
        if (projects.size == 1) {
            projectsPredefined = "${projects[0].title} - (${projects[0].id})"
        } else {
            // Projects are joined with a URL-encoded ampersand
            projects.forEachIndexed { index, project ->
                projectsPredefined += if (index < projects.size - 1) "${project.title} - ${project.id} %26 " else "${project.title} - ${project.id}"
            }
        }

        return projectsPredefined
    }

    private fun directedToInAppChat() {
        val account = viewModel.getAccount()
        // Without an account nothing happens; any logged-in chat user is cleared first, so the
        // session is set up for the current account.
        if (account != null) {
            if (qiscusMultichannelWidget.isLoggedIn) {
                qiscusMultichannelWidget.clearUser()
            }
            initQiscusAccount(account)
            initChat()
        }
    }

    private fun initQiscusAccount(account: Account) {
        val branchData = "${branch?.name} (${branch?.id})"
        val clientData = "${account.client_name} (${account.client_id})"
        val projectsPredefined = getProjectsPredefined(projects)

        // Extra user fields shown with the chat user; an empty email is replaced through
        // toDashIfEmpty.
        val extras = mapOf(
            "Email" to account.email.toDashIfEmpty,
            "Project" to projectsPredefined,
            "Branch Name (ID)" to branchData,
            "Client Name (ID)" to clientData
        )

        qiscusMultichannelWidget.setUser(
            account.phone_number,
            account.name,
            account.selfie_image_url ?: "",
            extras
        )
    }

    private fun initChat(channelId: Int = 0) {
        // The widget's own loading is disabled, and this dialog is hidden in both onSuccess and
        // onError.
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
                override fun onSuccess(chatRoom: QChatRoom) {
                    hideLoadingDialog()
                    // The chat is marked read in the view model before the room is opened.
                    viewModel.setReadChat()
                    qiscusMultichannelWidget.openChatRoomById(
                        requireActivity(), chatRoom.id, true,
                        ChatErrorToast(
                            fragment = this@MessageFragment
                        )
                    )
                }

                override fun onError(throwable: Throwable) {
                    hideLoadingDialog()
                    Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
                }

                override fun onProgress() {

                }

            })

        // Runs right after startChat is called, without waiting for the callbacks, and requests
        // the device token only when a chat user has been set up.
        if (qiscusMultichannelWidget.hasSetupUser()) {
            FirebaseServices().getCurrentDeviceToken()
        }
    }

    private fun getAgentAnnouncementMessages(filter: String, limit: Int) {
        viewModel.getAgentAnnouncementMessages(
            fromMain = true,
            filter = filter,
            limit = limit
        )
    }

    internal fun getAgentAnnouncementMessages(skip: Int) {
        viewModel.getAgentAnnouncementMessages(
            skip = skip
        )
    }

    /**
     * Called from the notification receiver; does nothing while offline, and otherwise refreshes
     * the unread indicator only when chat is available.
     */
    private fun checkQiscusAvailable() {
        if (!isOffline) {
            viewModel.getQiscusAvailable { isChatAvailable ->
                if (!isChatAvailable) removeUserToken() else {
                    showUnreadIndicatorChat(viewModel.isExistingUnReadChat())
                    registerToken()
                }
            }
        }
    }

    private fun registerToken() {
        FirebaseServices().getCurrentDeviceToken()
    }

    private fun removeUserToken() {
        qiscusMultichannelWidget.clearUser()
    }

    private fun loadObserver() {

        // The observers are bound to the view lifecycle, so they are removed with the view and
        // added again in onViewCreated.
        viewModel.announcements.observe(viewLifecycleOwner, HandleAnnouncementsObserver(this))

        viewModel.updateSent.observe(viewLifecycleOwner, ShowAnnouncementSizeObserver(this))

        jobViewModel.getDataForPredefined().observe(viewLifecycleOwner) {
            branch = it.branch
            // Cleared before adding, so the list mirrors the latest emission without duplicates.
            projects.clear()
            projects.addAll(it.projects)
        }
    }

    internal fun showAnnouncementSize(announcementSize: Int?) {
        // A null count sets the text "null", but the view stays hidden because only counts above
        // zero make it visible; 3 shows "3".
        viewBinding?.tvAnnouncementSize?.text = announcementSize.toString()
        viewBinding?.tvAnnouncementSize?.isVisible = (announcementSize ?: 0) > 0
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // The flag is written on the main thread, where contactUs reads it.
        activity?.runOnUiThread {
            isOffline = !isAvailable
        }
    }

    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkQiscusAvailable()
        }
    }

    /**
     * Trace: a first page of 10 items, with lastSkip 0, goes to the else branch, clears the
     * adapter, sets lastSkip 10 and shows the items. An empty next page also goes to the else
     * branch and sets isLastPage true and lastSkip 0. A further empty response with items already
     * collected changes nothing but stops the spinners.
     */
    internal fun handleAnnouncements(resultState: ResultState<Announcement>) {
        when(resultState) {
            is ResultState.Success -> {
                if (resultState.data?.data?.isNotEmpty() == true) {
                    // Null entries are dropped before collecting.
                    announcementsTemp.addAll(resultState.data?.data?.filterNotNull() ?: listOf())
                }

                // The empty state appears only when a first-page response is empty and nothing has
                // been collected.
                if (lastSkip == 0 && resultState.data?.data?.isEmpty() == true) {
                    if (announcementsTemp.isEmpty()) {
                        showAnnouncementSize(0)
                        showEmptyState()
                    }
                } else {
                    if (currentSkip == 0) {
                        messageAdapter.clearItems()
                    }
                    isLastPage = resultState.data?.data?.isEmpty() == true
                    lastSkip = resultState.data?.data?.size ?: 0
                    hideEmptyState()
                    showAnnouncements(resultState.data?.data?.filterNotNull() ?: listOf())
                }

                // Both the refresh spinner and the paging progress stop after any successful
                // response.
                viewBinding?.swipeRefresh?.isRefreshing = false
                viewBinding?.progress?.visibility = View.GONE
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> {}
        }
    }

    private fun hideEmptyState() {
        // Visibility is switched only while the empty state is showing.
        val isVisible = viewBinding?.linEmptyState?.isVisible == true
        if (isVisible) {
            viewBinding?.linEmptyState?.visibility = View.GONE
            viewBinding?.nsvContainer?.visibility = View.VISIBLE
        }
    }

    private fun showEmptyState() {
        viewBinding?.apply {
            nsvContainer.visibility = View.GONE
            linEmptyState.visibility = View.VISIBLE
        }
    }

    private fun showAnnouncements(announcements: List<AnnouncementData>) {
        // The adapter receives a mutable copy of the page.
        messageAdapter.paginateItems(announcements.toMutableList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private fun eventHelpButton() {
        val property = TrackingCons.generateProperty(account = viewModel.getAccount())
        // The generated tracking properties have "Client Id" removed and a fixed Source added
        // before recording.
        property.remove("Client Id")
        property["Source"] = "Pesan"

        trackingManager.record(name = "Bantuan Button Attemped", properties = property)
    }

    companion object {
        /**
         * Factory that creates the fragment with no arguments.
         */
        fun newInstance() = MessageFragment()
    }
}

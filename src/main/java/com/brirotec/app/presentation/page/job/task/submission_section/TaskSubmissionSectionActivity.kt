/*
 * Drives a multi-section task form: it loads the questions for a project, an existing or locally
 * stored submission, or a saved draft, then shows one section at a time and records the visited
 * path in stackSection. Going forward checks the fields locally, validates them with the server
 * when online, and follows section jumps until the last section. From there the flow gets a single
 * location fix, uploads any files still pending across all sections, posts the answers and links
 * the uploaded file ids to the new submission. Offline, the answers are stored locally instead.
 * Drafts use the same location step before the view model upserts them, and results reach this
 * screen through view-model LiveData observers that update the shared dataSection list and the
 * adapter.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.StatFs
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.UriTypeConverter
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.constants.InfoCons
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.getStringNullable
import com.brirotec.app.core.extension.data_type.getTaskStatusResource
import com.brirotec.app.core.extension.data_type.getValue
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.view.ViewOnDebounceListener
import com.brirotec.app.core.extension.view.debouncedListener
import com.brirotec.app.core.extension.view.hideSoftKeyboard
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.AgentSubmissionCreateErrors
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.CriteriaSubmission
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.DynamicViewSection
import com.brirotec.app.data.remote.model.Heading
import com.brirotec.app.data.remote.model.PostSubmissionResponse
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.UpdateSubmissionFileResponse
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.remote.model.isFileType
import com.brirotec.app.data.tracking.SubmissionTracking
import com.brirotec.app.databinding.ActivityTaskSubmissionSectionBinding
import com.brirotec.app.domain.model.DraftSubmission
import com.brirotec.app.presentation.adapter.FormInterface
import com.brirotec.app.presentation.adapter.TaskSubmissionAdapter
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.dialog.GeneralDialog
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.page.criteria.CriteriaSubmissionActivity
import com.brirotec.app.presentation.page.job.task.submission.draft.notes.DraftNotesActivity
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.training_material.TrainingMaterialActivity
import io.tus.java.client.ProtocolException
import java.io.File
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskSubmissionSectionActivity : BaseActivity(), FormInterface, View.OnClickListener,
    ViewOnDebounceListener, FullScreenDialog.DialogListener, MultipartUploadFile.FileUploaderCallback {

    /**
     * Inflated lazily so that onCreate can hand binding.root to setContentView before any view is
     * touched.
     */
    private val binding by lazy { ActivityTaskSubmissionSectionBinding.inflate(layoutInflater) }
    /**
     * Read from the intent extras; it stays 0 when the screen is opened only with a local
     * submission id.
     */
    private var projectId = 0
    private var requestManager: RequestManager? = null
    internal val viewModel: TaskSubmissionSectionViewModel by viewModel()
    /**
     * Replaced by a fresh adapter each time a section is shown, so updateItem calls always reach
     * the rows of the section currently on screen.
     */
    var questionAdapter = TaskSubmissionAdapter()
    private var projectTitle = ""
    /**
     * Name of the section on screen; it is empty until showData picks the first section, and
     * onRestoreInstanceState sets it back after recreation.
     */
    var currentSection = ""
    /**
     * Target of the forward button: a section jump from the current answers wins over the
     * section's nextSectionRef (see setSectionJump).
     */
    private var nextSection: String? = null
    private var isLastSection = false
    /**
     * Every section of the form with its dynamic views; answers, file ids and upload flags are
     * written into these objects in place, and the whole list is later turned into the posted
     * answer map.
     */
    var dataSection = arrayListOf<DynamicViewSection>()
    /**
     * Path of visited section names with the current one last; back pops from it, and
     * postQuestionAnswer uses it to drop answers from sections the user did not pass through.
     */
    private var stackSection = arrayListOf<String>()
    private var criteriaSubmissions = arrayListOf<CriteriaSubmission>()
    private var isFirstSection = false
    private var isSingleSection = false
    /**
     * Form id sent with validation and posting; it comes from the questions, the submission detail
     * or the saved state.
     */
    private var postSubmissionId = 0
    /**
     * Set only inside onReceivedLocation with a real, non-mocked fix, and generateAnswer and
     * saveSubmission read it, so they must run only after that callback.
     */
    private lateinit var location: Location
    private lateinit var locationService: CurrentLocationUtil
    private var submissionId: Int? = null
    private var localSubmissionId: Long = 0
    private var isLocalSubmission = false
    private var isOffline = false
    /**
     * First element: whether the submit button is enabled; second: its label resource. It only
     * applies on the last or only section, and setSubmissionDetail changes it from the submission
     * status.
     */
    private var submitButtonValue = Pair(true, R.string.text_send)
    /**
     * Gson with a Uri adapter, because each DynamicView can carry a fileUri that must survive the
     * saved-state round trip.
     */
    private val gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeConverter()).create()
    private lateinit var chooseFilePhotoDialog: ChooseFilePhotoDialog
    private var submissionDetail: SubmissionDetail? = null
    /**
     * Number of file-id links expected after posting; updatedFile counts the ones confirmed, and
     * updateFileIdResponse compares the two.
     */
    private var uploadFile = 0
    private var updatedFile = 0
    /**
     * Uploads still owed to the current pre-submit batch; isOnUploadFileBatch tells
     * checkUploadBatch whether upload results should count down this number at all.
     */
    private var uploadFileBatch = 0
    private var isOnUploadFileBatch = false
    private var assignment: AssignmentData? = null
    private var submissionTracking = SubmissionTracking()
    private val generalSplitButtonDialog = GeneralSplitButtonDialog(this)
    private val generalDialog = GeneralDialog(this)
    /**
     * True when both the submission and the local-submission extras read back as the -1 default,
     * or when an assignment was passed; it controls the save-as-draft button and the draft choice
     * on back.
     */
    private val isCanBeSavedInDraft by lazy {
        (intent.getIntExtra(SUBMISSION_ID, -1) == -1 && intent.getIntExtra(LOCAL_SUBMISSION, -1) == -1) || intent.hasExtra(
            ASSIGNMENT
        )
    }
    /**
     * Presence of the draft extra marks draft editing: offline submits are refused, and a
     * successful submit removes the draft instead of showing the success dialog directly.
     */
    private val isEditDraft by lazy {
        intent.hasExtra(DRAFT_ID)
    }
    /**
     * 0 when no draft extra exists; getQuestions and upsertDraft both receive this value.
     */
    private val draftId by lazy { intent.getIntExtra(DRAFT_ID, 0) }
    /**
     * Draft loaded from local storage; its notes and first and last drafted times are reused when
     * the draft is saved again or submitted.
     */
    private var localDraft: DraftSubmission? = null
    private var savedInstanceState: Bundle? = null
    /**
     * Time the form was first opened, sent with the submission; a loaded draft replaces it with
     * the draft's own first-open time.
     */
    private var startDate: String? = null
    override fun setToolbar(): Toolbar {
        return binding.toolbar
    }

    /**
     * Order matters here: intent data must be read before the view model observers and views are
     * set up, because setupView uses assignment and isLocalSubmission. On recreation the data is
     * not fetched again, because onRestoreInstanceState rebuilds it from the bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getDataIntent()
        setupViewModel()
        setupView()
        // Tracking events later measure the time spent on the form from this date.
        viewModel.setDateFirstTime(Date())
        startDate = DateHelper.convertDateToString(viewModel.getDateFirstTime(), DatePattern.POST_DATE_TIME)
        if (savedInstanceState == null) {
            getSubmission()
            trackingManager.record("Isi Form Section Page Loaded", generateEventProperty(isOffline))
        }

        // check mock location
        checkMockLocation()
    }

    /**
     * Fills ids and the optional assignment from the extras; a submission id of 0 is stored as
     * null so that getSubmission falls through to the project questions.
     */
    private fun getDataIntent() {
        projectId = intent.getIntExtra(PROJECT_ID, 0)
        if (intent.hasExtra(ASSIGNMENT))
            assignment = intent?.getParcelableExtra(ASSIGNMENT)
        val submissionId = intent.getIntExtra(SUBMISSION_ID, 0)
        this.submissionId = if (submissionId != 0) submissionId else null
        val localSubmissionId = intent.getLongExtra(LOCAL_SUBMISSION, 0)
        this.localSubmissionId = localSubmissionId
        isLocalSubmission = localSubmissionId != 0L
        // Without a project or a local submission there is nothing to load, so the screen closes.
        if (projectId == 0 && localSubmissionId == 0L) finish()
    }

    /**
     * Called after setupViewModel; it wires Glide into the adapter, creates the location helper
     * and file dialog, shows the assignment heading if one was passed, and attaches the click and
     * debounce listeners.
     */
    private fun setupView() {
        requestManager = Glide.with(this)
        questionAdapter.setRequestManager(requestManager)

        // optimized scroll view
        binding.nestedScrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.nestedScrollView.isSmoothScrollingEnabled = true
        locationService = CurrentLocationUtil(this)
        assignment?.let { setHeading(assignment = it) }
        setupForm()
        binding.buttonCloseWarning.setOnClickListener(this)
        binding.frameCriteria.setOnClickListener(this)
        binding.frameTrainingMaterial.setOnClickListener(this)
        setButtonDebounce()
        // A stored offline submission cannot be sent from here, so the submit button is locked
        // with a neutral label.
        if (isLocalSubmission) submitButtonValue = Pair(false, R.string.text_sync_status_undefine)
    }

    /**
     * Connects every view-model stream to a handler; each LiveData is observed with the activity
     * lifecycle, so updates arrive only while the screen is active.
     */
    private fun setupViewModel() {
        viewModel.apply {
            loader.observe(this@TaskSubmissionSectionActivity) { handleLoader(it) }
            uploadFile.observe(this@TaskSubmissionSectionActivity) { uploadFileResponse(it) }
            uploadFileNew.observe(this@TaskSubmissionSectionActivity) { uploadFileResponseNew(it) }
            questionView.observe(this@TaskSubmissionSectionActivity) { questionResponse(it) }
            validateData.observe(this@TaskSubmissionSectionActivity) { validateResponse(it) }
            postData.observe(this@TaskSubmissionSectionActivity) { postDataResponse(it) }
            updatedFileId.observe(this@TaskSubmissionSectionActivity) { updateFileIdResponse(it) }
            heading.observe(this@TaskSubmissionSectionActivity) { showHeading(heading = it) }
            submissionDetail.observe(this@TaskSubmissionSectionActivity) { setSubmissionDetail(it) }
            localAssignment.observe(this@TaskSubmissionSectionActivity) { setHeading(it) }
            question.observe(this@TaskSubmissionSectionActivity) { setQuestion(it) }
            draftUpdated.observe(this@TaskSubmissionSectionActivity) { draftUpdated(it) }
            draftSubmission.observe(this@TaskSubmissionSectionActivity) {
                loadedLocalDraft(
                    it
                )
            }
            // Only a non-null count leads to the memory dialog; getCurrentSavedDraft is called
            // from saveAsDraft when free space is too low.
            lifecycleScope.launch {
                // the saved draft count arrives when there is not enough space to save a draft
                currentDraft.collect {
                    it?.let { currentSavedDraft -> showShortMemoryDialog(currentSavedDraft) }
                }
            }
        }
    }

    /**
     * Records a memory-shortage event with the account, project, saved-draft count and free space
     * in MB, then shows a dialog whose button only closes it.
     */
    internal fun showShortMemoryDialog(currentSavedDraft: Int) {
        // tracking
        val prop = hashMapOf<String, Any>()
        viewModel.getAccount()?.let {
            prop["Agent ID"] = it.id
            prop["Client Id"] = it.client_id
        }
        prop["Project Id"] = projectId
        prop["Date"] = Date().toString()
        prop["Current Saved draft"] = currentSavedDraft
        prop["Current memory capacity"] = "${megabytesAvailable()} Mb"
        trackingManager.record("Memory shortage error", prop)
        generalDialog.showDialog(
            isCancelable = true,
            iconRes = R.drawable.ic_triangle_waring_orange,
            title = getString(R.string.memory_full_error_dialog_title),
            buttonText = getString(R.string.back_title),
            onButtonClick = {

            })

    }

    /**
     * Shows the draft panel with notes, a "projectId - draftId" label and the last-saved time.
     * lastDraftedAt must parse as an ISO zoned date-time or ZonedDateTime.parse throws.
     */
    private fun loadedLocalDraft(it: DraftSubmission) {
        localDraft = it
        binding.frameDraft.isVisible = true
        binding.draftNotes.setText(it.draftNotes)
        binding.draftId.setText("$projectId - ${it.id}")
        val date = ZonedDateTime.parse(it.lastDraftedAt)
        // For example 2024-03-05T14:07 with its zone becomes "05 Mar 2024 14:07" followed by the
        // zone label from DateHelper.
        var formatted = date.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm"))

        formatted += " " + DateHelper.getTimezoneFromZoneId(date.zone)
        binding.draftLastUpdate.setText(formatted)
        // Keeps the submission's start time at when the draft form was first opened, not at this
        // session's open.
        startDate = it.dateFirstOpen
        // A draft may carry its own assignment, which then replaces the intent's and refreshes the
        // heading.
        it.draftAssignment?.let { assignmentData ->
            assignment = assignmentData
            setHeading(assignmentData)
        }
    }

    /**
     * Handles the result of removing, inserting or submitting a draft; failures are tracked with
     * the error message before the generic error handling.
     */
    private fun draftUpdated(it: ResultState<DraftUpdated>) {
        when (it) {
            is ResultState.Error -> {
                // tracking
                val prop = hashMapOf<String, Any>()
                viewModel.getAccount()?.let {
                    prop["Agent ID"] = it.id
                    prop["Client Id"] = it.client_id
                }
                prop["Project Id"] = projectId
                prop["Date"] = Date().toString()
                prop["Error Message"] = it.exception?.message ?: ""
                trackingManager.record("Save draft error", prop)
                handleError(it)
            }

            is ResultState.Success -> {
                when (it.data) {
                    // Removal and insertion both end the screen through successUpdateDraft, with
                    // RESULT_DRAFT_UPDATED as the result code.
                    DraftUpdated.Delete -> {
                        successUpdateDraft(getString(R.string.draft_removed_title))
                    }

                    DraftUpdated.Insert -> {
                        successUpdateDraft(getString(R.string.draft_saved_itle))
                    }

                    // A submit from a draft ends with the same full-screen success dialog as a
                    // normal submission.
                    DraftUpdated.Submit -> {
                        showSuccessDialog()
                    }
                }
            }
        }


    }

    /**
     * Questions for a new submission supply the form id used for validation and posting, and the
     * project title used for local saving.
     */
    private fun setQuestion(it: Questions) {
        postSubmissionId = it.id
        projectTitle = it.projectTitle
    }

    /**
     * Preview mode uses an explicit 300 ms debounce on both navigation buttons;
     * setSubmissionDetail calls this again after it changes isPreviewSubmission, so the listeners
     * are set once more.
     */
    private fun setButtonDebounce() {
        if (isPreviewSubmission) {
            binding.buttonForward.debouncedListener(300, this)
            binding.buttonPrevious.debouncedListener(300, this)
        } else {
            binding.buttonForward.debouncedListener(this)
            binding.buttonPrevious.debouncedListener(this)
        }
        binding.buttonSaveAsDraft.debouncedListener {
            saveAsDraft()
        }
        binding.btnDeleteDraft.debouncedListener {
            removeDraft()
        }
    }

    /**
     * Picks the source in priority order: a local offline submission, then a server submission,
     * then fresh project questions, with the draft id (0 if none) so a draft's answers can be
     * loaded.
     */
    private fun getSubmission() {
        if (localSubmissionId != 0L)
            viewModel.getLocalSubmission(localSubmissionId, GET_QUESTIONS)
        else if (submissionId != null) {
            viewModel.submissionDetail(submissionId ?: 0, GET_QUESTIONS)
        } else viewModel.getQuestions(projectId, GET_QUESTIONS, draftId = draftId)
    }

    /**
     * A tap outside the focused text field clears its focus and hides the keyboard; the event is
     * still passed on, so the tapped view reacts as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                currentFocus?.let { currentFocus ->
                    if (currentFocus is EditText) {
                        val outRect = Rect()
                        currentFocus.getGlobalVisibleRect(outRect)
                        // Raw coordinates are used because getGlobalVisibleRect gives screen-based
                        // bounds.
                        if (!outRect.contains(it.rawX.toInt(), it.rawY.toInt())) {
                            currentFocus.clearFocus()
                            hideSoftKeyboard()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    /**
     * Forward runs the full check of the current section; previous just pops one section off the
     * stack.
     */
    override fun onClickDebounce(view: View) {
        when (view) {
            binding.buttonForward -> {
                checkStatusForm()
            }

            binding.buttonPrevious -> {
                backAction()
            }
        }
    }

    /**
     * Back first walks the section stack; only on the first visited section does it leave,
     * offering a draft save when drafts are allowed and the device is online.
     */
    override fun onBackPressed() {
        if (stackSection.size > 1) backAction()
        else {
            if (isCanBeSavedInDraft && !isOffline) {
                generalSplitButtonDialog.backConfirmationSubmission(saveAsDraft = {
                    saveAsDraft()
                }, exitPage = {
                    finish()
                })
            } else {
                finish()
            }
        }
    }

    /**
     * Drafts need more than 200 MB free; otherwise the saved-draft count is fetched and the memory
     * dialog follows from the currentDraft flow.
     */
    private fun saveAsDraft() {
        if (isSpaceAvailable()) {
            val currentSection = getCurrentSection()
            currentSection?.dynamicViews?.let {
                // Only the current section is checked for uploads in progress; a draft is refused
                // while any of its files is loading.
                if (it.any { allIt -> allIt.isOnLoading }) {
                    fileStillUploadingDialog()
                } else startActivity(
                    DraftNotesActivity.provideIntent(
                        this,
                        localDraft?.draftNotes,
                        localDraft?.firstDraftedAt
                    )
                ) { activityResult ->
                    if (activityResult.resultCode == RESULT_OK) {
                        // The notes screen returns the note text; storing it and setting
                        // isSavingToDraft makes the coming location callback save a draft instead
                        // of submitting.
                        activityResult.data?.let { intent ->
                            intent.getStringExtra("draftNotes")?.let { draftNoted ->
                                this.draftNotes = draftNoted
                                isSavingToDraft = true
                                getLocationForSubmitData()
                            }
                        }
                    }
                }
            }
        } else {
            viewModel.getCurrentSavedDraft()
        }

    }

    /**
     * Example: 390 MB free passes, while exactly 200 MB does not, because the check is strictly
     * greater.
     */
    private fun isSpaceAvailable(): Boolean {
        val availableSpace = megabytesAvailable()
        return availableSpace > 200L
    }

    /**
     * Free bytes on the app's internal files partition divided by 1048576 (1024 × 1024), rounded
     * down; for example 4096-byte blocks × 100000 free blocks = 409600000 bytes, which gives 390
     * MB.
     */
    private fun megabytesAvailable(): Long {
        val stat = StatFs(filesDir.path)
        return stat.blockSizeLong * stat.availableBlocksLong / 1048576
    }

    /**
     * Set from the notes screen and sent with upsertDraft; an empty string is sent when it is
     * null.
     */
    private var draftNotes: String? = null
    /**
     * Set only by saveAsDraft and cleared on every branch of onReceivedLocation, so a single
     * location fix is used for just one draft save.
     */
    private var isSavingToDraft = false

    /**
     * After the user closes the dialog, the caller gets RESULT_DRAFT_UPDATED and this screen
     * finishes.
     */
    private fun successUpdateDraft(title: String) {
        generalDialog.showDialog(
            iconRes = R.drawable.ic_checkbox,
            title = title,
            buttonText = getString(R.string.text_close),
            onButtonClick = {
                setResult(RESULT_DRAFT_UPDATED)
                finish()
            },
        )
    }

    /**
     * Asks for confirmation with the same "projectId - draftId" label shown in the draft panel
     * before the view model removes the draft.
     */
    private fun removeDraft() {
        generalSplitButtonDialog.removeDraftConfirmation(
            draftId = "${projectId} - ${draftId}",
            removeDraftAction = {
                viewModel.removeDraft(projectId, draftId)
            }
        )

    }

    override fun onClick(v: View) {
        when (v) {
            binding.frameCriteria -> {
                navigateToCriteriaSubmission()
            }

            binding.frameTrainingMaterial -> {
                navigateToTrainingMaterial()
            }

            binding.buttonCloseWarning -> hideWarning()
        }
    }

    /**
     * Turns the assignment into a Heading that is always shown; status is left at its default.
     */
    private fun setHeading(assignment: AssignmentData) {
        with(assignment) {
            showHeading(
                Heading(
                    isShowHeading = true,
                    assignmentType = assignmentType,
                    assignmentHeading = heading,
                    assignmentHeadingId = assignment_heading_id,
                    assignmentTitle = title,
                    assignmentDesc = description
                )
            )
        }
    }

    /**
     * The banner appears only for a rejected submission that has a reason for the whole
     * submission, shown as "reason : additional reason".
     */
    private fun showWarning(submission: SubmissionDetail) {
        if (submission.rejectedReasonSchema?.all != null && submission.status == "rejected") {
            binding.frameWarning.setVisible(true)
            val rejectedAll = submission.rejectedReasonSchema?.all!!
            val reason = "${rejectedAll.reason} : ${rejectedAll.additionalReason}"
            binding.textRejectedReason.text = reason
        }
    }

    private fun hideWarning() {
        binding.frameWarning.setVisible(false)
    }

    /**
     * Leads-type assignments show heading, title and description; any other type shows the heading
     * id in the title slot and hides the description.
     */
    private fun showHeading(heading: Heading) {
        binding.frameHeading.setVisible(heading.isShowHeading)
        if (heading.assignmentType == "with_leads") {
            with(binding) {
                textHeadingName.setTextOrHide(heading.assignmentHeading)
                textTitleName.setTextOrHide(heading.assignmentTitle)
                textHeadingDesc.setTextOrHide(heading.assignmentDesc)
            }
        } else {
            with(binding) {
                textHeadingName.setTextOrHide(heading.assignmentHeading)
                textTitleName.setTextOrHide(heading.assignmentHeadingId.toString())
                textHeadingDesc.setVisible(false)
            }
        }

        // Only pending, approved and rejected have a colour; any other status hides the status
        // view and leaves the card and label as they were.
        val colorValue = when (heading.status) {
            "pending" -> R.color.pale_teal
            "approved" -> R.color.green
            "rejected" -> R.color.reddish
            else -> null
        }.also {
            binding.viewStatus.setVisible(it != null)
        }
        if (colorValue != null) {
            // The colour resource is read as a string and parsed into the colour value the card
            // needs.
            binding.cardStatus.setCardBackgroundColor(Color.parseColor(resources.getString(colorValue)))
            val status = heading.status
            // The label comes from the status-to-resource mapping; an unknown status gives a null
            // label.
            val statusString = status?.let {
                val taskBaseStatus = it.getTaskStatusResource()
                taskBaseStatus?.let {
                    getString(it.nameRes)
                }
            }
            binding.textStatus.text = statusString
        }
    }

    private fun navigateToTrainingMaterial() {
        startActivity(TrainingMaterialActivity.generateIntent(this, project = projectId))
    }

    /**
     * Opens the criteria screen with the current section's criteria list.
     */
    private fun navigateToCriteriaSubmission() {
        startActivity(
            CriteriaSubmissionActivity.generateIntent(
                this,
                criteriaList = criteriaSubmissions
            )
        )
    }

    /**
     * Builds the file and photo picker once, with the 10 MB limit constant; each pick goes to
     * uploadFileSelected, and passing the file-count limit shows a toast.
     */
    override fun setupForm() {
        chooseFilePhotoDialog =
            ChooseFilePhotoDialog(
                activity = this,
                maxFileSize = MAX_FILE_SIZE_10_MB,
                onSelectedFile = { _, widget, filePath, uri, index ->
                    uploadFileSelected(widget, filePath, uri, index)
                }
            )
                .apply {
                    setOnFileSelectedReachMaxFile {
                        Toast.makeText(
                            this@TaskSubmissionSectionActivity,
                            getString(R.string.text_max_file_validation),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
    }

    /**
     * Resets the picked widget in the current section so it holds only the new local file: the old
     * URL, preview, server id and error are cleared, and the adapter row is refreshed.
     */
    private fun uploadFileSelected(
        widget: String, filePath: String, uri: Uri?, index: Int
    ) {
        dataSection.find { it.sectionName == currentSection }?.dynamicViews?.find { it.componentName == widget }
            ?.apply {
                // Keeps the text after the last slash as the display name, so
                // "/storage/docs/photo.jpg" becomes "photo.jpg"; a path without a slash is kept
                // whole.
                val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
                this.value = null
                this.preview = null
                this.fileId = null
                this.fileName = fileName
                // Offline the file only waits for a later sync, so it is never marked as loading.
                this.isOnLoading = !isOffline
                this.isError = false
                this.fileUri = uri
                this.errorValue = null
                // Any previous path is dropped, and a new one is kept only for index 0; otherwise
                // uploadFile later resolves the file from the uri.
                if (!this.filePath.isNullOrEmpty())
                    this.filePath = null
                if (index == 0)
                    this.filePath = filePath
            }?.also {
                questionAdapter.updateItem(widget)
            }
    }

    override fun showFileDialog(widget: String, key: String) {
        chooseFilePhotoDialog.show(widget, key)
    }

    /**
     * Takes the location picked on the map screen and stores it as the preview of the widget whose
     * componentName matches its key, in the current section.
     */
    override fun locationData(intent: Intent?) {
        val location: com.brirotec.app.data.remote.model.Location? =
            intent?.getParcelableExtra("locationData")
        location?.let {
            val dynamicView = getCurrentSection()?.dynamicViews?.find {
                it.componentName == location.key
            }
            dynamicView?.preview = location
            questionAdapter.updateItem(location.key)
        }
    }

    /**
     * Marks a failed file as loading again (only online) and clears its error so the row redraws
     * in that state.
     */
    override fun resendFile(data: DynamicView) {
        data.isOnLoading = !isOffline
        data.isError = false
        questionAdapter.updateItem(data.componentName)
    }

    override fun openActivity(intent: Intent) {
        startActivity(intent)
    }


    /**
     * Called when an answer may have changed the section jump, so the next target and the button
     * label (forward or submit) are recomputed.
     */
    override fun updateSectionTarget() {
        setSectionJump()
        setButtonAction()
    }

    /**
     * Sends one file under the key (section, widget), which comes back with the result so it can
     * be written to the right widget in any section. The tus uploader is used when the view model
     * says the primary uploader is enabled; otherwise a multipart upload is made from the stored
     * path or from a path resolved from the uri.
     */
    private fun uploadFile(sectionName: String, data: DynamicView) {
        data.let {
            val key = Pair(sectionName, data.componentName)
            it.fileUri?.let { imageUri ->
                if (viewModel.isPrimaryFileUploaderEnable()) {
                    viewModel.uploadFileTus(this, key, imageUri)
                } else {
                    val file = if (it.filePath.isNullOrEmpty()) {
                        File(FileUtil.getRealPath(this, imageUri))
                    } else File(it.filePath)
                    val fileArray: Array<File> = arrayOf(file)
                    viewModel.uploadFileMultipart(fileArray, this, key)
                }
            }
        }
    }

    /**
     * Links every uploaded file to the newly created submission: one update request per non-null
     * fileId across all sections, counted off in updateFileIdResponse. With no files the
     * submission is already complete; for example three file ids send three requests and finish
     * after the third success.
     */
    private fun updateDocumentId(submissionId: Int) {
        submissionTracking.submissionId = submissionId
        submissionTracking.assignmentId = assignment?.id
        val listId = arrayListOf<Int>()
        dataSection.forEach { dataSection ->
            listId.addAll(
                dataSection.dynamicViews.filter { it.fileId != null }.map { it.fileId ?: 0 })
        }
        if (listId.isEmpty()) successfulSubmitSubmission()
        else {
            updatedFile = 0
            uploadFile = listId.size
            listId.forEach { id ->
                viewModel.updateSubmissionFile(id, submissionId)
            }
        }
    }

    /**
     * Tracks the submit event, drops answers from sections off the visited path, then posts the
     * answers; draft timestamps, when present, are reformatted to the post date-time pattern.
     */
    private fun postQuestionAnswer() {
        eventSubmitForm()
        dataSection = viewModel.cleanNotOnTrackSectionValue(dataSection, stackSection)
        val answerJson = generateAnswer()
        viewModel.postSubmission(
            agentSubmissionId = submissionId,
            postSubmissionId = postSubmissionId,
            assignmentTitleId = assignment?.id,
            data = answerJson,
            startDate = startDate,
            requestCode = POST_SECTIONING,
            firstDraftedAt = localDraft?.firstDraftedAt?.let {
                DateHelper.formatZonedDateTime(
                    ZonedDateTime.parse(it), DatePattern.POST_DATE_TIME
                )
            },
            lastDraftedAt = localDraft?.lastDraftedAt?.let {
                DateHelper.formatZonedDateTime(
                    ZonedDateTime.parse(it), DatePattern.POST_DATE_TIME
                )
            },
        )
    }

    /**
     * Builds {sectionName: answers} for every section and adds "long" and "lat" from the last
     * location fix; isForDraft is passed to the view model's answer conversion.
     */
    private fun generateAnswer(isForDraft: Boolean = false): Map<String, Any> {
        val mapAnswer = mutableMapOf<String, Any>()
        dataSection.forEach {
            mapAnswer[it.sectionName] =
                viewModel.convertSectionViewToMapAnswer(it.dynamicViews, isForDraft)
        }
        mapAnswer["long"] = location.longitude
        mapAnswer["lat"] = location.latitude
        return mapAnswer
    }

    /**
     * Only the current section is sent for server validation, keyed by its name, or "" if none
     * matches; success comes back through validateResponse, which moves forward.
     */
    private fun validateDataSection() {
        val dataSection = getCurrentSection()?.dynamicViews ?: arrayListOf()
        val mapAnswer =
            viewModel.convertSectionViewToMapAnswer(dynamicViews = dataSection)
        val generateMap = mutableMapOf<String, Any>()
        generateMap[getCurrentSection()?.sectionName ?: ""] = mapAnswer
        viewModel.checkValidateDataSection(VALIDATE_DATA, postSubmissionId, generateMap)
    }

    /**
     * A local submission that cannot be loaded closes the screen without an error; other failures
     * use the generic handler.
     */
    private fun questionResponse(resultState: ResultState<ArrayList<DynamicViewSection>>) {
        when (resultState) {
            is ResultState.Error -> {
                if (isLocalSubmission) finish()
                else
                    handleError(resultState)
            }

            is ResultState.Success -> {
                resultState.data?.let {
                    dataSection = it
                    showData()
                }
            }
        }
    }

    /**
     * Uses the status of an existing submission to choose the submit button state, and shows the
     * rejection banner when it applies.
     */
    private fun setSubmissionDetail(submissionDetail: SubmissionDetail) {
        postSubmissionId = submissionDetail.submissionId
        projectTitle = submissionDetail.projectTitle
        this.submissionDetail = submissionDetail
        showWarning(submissionDetail)
        val taskBaseStatus = submissionDetail.status.getTaskStatusResource()
        var isCanBeSubmitted = true
        var submitButtonText = R.string.text_finish
        when (taskBaseStatus) {
            // Approved keeps the default finish label but disables submitting.
            TaskBaseStatus.APPROVED -> {
                isCanBeSubmitted = false
            }

            TaskBaseStatus.PENDING -> {
                submitButtonText = R.string.text_on_review
                isCanBeSubmitted = false
            }

            // A rejected submission can be resent unless the project is inactive or the agent has
            // reached the limit; a maxSubmission of 0 or null means no limit. For example, a limit
            // of 3 with 3 submissions already made shows the reached-limit label.
            TaskBaseStatus.REJECTED -> {
                val maxSubmission = submissionDetail.maxSubmission ?: 0
                val isInactiveProject = submissionDetail.projectStatus.contains("inactive")
                val isAlreadyReachLimit =
                    maxSubmission > 0 && submissionDetail.countAgentSubmission >= maxSubmission
                if (isInactiveProject || isAlreadyReachLimit) {
                    isCanBeSubmitted = false
                    submitButtonText = if (isInactiveProject) R.string.text_task_inactive
                    else R.string.text_already_reached_limit
                } else submitButtonText = R.string.text_resend
            }

            else -> {
                isCanBeSubmitted = false
            }
        }
        // In preview the forward button moves between sections without server validation, and the
        // submit button stays disabled.
        isPreviewSubmission = !isCanBeSubmitted
        submitButtonValue = Pair(isCanBeSubmitted, submitButtonText)
        // A local submission always ends locked, whatever its status.
        if (isLocalSubmission) submitButtonValue = Pair(false, R.string.text_sync_status_undefine)
        setButtonDebounce()
    }

    /**
     * Server validation of one section: 400 shows the field-level dialogs, 408 offers a resend,
     * and success advances to the next section or to submitting.
     */
    private fun validateResponse(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Error -> {
                when (resultState.errorCode) {
                    400 -> {
                        submissionBadRequestDialog(resultState)
                    }

                    408 -> {
                        submissionTimeoutDialog(resultState.requestCode)
                    }

                    else -> {
                        handleError(resultState)
                    }
                }
            }

            is ResultState.Success -> {
                forwardAction()
            }
        }
    }

    /**
     * Re-enables the forward button that getLocationForSubmitData disabled; a created submission
     * then moves on to linking its files.
     */
    private fun postDataResponse(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Error -> {
                binding.buttonForward.isEnabled = true
                when (resultState.errorCode) {
                    400 -> {
                        submissionBadRequestDialog(resultState)
                    }

                    408 -> {
                        submissionTimeoutDialog(resultState.requestCode)
                    }

                    else -> {
                        handleError(resultState)
                        eventSubmitFailed(resultState.errorCode.toString())
                    }
                }
            }

            is ResultState.Success -> {
                val postSubmission = resultState.data
                if (postSubmission is PostSubmissionResponse) {
                    updateDocumentId(postSubmission.id)
                }
            }
        }
    }

    /**
     * Each confirmed link counts toward uploadFile; when all are confirmed the submission
     * finishes. An error re-enables the button, and the counters are reset on the next submit.
     */
    private fun updateFileIdResponse(resultState: ResultState<UpdateSubmissionFileResponse?>) {
        when (resultState) {
            is ResultState.Error -> {
                binding.buttonForward.isEnabled = true
                handleError(resultState)
            }

            is ResultState.Success -> {
                updatedFile += 1
                if (updatedFile >= uploadFile) {
                    successfulSubmitSubmission()
                }
            }
        }
    }

    /**
     * Handles the result of one file upload, writes success or a user-facing error to the matching
     * widget, and always reports the result to the pre-submit batch.
     */
    private fun uploadFileResponse(resultState: ResultState<UploadFileInfo?>) {
        when (resultState) {
            is ResultState.Error -> {
                resultState.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                // Picks the message by cause: network and SSL failures, tus protocol errors by
                // their HTTP code, timeouts (408, 460 or socket timeout), and otherwise a generic
                // "cannot be processed".
                var errorMessage: String? =
                    if (resultState.exception is UnknownHostException ||
                        resultState.exception is SSLException
                    ) getString(R.string.text_error_network)
                    else if (resultState.exception is ProtocolException) {

                        val responseCode =
                            (resultState.exception as ProtocolException).causingConnection?.responseCode

                        when (responseCode) {
                            408 -> getString(R.string.text_timeout_uploaded_file)
                            415 -> getString(R.string.text_unsupported_media_type)
                            460 -> getString(R.string.text_timeout_uploaded_file)
                            else -> resultState.exception?.message
                        }
                    } else if (resultState.exception is SocketTimeoutException || resultState.errorCode == 408 || resultState.errorCode == 460) {
                        getString(R.string.text_timeout_uploaded_file)
                    } else {
                        getString(R.string.text_document_cannot_be_processed)
                    }

                // A 400 whose body has detail FILE_TYPE_UNDETERMINED replaces the message with the
                // unsupported-media one.
                if (resultState.errorCode != null) {
                    when (resultState.errorCode) {
                        400 -> {
                            resultState.data?.let {
                                if (it is ResponseBody) {
                                    val detail = it.getValue("detail")
                                    when (detail) {
                                        "FILE_TYPE_UNDETERMINED" -> {
                                            errorMessage =
                                                getString(R.string.text_unsupported_media_type)
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                // A String extra or a section and widget Pair names the failed widget, so the
                // error is shown inline on it; anything else falls back to the general error
                // handler.
                val failedKey = resultState.extra as? Pair<*, *>
                if (resultState.extra is String || failedKey != null) {
                    val widget = failedKey?.second?.toString() ?: resultState.extra.toString()
                    val failedSection = failedKey?.first?.toString() ?: currentSection
                    dataSection.find { section -> section.sectionName == failedSection }?.let { section ->
                        section.dynamicViews.find { it.componentName == widget }
                            ?.apply {
                                isError = true
                                isOnLoading = false
                                errorValue = errorMessage
                            }
                        questionAdapter.updateItem(widget)
                    }
                } else {
                    handleError(resultState)
                }
            }

            is ResultState.Success -> {
                val data = resultState.data
                // A (section, widget) pair from the upload key is used as given; a bare widget
                // name is taken to belong to the current section.
                val key: Pair<String, String> = if (resultState.extra is Pair<*, *>) {
                    Pair(
                        (resultState.extra as Pair<*, *>).first.toString(),
                        (resultState.extra as Pair<*, *>).second.toString()
                    )
                } else {
                    val widget = resultState.extra.toString()
                    Pair(currentSection, widget)
                }
                dataSection.find { section -> section.sectionName == key.first }?.let { section ->
                    section.dynamicViews.find { it.componentName == key.second }
                        ?.apply {
                            // The returned URL becomes both value and preview, and clearing
                            // fileUri marks the file as done, so the batch check and the next
                            // submit no longer see it as pending.
                            value = data?.url
                            preview = data?.url
                            isOnLoading = false
                            fileId = data?.id
                            fileUri = null
                        }
                    questionAdapter.updateItem(key.second)
                }
            }
        }
        // Runs for both success and error, so every upload counts toward the batch.
        checkUploadBatch()
    }

    /**
     * Counts down the pre-submit uploads. When the last result arrives it either stops, if some
     * file still has a uri but no value because its upload failed, or calls submitFormAnswer
     * again, which then finds nothing pending and posts. Example: two files set the counter to 2,
     * and the second result brings it to 0.
     */
    fun checkUploadBatch() {
        if (isOnUploadFileBatch) {
            --uploadFileBatch
            // Uses <= 0 so a stray extra result cannot leave the flag stuck on. If a file is still
            // not uploaded the submit stops and waits for the user to send again.
            if (uploadFileBatch <= 0) {
                isOnUploadFileBatch = false
                if (dataSection.any { s -> s.dynamicViews.any { it.fileUri != null && it.value == null } }) {
                    hideLoadingDialog()
                    binding.buttonForward.isEnabled = true
                } else submitFormAnswer()
            }
        }
    }

    /**
     * On first load it starts at the first section and marks it first. It reads dataSection[0], so
     * it relies on at least one section being present. After a restore the saved section and stack
     * are kept.
     */
    private fun showData() {
        if (currentSection.isEmpty()) {
            currentSection = dataSection[0].sectionName
            isFirstSection = true
        }
        if (stackSection.isEmpty()) stackSection.add(currentSection)
        isSingleSection = dataSection.size == 1
        toSection(currentSection)
        hideLoadingDialog()
        binding.nestedScrollView.setVisible(true)
    }

    /**
     * Scrolls to the top, reads the section's next reference, last flag and criteria, and rebuilds
     * the adapter; the button state is refreshed after that.
     */
    private fun toSection(section: String) {
        smoothScrollTo(binding.toolbar)
        dataSection.find { it.sectionName == section }?.also {
            nextSection = it.nextSectionRef
            isLastSection = it.isLastSection
            setCriteriaSubmission(it.criteriaSubmissions as ArrayList<CriteriaSubmission>)
            setViewSection(it)
        }
        setViewCriteriaSubmission()
        setButtonAction()
    }

    private fun setCriteriaSubmission(criteriaSubmissions: ArrayList<CriteriaSubmission>) {
        this.criteriaSubmissions = criteriaSubmissions
        binding.frameCriteria.setVisible(criteriaSubmissions.isNotEmpty())
    }

    /**
     * A new adapter is made for each section, with the form callback and Glide manager, before the
     * section's views are handed to it.
     */
    private fun setViewSection(data: DynamicViewSection) {
        questionAdapter = TaskSubmissionAdapter()
        questionAdapter.setFormCallback(this)
        questionAdapter.setRequestManager(requestManager)
        binding.recyclerFormSubmission.adapter = questionAdapter

        questionAdapter.setQuestions(data.dynamicViews)
    }

    /**
     * Drops the current section and shows the one before it; callers only do this when the stack
     * holds more than one entry.
     */
    private fun backAction() {
        stackSection.removeAt(stackSection.lastIndex)
        currentSection = stackSection[stackSection.lastIndex]
        toSection(currentSection)
    }

    /**
     * With no further section the flow moves to submitting through a fresh location fix; otherwise
     * the next section is pushed onto the stack and shown.
     */
    private fun forwardAction() {
        setSectionJump()
        if ((isLastSection || isSingleSection) || nextSection.isNullOrBlank()) {
            getLocationForSubmitData()
        } else {
            isFirstSection = false
            if (nextSection.isNullOrEmpty()) nextSection =
                dataSection.lastOrNull { it.isLastSection }?.sectionName
            currentSection = nextSection ?: dataSection.last().sectionName
            stackSection.add(currentSection)
            toSection(currentSection)
        }
    }

    /**
     * Local check of the current section before going forward: uploads in progress block it. A
     * field is an error when it is required and empty or fails its own validation, with extra
     * rules for file widgets.
     */
    private fun checkStatusForm() {
        val dataSection = getCurrentSection()?.dynamicViews ?: arrayListOf()
        val onLoading = dataSection.any { it.isOnLoading }
        if (onLoading) {
            hideLoadingDialog()
            fileStillUploadingDialog()
            return
        }
        dataSection.forEach {
            it.isError = (it.value == null && it.isRequired) || !it.isValidated
            if (it.uiSchemaRule.uiWidget in arrayListOf("file", "camera", "photo")) {
                // Offline, a picked file is enough for a required file field, because it is stored
                // with the local submission. Online, a picked file without a server value is still
                // an error.
                if (isOffline && it.fileUri != null && it.isRequired) it.isError = false
                if (!isOffline && it.fileUri != null && it.value == null) it.isError = true
            }
        }
        val isError = dataSection.any { it.isError }
        if (isError) {
            hideLoadingDialog()
            questionAdapter.refreshAdapter()
        } else if (isOffline || isPreviewSubmission) {
            forwardAction()
        } else validateDataSection()
    }

    /**
     * Disables forward and shows loading until the location result; only the first callback is
     * handled, so a helper that reports more than once cannot start the submit or draft twice.
     */
    private fun getLocationForSubmitData() {
        binding.buttonForward.isEnabled = false
        showLoadingDialog()
        var receivedCount = 0
        locationService.getCurrentLocation { location, message ->
            receivedCount++
            if (receivedCount == 1) onReceivedLocation(location, message)
        }
    }

    /**
     * A null location means no fix: the draft flag is cleared, loading hidden, the button
     * re-enabled and the helper's message shown. A real fix either saves a draft or starts the
     * submit, depending on isSavingToDraft.
     */
    override fun onReceivedLocation(location: Location?, message: String?) {
        super.onReceivedLocation(location, message)
        if (location == null) {
            isSavingToDraft = false
            hideLoadingDialog()
            binding.buttonForward.isEnabled = true
            message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        } else {
            // A mocked location stops both the draft and the submit; the button is re-enabled
            // and the draft flag cleared.
            if (isMockLocation(location)) {
                isSavingToDraft = false
                binding.buttonForward.isEnabled = true
            } else {
                if (isSavingToDraft) {
                    isSavingToDraft = false
                    // Saving a draft needs the network, so offline only an error dialog is shown.
                    if (isOffline) {
                        getErrorStateDialog()?.showDialog(
                            image = ContextCompat.getDrawable(
                                this, R.drawable.ic_triangle_waring_orange
                            ), title = getString(
                                R.string.submit_draft_failed_title
                            ), desc = getString(
                                R.string.submit_draft_failed_desc
                            )
                        )
                    } else {
                        this.location = location
                        // The same instant is sent as an ISO zoned string and as epoch
                        // milliseconds, together with the draft answers, the file-id map, the
                        // assignment and the notes.
                        val time = ZonedDateTime.now()
                        viewModel.upsertDraft(
                            projectId,
                            draftId,
                            time.toString(),
                            Converts.convertMapToJsonObject(generateAnswer(true).toMutableMap())
                                .toString(),
                            generateFilesId(),
                            assignment?.id,
                            draftNotes ?: "",
                            assignment?.assignmentType,
                            time.toInstant().toEpochMilli(),
                        )
                    }
                } else {
                    this.location = location
                    submitFormAnswer()
                }
            }
        }
    }

    /**
     * Maps each answered file widget's componentName to its server fileId across all sections, as
     * JSON, for example {"photo_1":42}, so a draft can keep its uploaded files.
     */
    private fun generateFilesId(): String {
        val file = mutableMapOf<String, Any?>()
        dataSection.forEach { dataSection ->
            dataSection.dynamicViews.filter { it.isFileType() && it.value != null }
                .onEach {
                    file[it.componentName] = it.fileId
                }
        }
        return Converts.convertMapToJsonObject(file.toMutableMap() as Map<Any, Any>).toString()
    }

    /**
     * Offline, a form opened from a draft cannot be submitted; any other form is stored locally.
     * Online, every file in any section that has a uri but no server value is uploaded first, and
     * posting waits for checkUploadBatch.
     */
    private fun submitFormAnswer() {
        if (isOffline) {
            if (isEditDraft) getErrorStateDialog()?.showDialog(
                image = ContextCompat.getDrawable(
                    this, R.drawable.ic_triangle_waring_orange
                ),
                title = getString(R.string.submit_draft_failed_title),
                desc = getString(R.string.submit_draft_failed_desc)
            )
            else saveSubmission()
        } else {
            val onUpload = arrayListOf<Pair<String, List<DynamicView>>>()
            dataSection.forEach { section ->
                val onTrackFile = section.dynamicViews.filter { it.fileUri != null && it.value == null }
                if (onTrackFile.isNotEmpty()) {
                    onUpload.add(Pair(section.sectionName, onTrackFile))
                }
            }

            if (onUpload.isNotEmpty()) {
                isOnUploadFileBatch = true
                // The batch size is the total of pending files across sections; for example 2 in
                // one section and 1 in another gives 3.
                uploadFileBatch = onUpload.flatMap { it.second }.size
                onUpload.forEach { pair ->
                    pair.second.forEach { item ->
                        uploadFile(pair.first, item)
                    }
                }
            } else postQuestionAnswer()
        }
    }

    /**
     * Stores the whole offline submission, including answers, assignment, coordinates and start
     * time; closing the success dialog ends the screen with RESULT_OK.
     */
    private fun saveSubmission() {
        viewModel.saveSubmissionToLocalStore(
            submissionId,
            postSubmissionId,
            projectId,
            projectTitle,
            submissionDetail,
            dataSection,
            assignment,
            location.longitude,
            location.latitude,
            startDate
        )
        getErrorStateDialog()?.showSuccessOfflineSubmission(callback = { onDialogFinish() })
    }

    private fun getCurrentSection(): DynamicViewSection? {
        return dataSection.find { it.sectionName == currentSection }
    }

    /**
     * Reads "fields_" as a flat list of names or, when that parse fails, as a list of lists that
     * is flattened; for example [["a","b"],["c"]] gives [a, b, c]. A missing key gives null.
     */
    @Throws(JSONException::class)
    private fun getErrorFields(jsonObject: JSONObject): List<String>? {
        val gson = Gson()
        return jsonObject.getStringNullable("fields_")?.let { errorFields ->
            try {
                val listType1: Type = object : TypeToken<List<String>>() {}.type
                gson.fromJson(errorFields, listType1)
            } catch (e: Exception) {
                val listType2: Type = object : TypeToken<List<List<String>>>() {}.type
                val errorFieldsNested = gson.fromJson<List<List<String>>>(errorFields, listType2)
                val itemList = arrayListOf<String>()
                errorFieldsNested.forEach {
                    it.toString()
                    itemList.addAll(it)
                }
                itemList
            }
        }
    }

    /**
     * Takes the section jump of the first view in the current section whose sectionJump is not
     * empty, or "" when none has one.
     */
    private fun sectionJumpCurrentSection(): String {
        return getCurrentSection()?.dynamicViews?.find { it.sectionJump != "" }?.sectionJump
            ?: ""
    }

    /**
     * A jump from the answers overrides nextSectionRef, and the jump value "section_eof" makes the
     * current section the last; with no jump, the section's own last flag applies.
     */
    private fun setSectionJump() {
        val jump = sectionJumpCurrentSection()
        nextSection =
            jump.ifEmpty { getCurrentSection()?.nextSectionRef }
        isLastSection =
            if (jump.isEmpty()) getCurrentSection()?.isLastSection ?: false else jump == "section_eof"
    }

    private fun setViewCriteriaSubmission() {
        binding.frameCriteria.setVisible(criteriaSubmissions.isNotEmpty())
    }

    /**
     * Only on the last or only section does the forward button use submitButtonValue; otherwise it
     * is an enabled forward button. Previous shows only when there is a section to go back to.
     */
    private fun setButtonAction() {
        val buttonValue =
            if (isSingleSection || isLastSection) submitButtonValue else Pair(
                true,
                R.string.text_forward
            )
        binding.buttonForward.apply {
            setText(buttonValue.second)
            isEnabled = buttonValue.first
        }
        binding.buttonPrevious.setVisible(stackSection.size > 1)
    }

    /**
     * Animates the scroll view's scrollY to the view's top over 700 ms.
     */
    private fun smoothScrollTo(v: View) {
        ObjectAnimator.ofInt(binding.nestedScrollView, "scrollY", v.top)
            .setDuration(700)
            .start()
    }

    /**
     * Set from the submission status in setSubmissionDetail; it skips server validation on forward
     * and lengthens the button debounce.
     */
    private var isPreviewSubmission = false

    /**
     * One duplicate field puts its name in the title; zero or several use the plural title with
     * the comma-joined names in the description.
     */
    private fun uniqueAnswerSubmission(errorFields: List<String>?, status: String) {
        val fields = errorFields?.joinToString(", ") ?: ""
        val (title, desc) = when (errorFields?.size ?: 0) {
            1 -> {
                Pair(
                    getString(
                        R.string.dialog_single_unique_answer_title,
                        fields
                    ), getString(R.string.dialog_single_unique_answer_desc)
                )
            }

            else -> {
                Pair(
                    getString(R.string.dialog_multi_unique_answer_title), getString(
                        R.string.dialog_multi_unique_answer_desc, fields
                    )
                )
            }
        }

        submissionErrorDialog(title, desc, status)
    }

    private fun fileStillUploadingDialog() {
        getErrorStateDialog()?.showDialog(
            title = getString(R.string.dialog_on_uploading_title),
            desc = getString(R.string.dialog_on_uploading_desc),
            image = ContextCompat.getDrawable(this, R.drawable.ic_file_currupt)
        )
    }

    /**
     * Parses a 400 body: "unique" and "required" list the offending fields, MULTIPLE_ANSWER gets
     * its own dialog, and other detail codes are mapped to an error enum by upper-cased name.
     * Every failure falls back to the generic handler.
     */
    private fun submissionBadRequestDialog(error: ResultState.Error) {
        if (error.data is ResponseBody) {
            // OkHttp's ResponseBody.string() consumes the body, so it is read once here and parsed
            // from the saved text.
            val json = (error.data as ResponseBody).string()
            if (json.isJSONValid()) {
                try {
                    val jsonObject = JSONObject(json)
                    val type = jsonObject.getStringNullable("type")
                    if (type == "unique") {
                        uniqueAnswerSubmission(getErrorFields(jsonObject), type)
                        eventSubmitFailed(type)
                    } else if (type == "required") {
                        mandatorySubmissionDialog(getErrorFields(jsonObject), type)
                        eventSubmitFailed(type)
                    } else {
                        // getString throws if "detail" is missing; the outer catch then handles
                        // the error and reports it to Crashlytics.
                        val message = jsonObject.getString("detail")
                        eventSubmitFailed(message)
                        try {
                            if (message == "MULTIPLE_ANSWER") {
                                multipleAnswerDialog(message)
                            } else {
                                // A detail code with no matching enum constant makes valueOf
                                // throw, which ends in handleError.
                                val responseCode =
                                    AgentSubmissionCreateErrors.valueOf(message.uppercase(Locale.getDefault()))
                                val (title, desc) = Pair(
                                    getString(responseCode.titleRes),
                                    getString(responseCode.descRes)
                                )
                                submissionErrorDialog(title, desc, message)
                            }
                        } catch (e: Exception) {
                            handleError(error)
                        }
                    }
                } catch (e: Exception) {
                    handleError(error)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else handleError(error)
        } else handleError(error)
    }


    /**
     * Dismissing the multiple-answer dialog closes the form with RESULT_OK.
     */
    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        if (requestCode == MULTIPLE_ANSWER) {
            onDialogFinish()
        }
    }

    /**
     * Non-cancellable error dialog; status carries the server's error type or detail.
     */
    private fun submissionErrorDialog(title: String, desc: String, status: String) {
        getErrorStateDialog()?.showDialog(
            title = title,
            desc = desc,
            buttonText = getString(R.string.text_im_understand),
            image = ContextCompat.getDrawable(this, R.drawable.ic_file_currupt),
            status = status,
            isCancelable = false
        )
    }

    private fun mandatorySubmissionDialog(errorFields: List<String>?, status: String) {
        val fields = errorFields?.joinToString(", ") ?: ""
        val (title, desc) = Pair(
            getString(R.string.task_submission_mandatory_dialog_title, fields),
            getString(R.string.task_submission_mandatory_dialog_desc)
        )
        submissionErrorDialog(title, desc, status)
    }

    /**
     * Tracks a 408 failure and shows a resend dialog that carries the request code of the call
     * that timed out.
     */
    private fun submissionTimeoutDialog(requestCode: Int) {
        eventSubmitFailed("408")
        getErrorStateDialog()?.showDialog(
            requestCode = requestCode,
            title = getString(R.string.task_submission_timeout_title),
            desc = getString(R.string.text_please_try_again),
            buttonText = getString(R.string.text_resend_now),
            buttonCloseText = getString(R.string.text_close),
            image = ContextCompat.getDrawable(this, R.drawable.ic_file_currupt),
            isCancelable = false
        )
    }

    private fun multipleAnswerDialog(status: String) {
        getErrorStateDialog()?.showDialog(
            requestCode = MULTIPLE_ANSWER,
            title = getString(R.string.dialog_error_multiple_answer_title),
            desc = getString(R.string.dialog_error_multiple_answer_desc),
            status = status,
            image = ContextCompat.getDrawable(this, R.drawable.ic_upload_document)
        )
    }

    /**
     * Tracks success and re-enables forward; a submission made from a draft removes that draft
     * first, and draftUpdated then shows the success dialog.
     */
    private fun successfulSubmitSubmission() {
        eventSubmitSuccessful()
        binding.buttonForward.isEnabled = true
        if (isEditDraft) {
            viewModel.removeDraft(projectId, draftId, true)
        } else {
            showSuccessDialog()
        }
    }

    private fun showSuccessDialog() {
        hideLoadingDialog()
        val imgSend = getResFromAttr(R.attr.imgSend)
        val successTitle = getString(R.string.successful_task_submission_title)
        val successMessage = getString(R.string.successful_task_submission_desc)
        val dialog = FullScreenDialog.newInstance(
            imgSend,
            successTitle,
            successMessage,
            getString(R.string.text_im_understand)
        )
        dialog.show(supportFragmentManager, "TaskSubmissionDialog")
    }

    /**
     * Sets the listener on every attached FullScreenDialog, including one restored after
     * recreation, so onDialogFinish still reaches this activity.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is FullScreenDialog) {
            fragment.setDialogListener(this)
        }
    }

    override fun onDialogFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Opens the map with the widget's current location, if its preview holds one; an OK result is
     * written back through locationData.
     */
    override fun showLocation(data: DynamicView, isFixLocation: Boolean) {
        val previewLocation = data.preview as? com.brirotec.app.data.remote.model.Location
        startActivity(
            LocationMapActivity.generateIntent(
                this,
                key = data.componentName,
                location = previewLocation,
                isFixLocation = isFixLocation
            )
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                locationData(result.data)
            }
        }
    }

    /**
     * Saves the form state as JSON strings: sections with answers and upload flags, the visited
     * stack and the submission detail, plus the current section, offline flag, title and form id.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val dataSection = gson.toJson(dataSection)
        val stackSection = gson.toJson(stackSection)
        val submissionDetail = gson.toJson(submissionDetail)
        outState.putString(SAVE_STATE_DATA_SECTION, dataSection)
        outState.putString(SAVE_STATE_STACK_SECTION, stackSection)
        outState.putString(SAVE_STATE_CURRENT_SECTION, currentSection)
        outState.putBoolean(SAVE_STATE_OFFLINE, isOffline)
        outState.putString(SAVE_STATE_PROJECT_TITLE, projectTitle)
        outState.putInt(SAVE_STATE_POST_SUBMISSION_ID, postSubmissionId)
        outState.putString(SAVE_STATE_SUBMISSION_DETAIL, submissionDetail)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        updateDataFromSaveInstance(savedInstanceState)
    }

    /**
     * The stack is restored before the sections because showData adds the current section only to
     * an empty stack; the detail comes last so the button state is recomputed. Any parse failure
     * falls back to loading the data again.
     */
    private fun updateDataFromSaveInstance(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        this.savedInstanceState?.let { saveInstance ->
            try {
                currentSection = saveInstance.getString(SAVE_STATE_CURRENT_SECTION, "")
                isOffline = saveInstance.getBoolean(SAVE_STATE_OFFLINE)
                projectTitle = saveInstance.getString(SAVE_STATE_PROJECT_TITLE, "")
                postSubmissionId = saveInstance.getInt(SAVE_STATE_POST_SUBMISSION_ID)
                val dataSection = saveInstance.getString(SAVE_STATE_DATA_SECTION)
                val stackSection = saveInstance.getString(SAVE_STATE_STACK_SECTION)
                val submission = saveInstance.getString(SAVE_STATE_SUBMISSION_DETAIL)

                if (!stackSection.isNullOrEmpty()) {
                    val typeStack = object : TypeToken<ArrayList<String>>() {}.type
                    val listStack = gson.fromJson<ArrayList<String>>(stackSection, typeStack)
                    this.stackSection = listStack
                }

                if (!dataSection.isNullOrEmpty()) {
                    val type = object : TypeToken<ArrayList<DynamicViewSection>>() {}.type
                    val list = gson.fromJson<ArrayList<DynamicViewSection>>(dataSection, type)
                    this.dataSection = list
                    showData()
                }

                if (!submission.isNullOrEmpty()) {
                    val type = object : TypeToken<SubmissionDetail>() {}.type
                    val submissionDetailFromJson = gson.fromJson<SubmissionDetail>(submission, type)
                    submissionDetail = submissionDetailFromJson
                    submissionDetailFromJson?.let { setSubmissionDetail(it) }
                }
            } catch (e: Exception) {
                getSubmission()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Runs on the UI thread because the callback may arrive on another thread; it switches offline
     * mode, the offline banner and the draft button together.
     */
    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
            isOffline = !isAvailable
            binding.buttonSaveAsDraft.visibility =
                if (isCanBeSavedInDraft && !isOffline)
                    View.VISIBLE else View.GONE
        }
    }

    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {

    }

    /**
     * Multipart upload callbacks pass their key to the view model, which reports the upload result
     * to this screen; null responses are dropped on success.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        viewModel.fileUploadHandlingNew(throwable, key, isSuccess = false, null)
    }

    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        viewModel.fileUploadHandlingNew(null, key, isSuccess = true, responses.filterNotNull().toTypedArray())
    }

    /**
     * Common tracking properties: the first-open time in dd:MM:yyyy HH:mm:ss, account details when
     * logged in, device data and assignment info, with empty strings when there is no assignment.
     */
    private fun generateEventProperty(isOfflineMode: Boolean): HashMap<String, Any> {
        val date =
            DateHelper.convertDateToString(viewModel.getDateFirstTime(), "dd:MM:yyyy HH:mm:ss")

        return hashMapOf<String, Any>().apply {
            this["Date"] = date
            this["Project Id"] = projectId
            viewModel.getAccount()?.let {
                this["Agent ID"] = it.id
                this["Agent Name"] = it.name
                this["Phone Number"] = it.phone_number
            }
            this["App Version"] = "2.21.4"
            this["OS"] = InfoCons.DEVICE.oSVersion()
            this["Device"] = InfoCons.DEVICE.brand()
            this["Project Type"] =
                if (assignment == null) "Without Assignment" else "With Assignment"
            this["Assignment Type"] = assignment?.assignmentType ?: ""
            this["Offline Mode"] = isOfflineMode
            this["Assignment Details"] = assignment?.run { "$heading - $title - $description" }
                ?: ""
            this["First Time Open Form"] = date
        }
    }

    /**
     * Time spent is measured from the first-open date in whole seconds; for example 125000 ms
     * gives 125.
     */
    private fun eventSubmitForm() {
        val now = Date()
        val diff: Long = now.time - viewModel.getDateFirstTime().time
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val prop = generateEventProperty(isOffline)
        prop["Time Submit The Submission"] =
            DateHelper.convertDateToString(now, "dd:MM:yyyy HH:mm:ss")
        prop["Time Spent"] = seconds
        trackingManager.record("Submit Form Section Submission", prop)
    }

    /**
     * The submission and assignment ids come from submissionTracking, which updateDocumentId fills
     * before any success.
     */
    private fun eventSubmitSuccessful() {
        val prop = generateEventProperty(isOffline)
        submissionTracking.assignmentId?.let {
            prop["Assignment Id"] = it.toString()
        }
        prop["Submission Id"] = submissionTracking.submissionId.toString()
        prop["Success Status"] = 200
        trackingManager.record("Form Section Submission Success", prop)
    }

    private fun eventSubmitFailed(errorMessage: String) {
        val prop = generateEventProperty(isOffline)
        prop["Failed Reason"] = errorMessage
        trackingManager.record("Form Section Submission Failed", prop)
    }

    /**
     * Intent keys, request codes that tell the view-model results apart, saved-state keys and the
     * draft result code returned to the caller.
     */
    companion object {
        private const val PROJECT_ID = "projectId"
        private const val SUBMISSION_ID = "submissionId"
        private const val ASSIGNMENT = "assignment"
        private const val LOCAL_SUBMISSION = "localSubmission"
        private const val DRAFT_ID = "draftId"
        private const val GET_QUESTIONS = 1
        private const val VALIDATE_DATA = 2
        private const val POST_SECTIONING = 3
        private const val MULTIPLE_ANSWER = 4
        private const val SAVE_STATE_POST_SUBMISSION_ID = "saveStatePostSubmissionId"
        private const val SAVE_STATE_DATA_SECTION = "saveStateDynamicView"
        private const val SAVE_STATE_CURRENT_SECTION = "saveStateCurrentSection"
        private const val SAVE_STATE_PROJECT_TITLE = "saveStateProjectTitle"
        private const val SAVE_STATE_STACK_SECTION = "saveStateStackSection"
        private const val SAVE_STATE_SUBMISSION_DETAIL = "saveStateSubmissionDetail"
        private const val SAVE_STATE_OFFLINE = "saveStateOffline"
        private const val MAX_FILE_SIZE_10_MB = 10
        const val RESULT_DRAFT_UPDATED = 3
        /**
         * submissionId and localSubmissionId are always put, even when null; the assignment is put
         * only when given.
         */
        fun generateIntent(
            context: Context,
            projectId: Int,
            submissionId: Int? = null,
            assignment: AssignmentData? = null,
            localSubmissionId: Long? = null,
        ): Intent {
            return Intent(context, TaskSubmissionSectionActivity::class.java).apply {
                putExtra(PROJECT_ID, projectId)
                putExtra(SUBMISSION_ID, submissionId)
                assignment?.let {
                    putExtra(ASSIGNMENT, it)
                }
                putExtra(LOCAL_SUBMISSION, localSubmissionId)
            }
        }

        /**
         * A draft is opened with only the project and draft id, so getSubmission loads the project
         * questions together with the draft.
         */
        fun draftIntent(context: Context, projectId: Int, draftId: Int): Intent {
            return Intent(context, TaskSubmissionSectionActivity::class.java).apply {
                putExtra(PROJECT_ID, projectId)
                putExtra(DRAFT_ID, draftId)
            }
        }
    }
}

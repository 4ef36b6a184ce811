/*
 * Screen that loads a project's question schema, shows it as a list of editable form fields and
 * submits the answers with the device location, either to the server or to local storage when
 * offline. The intent picks the data source: a remote schema for the project, or a stored local
 * submission. An existing submission id adds a detail fetch that fills in answers and decides
 * whether the form can still be sent. The shared `data` field list is built once, handed to the
 * adapter, changed in place by adapter callbacks and saved into the state bundle. Submitting goes
 * submit → location callback → submitForm → post, then one file-link call per file field, and the
 * success dialog opens only after the last link call returns. View model results and dialog
 * retries are routed by the request codes in the companion.
 */
package com.brirotec.app.presentation.page.job.task.submission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.UriTypeConverter
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.isWithLeads
import com.brirotec.app.core.common.provideJsonSchema
import com.brirotec.app.core.common.provideUiSchema
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.constants.InfoCons
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.getStringNullable
import com.brirotec.app.core.extension.data_type.getTaskStatusResource
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.view.debouncedListener
import com.brirotec.app.core.extension.view.hideSoftKeyboard
import com.brirotec.app.core.extension.view.setTextOrHide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.extension.view.ViewOnDebounceListener
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.AgentSubmissionCreateErrors
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.CriteriaSubmission
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.PostSubmissionResponse
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.RejectedAll
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.UpdateSubmissionFileResponse
import com.brirotec.app.data.tracking.SubmissionTracking
import com.brirotec.app.databinding.ActivityJobTaskSubmissionBinding
import com.brirotec.app.presentation.adapter.FormInterface
import com.brirotec.app.presentation.adapter.TaskSubmissionAdapter
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.FullScreenDialog
import com.brirotec.app.presentation.page.criteria.CriteriaSubmissionActivity
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.training_material.TrainingMaterialActivity

import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Marked deprecated at warning level, with TaskSubmissionSectionActivity given as the replacement
 * screen.
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "confirmed to use sectioning page, see:https://chat.example/archives/thread",
    replaceWith = ReplaceWith(
        "TaskSubmissionSectionActivity",
        "com/brirotec/app/presentation/page/job/task/submission_section/TaskSubmissionSectionActivity.kt"
    )
)
/**
 * The adapter calls back through FormInterface, the success dialog reports through DialogListener,
 * and the debounced listener is used only for the submit button.
 */
class JobTaskSubmissionActivity :
    BaseActivity(),
    View.OnClickListener,
    FormInterface,
    FullScreenDialog.DialogListener,
    ViewOnDebounceListener {

    /**
     * Request codes tag each view model call so that its result, its error and a later dialog
     * retry can be sent back to the matching handler.
     */
    companion object {
        // Request Code
        private const val GET_QUESTIONS = 1
        private const val GET_SUBMISSION_DETAIL = 2
        private const val MULTIPLE_ANSWER = 3
        /**
         * Only POST_SUBMISSION gets its own handling for 400 and 408 errors in dataResponse; every
         * other request code goes to the generic error handler.
         */
        private const val POST_SUBMISSION = 4

        // Key Intent
        private const val PROJECT_ID = "projectId"
        private const val SUBMISSION_ID = "submissionId"
        private const val ASSIGNMENT = "assignment"
        private const val LOCAL_SUBMISSION = "localSubmission"

        // Key SaveInstance
        private const val SAVE_STATE_DYNAMIC_VIEW = "saveStateDynamicView"
        private const val SAVE_STATE_SUBMISSION_DETAIL = "saveStateSubmissionDetail"
        private const val SAVE_QUESTION = "saveQuestion"
        private const val SAVE_STATE_OFFLINE = "saveStateOffline"

        /**
         * Nullable arguments are stored as nullable extras; getDataIntent reads a missing
         * submission id or local submission id as 0 and treats 0 as "none".
         */
        fun generateIntent(
            context: Context,
            projectId: Int,
            submissionId: Int? = null,
            assignment: AssignmentData? = null,
            localSubmission: Long? = null,
        ): Intent {
            val intent = Intent(context, JobTaskSubmissionActivity::class.java)

            intent.putExtra(PROJECT_ID, projectId)
            intent.putExtra(SUBMISSION_ID, submissionId)
            intent.putExtra(ASSIGNMENT, assignment)
            intent.putExtra(LOCAL_SUBMISSION, localSubmission)

            return intent
        }
    }

    /**
     * A value of 0 means no project was supplied; getDataIntent closes the screen when the local
     * submission id is also 0.
     */
    private var projectId: Int = 0
    private val binding: ActivityJobTaskSubmissionBinding by lazy { ActivityJobTaskSubmissionBinding.inflate(layoutInflater) }
    override fun setToolbar(): Toolbar = binding.toolbar
    /**
     * Created lazily on first access, with no synchronization, because it is only reached from
     * main-thread callbacks.
     */
    private val viewModel: JobTaskSubmissionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        JobTaskSubmissionActivitySpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            JobTaskSubmissionActivitySpecialInlinedViewModelDefaultClosure(this),
            null
        )
    )

    private var submissionId: Int? = null
    private var assignment: AssignmentData? = null
    /**
     * The form's field list and its single source of truth: the adapter gets this same list, field
     * callbacks change items in place, and onSaveInstanceState serializes it.
     */
    private var data: ArrayList<DynamicView> = arrayListOf()
    /**
     * Built from the fields that carry UI help text; the criteria entry is shown only when this
     * list has entries.
     */
    private var criteriaSubmissions: ArrayList<CriteriaSubmission> = arrayListOf()
    private val questionAdapter = TaskSubmissionAdapter()
    /**
     * Kept so that updateDataFromSaveInstance can bring back the saved field list when the
     * questions arrive after recreation.
     */
    private var savedInstanceState: Bundle? = null

    // Gson
    private val gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeConverter()).create()

    // Dialog
    private lateinit var chooseFilePhotoDialog: ChooseFilePhotoDialog

    // Location Service
    private lateinit var locationService: CurrentLocationUtil
    /**
     * Set only in onReceivedLocation, before submitForm runs; postSubmissionData and
     * savePostSubmission read it.
     */
    private lateinit var location: Location

    // Offline Mode Field
    private var isOffline: Boolean = false
    private var question: Questions? = null
    /**
     * 0 means the form comes from the remote schema; any other value loads that stored submission
     * instead.
     */
    private var localSubmission: Long = 0
    private var submissionDetail: SubmissionDetail? = null

    // Analytic Tools
    private var submissionTracking : SubmissionTracking = SubmissionTracking()
    /**
     * Stamped once in setup and sent with both the remote post and the local save.
     */
    private var startDate: String? = null

    /**
     * Completion counters for file linking: updateDocumentId sets uploadFile to the number of file
     * fields and resets updatedFile, and each file response adds one. For example, with 3 file
     * fields the third response reaches 3 >= 3 and opens the success dialog.
     */
    private var updatedFile = 0
    private var uploadFile = 0

    /**
     * The intent is read first because setup uses projectId and submissionId for analytics and the
     * assignment for the heading. Observers are attached before any request goes out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getDataIntent()
        setupViewModel()
        setup()

        // Runs on every creation, before the form loads.
        checkMockLocation()

        // Each creation resets the first-open time; the analytics date and the time-spent figure
        // are measured from it.
        viewModel.setDateFirstTime(Date())
        // Questions are fetched only on a fresh start; after recreation, onRestoreInstanceState
        // either restores them or fetches them again.
        if (savedInstanceState == null) {
            getQuestions()
            trackingManager.record("Isi Form Page Loaded", generateEventProperty(isOffline))
        }
    }

    /**
     * Reads the launch arguments written by generateIntent, where absent numbers come back as 0.
     */
    private fun getDataIntent() {
        projectId = intent.getIntExtra(PROJECT_ID, 0)
        val submissionIdFromIntent = intent.getIntExtra(SUBMISSION_ID, 0)
        assignment = intent.getParcelableExtra(ASSIGNMENT)
        localSubmission = intent.getLongExtra(LOCAL_SUBMISSION, 0L)

        // Turning 0 into null lets the rest of the class choose between editing and a new
        // submission with a null check alone.
        submissionId = if (submissionIdFromIntent == 0) null else submissionIdFromIntent

        // finish() does not return early, so onCreate still sets up the screen before it closes.
        if (projectId == 0 && localSubmission == 0L)  finish()
    }

    /**
     * Restores state in order: the offline flag, then the submission detail (which sets the button
     * state and heading), then the questions. The bundle is stored first because setQuestions
     * calls updateDataFromSaveInstance, which reads it.
     */
    private fun showSaveInstanceState(savedInstanceState: Bundle) {
        this.savedInstanceState = savedInstanceState

        with(savedInstanceState) {
            try {
                isOffline = getBoolean(SAVE_STATE_OFFLINE)
                val savedQuestion = getString(SAVE_QUESTION)
                val savedSubmissionDetail = getString(SAVE_STATE_SUBMISSION_DETAIL)

                // At this point the field list is still empty, so only the heading, warning and
                // button are affected; the field values come back with the serialized list in
                // setQuestions.
                if (savedSubmissionDetail.isNullOrEmpty().not()) {
                    submissionDetail = gson.fromJson(savedSubmissionDetail, SubmissionDetail::class.java)
                    submissionDetail?.let { setSubmissionDetail(it) }
                }

                // With no saved question, the questions are fetched again, which also restores the
                // saved fields when they arrive.
                if (savedQuestion.isNullOrEmpty().not()){
                    question = gson.fromJson(savedQuestion, Questions::class.java)
                    setQuestions(question!!)
                } else {
                    getQuestions()
                }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                getQuestions()
            }
        }
    }

    /**
     * Wires the view once per creation: analytics, start time, heading, location helper, adapter
     * callbacks and click listeners.
     */
    private fun setup() {
        eventAnalytics(projectId, submissionId)
        // Uses the POST_DATE_TIME pattern, the same pattern sent as the submission's start date.
        startDate = DateHelper.convertDateToString(Date(), DatePattern.POST_DATE_TIME)

        assignment?.let { setHeading(it) }

        // submit() asks this helper for the current location; its answer comes back through
        // onReceivedLocation.
        locationService = CurrentLocationUtil(this)

        questionAdapter.apply {
            setRequestManager(Glide.with(this@JobTaskSubmissionActivity))
            setFormCallback(this@JobTaskSubmissionActivity)
        }
        binding.apply {
            recyclerFormSubmission.adapter = questionAdapter
            // The scroll container takes focus before its children, so focus is not handed to a
            // field inside the list by default.
            nestedScrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }

        // Must run before any field can ask for the file dialog, because chooseFilePhotoDialog is
        // lateinit.
        setupForm()

        binding.apply {
            buttonCloseWarning.setOnClickListener(this@JobTaskSubmissionActivity)

            // Only submit is debounced, so repeated taps do not start overlapping location
            // requests and posts.
            buttonSubmit.debouncedListener(this@JobTaskSubmissionActivity)

            frameCriteria.setOnClickListener(this@JobTaskSubmissionActivity)
            frameTrainingMaterial.setOnClickListener(this@JobTaskSubmissionActivity)
        }
    }

    /**
     * The three remote streams share dataResponse, which branches on the payload's runtime type.
     * The local stored submission has its own handler, and the locally stored assignment refreshes
     * the heading.
     */
    private fun setupViewModel() {
        with(viewModel) {
            questions.observe(this@JobTaskSubmissionActivity) { dataResponse(it) }
            submissionDetail.observe(this@JobTaskSubmissionActivity) { dataResponse(it) }
            postData.observe(this@JobTaskSubmissionActivity) { dataResponse(it) }
            loader.observe(this@JobTaskSubmissionActivity) { handleLoader(it) }
            localSubmission.observe(this@JobTaskSubmissionActivity){ localDataResponse(it) }
            localAssignment.observe(this@JobTaskSubmissionActivity) { setHeading(it) }
        }
    }

    /**
     * Heading from an assignment: assignments with leads show heading, title and description;
     * other types show the heading id as the title and hide the description. The status badge is
     * hidden because there is no submission status yet.
     */
    private fun setHeading(data: AssignmentData) {

        binding.frameHeading.setVisible(true)
        binding.viewStatus.setVisible(false)

        if (data.assignmentType.isWithLeads()) {
            binding.apply {
                textHeadingName.setTextOrHide(data.heading)
                textTitleName.setTextOrHide(data.title)
                textHeadingDesc.setTextOrHide(data.description)
            }
        } else {
            binding.apply {
                textHeadingName.setTextOrHide(data.heading)
                textTitleName.setTextOrHide(data.assignment_heading_id.toString())
                textHeadingDesc.setVisible(false)
            }
        }
    }

    /**
     * Reached only through the debounced listener, which is attached to the submit button alone.
     */
    override fun onClickDebounce(v: View) {
        when (v) {
            binding.buttonSubmit -> submit()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.frameCriteria -> navigateToCriteriaSubmission()
            binding.frameTrainingMaterial -> navigateToTrainingMaterial()
            binding.buttonCloseWarning -> binding.frameWarning.setVisible(false)
        }
    }

    /**
     * Both sources use GET_QUESTIONS, so a retry from the error dialog calls this method again and
     * repeats the same source.
     */
    private fun getQuestions() {
        if (localSubmission == 0L){
            viewModel.getQuestions(projectId, GET_QUESTIONS)
        } else {
            viewModel.getLocalSubmission(localSubmission, GET_QUESTIONS)
        }
    }

    /**
     * Does nothing when there is no submission id.
     */
    private fun getSubmissionDetail() {
        submissionId?.let { viewModel.getSubmissionDetail(it, GET_SUBMISSION_DETAIL) }
    }

    /**
     * A touch-down outside the focused EditText clears its focus and hides the keyboard. The raw
     * screen coordinates are compared with the field's global visible rectangle, and the event is
     * always passed on so the tapped view still gets it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    hideSoftKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * ----------------------------- Response Observe ---------------------------
     * */
    private fun dataResponse(it: ResultState<Any?>) {
        when (it) {
            is ResultState.Success -> {
                when (it.data) {
                    is Questions -> setQuestions(it.data)
                    is SubmissionDetail -> setSubmissionDetail(it.data)

                    /* update document id */
                    is PostSubmissionResponse -> updateDocumentId(it.data.id)

                    /* update specific file */
                    is UpdateSubmissionFileResponse -> {
                        // Each file-link response counts one file; the success dialog opens once
                        // the count reaches the number of files sent in updateDocumentId.
                        updatedFile++
                        if (updatedFile >= uploadFile) {
                            successfulSubmitSubmission()
                        }
                    }
                }
            }
            is ResultState.Error -> {
                // submit() disabled the button, so every error gives it back before the handler is
                // chosen.
                binding.buttonSubmit.isEnabled = true
                when (it.errorCode) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        if(it.requestCode == POST_SUBMISSION) postSubmissionBadRequest(it) else handleError(it)
                    }
                    HttpURLConnection.HTTP_CLIENT_TIMEOUT -> {
                        if (it.requestCode == POST_SUBMISSION) postSubmissionTimeout(it.requestCode) else handleError(it)
                    }
                    else -> {
                        if (it.requestCode == POST_SUBMISSION) eventSubmitFailed(it.errorCode.toString())
                        handleError(it)
                    }
                }
            }
        }
    }

    /**
     * ----------------------------- Local Data Response ---------------------------
     * */

    private fun localDataResponse(it: ResultState<PostSubmissionEntity?>){
        when(it){
            is ResultState.Success -> it.data?.let { submission -> setOfflineSubmission(submission) }
            is ResultState.Error -> {
                finish()
            }
        }
    }

    /**
     * Reads the error body and branches on its "type": "unique" and "required" list the offending
     * field names from "fields_". Otherwise "detail" decides: MULTIPLE_ANSWER opens a dialog that
     * closes the screen, and other values are matched in upper case to AgentSubmissionCreateErrors
     * for a title and description. A body that is not a ResponseBody, not JSON or has no matching
     * enum entry falls back to handleError.
     */
    private fun postSubmissionBadRequest(error: ResultState.Error) = with(error) {
        if (data is ResponseBody) {
            // An OkHttp ResponseBody can be read only once, so the text is kept in a local value
            // and parsed from there.
            val string = data.string()

            if (string.isJSONValid().not()) handleError(this) else {
                try {
                    val jsonObj = JSONObject(string)
                    val detail = jsonObj.getStringNullable("type")

                    if (detail == "unique"){
                        val fields = getErrorFields(jsonObj)

                        errorUniqueAnswerSubmission(fields,detail)

                        eventSubmitFailed(detail)
                    }
                    else if (detail == "required"){
                        val fields = getErrorFields(jsonObj)

                        errorSubmissionMandatory(fields,detail)

                        eventSubmitFailed(detail)
                    }
                    else {
                        // getString throws when "detail" is missing; the outer catch then shows
                        // the generic error and reports it to Crashlytics.
                        val detailMultipe = jsonObj.getString("detail")

                        eventSubmitFailed(detailMultipe)

                        try {
                            if (detailMultipe == "MULTIPLE_ANSWER") {
                                multipleAnswerDialog(detailMultipe)
                            } else {
                                // valueOf throws IllegalArgumentException for a detail with no
                                // enum entry, which the inner catch turns into the generic error.
                                val response = AgentSubmissionCreateErrors.valueOf(
                                    detailMultipe.uppercase(Locale.getDefault())
                                )
                                val title = getString(response.titleRes)
                                val desc = getString(response.descRes)

                                errorSubmission(title = title, desc = desc, status = detailMultipe)
                            }
                        } catch (ex: Exception) {
                            handleError(error)
                        }
                    }
                }catch (ex: Exception) {
                    handleError(error)
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        } else handleError(error)
    }

    /**
     * "fields_" is read as a string that holds a JSON array and is parsed by Gson into a list of
     * names; a missing key gives null.
     */
    @Throws(JSONException::class)
    private fun getErrorFields(jsonObject: JSONObject): List<String>? {
        val fields = jsonObject.getStringNullable("fields_")

        return fields?.let {
            val type: Type = JobTaskSubmissionActivityGetErrorFieldsTypeClosure().type
            gson.fromJson(it,type)
        }
    }

    /**
     * Returns null without showing anything when no error-state dialog is available.
     */
    private fun errorSubmission(title:String,desc: String, status: String) = getErrorStateDialog()?.let {
        it.showDialog(
            title = title,
            desc = desc,
            status = status,
            image = ContextCompat.getDrawable(this, com.brirotec.app.R.drawable.ic_file_currupt),
            buttonText = getString(com.brirotec.app.R.string.text_im_understand),
        )
    }

    /**
     * Example: ["email"] gives count 1, so the name goes into the single-field title; ["email",
     * "phone"] gives "email, phone" inside the multi-field description. A null list counts as 0
     * and uses the multi-field texts with empty names.
     */
    private fun errorUniqueAnswerSubmission(value: List<String>?,status: String) {
        val valueText = value?.joinToString(", ") ?: ""
        val length = value?.count() ?: 0
        val (title, desc) = if (length == 1) {
            getString(
                com.brirotec.app.R.string.dialog_single_unique_answer_title, valueText
            ) to
                    getString(com.brirotec.app.R.string.dialog_single_unique_answer_desc)
        } else {
            getString(com.brirotec.app.R.string.dialog_multi_unique_answer_title) to
                    getString(
                        com.brirotec.app.R.string.dialog_multi_unique_answer_desc,
                        valueText
                    )
        }
        errorSubmission(title,desc, status)
    }

    /**
     * Joins the missing field names into the title, for example "name, address".
     */
    private fun errorSubmissionMandatory(field: List<String>?,status: String){
        val valueTitle = field?.joinToString(", ") ?: ""
        val title = getString(com.brirotec.app.R.string.task_submission_mandatory_dialog_title ,valueTitle)
        val desc = getString(com.brirotec.app.R.string.task_submission_mandatory_dialog_desc)

        errorSubmission(title,desc, status)
    }

    /**
     * The dialog carries POST_SUBMISSION, so its resend button comes back through onDialogResponse
     * and calls submit() again.
     */
    private fun postSubmissionTimeout(requestCode: Int){
        eventSubmitFailed("408")
        getErrorStateDialog()?.let {
            it.showDialog(
                requestCode = requestCode,
                image = ContextCompat.getDrawable(this, com.brirotec.app.R.drawable.ic_file_currupt),
                title = getString(com.brirotec.app.R.string.task_submission_timeout_title),
                desc = (getString(com.brirotec.app.R.string.text_please_try_again)),
                buttonText = (getString(com.brirotec.app.R.string.text_resend_now)),
                buttonCloseText = (getString(com.brirotec.app.R.string.text_close))
            )
        }
    }

    /**
     * Retry buttons bring back the request code of the failed call: loads are repeated, a resend
     * submits again and MULTIPLE_ANSWER closes the screen.
     */
    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        when (requestCode) {
            GET_QUESTIONS -> getQuestions()
            GET_SUBMISSION_DETAIL -> getSubmissionDetail()
            MULTIPLE_ANSWER -> onDialogFinish()
            POST_SUBMISSION -> submit()
        }
    }

    /**
     * Saved fields are restored first, and the schema is turned into fields only when nothing was
     * restored, so answers survive recreation. When editing, the detail fetch shows the form;
     * otherwise it is shown right away.
     */
    private fun setQuestions(data: Questions) {
        question = data

        updateDataFromSaveInstance()

        if (this.data.isEmpty()) {
            this.data = createDynamicView(data)
        }

        criteriaSubmissions = ArrayList(createCriteriaSubmissions(this.data))

        if (submissionId != null) getSubmissionDetail() else showViewSubmission()
    }

    /**
     * A stored submission is shown read-only: its saved field list replaces the current one when
     * present, every field is disabled, and the button shows a sync status instead of sending.
     */
    private fun setOfflineSubmission(submission: PostSubmissionEntity) {

        submission.let { entity ->
            data = entity.question_schema?.let { ArrayList(it) } ?: data
            entity.submission?.let { setSubmissionDetail(it) }
        }

        criteriaSubmissions = ArrayList(createCriteriaSubmissions(data))
        data.forEach { it.isEnable = false }
        binding.buttonSubmit.apply {
            isEnabled = false
            text = getString(com.brirotec.app.R.string.text_sync_status_undefine)
        }
        showViewSubmission()
    }

    /**
     * Copies the stored answers into the fields and sets the button from the status: PENDING and
     * APPROVED lock the form, REJECTED allows a resend unless the project is inactive or the
     * submission limit is reached, and any other status locks it.
     */
    private fun setSubmissionDetail(submission: SubmissionDetail) {
        submissionDetail = submission

        showWarning(submission)
        setHeading(submission)

        data.forEach {
            // An answer whose string form is empty is stored as null, so the required check in
            // submitForm treats it as unanswered.
            val isStringEmpty = submission.answerSchema[it.componentName].toString().isEmpty()
            val result = if (isStringEmpty) null else submission.answerSchema[it.componentName]

            it.value = result
            it.preview = result
        }

        val status = submission.status.getTaskStatusResource()
        var buttonText: String
        var buttonState = true

        when (status) {
            TaskBaseStatus.PENDING -> {
                buttonText = getString(com.brirotec.app.R.string.text_on_review)
                buttonState = false
            }
            TaskBaseStatus.APPROVED -> {
                buttonText = getString(com.brirotec.app.R.string.text_finish)
                buttonState = false
            }
            TaskBaseStatus.REJECTED -> {
                // A null or 0 limit means no limit. For example, max 3 with 3 submissions already
                // sent is full; max 0 is never full.
                val maxSubmission = submission.maxSubmission ?: 0
                val isProjectInactive = submission.projectStatus.contains("inactive")
                val isSubmissionFully = if (maxSubmission > 0) submission.countAgentSubmission >= maxSubmission else false

                // A whole-form rejection flags every required field. A per-field rejection flags
                // and enables only the fields listed in the data points, disables all others and
                // attaches each listed field's reason.
                if (submission.rejectedReasonSchema?.all != null)
                    data.forEach { if (it.isRequired) it.isError = true }

                else if (submission.rejectedReasonSchema?.dataPoint != null) {
                    val dataPoint = submission.rejectedReasonSchema!!.dataPoint ?: hashMapOf()

                    data.forEach { dynamicView ->
                        dynamicView.errorValue = dataPoint[dynamicView.componentName].toString()
                        dynamicView.isError = dataPoint.contains(dynamicView.componentName)
                        dynamicView.isEnable = dataPoint.contains(dynamicView.componentName)
                    }
                }

                if (isProjectInactive || isSubmissionFully) {
                    buttonText = if (isProjectInactive) getString(com.brirotec.app.R.string.text_task_inactive)
                    else if (isSubmissionFully) getString(com.brirotec.app.R.string.text_already_reached_limit)
                    else getString(com.brirotec.app.R.string.text_finish)

                    buttonState = false
                } else buttonText = getString(com.brirotec.app.R.string.text_resend)
            }
            else -> {
                buttonText = getString(com.brirotec.app.R.string.text_finish)
                buttonState = false
            }
        }

        // A disabled button also disables every field, so a locked submission cannot be edited.
        if (buttonState.not()) data.forEach { it.isEnable = false }

        binding.buttonSubmit.apply {
            isEnabled = buttonState
            text = buttonText
        }

        showViewSubmission()
    }

    /**
     * The heading block is shown only when the submission has an assignment title id. Text follows
     * the same with-leads rule as the assignment heading, and the status badge appears only for
     * rejected, pending or approved.
     */
    private fun setHeading(submission: SubmissionDetail) {
        binding.frameHeading.setVisible(submission.assignmentTitleId != null)

        if (submission.assignmentType == "with_leads") {
            binding.apply {
                textHeadingName.setTextOrHide(submission.assignmentHeading)
                textTitleName.setTextOrHide(submission.assignmentTitle)
                textHeadingDesc.setTextOrHide(submission.assignmentDescription)
            }

        } else {
            binding.apply {
                textHeadingName.setTextOrHide(submission.assignmentHeading)
                textTitleName.setTextOrHide(submission.assignmentId.toString())
                textHeadingDesc.setVisible(false)
            }
        }

        val statusRes = when (submission.status) {
            "rejected" -> com.brirotec.app.R.color.reddish
            "pending" -> com.brirotec.app.R.color.pale_teal
            "approved" -> com.brirotec.app.R.color.green
            else -> null
        }

        binding.viewStatus.setVisible(statusRes != null)

        // Color the status card and show the status label
        statusRes?.let {
            // The status color is read from a resource and applied to the card, and the label
            // comes from the status mapping.
            binding.cardStatus.setCardBackgroundColor(Color.parseColor(resources.getString(it)))

            val taskStatusResource = submission.status.getTaskStatusResource()?.nameRes
            binding.textStatus.text = taskStatusResource?.let { getString(it) }
        }
    }

    /**
     * Replaces the field list with the one saved in the bundle. Loading flags are cleared so no
     * field stays marked as uploading, which would otherwise block every submitForm call; a parse
     * failure keeps the current list and is reported.
     */
    private fun updateDataFromSaveInstance() {

        savedInstanceState?.let { bundle ->
            val type = JobTaskSubmissionActivityUpdateDataFromSaveInstanceValueTypeClosure().type

            try {
                data = bundle.getString(SAVE_STATE_DYNAMIC_VIEW)
                    .let { gson.fromJson<ArrayList<DynamicView>>(it, type) }
                data.forEach { dynamicView -> dynamicView.isOnLoading = false }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * Final step of every load path: hides the loader, shows the form, shows the criteria entry
     * only when criteria exist and hands the shared field list to the adapter.
     */
    private fun showViewSubmission() {
        hideLoadingDialog()
        binding.nestedScrollView.setVisible(true)
        binding.frameCriteria.setVisible(criteriaSubmissions.isNotEmpty())
        questionAdapter.setQuestions(data)
    }

    /**
     * The banner is shown only for a rejected submission with a whole-form reason and reads
     * "reason : additional reason"; it is never hidden here.
     */
    private fun showWarning(submission: SubmissionDetail){
        if (submission.rejectedReasonSchema?.all != null && submission.status == "rejected"){
            binding.frameWarning.setVisible(true)
            val rejectedReasonSchema = submission.rejectedReasonSchema?.all as RejectedAll
            val reason = "${rejectedReasonSchema.reason} : ${rejectedReasonSchema.additionalReason}"
            binding.apply {
                textRejectedReason.text = reason
            }
        }
    }
    /**
     * ---------------------------- Methods ----------------------------
     * */
    private fun createDynamicView(data: Questions): ArrayList<DynamicView> {
        val result = arrayListOf<DynamicView>()
        val propertiesObjects = Converts.convertMapToJsonObject(data.questionSchema.properties)
        val uiSchemaObjects = Converts.convertMapToJsonObject(data.uiSchema)

        propertiesObjects.entrySet().forEach {
            val formTotal = it.value.asJsonObject
            val jsonSchema = provideJsonSchema(formTotal)

            val uiSchemaTotal = uiSchemaObjects[it.key].asJsonObject
            val uiSchema = provideUiSchema(uiSchemaTotal)

            val isRequired = if (data.questionSchema.required == null) false else data.questionSchema.required!!.contains(it.key)
            val dynamicView = DynamicView(it.key, jsonSchema, uiSchema, isRequired)

            result.add(dynamicView)
        }

        if (result.size > 1) result.sortWith(JobTaskSubmissionActivityCreateDynamicViewInlinedSortByClosure())

        return result
    }

    /**
     * One criteria entry for each field with non-empty help text, holding the field title and that
     * help text.
     */
    private fun createCriteriaSubmissions(data: ArrayList<DynamicView>): List<CriteriaSubmission> {
        return data.filter { it.uiSchemaRule.uiHelp.isNullOrEmpty().not() }
            .map { CriteriaSubmission(it.jsonSchema.title, it.uiSchemaRule.uiHelp) }
    }

    private fun navigateToTrainingMaterial() {
        startActivity(TrainingMaterialActivity.generateIntent(this, projectId))
    }

    private fun navigateToCriteriaSubmission() = startActivity(CriteriaSubmissionActivity.generateIntent(this, criteriaSubmissions))

    /**
     * Runs after the post succeeds with the new submission id. The ids are kept for the success
     * event, and each field holding an uploaded file id is linked to the submission; with no files
     * the success dialog opens at once.
     */
    private fun updateDocumentId(submissionId: Int){

        submissionTracking.submissionId = submissionId
        submissionTracking.assignmentId = assignment?.id

        val listIdFile = data.filter { it.fileId != null }

        if (listIdFile.isEmpty())
            successfulSubmitSubmission()
        else {
            updatedFile = 0
            uploadFile = listIdFile.count()
            // One update call per file field; the responses are counted in dataResponse.
            listIdFile.forEachIndexed { _, dynamicView ->
                viewModel.updateSubmissionFile(
                    dynamicView.fileId ?: 0,
                    submissionId
                )
            }
        }
    }

    /**
     * Builds the answer map keyed by component name. Lists are sent with each element cast to
     * String and other values as they are, then the location goes under "long" and "lat". The
     * question id goes in as the submission id and the existing submission id, if any, as the
     * agent submission id.
     */
    private fun postSubmissionData() {
        eventSubmitForm()
        val answer = mutableMapOf<String,Any?>()

        for (dynamicView in data) {
            when (val value = dynamicView.value) {
                is String, is Int, is Boolean, is Float -> answer[dynamicView.componentName] = value
                is List<*> -> answer[dynamicView.componentName] = value.map { it as String }
                else -> answer[dynamicView.componentName] = dynamicView.value
            }
        }
        answer["long"] = location.longitude
        answer["lat"] = location.latitude

        viewModel.postSubmission(
            submissionId = question?.id ?: 0,
            agentSubmissionId = submissionId,
            assignmentTitleId = assignment?.id,
            data = answer,
            startDate = this.startDate,
            requestCode = POST_SUBMISSION
        )
    }

    /**
     * Disables the button and shows the loader until the location arrives; every failure path
     * after this turns the button back on.
     */
    private fun submit() {
        binding.buttonSubmit.isEnabled = false
        showLoadingDialog()
        // Shared with the location callback
        val ref = AtomicReference<Int?>(0)
        locationService.getCurrentLocation(JobTaskSubmissionActivitySubmitClosure(ref, this))
    }

    /**
     * No location shows the helper's message and restores the button. A mock location only
     * restores the button. A real one is stored and the form is validated and sent.
     */
    override fun onReceivedLocation(location: Location?, message: String?) {
        super.onReceivedLocation(location, message)

        if (location == null) {
            hideLoadingDialog()
            binding.buttonSubmit.isEnabled = true

            message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        } else if (isMockLocation(location)) binding.buttonSubmit.isEnabled = true
        else {
            this.location = location
            submitForm()
        }
    }

    /**
     * Stops while a file upload is still running. Otherwise each field is checked, then the form
     * either shows its errors, saves locally when offline, or posts online.
     */
    private fun submitForm() {
        // Kept in a local value so a network change during validation cannot switch the path
        // halfway through.
        val isOffline = isOffline

        if (data.any { it.isOnLoading }) {
            hideLoadingDialog()
            binding.buttonSubmit.isEnabled = true
            fileStillUploadingDialog()
            return
        }

        data.forEach {
            // A required field with a null value is an error; any other field is an error when its
            // own validation failed.
            it.isError = if ((it.value == null) && it.isRequired) {
                true
            } else !it.isValidated

            when (it.uiSchemaRule.uiWidget) {
                "camera",
                "file",
                "photo" -> {

                    // Offline, a picked local file counts as the answer for a required file field,
                    // because it is uploaded later.
                    if (isOffline &&
                        it.fileUri != null &&
                        it.isRequired) it.isError = false

                    // Online, a picked file with no value means its upload has not produced an
                    // answer, so the field is marked as an error.
                    if (isOffline.not() &&
                        it.fileUri != null &&
                        it.value == null) it.isError = true

                }
            }
        }

        when {
            data.any { it.isError } -> {
                hideLoadingDialog()
                binding.buttonSubmit.isEnabled = true
                questionAdapter.refreshAdapter()
            }
            isOffline -> {
                hideLoadingDialog()
                savePostSubmission()
            }
            else -> postSubmissionData()
        }
    }

    /**
     * Stores everything needed to send the submission later, including the field list with local
     * file Uris, the existing detail, the location and the start time. A success dialog then
     * finishes the screen with RESULT_OK.
     */
    private fun savePostSubmission(){
        val title = question?.projectTitle ?: ""
        val questionID = question?.id ?: 0

        viewModel.saveFileToLocalStore(
            submissionId = questionID,
            projectId = projectId,
            title = title,
            agentSubmissionId = submissionId,
            assignmentData = assignment,
            submission = submissionDetail,
            schema = data,
            longitude = location.longitude,
            latitude = location.latitude,
            startDate = startDate
        )

        getErrorStateDialog()?.let {
            it.showSuccessOfflineSubmission {
                onDialogFinish()
            }
        }
    }

    private fun fileStillUploadingDialog() = getErrorStateDialog()?.let {
        it.showDialog(
            title = getString(com.brirotec.app.R.string.dialog_on_uploading_title),
            desc = getString(com.brirotec.app.R.string.dialog_on_uploading_desc),
            image = ContextCompat.getDrawable(this, com.brirotec.app.R.drawable.ic_file_currupt),
        )
    }

    private fun multipleAnswerDialog(status: String) = getErrorStateDialog()?.let {
        it.showDialog(
            title = getString(com.brirotec.app.R.string.dialog_error_multiple_answer_title),
            requestCode = MULTIPLE_ANSWER,
            desc = getString(com.brirotec.app.R.string.dialog_error_multiple_answer_desc),
            status = status,
            image = ContextCompat.getDrawable(this, com.brirotec.app.R.drawable.ic_upload_document)
        )
    }

    /**
     * Attaches this activity as the listener of every FullScreenDialog, including one the system
     * restores after recreation, so its button still reaches onDialogFinish.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is FullScreenDialog) fragment.dialogListener = this
    }

    /**
     * RESULT_OK tells the caller that a submission was sent or saved.
     */
    override fun onDialogFinish() {

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Logs success, restores the button and opens the confirmation dialog, whose button comes back
     * through onDialogFinish.
     */
    private fun successfulSubmitSubmission() {
        eventSubmitSuccessful()
        binding.buttonSubmit.isEnabled = true
        hideLoadingDialog()
        FullScreenDialog.newInstance(
            image = getResFromAttr(com.brirotec.app.R.attr.imgSend),
            title = getString(com.brirotec.app.R.string.successful_task_submission_title),
            description = getString(com.brirotec.app.R.string.successful_task_submission_desc),
            buttonTitle = getString(com.brirotec.app.R.string.text_im_understand)
        ).show(supportFragmentManager, "TaskSubmissionDialog")
    }

    /**
     * ----------------------------- Form Interface ---------------------------
     * */
    override fun setupForm() {
        // The picker's callback sends the picked file's field key, path and Uri to
        // uploadFileSelected.
        chooseFilePhotoDialog = ChooseFilePhotoDialog(
            activity = this
        ) { _, key, filePath, uri, _ ->
            uploadFileSelected(
                key = key,
                filePath = filePath,
                uri = uri
            )
        }
    }

    /**
     * Online, the field is marked as uploading; offline it is not, because the file is sent later
     * with the stored submission.
     */
    override fun resendFile(data: DynamicView) {
        data.apply {
            isOnLoading = isOffline.not()
            isError = false
        }

        questionAdapter.updateItem(data.componentName)
    }

    /**
     * Clears the field's previous answer, preview and file id and records the new file. For
     * example "/storage/pic/a.jpg" gives "a.jpg"; a path with no "/" gives lastIndexOf -1 + 1 = 0,
     * so the whole path is kept. An unknown key is ignored.
     */
    private fun uploadFileSelected(key: String, filePath: String, uri: Uri?) {
        val dynamicView = data.firstOrNull { it.componentName == key }
        dynamicView?.let {
            val postonCount = filePath.lastIndexOf("/") + 1
            val fileName = filePath.substring(postonCount)

            it.apply {
                value = null
                preview = null
                fileId = null
                this.fileName = fileName
                isOnLoading = isOffline.not()
                isError = false
                fileUri = uri
                errorValue = null
            }

            questionAdapter.updateItem(key)
        }
    }

    override fun showFileDialog(widget: String, key: String) = chooseFilePhotoDialog.show(widget, key)

    /**
     * The picked location comes back under "locationData" with its own key naming the target
     * field; only that field's preview is set, and postSubmissionData sends the value, not the
     * preview.
     */
    override fun locationData(intent: Intent?) {
        val data = intent?.getParcelableExtra<com.brirotec.app.data.remote.model.Location>("locationData")

        data?.let {
            this.data.firstOrNull { e -> e.componentName == data.key }?.let { e -> e.preview = it }
            questionAdapter.updateItem(it.key)
        }
    }

    /**
     * The field's current preview, when it is a location, opens the map at that point; a RESULT_OK
     * result goes to locationData.
     */
    override fun showLocation(data: DynamicView, isFixLocation: Boolean) {
        val defValue = data.preview as? com.brirotec.app.data.remote.model.Location
        startActivity(LocationMapActivity.generateIntent(this, data.componentName, defValue, isFixLocation)) {
            if (it.resultCode == Activity.RESULT_OK) locationData(it.data)
        }
    }

    /**
    * ---------------------------- Handle Lifecycle Activity ----------------------------
    * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        chooseFilePhotoDialog.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Saves the field list, the submission detail and the offline flag as JSON and booleans; the
     * question is saved only after it has loaded, so an empty key leads to a fresh fetch on
     * restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val jsonDynamicView = gson.toJson(data)
        val jsonSubmissionDetail = gson.toJson(submissionDetail)

        outState.apply {

            putString(SAVE_STATE_DYNAMIC_VIEW, jsonDynamicView)
            putString(SAVE_STATE_SUBMISSION_DETAIL, jsonSubmissionDetail)
            putBoolean(SAVE_STATE_OFFLINE,isOffline)
            question?.let { putString(SAVE_QUESTION, gson.toJson(it)) }
        }
    }

    /**
     * Called after onCreate has attached the observers, so a fetch started here is handled
     * normally.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        showSaveInstanceState(savedInstanceState)
    }

    /**
     * The callback may arrive off the main thread, so the flag and banner are updated inside
     * runOnUiThread.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean, connectionType: ConnectionType) {
        super.onNetworkConnectionChanged(isConnected, connectionType)

        runOnUiThread {
            val isOfflineStatus = isConnected.not()
            setOfflineMode(isConnected)
            this.isOffline = isOfflineStatus
            binding.offlineStatus.root.setVisible(isOfflineStatus)
        }
    }

    /*
      ---------------------------- Analytics Tool ----------------------------
     */
    private fun eventAnalytics(projectId: Int, submissionId: Int?) {
        val service = if (submissionId != null) "edit_submission" else "submit_submission"
        val dataEvent = Bundle().apply {
            putInt("project_id", projectId)
            submissionId?.let { putInt("submission_id", submissionId) }
        }

        firebaseEvent(service, dataEvent)
    }

    /**
     * Common properties for tracking events: the first-open time formatted as "dd:MM:yyyy
     * HH:mm:ss", project, device, assignment and offline mode. Agent fields are added only when an
     * account is available.
     */
    private fun generateEventProperty(isOfflineMode: Boolean): HashMap<String, Any?> {
        val targetFormat = "dd:MM:yyyy HH:mm:ss"
        val now = viewModel.getDateFirstTime()
        val dateString =
            DateHelper.convertDateToString(
                now,
                targetFormat
            )

        val property = hashMapOf<String,Any?>().apply {
            this["Date"] = dateString

            this["Project Id"] = projectId

            val currentAgent = viewModel.getAccount()

            currentAgent?.let {
                this["Agent ID"] = currentAgent.id
                this["Agent Name"] = currentAgent.name
                this["Phone Number"] = currentAgent.phone_number
            }

            this["App Version"] = "2.21.4"
            this["OS"] = InfoCons.DEVICE.oSVersion()
            this["Device"] = InfoCons.DEVICE.brand()
            this["Project Type"] =
                if (assignment == null) "Without Assignment"
                else "With Assignment"

            this["Assignment Type"] = assignment?.assignmentType ?: ""
            this["Offline Mode"] = isOfflineMode

            this["Assignment Details"] =
                if (assignment != null) "${assignment?.heading} - ${assignment?.title} - ${assignment?.description}"
                else ""

            this["First Time Open Form"] = dateString
        }

        return property
    }

    /**
     * Time spent is the whole seconds since the form was first opened; for example, 90500 ms
     * becomes 90.
     */
    private fun eventSubmitForm(){
        val now = Date()
        val difference = now.time - viewModel.getDateFirstTime().time
        val secondSpent = TimeUnit.MILLISECONDS.toSeconds(difference)

        val property = generateEventProperty(isOffline).apply {
            this["Time Submit The Submission"] =
                DateHelper.convertDateToString(
                    value = now,
                    pattern = "dd:MM:yyyy HH:mm:ss"
                )

            this["Time Spent"] = secondSpent
        }

        trackingManager.record("Submit Form Submission",property)
    }

    /**
     * The assignment id is added only when updateDocumentId recorded one; the submission id is the
     * one the post returned.
     */
    private fun eventSubmitSuccessful() {
        val property = generateEventProperty(isOffline).apply {

            submissionTracking.assignmentId?.let { this["Assignment Id"] = it }

            this["Submission Id"] = submissionTracking.submissionId
            this["Success Status"] = 200
        }

        trackingManager.record("Form Submission Success",property)
    }

    /**
     * The failure reason is either the server's error type or detail, or an HTTP code as text,
     * such as "408".
     */
    private fun eventSubmitFailed(failed: String) {
        val property = generateEventProperty(isOffline).apply {
            this["Failed Reason"] = failed
        }

        trackingManager.record("Form Submission Failed",property)
    }
}

/*
 * Drives a sectioned, schema-based task form. Question and UI schemas are turned into lists of
 * DynamicViewSection, and those views are then filled with answers from one of three sources: a
 * server submission (with rejection marks), a saved draft, or a locally stored submission. Results
 * go out through LiveData pairs, where each mutable source is private or internal and its public
 * mirror is read-only. Alongside this it starts TUS or multipart file uploads, validates and posts
 * answers, stores submissions locally, and creates, deletes and counts drafts. Remote calls turn
 * the shared loader state on first and off again on each path handled here.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.Converts.convertJsonObjectToMap
import com.brirotec.app.core.common.Converts.convertMapToJsonObject
import com.brirotec.app.core.common.Converts.convertStringToJsonObject
import com.brirotec.app.core.common.provideJsonSchema
import com.brirotec.app.core.common.provideSectionSchema
import com.brirotec.app.core.common.provideUiSchema
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.extension.data_type.TaskBaseStatus
import com.brirotec.app.core.extension.data_type.getTaskStatusResource
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.core.shared.upload.tus.FileUploadTusData
import com.brirotec.app.data.remote.model.AnswerAndRejectedSchema
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.CriteriaSubmission
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.DynamicViewSection
import com.brirotec.app.data.remote.model.Heading
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.UIQuestionSchema
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileResponse
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.remote.model.ValidateDataSection
import com.brirotec.app.data.remote.model.isFileType
import com.brirotec.app.domain.model.DraftSubmission
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL
import java.util.Date

/**
 * The uploadFileUseCase is used only to build multipart uploads. All other data access goes
 * through submissionSectionUseCase, which is internal so that code elsewhere in the module can
 * reach it.
 */
class TaskSubmissionSectionViewModel(
    internal val submissionSectionUseCase: TaskSubmissionSectionUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {

    /**
     * Holds the first date passed to setDateFirstTime. Later calls never overwrite it, so it keeps
     * the moment the form was first opened for the draft timestamp in upsertDraft.
     */
    private var dateFirstOpen: Date? = null

    /**
     * This is internal rather than private, so code elsewhere in the module can post to it. Errors
     * posted here carry the caller's requestCode, so the observer can tell which load failed.
     */
    internal val _questionSection = MutableLiveData<ResultState<ArrayList<DynamicViewSection>>>()
    val questionView: LiveData<ResultState<ArrayList<DynamicViewSection>>> = _questionSection

    /**
     * Results of the TUS path. Each result carries the field key pair in extra, so the observer
     * knows which form field the file belongs to.
     */
    private val _uploadFile = MutableLiveData<ResultState<UploadFileInfo?>>()
    val uploadFile: LiveData<ResultState<UploadFileInfo?>> = _uploadFile

    /**
     * Results of the multipart path, also tagged with the key pair in extra.
     */
    private val _uploadFileNew =
        MutableLiveData<ResultState<Array<UploadImageResponseV1>?>>()
    val uploadFileNew: LiveData<ResultState<Array<UploadImageResponseV1>?>> = _uploadFileNew


    private val _validateData = MutableLiveData<ResultState<Any?>>()
    val validateData: LiveData<ResultState<Any?>> = _validateData

    /**
     * Nothing in this class writes to it; its internal visibility lets other code in the module
     * post submission results.
     */
    internal val _postData = MutableLiveData<ResultState<Any?>>()
    val postData: LiveData<ResultState<Any?>> = _postData

    private val _updateFileId =
        MutableLiveData<ResultState<UpdateSubmissionFileResponse?>>()
    val updatedFileId: LiveData<ResultState<UpdateSubmissionFileResponse?>> = _updateFileId

    private val _heading = MutableLiveData<Heading>()
    val heading: LiveData<Heading> = _heading

    private val _localAssignment = MutableLiveData<AssignmentData>()
    val localAssignment: LiveData<AssignmentData> = _localAssignment


    private val _submissionDetail = MutableLiveData<SubmissionDetail>()
    val submissionDetail: LiveData<SubmissionDetail> = _submissionDetail

    private val _question = MutableLiveData<Questions>()
    val question: LiveData<Questions> = _question

    private val _draftSubmission = MutableLiveData<DraftSubmission>()
    val draftSubmission: LiveData<DraftSubmission> = _draftSubmission

    /**
     * The DraftUpdated payload tells observers whether the last draft action was an insert, a
     * delete or a post-submit cleanup.
     */
    private val _draftUpdated = MutableLiveData<ResultState<DraftUpdated>>()
    val draftUpdated: LiveData<ResultState<DraftUpdated>> = _draftUpdated

    /**
     * Stays null until getCurrentSavedDraft first succeeds; after that it holds the use case's
     * draft total.
     */
    val currentDraft = MutableStateFlow<Int?>(null)

    /**
     * Loads the project's questions by registering an observer object on the use case's LiveData.
     * That object gets this view model, the requestCode, the draftId and the projectId. Here the
     * loader is switched off only if getting or observing the LiveData throws. Failures delivered
     * later through the LiveData are not caught by this try block.
     */
    fun getQuestions(
        projectId: Int,
        requestCode: Int,
        draftId: Int
    ) {
        // Set before launching, so the loading indicator shows even if the coroutine is slow to
        // start.
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                submissionSectionUseCase.getQuestions(projectId).observeForever(
                    TaskSubmissionSectionViewModelGetQuestionsClosure1x1(
                        this@TaskSubmissionSectionViewModel,
                        requestCode,
                        draftId,
                        projectId
                    )
                )
            } catch (err: Throwable) {
                _questionSection.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        data = err
                    )
                )
                getLoaderState().value = LoaderState.OnLoading(false)

            }
        }
    }

    /**
     * Builds the sections from the question and UI schemas, then publishes the raw question. A
     * draftId of 0 means there is no draft, so the bare sections are posted at once. Any other id
     * loads that draft and merges its answers before posting. If the draft lookup returns null,
     * the bare sections are posted instead.
     */
    internal fun questionMapping(
        question: Questions,
        draftId: Int,
        projectId: Int
    ) {
        val uiSchema = UIQuestionSchema(
            questionSchema = question.questionSchema,
            uiSchema = question.uiSchema
        )
        // The views are built before any answers are applied, because both draft mapping and the
        // plain path need the same generated structure.
        val dynamicViewGenerate = generateViewSection(uiSchema)

        _question.postValue(question)

        if (draftId != 0) {
            viewModelScope.launch {
                val getDraft =
                    submissionSectionUseCase.getDraftSubmission(draftId, projectId)
                if (getDraft != null) {
                    mapDraftAnswer(getDraft, dynamicViewGenerate)
                } else {
                    _questionSection.postValue(ResultState.Success(dynamicViewGenerate))
                }
            }
        } else {
            _questionSection.postValue(ResultState.Success(dynamicViewGenerate))
        }
    }

    /**
     * Publishes the draft entity first, then parses its stored answer string into a map. The map
     * is wrapped as fully editable with no rejection data and applied to the sections. Only then
     * are the filled sections posted.
     */
    private fun mapDraftAnswer(
        draftEntity: DraftSubmission,
        viewSection: ArrayList<DynamicViewSection>
    ) {
        _draftSubmission.postValue(draftEntity)
        val answerSchema = convertStringToJsonObject(draftEntity.answerSchema)

        val mapped = setAnswerFromDraft(
            viewSection, AnswerAndRejectedSchema(
                answerSchema = convertJsonObjectToMap(answerSchema),
                rejectedSchema = null,
                isEditable = true
            ), draftEntity
        )

        _questionSection.postValue(ResultState.Success(mapped))
    }

    /**
     * Same pattern as getQuestions, but the observer object only receives the view model and the
     * requestCode. The catch covers only failures while obtaining or observing the LiveData.
     */
    fun submissionDetail(submission_id: Int, requestCode: Int) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                submissionSectionUseCase.getSubmissionDetail(submission_id).observeForever(
                    TaskSubmissionSectionViewModelSubmissionDetailClosure1x1(
                        this@TaskSubmissionSectionViewModel,
                        requestCode
                    )
                )
            } catch (err: Throwable) {
                _questionSection.postValue(
                    ResultState.Error(
                        requestCode = requestCode,
                        data = err
                    )
                )
                getLoaderState().value = LoaderState.OnLoading(false)
            }

        }
    }

    /**
     * Shows a submission saved on the device. It reads the stored record by its local id and turns
     * off every view so the form is read-only. It then posts the sections, assignment and
     * submission detail (with its heading), each only if present. If no record is found, an Error
     * with the requestCode is posted instead.
     */
    fun getLocalSubmission(localSubmissionId: Long, requestCode: Int) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val projectLocal =
                    submissionSectionUseCase.getPostTaskSubmission(localSubmissionId)
                if (projectLocal != null) {
                    // The loader is turned off before the posts below, since the data is already
                    // in memory.
                    getLoaderState().value = LoaderState.OnLoading(false)
                    val localQuestionView = projectLocal.question_section_schema
                    val localSubmission = projectLocal.submission
                    val localAssignment = projectLocal.assignmentData

                    if (localQuestionView != null) {
                        // Every view is disabled here, whatever its stored state, so a locally
                        // queued submission cannot be edited from this screen.
                        localQuestionView.forEach {
                            it.dynamicViews.forEach { view ->
                                view.isEnable = false
                            }
                        }
                        _questionSection.postValue(ResultState.Success(ArrayList(localQuestionView)))
                    }
                    if (localAssignment != null) {
                        _localAssignment.postValue(localAssignment)
                    }
                    if (localSubmission != null) {
                        _submissionDetail.postValue(localSubmission)
                        setHeading(localSubmission)
                    }
                } else {
                    _questionSection.postValue(
                        ResultState.Error(
                            data = Exception("Project Not Found"),
                            requestCode = requestCode
                        )
                    )
                    getLoaderState().value = LoaderState.OnLoading(false)
                }
            } catch (err: Throwable) {
                _questionSection.postValue(
                    ResultState.Error(
                        data = err,
                        requestCode = requestCode
                    )
                )
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }


    /**
     * Publishes the server submission and its heading, then works out whether the rejected fields
     * may be edited. It rebuilds the sections from the submission's own schemas, and applies its
     * answers and rejection reasons before posting.
     */
    internal fun submissionDetailMapping(
        detail: SubmissionDetail,
    ) {
        _submissionDetail.postValue(detail)
        setHeading(detail)

        var isSectionEditable = false
        val taskStatus = detail.status.getTaskStatusResource()

        // Only REJECTED can make the section editable; every other status leaves isSectionEditable
        // false, so all views end up disabled.
        when (taskStatus) {
            TaskBaseStatus.REJECTED -> {
                // A rejected task stays editable unless the project is inactive or the submission limit is reached
                val isProjectInactive = detail.projectStatus.contains("inactive")
                // A null maxSubmission becomes 0, which means no limit. For example, with max 3
                // and a count of 2, another submission is allowed; with a count of 3 it is not.
                // The variable named minAssignment holds the agent's submission count.
                val maxAssignment = detail.maxSubmission ?: 0
                val minAssignment = detail.countAgentSubmission
                val isAllowed =
                    if (maxAssignment > 0) minAssignment < maxAssignment else true
                isSectionEditable = !isProjectInactive && isAllowed
            }
            else -> {}
        }

        val uiSchema = UIQuestionSchema(
            questionSchema = detail.questionSchema,
            uiSchema = detail.uiSchema
        )

        val rejectedSchema = AnswerAndRejectedSchema(
            answerSchema = detail.answerSchema,
            rejectedSchema = detail.rejectedReasonSchema,
            isEditable = isSectionEditable
        )

        var sectionView = generateViewSection(uiSchema)
        // setAnswerAndError changes the generated views in place and returns the same list, so
        // this reassignment keeps the same object.
        sectionView = setAnswerAndError(sectionView, rejectedSchema)

        _questionSection.postValue(
            ResultState.Success(sectionView)
        )
    }

    /**
     * isShowHeading is true only when assignmentTitleId is non-null. The heading id is taken from
     * assignmentId, not from assignmentTitleId.
     */
    private fun setHeading(detail: SubmissionDetail) {
        val heading = Heading(
            isShowHeading = detail.assignmentTitleId != null,
            assignmentType = detail.assignmentType,
            assignmentHeading = detail.assignmentHeading,
            assignmentHeadingId = detail.assignmentId,
            assignmentTitle = detail.assignmentTitle,
            assignmentDesc = detail.assignmentDescription,
            status = detail.status
        )
        _heading.postValue(heading)
    }

    /**
     * Flattens views into a map from componentName to value. Int, String, Boolean and Float values
     * pass through unchanged. A List becomes a list of strings, so [1, 2] becomes ["1", "2"] and a
     * null element becomes "null". Any other value, including null, goes through the else branch.
     * For drafts, a file-type view with a fileUri stores the Uri string instead of its value, so a
     * local file that was picked but not yet uploaded can be restored later. Because of associate,
     * if two views share a componentName, the last one wins.
     */
    fun convertSectionViewToMapAnswer(
        dynamicViews: ArrayList<DynamicView>,
        isForDraft: Boolean = false
    ): Map<String, Any?> {
        return dynamicViews.associate {
            it.componentName to when (it.value) {
                is Int -> it.value
                is String -> it.value
                is Boolean -> it.value
                is Float -> it.value
                is List<*> -> (it.value as List<*>).map { anyValue -> anyValue.toString() }
                else -> {
                    if (isForDraft) {
                        when {
                            it.isFileType() -> {
                                if (it.fileUri != null) {
                                    (it.fileUri).toString()
                                } else {
                                    it.value
                                }
                            }
                            else -> {
                                it.value
                            }
                        }
                    } else {
                        it.value
                    }
                }
            }
        }
    }

    /**
     * Clears the answers of every section whose name is not in stacks, the list of sections kept
     * on the current path. Values, previews, file Uris and file names are wiped in place, and the
     * same list is returned. For example, with sections a, b and c and stacks ["a", "c"], only the
     * views of b are wiped.
     */
    fun cleanNotOnTrackSectionValue(
        dynamicViewSections: ArrayList<DynamicViewSection>,
        stacks: ArrayList<String>
    ): ArrayList<DynamicViewSection> {
        dynamicViewSections.forEach { section ->
            if (!stacks.contains(section.sectionName)) {
                section.dynamicViews.forEach { view ->
                    view.value = null
                    view.preview = null
                    view.fileUri = null
                    view.fileName = null
                }
            }
        }
        return dynamicViewSections
    }

    /**
     * Each top-level property of the question schema becomes one section, keyed by name, and its
     * UI schema is looked up under the same key. Each property inside the section becomes a
     * DynamicView, marked required when its key appears in the section's required list. The code
     * expects the UI schema to hold an object for every section key and, inside that, for every
     * field key.
     */
    private fun generateViewSection(question: UIQuestionSchema): ArrayList<DynamicViewSection> {
        val dynamicViewSection = arrayListOf<DynamicViewSection>()

        val convertSection = convertMapToJsonObject(question.questionSchema.properties)
        val convertUiSchema = convertMapToJsonObject(question.uiSchema)

        convertSection.entrySet().forEach { sectionMap ->
            val dynamicView = arrayListOf<DynamicView>()

            // A section is marked last when its JSON has a section_eof key, whatever that key's
            // value is.
            val isEOFJson =
                sectionMap.value?.asJsonObject?.has("section_eof") == true
            val sectionJson = sectionMap.value.asJsonObject

            val sectionSchema = provideSectionSchema(sectionJson)
            val viewUiSchema = convertUiSchema[sectionMap.key].asJsonObject

            sectionSchema.properties?.entrySet()?.forEach { viewMap ->
                val jsonSchema =
                    provideJsonSchema(viewMap.value.asJsonObject)
                val uiSchema =
                    provideUiSchema(viewUiSchema[viewMap.key].asJsonObject)
                val isRequired: Boolean =
                    sectionSchema.required?.contains(viewMap.key) ?: false

                dynamicView.add(
                    DynamicView(
                        componentName = viewMap.key,
                        jsonSchema = jsonSchema,
                        uiSchemaRule = uiSchema,
                        isRequired = isRequired
                    )
                )
            }

            // The comparator is a separate class; sorting is skipped when there are zero or one
            // views, since there is nothing to reorder.
            if (dynamicView.size > 1) {
                dynamicView.sortWith(TaskSubmissionSectionViewModelGenerateViewSectionLambdaInlinedSortByClosure7x1<DynamicView>())
            }

            dynamicViewSection.add(
                DynamicViewSection(
                    sectionName = sectionMap.key,
                    nextSectionRef = sectionSchema.nextSectionRef,
                    isLastSection = isEOFJson,
                    dynamicViews = dynamicView,
                    criteriaSubmissions = generateCriteriaSubmissions(dynamicView)
                )
            )

        }
        return dynamicViewSection
    }

    /**
     * Applies server answers and rejection marks. The answer map and the rejection dataPoint map
     * are each converted to JSON, split by section name, and turned back into maps. A non-null
     * rejectedSchema.all means the whole submission was rejected. For example, with isEditable
     * true, no "all", and dataPoint {s1: {q2: "blurry"}}: in section s1, q2 is enabled and flagged
     * with errorValue "blurry", while q1 stays disabled with no error.
     */
    private fun setAnswerAndError(
        data: ArrayList<DynamicViewSection>,
        schema: AnswerAndRejectedSchema
    ): ArrayList<DynamicViewSection> {
        val answerSchema =
            schema.answerSchema?.let { convertMapToJsonObject(it) }
        val isAll = schema.rejectedSchema?.all != null
        val rejectedSchema =
            schema.rejectedSchema?.dataPoint?.let { convertMapToJsonObject(it) }

        data.forEach {
            val indieAnswerSchemaJson =
                if (answerSchema != null) answerSchema[it.sectionName]?.asJsonObject else null
            val indieRejectedSchemaJson =
                if (rejectedSchema != null) rejectedSchema[it.sectionName]?.asJsonObject else null

            val indieAnswerSchema =
                indieAnswerSchemaJson?.let { map -> convertJsonObjectToMap(map) }
            val indieRejectedSchema =
                indieRejectedSchemaJson?.let { map -> convertJsonObjectToMap(map) }

            // Under isAll, every view is enabled when the section is editable, and only required
            // views are flagged as errors, with no error text.
            it.dynamicViews.forEach { view ->
                val enableDynamicView =
                    if (schema.isEditable) (indieRejectedSchema?.containsKey(view.componentName)
                        ?: false) || isAll
                    else false

                val isError =
                    if (isAll) view.isRequired else indieRejectedSchema?.containsKey(view.componentName)
                        ?: false

                val valueError =
                    if (isAll) null else indieRejectedSchema?.get(view.componentName).toString()

                // value and preview start out as the same answer object, so file fields can show
                // their existing server file.
                view.value = indieAnswerSchema?.get(view.componentName)
                view.preview = indieAnswerSchema?.get(view.componentName)
                view.isEnable = enableDynamicView
                view.isError = isError
                view.errorValue = valueError
            }

        }
        return data
    }

    /**
     * Applies a draft's answers and enables every view. For file-type fields holding a string,
     * FileUtil decides whether the string refers to a server file. If not, the value is cleared
     * and the string is parsed into fileUri and preview as a local Uri. If it does, the numeric
     * file id is read from the draft's filesId JSON under the same component name.
     */
    private fun setAnswerFromDraft(
        data: ArrayList<DynamicViewSection>,
        schema: AnswerAndRejectedSchema,
        draftEntity: DraftSubmission
    ): ArrayList<DynamicViewSection> {
        val answerSchema =
            schema.answerSchema?.let { convertMapToJsonObject(it) }
        // The filesId string is parsed once for all sections; its keys are component names only,
        // not section names.
        val fileIds = convertStringToJsonObject(draftEntity.filesId)

        data.forEach {
            val indieAnswerSchemaJson =
                if (answerSchema != null) answerSchema[it.sectionName]?.asJsonObject else null
            val indieAnswerSchema =
                indieAnswerSchemaJson?.let { map -> convertJsonObjectToMap(map) }

            it.dynamicViews.forEach { view ->

                view.value = indieAnswerSchema?.get(view.componentName)
                view.preview = indieAnswerSchema?.get(view.componentName)
                view.isEnable = true

                if (view.isFileType() && view.value is String) {
                    if (!FileUtil.isFileExistsFromServer(view.value.toString())) {
                        view.value = null
                        view.fileUri = Uri.parse(indieAnswerSchema?.get(view.componentName).toString())
                        view.preview = Uri.parse(indieAnswerSchema?.get(view.componentName).toString())
                    } else {
                        val getFileId =
                            fileIds.get(view.componentName)
                        if (getFileId != null) {
                            // The file id is set only when the stored entry is a JSON number; any
                            // other shape leaves fileId unchanged.
                            if (getFileId.isJsonPrimitive && getFileId.asJsonPrimitive.isNumber) {
                                view.fileId = getFileId.asInt
                            }
                        }
                    }
                }

            }

        }
        return data

    }

    /**
     * Builds help entries only from views whose UI rule has non-empty help text, pairing each with
     * its schema title. Views without help add nothing, so the list may be empty.
     */
    private fun generateCriteriaSubmissions(data: ArrayList<DynamicView>): List<CriteriaSubmission> {
        return data
            .filter { !it.uiSchemaRule.uiHelp.isNullOrEmpty() }
            .map {
                CriteriaSubmission(
                    title = it.jsonSchema.title,
                    help = it.uiSchemaRule.uiHelp
                )
            }
    }


    /**
     * Starts a TUS upload for one Uri. The callback is bound to the field key, so the upload URL
     * or error gets routed back to that field. The uploader type is set on FileUploaderFactory
     * before the data is set and the upload starts. An exception while setting up is posted to
     * _uploadFile with the key.
     */
    fun uploadFileTus(context: Context, key: Pair<String, String>, fileUri: Uri) {
        try {
            val fileUpload =
                FileUploadTusData(context, fileUri, getUploadFileCallback(key))

            FileUploaderFactory
                .setFileUploaderType(FileUploaderType.TUS_IO)
                .set(fileUpload)
                .start()

        } catch (err: Exception) {
            _uploadFile.postValue(ResultState.Error(data = err, extra = key))
        }
    }

    /**
     * Starts a multipart upload of the given files. Upload results go to the caller's callback,
     * not to a LiveData here. Only an exception thrown during setup is posted to _uploadFileNew,
     * tagged with the key.
     */
    fun uploadFileMultipart(
        files: Array<File>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback,
        key: Pair<String, String>,
    ) {
        try {
            val fileUpload = FileUploadMultipartData(
                uploadFileUseCase,
                files,
                multipartUploadFileCallback,
                key
            )
            FileUploaderFactory
                .setFileUploaderType(FileUploaderType.MULTIPART)
                .set(fileUpload)
                .start()

        } catch (err: Exception) {
            _uploadFileNew.postValue(ResultState.Error(data = err, extra = key))
        }
    }

    /**
     * Turns a multipart outcome into a LiveData result: isSuccess picks Success with the response
     * array, otherwise Error with the throwable. Either way the key travels in extra.
     */
    fun fileUploadHandlingNew(
        throwable: Throwable?,
        key: Pair<String, String>?,
        isSuccess: Boolean,
        response: Array<UploadImageResponseV1>?
    ) {
        try {
            if (isSuccess) {
                _uploadFileNew.postValue(ResultState.Success(response, extra = key))
            } else {
                _uploadFileNew.postValue(ResultState.Error(extra = key, data = throwable))
            }
        } catch (err: Throwable) {
            _uploadFileNew.postValue(ResultState.Error(data = err, extra = key))
        }
    }

    /**
     * Passes through the use case's choice of uploader.
     */
    fun isPrimaryFileUploaderEnable(): Boolean {
        return submissionSectionUseCase.usePrimaryFileUploader()
    }

    /**
     * Upload progress is ignored. When a URL arrives, its last path segment is used as the file
     * name, and the file's info is fetched. For example, a URL ending in /files/abc123 gives
     * "abc123", while one ending in "/" gives an empty name. If a single call carries both a URL
     * and an exception, both branches run.
     */
    private fun getUploadFileCallback(key: Pair<String, String>): (Double, URL?, Exception?) -> Unit =
        { _, uploadUrl, exception ->
            if (uploadUrl != null) {
                // The uploaded file name is the last path segment of the upload URL
                val fileName = uploadUrl.toString().let { passUrl ->
                    val sizeUrl = passUrl.length
                    val cutUrl = passUrl.lastIndexOf("/") + 1
                    passUrl.substring(cutUrl, sizeUrl)
                }
                getUploadFileInfo(key, fileName)
            }
            if (exception != null) {
                _uploadFile.postValue(ResultState.Error(data = exception, extra = key))
            }
        }


    /**
     * Fetches server info for an uploaded file by name. On an HTTP success the body is posted, and
     * it may be null. Otherwise the status code and error body are posted. Thrown errors are
     * posted as well. The key goes in extra on every path.
     */
    private fun getUploadFileInfo(key: Pair<String, String>, fileName: String) {
        viewModelScope.launch {
            try {
                val orderResponse = submissionSectionUseCase.getUploadFileInfo(fileName)

                if (orderResponse.isSuccessful) {
                    val data = orderResponse.body()
                    _uploadFile.postValue(
                        ResultState.Success(
                            data = data,
                            extra = key
                        )
                    )
                } else {
                    _uploadFile.postValue(
                        ResultState.Error(
                            errorCode = orderResponse.code(),
                            data = orderResponse.errorBody(),
                            extra = key
                        )
                    )
                }
            } catch (err: Throwable) {
                _uploadFile.postValue(ResultState.Error(data = err, extra = key))
            }
        }
    }

    /**
     * Links an uploaded file id to a submission. Unlike the upload results, results posted here
     * carry no key or requestCode.
     */
    fun updateSubmissionFile(fileId: Int, submissionId: Int) {
        val requestBody = UpdateSubmissionFileBody(
            agentSubmissionId = submissionId
        )
        viewModelScope.launch {
            try {
                val updateResponse =
                    submissionSectionUseCase.updateSubmissionFile(fileId, requestBody)
                if (updateResponse.isSuccessful) {
                    _updateFileId.postValue(ResultState.Success(updateResponse.body()))
                } else {
                    _updateFileId.postValue(ResultState.Error(errorCode = updateResponse.code()))
                }
            } catch (e: Throwable) {
                _updateFileId.postValue(ResultState.Error(data = e))
            }
        }

    }

    /**
     * Sends the answers for server-side validation, with no excluded agents. The loader is turned
     * off on the success, HTTP-error and exception paths alike, and the requestCode is attached
     * only to errors.
     */
    fun checkValidateDataSection(
        requestCode: Int,
        postSubmissionId: Int,
        data: Map<String, Any>
    ) {
        val validateDataBody = ValidateDataSection(
            answers = data,
            excludedAgentIds = null
        )

        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response =
                    submissionSectionUseCase.validateDataSection(postSubmissionId, validateDataBody)
                if (response.isSuccessful) {
                    _validateData.postValue(ResultState.Success(response.body()))
                    getLoaderState().value = LoaderState.OnLoading(false)
                } else {
                    getLoaderState().value = LoaderState.OnLoading(false)
                    _validateData.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody(),
                            requestCode = requestCode
                        )
                    )
                }
            } catch (e: Throwable) {
                _validateData.postValue(ResultState.Error(data = e, requestCode = requestCode))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }

    }

    /**
     * Without an agentSubmissionId, this builds a new submission body that carries the post
     * submission id, the assignment title and the start-filling time. With one, submissionId and
     * assignmentTitleId are null and startDate is not passed on. The coroutine body is a separate
     * closure class that receives the id, this view model, the body and the requestCode.
     */
    fun postSubmission(
        agentSubmissionId: Int?,
        postSubmissionId: Int,
        assignmentTitleId: Int?,
        data: Map<String, Any?>,
        startDate: String?,
        requestCode: Int,
        firstDraftedAt: String?,
        lastDraftedAt: String?
    ) {
        val bodyRequest = if (agentSubmissionId == null) {
            PostSubmissionBody(
                submissionId = postSubmissionId,
                assignmentTitleId = assignmentTitleId,
                answerSchema = data,
                startFillingAt = startDate,
                firstDraftedAt = firstDraftedAt,
                lastDraftedAt = lastDraftedAt
            )
        } else {
            PostSubmissionBody(
                submissionId = null,
                assignmentTitleId = null,
                answerSchema = data,
                firstDraftedAt = firstDraftedAt,
                lastDraftedAt = lastDraftedAt
            )
        }
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch(
            block = TaskSubmissionSectionViewModelPostSubmissionClosure(
                agentSubmissionId,
                this,
                bodyRequest,
                requestCode
            )
        )
    }

    /**
     * Saves the submission to local storage. The current time is read twice, as two separate Date
     * calls, and an empty list is passed in a list slot. A missing schema becomes an empty list,
     * and the sync status is Undefine. The boolean passed is true only when an agentSubmissionId
     * exists.
     */
    fun saveSubmissionToLocalStore(
        agentSubmissionId: Int?,
        postSubmissionId: Int,
        projectId: Int,
        projectTitle: String,
        submission: SubmissionDetail?,
        schema: List<DynamicViewSection>?,
        assignment: AssignmentData?,
        longitude: Double,
        latitude: Double,
        startDate: String? = null
    ) {
        viewModelScope.launch {
            submissionSectionUseCase.savePostTaskSubmission(
                Date().time,
                projectId,
                postSubmissionId,
                projectTitle,
                agentSubmissionId,
                assignment?.id,
                assignment,
                submission,
                emptyList(),
                schema.orEmpty(),
                Date().time,
                longitude,
                latitude,
                SyncStatus.Undefine,
                agentSubmissionId != null,
                startDate
            )
        }
    }

    fun setDateFirstTime(date: Date) {
        if (dateFirstOpen == null) {
            dateFirstOpen = date
        }
    }

    /**
     * If no date was ever set, this returns the current time without storing it, so repeated calls
     * give later times.
     */
    fun getDateFirstTime(): Date {
        return dateFirstOpen ?: Date()
    }

    /**
     * Formats the first-open date (or now, if unset) with the POST_DATE_TIME pattern and upserts
     * the draft. Any failure, including a formatting failure, is posted as an Error. A success is
     * always reported as Insert, even when draftId names an existing draft.
     */
    fun upsertDraft(
        projectId: Int,
        draftId: Int,
        lastDraftAt: String,
        answerSchema: String,
        mapFilesId: String,
        assignmentId: Int?,
        draftNotes: String,
        assignmentType: String?,
        firstDraftedAtInMillis: Long
    ) {
        viewModelScope.launch {
            runCatching {
                val firstDraftedAtIso = DateHelper.convertDateToString(
                    date = getDateFirstTime(),
                    targetPattern = DatePattern.POST_DATE_TIME
                )
                submissionSectionUseCase.upsertDraftSubmission(
                    draftId = draftId,
                    projectId = projectId,
                    draftNotes = draftNotes,
                    lastDraftedAt = lastDraftAt,
                    assignmentId = assignmentId,
                    answerSchema = answerSchema,
                    assignmentType = assignmentType,
                    mapFilesId = mapFilesId,
                    firstDraftedAtInMillis = firstDraftedAtInMillis,
                    dateFirstOpen = firstDraftedAtIso
                )
            }.onFailure {
                _draftUpdated.postValue(ResultState.Error(data = it))
            }.onSuccess {
                _draftUpdated.postValue(ResultState.Success(DraftUpdated.Insert))
            }
        }
    }

    /**
     * Deletes a draft. When afterSubmit is true, even a failed delete is reported as
     * Success(Submit), so observers see the submission outcome rather than the cleanup failure.
     * Otherwise a failure is posted as an Error, and a success as Delete.
     */
    fun removeDraft(projectId: Int, draftId: Int, afterSubmit: Boolean = false) {
        viewModelScope.launch {
            runCatching {
                submissionSectionUseCase.deleteDraftSubmission(
                    draftId = draftId,
                    projectId = projectId
                )
            }.onFailure {
                if (afterSubmit) {
                    _draftUpdated.postValue(ResultState.Success(DraftUpdated.Submit))
                } else {
                    _draftUpdated.postValue(ResultState.Error(data = it))
                }
            }.onSuccess {
                _draftUpdated.postValue(ResultState.Success(if (afterSubmit) DraftUpdated.Submit else DraftUpdated.Delete))
            }
        }
    }

    /**
     * The count goes to currentDraft, but a failure is reported through _draftUpdated, so draft
     * observers also see a failed count.
     */
    fun getCurrentSavedDraft() {
        viewModelScope.launch {
            runCatching {
                submissionSectionUseCase.getTotalDraftSaved()
            }.onFailure {
                _draftUpdated.postValue(ResultState.Error(data = it))
            }.onSuccess {
                currentDraft.value = it
            }
        }
    }
}

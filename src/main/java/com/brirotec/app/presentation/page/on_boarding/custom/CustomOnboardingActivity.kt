/*
 * Runs an onboarding form whose sections and questions are built from a JSON schema and a UI
 * schema fetched through the view model, and shows one section at a time in a dynamic list. The
 * Next button starts a chain: pending local files of the current section are uploaded first, and
 * each upload result calls checkUploadFile again until nothing is pending. The section is then
 * validated, and a successful validation moves to the next section or submits every answer. State
 * shared by all handlers is the sections list, selectedSection and stackSection, the history used
 * for back navigation. Option lists that come from remote refs are requested per question and
 * return through jsonRefFlow, which replaces that question's options.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewAdapter
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderFactoryImpl
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.mapper.ComponentsMapper
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.common.dynamic_view.model.IsShowCondition
import com.brirotec.app.core.common.dynamic_view.model.OptionModel
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.model.toOptionModel
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.data_type.findPosition
import com.brirotec.app.core.extension.data_type.generateErrorValue
import com.brirotec.app.core.extension.data_type.getKey
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.view.initItemHorizontal
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.OnboardFormAnswers
import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.uimodel.UploadFilesUIModel
import com.brirotec.app.databinding.ActivityCustomOnboardingBinding
import com.brirotec.app.presentation.dialog.SubmissionDialog
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.jimblackler.jsonschemafriend.ListValidationException
import net.jimblackler.jsonschemafriend.StandardGenerationException
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Serves as the adapter's listener for file picking, value changes and conditional visibility, and
 * as the uploader's callback, so progress and results of single-file uploads come back here.
 */
class CustomOnboardingActivity : BaseActivity(), DynamicViewHolderListener, MultipartUploadFile.FileUploaderCallback {

    /**
     * Index into sections of the page on screen; validation, uploads, errors and refs only read
     * and write questions of this section.
     */
    private var selectedSection: Int = 0
    private val viewModel: CustomOnboardingViewModel by viewModel()
    /**
     * Replaced as a whole in showForm, but the question models inside it are mutated in place
     * (values, errors, options, visibility), and the adapter is given these same list objects.
     */
    private var sections: ArrayList<DynamicViewSectionModel> = ArrayList()
    /**
     * Indices pushed by toNextPage and popped by toPreviousPage; needed because
     * getNextSectionIndex can jump over sections, so the previous page is not always
     * selectedSection - 1.
     */
    private var stackSection: ArrayList<Int> = arrayListOf()

    private val binding: ActivityCustomOnboardingBinding by lazy {
        ActivityCustomOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Lazy and built around the initial empty list; showForm hands it the real sections through
     * setItems.
     */
    private val indicatorPager by lazy {
        CustomOnboardingIndicatorAdapter(sections)
    }

    /**
     * From the first section Back leaves the activity; from any later section it steps back inside
     * the form exactly as the Previous button does.
     */
    override fun onBackPressed() {
        if (selectedSection == 0) {
            super.onBackPressed()
        } else {
            toPreviousPage()
        }
    }

    private val adapter by lazy {
        DynamicViewAdapter(DynamicViewHolderFactoryImpl(), this, supportFragmentManager, this)
    }

    /**
     * Views and observers are set up before the form is requested, so every handler is attached
     * when the first result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        setupObserver()
        getOnboardForm()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation.
        viewModel.checkSessionId()
    }

    private fun getOnboardForm() {
        viewModel.getAgentOnboardForm()
    }

    private fun setupView() = with(binding) {
        rvIndicatorProgress.initItemHorizontal(indicatorPager)
        rvDataPoints.adapter = adapter
        buttonNext.setOnClickListener { onNextClicked() }
        buttonPrevious.setOnClickListener { toPreviousPage() }
    }

    private fun setupObserver(): Unit = with(viewModel) {
        onboardForm.observe(this@CustomOnboardingActivity, ::handleGetOnboard)
        jsonRefErrorResponse.observe(this@CustomOnboardingActivity, ::handleGeneralJsonRef)
        loader.observe(this@CustomOnboardingActivity, ::handleLoading)
        postOnboard.observe(this@CustomOnboardingActivity, ::handlePostOnboard)
        validatedQuestions.observe(this@CustomOnboardingActivity, ::handleValidations)
        getUploadedFile().observe(this@CustomOnboardingActivity, ::handleUploadFiles)
        lifecycleScope.launch {
            jsonRefFlow.collectLatest(::handleJsonRefDataModel)
        }
        lifecycleScope.launch {
            jsonRefLoadingCount.collectLatest(::handleJsonRefLoading)
        }
    }

    /**
     * Handles each value from jsonRefFlow. The question's current options are compared with the
     * fetched ones; only when they differ is the list replaced and the row redrawn. If the
     * question had options before, its answer is cleared and onDataChanged reloads refs so
     * questions depending on it refresh too. Example: options [A, B] with A chosen, new options
     * [C] gives a null answer and another loadRefData. On a first load from null or empty options
     * the answer is kept.
     */
    internal fun handleJsonRefDataModel(jsonRefDataModel: JsonRefDataModel?) {
        jsonRefDataModel?.let {
            val sectionIndex = jsonRefDataModel.sectionIndex
            val questionIndex = jsonRefDataModel.questionIndex
            val currentOneOf = sections.getOrNull(sectionIndex)?.dynamicViews?.getOrNull(questionIndex)?.component?.oneOf
            val newOneOf: List<OptionModel>? = jsonRefDataModel.jsonRefResponse?.jsonRefOneOf?.toOptionModel()
            if (currentOneOf != newOneOf) {
                updateOneOf(sectionIndex, questionIndex, newOneOf)
                adapter.notifyItemChanged(questionIndex)
                if (!currentOneOf.isNullOrEmpty()) {
                    // reset new value
                    updateNewValue(sectionIndex, questionIndex, null)
                    onDataChanged()
                }
            }
        }
    }

    /**
     * The getOrNull chain makes an out-of-range section or question index a silent no-op.
     */
    private fun updateOneOf(
        sectionIndex: Int,
        questionIndex: Int,
        newOneOf: List<OptionModel>?
    ) {
        sections.getOrNull(sectionIndex)?.dynamicViews?.getOrNull(questionIndex)?.component?.oneOf =
            newOneOf
    }

    private fun updateNewValue(
        sectionIndex: Int,
        questionIndex: Int,
        newValue: Any?
    ) {
        sections.getOrNull(sectionIndex)?.dynamicViews?.getOrNull(questionIndex)?.newValue =
            newValue
    }

    /**
     * The value counts ref requests still in flight: the dialog stays while it is above zero, so
     * going from 2 to 1 keeps it and 0 hides it.
     */
    internal fun handleJsonRefLoading(jsonRefLoading: Int) {
        if (jsonRefLoading > 0) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * Result of the batch upload for multi-file questions; on error a dialog offers a retry that
     * reruns checkUploadFile.
     */
    internal fun handleUploadFiles(state: ResultState<List<UploadFilesUIModel>?>) {
        when (state) {
            is ResultState.Error -> {
                showErrorUploadDialog()
            }

            is ResultState.Success -> {
                handleSuccessUploadFiles(state.data)
            }
        }
    }

    /**
     * Each returned URL list is written to the question of the current section with the same key.
     * checkUploadFile then runs again and picks the next pending upload or, with none left,
     * validates the section.
     */
    private fun handleSuccessUploadFiles(data: List<UploadFilesUIModel>?) {
        data?.forEach {
            val finder = sections.getOrNull(selectedSection)?.dynamicViews?.firstOrNull { f -> f.key == it.key }
            finder?.newValue = it.urls
        }
        checkUploadFile()
    }

    /**
     * Loader states other than OnLoading are ignored.
     */
    internal fun handleLoading(resultState: LoaderState) {
        if (resultState is LoaderState.OnLoading) {
            if (resultState.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
    }

    /**
     * A success without data closes the activity instead of showing an empty form; errors go to
     * the base handleError.
     */
    internal fun handleGetOnboard(resultState: ResultState<OnboardFormData?>) {
        if (resultState is ResultState.Success) {
            if(resultState.data != null) {
                showForm(resultState.data)
            }else{
                finish()
            }
        }else if(resultState is ResultState.Error) {
            handleError(resultState)
        }
    }


    /**
     * The success dialog's callback opens the dashboard and calls finishAffinity, so Back cannot
     * return to the finished form.
     */
    internal fun handlePostOnboard(resultState: ResultState<*>) {
        if(resultState is ResultState.Success) {
            errorStateDialog?.showSuccessSubmit {
                startActivity(DashboardActivity.generateIntent(this))
                finishAffinity()
            }
        }else if(resultState is ResultState.Error) {
            handleError(resultState)
        }
    }


    /**
     * Null and any other state are ignored.
     */
    internal fun handleValidations(resultState: ResultState<Boolean?>?) {
        if (resultState is ResultState.Error) {
            handleValidationError(resultState)
        } else if (resultState is ResultState.Success) {
            handleValidationSuccess(resultState)
        }
    }

    /**
     * A success carrying null data does nothing; otherwise old errors are cleared, all rows
     * redrawn, and the form advances or submits.
     */
    private fun handleValidationSuccess(resultState: ResultState.Success<Boolean?>) {
        if (resultState.data != null) {
            resetError()
            adapter.notifyDataSetChanged()
            handleThisSection()
        }
    }

    private fun resetError() {
        sections.getOrNull(selectedSection)?.dynamicViews?.forEach {
            it.errorValue = null
        }
    }

    /**
     * Every exception is tracked and sent to Crashlytics, then turned into per-question error
     * texts according to its type.
     */
    private fun handleValidationError(resultState: ResultState.Error) {
        // log firebase crashlitycs error
        resultState.exception?.let { th ->
            trackValidateError(th)
            FirebaseCrashlytics.getInstance().recordException(th)
        }

        when (resultState.exception) {
            is ListValidationException -> {
                // Errors are keyed by getKey; associateBy keeps the last error when several share
                // a key. A required question without an answer gets the empty-field text, any
                // other matched question gets a generated message, and unmatched questions are
                // cleared.
                val errorSections = (resultState.exception as ListValidationException)
                val schemaErrorMap = errorSections.errors.associateBy { item -> item.getKey() }
                sections.getOrNull(selectedSection)?.dynamicViews?.forEachIndexed { index, element ->
                    val isErrorIncluded = schemaErrorMap[element.key]
                    if (isErrorIncluded != null) {
                        if (element.newValue == null && element.component.isRequired) {
                            element.errorValue =
                                getString(R.string.text_can_not_empty, element.component.title)
                        } else {
                            element.errorValue =
                                isErrorIncluded.generateErrorValue(this, element.component.title)
                        }
                    } else {
                        element.errorValue = null
                    }
                    adapter.notifyItemChanged(index)
                }
                hideLoadingDialog()
            }

            is StandardGenerationException -> {
                // Errors from the generator's standard output each carry an instanceLocation, and
                // its third segment is taken as the question key, e.g. "/form/phone" splits into
                // ["", "form", "phone"] and gives "phone". Matching questions get a fixed message.
                resetError()
                val errors = (resultState.exception as StandardGenerationException).standardOutput["errors"] as Iterable<*>
                errors.forEach {
                    if (it is LinkedHashMap<*, *>) {
                        val path = (it["instanceLocation"] as? String)?.split("/")?.getOrNull(2) ?: ""
                        val finder = sections.getOrNull(selectedSection)?.dynamicViews?.firstOrNull { selector -> selector.key == path }
                        if (finder != null) {
                            val index =
                                sections.getOrNull(selectedSection)?.dynamicViews?.findPosition(
                                    finder
                                ) ?: -1
                            if (index > -1) {
                                sections.getOrNull(selectedSection)?.dynamicViews?.getOrNull(index)?.errorValue =
                                    "Format Pertanyaan Tidak Valid"
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                hideLoadingDialog()
            }

            else -> {
                // Only with requestCode -1 is the error data read as a list of question keys; each
                // listed question gets the empty-field text and all others are cleared.
                if (resultState.requestCode == -1) {
                    val errorData = resultState.data.anyToListString()
                    sections.getOrNull(selectedSection)?.dynamicViews?.forEachIndexed { index, element ->
                        if (errorData.contains(element.key)) {
                            element.errorValue =
                                getString(R.string.text_can_not_empty, element.component.title)
                        } else {
                            element.errorValue = null
                        }
                        adapter.notifyItemChanged(index)
                    }
                }
                hideLoadingDialog()
            }
        }
    }

    /**
     * Records the error message, passed through toDashIfEmpty, and the activity's class name under
     * a single event name.
     */
    private fun trackValidateError(error: Throwable) {
        hashMapOf(
            "Error Message" to error.message.toDashIfEmpty,
            "Source" to javaClass.simpleName
        ).also {
            trackingManager.record("Json Validate Error", it)
        }
    }

    /**
     * Nothing is built unless both schemas are present. The JSON schema goes to the view model for
     * later validation, the sections come from the component schema and its version, and the form
     * restarts at section 0.
     */
    private fun showForm(data: OnboardFormData) {
        if (data.jsonSchema != null && data.uiSchema != null) {
            val uiJsonSchemaModel = UiJsonSchemaModel(data.jsonSchema, data.uiSchema, data.answerFormData)
            val componentSchema = UiJsonSchemaMapper.generateComponentsSchema(uiJsonSchemaModel)
            viewModel.setJsonSchema(uiJsonSchemaModel.jsonSchema)
            val schemaVersion = UiJsonSchemaMapper.getSchemaVersion(uiJsonSchemaModel)
            sections = ComponentsMapper.generateFormSection(componentSchema, schemaVersion)
            indicatorPager.setItems(sections)
            selectedSection = 0

            showData()
        }
    }

    private fun onNextClicked() {
        checkUploadFile()
    }

    /**
     * Order of work: first the batch of multi-file questions, then one single-file question at a
     * time, then validation. Each upload completion calls back into this method, so it loops until
     * no local file is pending.
     */
    private fun checkUploadFile() {
        val listFile = getUploadFiles()
        val selectedFile = getUploadFile()

        if (listFile.isNotEmpty()) {
            viewModel.uploadFiles(listFile)
        } else if (selectedFile != null) {
            uploadFile(selectedFile)
        } else {
            validateThisSection()
        }
    }

    /**
     * Picks "uri" questions whose value is a list holding at least one element that
     * isFileExistsFromServer rejects. JsonElement items are read with asString so quoted JSON
     * strings compare as raw text. The whole list of such a question is sent, already uploaded
     * entries included.
     */
    private fun getUploadFiles(): List<UploadFilesUIModel> {
        val files = mutableListOf<UploadFilesUIModel>()
        val sections = sections.getOrNull(selectedSection)?.dynamicViews ?: return files

        val fileInputs = sections
            .filter { it.component.format == "uri" }
            .filter { it.newValue is Iterable<*> }
            .filter { (it.newValue as Iterable<*>).any { element ->
                val asString = if (element is JsonElement) element.asString else element.toString()
                !FileUtil.isFileExistsFromServer(asString) }
            }

        for (fileInput in fileInputs) {
            files.add(UploadFilesUIModel(fileInput.key, fileInput.newValue.anyToListString()))
        }

        return files
    }

    /**
     * Validation runs in the view model; its result arrives later through validatedQuestions and
     * handleValidations.
     */
    private fun validateThisSection() {
        sections.getOrNull(selectedSection)?.let { section ->
            viewModel.validateFormData(section.sectionName, viewModel.generateSectionAnswer(section.dynamicViews))
        }
    }

    /**
     * A single-section form or the last section submits; any other section moves forward.
     */
    private fun handleThisSection() {
        if (!isLastPage() && !isSinglePage()) {
            toNextPage()
        } else {
            submit()
        }
    }

    /**
     * Hands every section, not only the visited ones, to generateAnswer, and posts the result; the
     * reply comes back through handlePostOnboard.
     */
    private fun submit() {
        viewModel.generateAnswer(sections).also {
            viewModel.postOnboard(OnboardFormAnswers(it))
        }
    }

    /**
     * The current index is pushed first so Back can return to it even after a jump.
     */
    private fun toNextPage() {
        if (isLastPage() || isSinglePage()) return
        stackSection.add(selectedSection)
        selectedSection = getNextSectionIndex()
        showData()
    }

    /**
     * Example: visiting 0, then 2, then 4 leaves the stack [0, 2]. Back from 4 sees size 2 and
     * selects 2, leaving [0]. Back from 2 sees size 1 and selects 0, leaving [].
     */
    private fun toPreviousPage() {
        if (selectedSection <= 0) return
        selectedSection = if (stackSection.size > 1) {
            stackSection.last()
        } else {
            0
        }
        stackSection.removeLast()
        showData()
    }

    /**
     * A nextSectionRef on any question of the section wins over the section's own one, and the
     * first such question counts. Example: sections a, b, c with a question in a pointing to "c"
     * gives 2; a name that matches no section gives selectedSection + 1.
     */
    private fun getNextSectionIndex(): Int {
        val currentSection = sections.getOrNull(selectedSection)
        var nextSectionRef = currentSection?.nextSectionRef
        // a question-level reference takes the place of the section's own reference
        currentSection?.dynamicViews?.let { views ->
            nextSectionRef = views.mapNotNull { it.nextSectionRef }.firstOrNull() ?: nextSectionRef
        }
        val index = sections.indexOfFirst { it.sectionName == nextSectionRef }
        return if (index == -1) selectedSection + 1 else index
    }

    /**
     * The adapter gets the section's question list itself, so later in-place changes to those
     * models show up after a notify. Refs, indicator, progress text and buttons are refreshed
     * after every page change.
     */
    private fun showData() {
        sections.getOrNull(selectedSection)?.let { section ->
            adapter.submitList(section.dynamicViews)
            binding.textViewTitle.text = section.sectionTitle
        }
        loadRefData()
        setTitleSection()
        setButtonAction()
    }

    /**
     * Example: the second of four sections shows the numbers 2 and 4.
     */
    private fun setTitleSection() {
        indicatorPager.setSelectedIndicator(selectedSection)
        binding.textProgressIndicator.text =
            getString(R.string.text_progress_indicator, selectedSection + 1, sections.size)
    }

    /**
     * Only the "camera-selfie" widget is handled; pick requests from other widgets are ignored.
     */
    override fun onPickFile(widget: String, key: String, callbackPath: (String?) -> Unit) {
        when (widget) {
            "camera-selfie" -> {
                openCameraSelfie(key, callbackPath)
            }
        }
    }

    /**
     * Any answer change reloads refs for the whole section, so refs whose path embeds that answer
     * are fetched again.
     */
    override fun onDataChanged() {
        loadRefData()
    }

    override fun onConditionalRenderChanged() {
        loadConditionalRender()
    }

    /**
     * For each question with an isShowCondition, the question named by componentKey is looked up
     * in the same section. Without an answer on that question the element is hidden. Equal shows
     * it when the answer equals condition.value, Else when it differs, and the comparison is plain
     * equality, so the string "1" does not equal the number 1. The list is resubmitted only when
     * some visibility flipped.
     */
    private fun loadConditionalRender() {
        var isAnyDataChanged = false
        val sectionData = sections.getOrNull(selectedSection)
        sectionData?.dynamicViews?.forEachIndexed { _, element ->
            val condition = element.component.isShowCondition ?: return@forEachIndexed
            val targetView =
                sectionData.dynamicViews?.find { it.key == condition.componentKey } ?: return@forEachIndexed
            val tempShow = element.isShowing
            val newValue = targetView.newValue ?: run {
                element.isShowing = false
                if (tempShow != element.isShowing) isAnyDataChanged = true
                return@forEachIndexed
            }
            when (condition.where) {
                IsShowCondition.WhereCondition.Equal -> {
                    element.isShowing = newValue == condition.value
                }

                IsShowCondition.WhereCondition.Else -> {
                    element.isShowing = newValue != condition.value
                }
            }
            if (tempShow != element.isShowing) isAnyDataChanged = true
        }
        if (isAnyDataChanged) {
            adapter.submitList(sectionData?.dynamicViews)
        }
    }

    /**
     * Only refs containing "http" are fetched. A ref with a {…} placeholder is filled from the
     * answer of the question named inside the braces. Without that answer the view model
     * prefetches the template and resets that question's ref state.
     */
    private fun loadRefData() {
        val sectionData = sections.getOrNull(selectedSection) ?: return
        sectionData.dynamicViews?.forEachIndexed { keyIndex, component ->
            if (component.component.ref == null) return@forEachIndexed
            if (component.component.ref?.contains("http") == true) {
                if (component.component.ref?.contains("{") == true) {
                    // Both positions come from the first "{" and the first "}", so only one
                    // placeholder per ref is resolved.
                    val startIndex = component.component.ref?.indexOf("{") ?: 0
                    val endIndex = component.component.ref?.indexOf("}") ?: 0
                    val keyRef =
                        component.component.ref.substring(startIndex, endIndex + 1) // eg. {phone}
                    // Example: "{form/phone}" loses its braces to give "form/phone", and the last
                    // segment, "phone", is the question key.
                    val keyRefOnly = keyRef?.substring(1, keyRef.length - 1)?.split("/")?.lastOrNull()
                    val targetView =
                        sectionData.dynamicViews?.find { it.key == keyRefOnly }
                    targetView?.newValue?.let {
                        // Every occurrence of the placeholder is replaced with the answer's
                        // toString.
                        val path = component.component.ref.replace(keyRef, it.toString())
                        viewModel.getJsonSchemaRef(path, selectedSection, keyIndex, component.component.ref ?: "")
                    } ?: run {
                        viewModel.preFetchJsonSchemaRef(component.component.ref, keyRef)
                        viewModel.resetJsonSchemaRef(selectedSection, keyIndex)
                    }
                } else {
                    // A ref without a placeholder is fetched as it stands; each call passes the
                    // section and question index so the result can be routed back to this
                    // question.
                    viewModel.getJsonSchemaRef(component.component.ref, selectedSection, keyIndex, component.component.ref ?: "")
                }
            }
        }
    }

    /**
     * Both camera and storage permission checks must pass, each with request code 2; if either
     * fails the camera is not opened. The result arrives through a startActivity overload that
     * takes a result callback.
     */
    private fun openCameraSelfie(key: String, callbackPath: (String) -> Unit) {
        if (!Permission.checkPermission(this, "android.permission.CAMERA", 2)) {
            return
        }
        if (!Permission.checkPermissionStorage(this, 2)) {
            return
        }
        startActivity(Intent(this, CameraActivity::class.java)) {
            if (it.resultCode == Activity.RESULT_OK) {
                handleCameraResult(it.data, key, callbackPath)
            }
        }
    }

    /**
     * The path comes from the "saveImagePath" extra, and the callback runs only while the key
     * still names a question of the current section; an empty path shows a toast.
     */
    private fun handleCameraResult(data: Intent?, key: String, callbackPath: (String) -> Unit) {
        val saveImagePath = data?.getStringExtra("saveImagePath")
        if (!saveImagePath.isNullOrEmpty()) {
            val target = sections.getOrNull(selectedSection)?.dynamicViews?.indexOfFirst { f -> f.key == key } ?: return
            if (target != -1) {
                callbackPath(saveImagePath)
            }
        } else {
            Toast.makeText(this, getString(R.string.label_file_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Picks "uri" questions whose value is one string that isFileExistsFromServer rejects; the map
     * is keyed by question key, and only its first entry is returned, so single-file questions
     * upload one per round.
     */
    private fun getUploadFile(): Map.Entry<String, String>? {
        val listFile = mutableMapOf<String, String>()
        sections.getOrNull(selectedSection)?.dynamicViews?.filter {
            it.component.format == "uri"
        }?.filter {
            it.newValue is String
        }?.filter {
            !FileUtil.isFileExistsFromServer(it.newValue.toString())
        }?.forEach {
            listFile[it.key] = it.newValue.toString()
        }
        return listFile.entries.firstOrNull()
    }

    /**
     * The key and path pair goes with the upload so onFinish and onError know which question it
     * belongs to.
     */
    private fun uploadFile(selectedFile: Map.Entry<String, String>) {
        val anyData = selectedFile.value ?: ""
        viewModel.uploadPhoto(
            arrayOf(File(anyData)),
            Pair(selectedFile.key, anyData),
            this
        )
        loadingDialog.showDialogWithProgress(false)
    }

    /**
     * The isFinishing check stops a dialog from being shown on an activity that is closing.
     */
    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        if (!isFinishing) {
            showErrorUploadDialog()
        }
    }

    /**
     * The first non-null URL becomes the question's answer, and checkUploadFile then continues the
     * chain with the next pending file or validation.
     */
    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        responses.mapNotNull { it?.url }.also {
            if (key != null) {
                setFileValue(key.first, it.firstOrNull())
            }
        }
        checkUploadFile()
    }

    /**
     * Only the total percentage is shown; per-file progress is not used.
     */
    override fun onProgressUpdate(
        currentPercent: Int,
        totalPercent: Int,
        fileNumber: Int
    ) {
        loadingDialog.updateDialogWithProgress(
            totalPercent,
            getString(R.string.label_uploading_images),
            ""
        )
    }

    /**
     * The answer is replaced, so a null URL clears it; a key missing from the current section is
     * ignored.
     */
    private fun setFileValue(key: String, value: String?) {
        sections.getOrNull(selectedSection)?.dynamicViews?.indexOfFirst {
            it.key == key
        }?.let {
            if (it != -1) {
                sections.getOrNull(selectedSection)?.dynamicViews?.getOrNull(it)?.newValue = value
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * A new dialog is created on every error, and its retry restarts the whole upload chain from
     * checkUploadFile.
     */
    private fun showErrorUploadDialog() {
        SubmissionDialog(this).showErrorUploadFile {
            checkUploadFile()
        }
    }

    /**
     * Errors from ref requests go to the base handleError.
     */
    internal fun handleGeneralJsonRef(resultState: ResultState<JsonRefDataModel?>?) {
        if (resultState is ResultState.Success) {

        } else if(resultState is ResultState.Error) {
            handleError(resultState)
        }
    }

    /**
     * Either the last index or a section flagged isLastSection counts, so a flagged middle section
     * ends the form.
     */
    private fun isLastPage(): Boolean {
        return selectedSection == sections.lastIndex || sections.getOrNull(selectedSection)?.isLastSection == true
    }

    private fun isSinglePage(): Boolean {
        return sections.size == 1
    }

    /**
     * Single section: only Done; last section: Previous and Done; first section: only Next;
     * otherwise Previous and Next. Without a previous label the button is hidden.
     */
    private fun setButtonAction() {
        val isFirst = selectedSection == 0

        fun getActionTexts() = when {
            isSinglePage() -> null to R.string.text_done
            isLastPage() -> R.string.action_previous to R.string.text_done
            isFirst -> null to R.string.action_next
            else -> R.string.action_previous to R.string.action_next
        }

        val (previousAction, nextAction) = getActionTexts()
        binding.buttonPrevious.visibility = if (previousAction == null) View.GONE else View.VISIBLE
        binding.buttonPrevious.text = previousAction?.let { getString(it) }
        binding.buttonNext.text = getString(nextAction)
    }


    companion object {
        /**
         * The intent that starts this activity.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, CustomOnboardingActivity::class.java)
        }
    }
}

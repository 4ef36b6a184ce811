/*
 * Shows an editable additional-data form built from the JSON schema and UI schema carried in the
 * loaded account, and submits the answers. Submitting runs a loop: checkUploadFile uploads pending
 * multi-file answers first, then single files one at a time, writes the returned URLs back into
 * the question models and calls itself again until nothing is left to upload, and only then asks
 * the view model to validate the answers. A successful validation clears errors and sends the
 * answers; a failed one writes error text into the matching questions and refreshes their rows.
 * The questions list is the shared state: the adapter shows it, uploads change it, and
 * generateAnswer reads it for validation, submission and the unsaved-changes check on back press.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewAdapter
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderFactoryImpl
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.mapper.ComponentsMapper
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.data_type.findPosition
import com.brirotec.app.core.extension.data_type.generateErrorValue
import com.brirotec.app.core.extension.data_type.getKey
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.remote.model.AdditionalDataBody
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.uimodel.UploadFilesUIModel
import com.brirotec.app.databinding.ActivityEditAdditionalDataBinding
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.dialog.PreviewImageDialog
import com.brirotec.app.presentation.dialog.SubmissionDialog
import net.jimblackler.jsonschemafriend.ListValidationException
import net.jimblackler.jsonschemafriend.StandardGenerationException
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class EditAdditionalDataActivity : BaseActivity(), DynamicViewHolderListener,
    MultipartUploadFile.FileUploaderCallback {

    companion object {
        fun newIntent(context: Context) = Intent(context, EditAdditionalDataActivity::class.java)
    }

    private var viewBinding: ActivityEditAdditionalDataBinding? = null
    private val viewModel: EditAdditionalDataViewModel by viewModel()
    /**
     * Replaced as a whole by showForm; every later lookup, upload and answer map works on this
     * list, and positions in it are the adapter positions used by notifyItemChanged.
     */
    private var questions = arrayListOf<BaseViewHolderModel>()
    /**
     * Built at field initialisation with the activity as its context, before onCreate runs.
     */
    private val leaveBackConfirmationDialog = GeneralSplitButtonDialog(this)
    /**
     * Lazy so it is first built inside onCreate, where supportFragmentManager can be used; the
     * activity is passed as listener so file previews come back to onPreviewFile.
     */
    private val adapter: DynamicViewAdapter by lazy {
        DynamicViewAdapter(
            factory = DynamicViewHolderFactoryImpl(),
            listener = this,
            fragmentManager = supportFragmentManager,
            activity = this
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed view tree is not held; this is why every binding access is
        // null-safe.
        viewBinding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditAdditionalDataBinding.inflate(layoutInflater)
        setContentView(viewBinding?.root)
        viewBinding?.rvComponents?.apply {
            layoutManager = LinearLayoutManager(this@EditAdditionalDataActivity)
            adapter = this@EditAdditionalDataActivity.adapter
        }
        setupViewListener()
        setupObserver()
        setToolbar()?.title = getString(R.string.account_additional_data)
        // The session id is requested before the account load starts.
        viewModel.getSessionId()
        getAccount()

        // A changed answer map asks for confirmation before leaving; an unchanged one finishes at
        // once. The comparison is against the baseline stored by showForm, so before the form
        // loads there are no questions and generateAnswer returns an empty map.
        onBackPressedDispatcher.addCallback {
            if (viewModel.isChangeData(generateAnswer())) {
                leaveBackConfirmationDialog.leaveConfirmationAccount(
                    EditAdditionalDataActivityOnCreateClosure2x1(this@EditAdditionalDataActivity)
                )
            } else {
                finish()
            }
        }
    }

    private fun getAccount() = viewModel.getAgentAccount()

    private fun setupObserver() {
        val accountObserver = EditAdditionalDataActivitySetupObserverClosure(this)
        // Each LiveData is observed with the activity as lifecycle owner, so updates stop once it
        // is destroyed.
        viewModel.account.observe(this) { accountObserver(it) }
        val putAdditionalDataObserver = EditAdditionalDataActivitySetupObserverClosure2(this)
        viewModel.putAdditionalData.observe(this) { putAdditionalDataObserver(it) }
        val validatedQuestionsObserver = EditAdditionalDataActivitySetupObserverClosure3(this)
        viewModel.validatedQuestions.observe(this) { validatedQuestionsObserver(it) }
        val uploadedFileObserver = EditAdditionalDataActivitySetupObserverClosure4(this)
        viewModel.uploadedFile.observe(this) { uploadedFileObserver(it) }
        val loaderObserver = EditAdditionalDataActivitySetupObserverClosure5(this)
        viewModel.loader.observe(this) { loaderObserver(it) }
    }

    internal fun handleUploadFiles(state: ResultState<List<UploadFilesUIModel>>) {
        when (state) {
            is ResultState.Error -> showErrorUploadDialog()
            is ResultState.Success -> handleSuccessUploadFiles(state.data)
        }
    }

    /**
     * Each uploaded key overwrites that question's value with its URL list, so the next
     * checkUploadFile pass sees those entries as already on the server and moves on to the next
     * pending upload or to validation.
     */
    private fun handleSuccessUploadFiles(data: List<UploadFilesUIModel>?) {
        data?.forEach { uploadFile ->
            questions.firstOrNull { it.key == uploadFile.key }?.newValue = uploadFile.urls
        }
        checkUploadFile()
    }

    internal fun handleLoading(resultState: LoaderState) {
        // Only OnLoading is handled; its flag picks between showing and hiding the shared loading
        // dialog.
        when (resultState) {
            is LoaderState.OnLoading -> {
                if (resultState.isLoading) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
        }
    }

    internal fun handleValidations(resultState: ResultState<Boolean>) {
        when (resultState) {
            is ResultState.Error -> handleValidationError(resultState)
            is ResultState.Success -> handleValidationSuccess(resultState)
        }
    }

    private fun handleValidationSuccess(resultState: ResultState.Success<Boolean>) {
        // Runs whenever the result carries data, whatever the Boolean's value: stale error text is
        // cleared from every question, the whole list is redrawn, and then the answers are sent.
        resultState.data?.let {
            questions.forEach { it.errorValue = null }
            hideLoadingDialog()
            adapter.notifyDataSetChanged()
            putAdditionalData()
        }
    }

    private fun handleValidationError(resultState: ResultState.Error) {
        // The exception is reported to Crashlytics and to the tracking manager before the error is
        // shown in the form.
        resultState.exception?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
            trackValidateError(it)
        }

        when (val error = resultState.exception) {
            is ListValidationException -> {
                // Each validation error is matched to a question by its key; errors whose key
                // matches no question are dropped.
                error.errors.forEach { errorValidation ->
                    questions.firstOrNull { it.key == errorValidation.getKey() }
                        ?.let { question ->
                            adapter.run {
                                val positionId = questions.findPosition(question)
                                if (positionId > -1) {
                                    // A required question with no value gets the cannot-be-empty
                                    // text with its title; any other failing question gets text
                                    // built from the validation error itself.
                                    questions[positionId].errorValue = if (question.newValue == null && question.component.isRequired) {
                                        getString(R.string.text_can_not_empty, question.component.title)
                                    } else {
                                        errorValidation.generateErrorValue(
                                            this@EditAdditionalDataActivity, question.component.title
                                        )
                                    }
                                    notifyItemChanged(positionId)
                                }
                            }
                        }
                }
                hideLoadingDialog()
            }

            is StandardGenerationException -> {
                // Cast without a check, so standardOutput must hold an iterable under errors; each
                // entry that is a LinkedHashMap is read for its instanceLocation.
                val listError = error.standardOutput["errors"] as Iterable<*>
                listError.forEach { item ->
                    questions.run {
                        if (item is LinkedHashMap<*, *>) {
                            // The question key is the third segment of the instance location path
                            val keyError = item["instanceLocation"] as? String
                            // For example "/a/key" splits into "", "a" and "key", so the key read
                            // is "key"; a path with fewer segments gives no question match.
                            val keyErrorList = keyError?.split("/")
                            val keyErrorWithoutIndex2 = keyErrorList?.getOrNull(2) ?: ""

                            questions.firstOrNull { it.key == keyErrorWithoutIndex2 }?.let { model ->
                                val positionId = questions.findPosition(model)
                                if (positionId > -1) {
                                    // Every error found this way gets the same fixed format
                                    // message, whatever the schema rule was.
                                    questions[positionId].errorValue = "Format Pertanyaan Tidak Valid"
                                    adapter.notifyItemChanged(positionId)
                                }
                            }
                        }
                    }
                }

                hideLoadingDialog()
            }

            else -> {
                // With requestCode -1, the error data is read as a list of question keys; each
                // listed question is marked as empty and every other question has its error
                // cleared, and every row is refreshed.
                if (resultState.requestCode == -1) {
                    val validationKeys = resultState.data.anyToListString()
                    questions.forEachIndexed { indexQuestion, viewHolder ->
                        viewHolder.errorValue =
                            if (validationKeys.contains(viewHolder.key)) getString(R.string.text_can_not_empty, viewHolder.component.title) else null
                        adapter.notifyItemChanged(indexQuestion)
                    }
                }
                hideLoadingDialog()
            }
        }
    }

    private fun trackValidateError(error: Throwable) {
        val payload = hashMapOf<String, String>()
        // Each event carries the error message (a dash when it is empty) and the activity's class
        // name.
        payload["Error Message"] = error.message.toDashIfEmpty
        payload["Source"] = javaClass.simpleName
        trackingManager.record("Json Validate Error", payload)
    }

    internal fun handleAccount(resultState: ResultState<AccountDetailResponse?>) {
        when (resultState) {
            is ResultState.Success -> resultState.data?.let {
                showForm(it)
            }

            is ResultState.Error -> handleError(resultState)
        }
    }

    internal fun handlePutAdditionalData(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Success -> {
                // RESULT_OK is only set after the user acts on the success dialog, so the caller
                // sees success only once the dialog is dismissed through that action.
                errorStateDialog?.showSuccessSubmit {
                    finishWithResult()
                }
            }

            is ResultState.Error -> handleError(resultState)
        }

    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showForm(data: AccountDetailResponse) {
        // Both schemas are required; if either is missing the form is left empty and no initial
        // answer is stored.
        if (data.additionalDataForm?.jsonSchema != null && data.additionalDataForm.uiSchema != null) {
            val uiSchemaModel = UiJsonSchemaModel(
                jsonSchema = data.additionalDataForm.jsonSchema,
                uiSchema = data.additionalDataForm.uiSchema,
                formData = data.additionalDataSubmission?.answerFormData
            )
            val formComponentSchema = UiJsonSchemaMapper.generateComponentsSchema(uiSchemaModel)
            val version = UiJsonSchemaMapper.getSchemaVersion(uiSchemaModel)
            val formComponent = ComponentsMapper.generateFormSection(
                formComponentSchema, version
            )
            // Only the first generated section is shown and edited; any questions in later
            // sections are never included in the answers.
            questions = formComponent[0].dynamicViews ?: arrayListOf()

            viewModel.setJsonSchema(uiSchemaModel.jsonSchema)
            adapter.submitList(questions)
            // Must come after questions is assigned, since the stored map is the baseline the
            // back-press check compares with.
            viewModel.setInitialAnswer(generateAnswer())
        }
    }

    override fun setToolbar(): Toolbar? = viewBinding?.baseToolbar?.toolbar

    private fun setupViewListener() {
        viewBinding?.buttonSubmit?.setOnClickListener {
            // The loading dialog stays up through the upload loop; the validation handlers hide
            // it.
            showLoadingDialog()
            checkUploadFile()
        }
    }

    private fun putAdditionalData() {
        val answer = generateAnswer()
        viewModel.putAdditionalData(AdditionalDataBody(answer))
    }

    /**
     * Required questions are always present in the map, even with a null value, so the schema
     * validator can report them as missing. Optional questions appear only once they have a value.
     * Numbers that do not parse as Int are sent as Double; for example, "12.5" is sent as 12.5.
     * Values that are not numbers become null.
     */
    private fun generateAnswer(): MutableMap<String, Any?> {
        val answers = mutableMapOf<String, Any?>()
        questions.forEach { questions ->
            if (questions.component.isRequired || questions.newValue != null) {
                answers[questions.key] = when (questions.component.type) {
                    "number", "integer" -> questions.newValue.toString()
                        .let { it.toIntOrNull() ?: it.toDoubleOrNull() }

                    "array" -> questions.newValue?.anyToListString()
                    else -> questions.newValue
                }
            }
        }
        return answers
    }

    private fun checkUploadFile() {
        val singleFileSelected = getUploadFileForSingleFile()
        val multipleFileSelected = getUploadFiles()
        when {
            // Multi-file answers go first; a single-file upload waits until no multi-file answer
            // has a file left off the server.
            multipleFileSelected.isNotEmpty() -> uploadFiles(multipleFileSelected)
            singleFileSelected != null -> uploadFile(singleFileSelected)
            else -> viewModel.validateFormData(generateAnswer())
        }
    }

    private fun uploadFiles(multipleFileSelected: List<UploadFilesUIModel>) {
        // Repeats the caller's non-empty check, so an empty list starts no upload.
        if (multipleFileSelected.isNotEmpty()) {
            viewModel.uploadFiles(multipleFileSelected)
        }
    }

    // Multi-file answers that still hold at least one file not yet on the server
    private fun getUploadFiles(): MutableList<UploadFilesUIModel> {
        val result = mutableListOf<UploadFilesUIModel>()
        questions.filter { it.component.format == "uri" }.filter {
            it.newValue != null && it.newValue is Iterable<*>
        }.filter {
            (it.newValue as Iterable<*>).any { item ->
                val value = if (item is JsonElement) item.asString else item.toString()
                !FileUtil.isFileExistsFromServer(value)
            }
        }.forEach {
            // The question's whole list is sent, including entries that are already server URLs.
            result.add(UploadFilesUIModel(it.key, it.newValue.anyToListString()))
        }
        return result
    }

    /**
     * Collects every single-file answer whose path is not yet on the server but returns only the
     * first; the others are picked up on later passes after onFinish.
     */
    private fun getUploadFileForSingleFile(): Map.Entry<String, String>? {
        val result = mutableMapOf<String, String>()
        questions.filter { it.component.format == "uri" }.filter {
            if (it.newValue != null && it.newValue is String) {
                val file = it.newValue.toString()
                !FileUtil.isFileExistsFromServer(file)
            } else {
                return@filter false
            }
        }.forEach {
            result[it.key] = it.newValue.toString()
        }
        return result.entries.firstOrNull()
    }

    private fun uploadFile(selectedFile: Map.Entry<String, String>) {
        // The stored string is used as a local file path, and the same key and path pair is
        // returned in the upload callbacks.
        val imageFileName = arrayOf(File(selectedFile.value ?: ""))
        viewModel.uploadPhoto(
            files = imageFileName,
            key = Pair(selectedFile.key, selectedFile.value ?: ""),
            multipartUploadFileCallback = this
        )
        // The progress dialog shown here is hidden by onFinish or onError.
        loadingDialog.showDialogWithProgress(false)
    }

    override fun onError(throwable: Throwable, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        // No retry dialog is shown while the activity is finishing; the retry button restarts the
        // loop from checkUploadFile.
        if (!isFinishing) showErrorUploadDialog()
    }

    override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
        loadingDialog.hideDialogWithProgress()
        val url = arrayListOf<String>()
        // Responses that are null or have no URL are skipped.
        for (response in responses) {
            response?.url?.let { url.add(it) }
        }
        // Only the first URL is kept. If none came back the value becomes null, so the question no
        // longer counts as pending and the loop cannot repeat this upload.
        key?.let { setFileValue(key.first, url.firstOrNull()) }

        checkUploadFile()
    }

    /**
     * Only the overall percentage is shown; the current-file percent and file number are not
     * displayed.
     */
    override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
        loadingDialog.updateDialogWithProgress(
            totalPercent, getString(R.string.label_uploading_images), ""
        )
    }

    private fun setFileValue(key: String, value: String?) {
        // A key that matches no question is ignored.
        val position = questions.indexOfFirst { it.key == key }
        if (position != -1) questions[position].newValue = value
    }

    private fun showErrorUploadDialog() {
        // The retry restarts the whole loop, so uploads that already finished are not sent again
        // because their values now hold server URLs.
        SubmissionDialog(this).showErrorUploadFile {
            checkUploadFile()
        }
    }

    override fun onPreviewFile(
        fileUrl: String, isEditable: Boolean, callbackPreview: (ActivityResult) -> Unit
    ) = PreviewImageDialog.newInstance(fileUrl, EditAdditionalDataActivityOnPreviewFileClosure, false)
        .show(supportFragmentManager, null)
}

/*
 * Drives a custom onboarding form screen. It loads the form definition, fetches referenced JSON
 * schema fragments for each question, turns the user's dynamic views into answer maps, checks
 * those answers against a per-section schema, and posts the final answers. Results reach the
 * screen through LiveData holders wrapped in ResultState, and loaderState toggles a loading
 * indicator around most calls. A session id from uploadFileUseCase is shared by file uploads and
 * the final post, so getSessionId or checkSessionId should run first. setJsonSchema must be called
 * before validateFormData, because validation reads the stored section schema map.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.OnboardFormAnswers
import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.UploadFilesUIModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import net.jimblackler.jsonschemafriend.SchemaException

class CustomOnboardingViewModel(private val useCase: CustomOnboardingUseCase, internal val uploadFileUseCase: UploadFileUseCase) : BaseViewModel() {

    /**
     * Set only by a successful getAgentOnboardForm; postOnboard reads its id from here.
     */
    private var onboardFormData: OnboardFormData? = null
    /**
     * Filled asynchronously by getSessionId and stays null until that request succeeds with a
     * session id in the body.
     */
    internal var sessionId: String? = null
    /**
     * Holds the newest fetched reference together with its section and question indexes; being a
     * StateFlow, it keeps only the latest value.
     */
    val jsonRefFlow = MutableStateFlow<JsonRefDataModel?>(null)
    /**
     * Counts reference fetches or resets still in flight. Each start adds one and each outcome
     * (success, HTTP error or exception) subtracts one, so zero means all have settled.
     */
    val jsonRefLoadingCount = MutableStateFlow<Int>(0)
    private val _jsonRefErrorResponse = MutableLiveData<ResultState<JsonRefDataModel>>()
    val jsonRefErrorResponse: LiveData<ResultState<JsonRefDataModel>>
        get() = _jsonRefErrorResponse

    private val _postOnboard = MutableLiveData<ResultState<Any?>>()
    val postOnboard: LiveData<ResultState<Any?>>
        get() = _postOnboard

    internal val _validatedQuestions = MutableLiveData<ResultState<Boolean>>()
    val validatedQuestions: LiveData<ResultState<Boolean>>
        get() = _validatedQuestions

    /**
     * Supplied by setJsonSchema. getSectionJsonSchemaObject converts it to a JsonObject and takes
     * its "properties" member, which is null when that member is absent.
     */
    private var sectionJsonSchemaMap: Map<String, Any?> = mutableMapOf<String, Any?>()

    private fun getSectionJsonSchemaObject() = Converts.convertMapStringToJsonObject(sectionJsonSchemaMap)["properties"]?.asJsonObject

    private val _onboardForm = MutableLiveData<ResultState<OnboardFormData?>>()
    val onboardForm: LiveData<ResultState<OnboardFormData?>>
        get() = _onboardForm

    /**
     * Maps a raw reference string to the URL it resolves to; entries come from getJsonSchemaRef
     * when the two differ and from preFetchJsonSchemaRef.
     */
    internal val refs = mutableMapOf<String, String>()

    fun getAgentOnboardForm() {
        // The loader is raised before the coroutine starts and lowered on every path: success,
        // HTTP error or thrown exception.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = useCase.getAgentOnboardForms()
                if (response.isSuccessful) {
                    // A successful response with a null body still yields Success, carrying null
                    // data.
                    onboardFormData = response.body()
                    _onboardForm.postValue(ResultState.Success(onboardFormData))
                } else _onboardForm.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                loaderState.value = LoaderState.OnLoading(false)
            } catch (ex: Throwable) {
                _onboardForm.postValue(ResultState.Error(exception = ex))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun getJsonSchemaRef(refUrl: String, sectionIndex: Int, questionIndex: Int, rawRef: String) {
        // Records the raw-to-resolved mapping only when the two strings differ; identical ones add
        // no entry.
        if (rawRef != refUrl) refs[rawRef] = refUrl
        // Incremented synchronously, so observers see a pending fetch before the request runs.
        jsonRefLoadingCount.value += 1
        viewModelScope.launch {
            try {
                val response = useCase.getJsonSchemaRef(refUrl)
                if (response.isSuccessful) {
                    // The body may be null; the indexes let the collector place the result on the
                    // right question.
                    jsonRefFlow.value = JsonRefDataModel(response.body(), sectionIndex, questionIndex)
                    jsonRefLoadingCount.value = jsonRefLoadingCount.value - 1
                } else {
                    _jsonRefErrorResponse.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                    jsonRefLoadingCount.value = jsonRefLoadingCount.value - 1
                }
            } catch (ex: Throwable) {
                _jsonRefErrorResponse.postValue(ResultState.Error(exception = ex))
                jsonRefLoadingCount.value = jsonRefLoadingCount.value - 1
            }
        }
    }

    /**
     * Emits an empty JsonRefResponse for the given question, which collectors receive like any
     * fetched reference. The counter rises and falls within the same coroutine.
     */
    fun resetJsonSchemaRef(sectionIndex: Int, questionIndex: Int) {
        viewModelScope.launch {
            jsonRefLoadingCount.value += 1
            jsonRefFlow.value = JsonRefDataModel(JsonRefResponse(), sectionIndex, questionIndex)
            jsonRefLoadingCount.value = jsonRefLoadingCount.value - 1
        }
    }

    fun postOnboard(body: OnboardFormAnswers) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // Without a loaded form the id is 0, and a null session id is sent as an empty
                // string.
                val id = onboardFormData?.id ?: 0
                val response = useCase.postCustomOnboardForm(id, sessionId.orEmpty(), body)
                if (response.isSuccessful) {
                    _postOnboard.postValue(ResultState.Success(response.body()))
                    loaderState.value = LoaderState.OnLoading(false)
                } else {
                    _postOnboard.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                    loaderState.value = LoaderState.OnLoading(false)
                }
            } catch (ex: Throwable) {
                _postOnboard.postValue(ResultState.Error(exception = ex))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun uploadPhoto(files: Array<File>, key: Pair<String, String>, multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback) {
        // The payload captures sessionId as it is now, possibly null. Progress and results go to
        // the supplied callback, not to LiveData.
        val data = FileUploadMultipartData(uploadFileUseCase, files, multipartUploadFileCallback, key, sessionId)
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART).set(data).start()
    }

    fun checkSessionId() {
        // Only a null session triggers a request. Requests in flight are not tracked, so two calls
        // before the first reply start two requests.
        if (sessionId == null) {
            getSessionId()
        }
    }

    fun getSessionId() {
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()
                // A successful response whose body or sessionId field is null leaves sessionId
                // null.
                if (response.isSuccessful) sessionId = response.body()?.sessionId
            } catch (ex: Throwable) {
                // errors are ignored; sessionId stays unset
            }
        }
    }

    fun generateAnswer(sections: ArrayList<DynamicViewSectionModel>): Map<String, Any?> {
        val sectionAnswer = mutableMapOf<String, Any?>()
        // One entry per section, keyed by sectionName; a later section with the same name
        // overwrites an earlier one.
        sections.forEach {
            sectionAnswer[it.sectionName] = generateSectionAnswer(it.dynamicViews)
        }
        return sectionAnswer
    }

    fun generateSectionAnswer(dynamicViews: ArrayList<BaseViewHolderModel>?): Map<String, Any?> {
        val hashMap = mutableMapOf<String, Any?>()
        // Only views whose isShowing is exactly true are considered; a null list returns an empty
        // map.
        dynamicViews?.filter { it.isShowing == true }?.forEach { viewHodlerModel ->
            if ((viewHodlerModel.component.isShowCondition == null && viewHodlerModel.component.isRequired) || viewHodlerModel.newValue != null) {
                // number and integer parse the value's string form, so a null value ("null") or
                // unparseable text gives null; for example "3.5" yields 3.5 as a number but null
                // as an integer.
                val value = when (viewHodlerModel.component.type) {
                    "string" -> {
                        // Prefix and value are joined, for example prefix "ab" and value "12" give
                        // "ab12". A prefix alone gives just the prefix, and an empty result
                        // becomes null.
                        val stringBuilder = StringBuilder()
                        viewHodlerModel.component.valuePrefix?.let { stringBuilder.append(it) }
                        viewHodlerModel.newValue?.let { stringBuilder.append(it.toString()) }
                        stringBuilder.toString().toNullIfEmpty
                    }
                    "number" -> viewHodlerModel.newValue.toString().toDoubleOrNull()
                    "integer" -> viewHodlerModel.newValue.toString().toIntOrNull()
                    "array" -> viewHodlerModel.newValue?.anyToListString()
                    else -> viewHodlerModel.newValue
                }
                // A key repeated within a section keeps the value of the last view.
                hashMap[viewHodlerModel.key] = value
            }

        }
        return hashMap
    }

    fun validateFormData(sectionName: String, sectionAnswer: Map<String, Any?>) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            // When the section has no schema entry, an empty JsonObject is used.
            val sectionSchemaObject = getSectionJsonSchemaObject()?.get(sectionName)?.asJsonObject ?: JsonObject()
            // On API 26 and above, the section schema, this view model and the answers go to a
            // block run on the IO dispatcher; older devices use the manual required-field check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    withContext(
                        Dispatchers.IO,
                        CustomOnboardingViewModelValidateFormDataClosure1x1(sectionSchemaObject, this@CustomOnboardingViewModel, sectionAnswer)
                    )
                } catch (exc: SchemaException) {
                    // A schema error is posted as an Error result, and the loader is cleared here.
                    _validatedQuestions.postValue(ResultState.Error(exception = exc))
                    loaderState.value = LoaderState.OnLoading(false)
                } catch (exc: NoClassDefFoundError) {
                    // falls back to the manual check when the validator cannot be loaded
                    manualCheckValidation(sectionSchemaObject, sectionAnswer)
                }
            } else {
                manualCheckValidation(sectionSchemaObject, sectionAnswer)
            }
        }
    }

    /**
     * Checks only the schema's "required" list. A key counts as missing when it is absent, null,
     * an empty string or an empty iterable; for example, required [a, b] with answers {a: "", b:
     * [1]} reports [a].
     */
    private fun manualCheckValidation(currentSectionJsonSchema: JsonObject, sectionAnswer: Map<String, Any?>) {
        val listRequired = currentSectionJsonSchema.getAsJsonArray("required").anyToListString()
        val listFilteredKey = arrayListOf<String>()
        listRequired.forEach { itRequired ->
            if (!sectionAnswer.containsKey(itRequired)) listFilteredKey.add(itRequired)
            else {
                val answer = sectionAnswer[itRequired]
                if (answer == null) {
                    listFilteredKey.add(itRequired)
                } else if (answer is String && answer.isEmpty()) {
                    listFilteredKey.add(itRequired)
                } else if (answer is Iterable<*> && answer.count() == 0) {
                    listFilteredKey.add(itRequired)
                }
            }
        }
        // Missing keys are posted as the data of an Error with code -1. The loader is lowered
        // through postValue, so that change is delivered asynchronously on the main thread.
        if (listFilteredKey.isEmpty()) _validatedQuestions.postValue(ResultState.Success(true))
        else _validatedQuestions.postValue(ResultState.Error(-1, data = listFilteredKey.toList()))
        loaderState.postValue(LoaderState.OnLoading(false))
    }

    fun setJsonSchema(sectionJsonSchema: Map<String, Any?>) {
        // Replaces the stored map reference; later validateFormData calls read whatever was set
        // last.
        this.sectionJsonSchemaMap = sectionJsonSchema
    }

    fun preFetchJsonSchemaRef(ref: String, wildcard: String) {
        // Every occurrence of the wildcard is removed, for example ref "a*b*" with wildcard "*"
        // maps to "ab".
        refs[ref] = ref.replace(wildcard, "")
    }

    private val _uploadedFile = MutableLiveData<ResultState<List<UploadFilesUIModel>>>()
    fun getUploadedFile(): LiveData<ResultState<List<UploadFilesUIModel>>> = _uploadedFile

    fun uploadFiles(files: List<UploadFilesUIModel>) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            // With no session, no upload is attempted. A session fetch is started and an Error
            // without details is posted, so callers must retry once a session exists.
            if (sessionId == null) {
                getSessionId()
                _uploadedFile.postValue(ResultState.Error())
                loaderState.value = LoaderState.OnLoading(false)
            } else {
                // Each file gets its own async job inside supervisorScope, so one failure does not
                // cancel its siblings. supervisorScope returns only after every child has
                // finished.
                supervisorScope { files.map { uploadFiles -> async(block = CustomOnboardingViewModelUploadFilesUploadKeyClosure1x1x1(uploadFiles, this@CustomOnboardingViewModel)) } }.also {
                    // awaitAll rethrows the first failure, which turns the whole batch into one
                    // Error even if other files succeeded. On success, the results keep the input
                    // order.
                    runCatching { it.awaitAll() }
                        .onSuccess {
                            _uploadedFile.postValue(ResultState.Success(it))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        .onFailure { ex ->
                            _uploadedFile.postValue(ResultState.Error(exception = ex))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                }
            }
        }
    }
}

/*
 * ViewModel behind a screen that edits an account's additional data: it loads the agent account,
 * submits answers, uploads files and checks form answers against a JSON schema. The session id
 * fetched by getSessionId is shared by putAdditionalData, uploadPhoto and uploadFiles. Results
 * reach the screen as ResultState values in LiveData, while the shared loader state is switched on
 * before and off after most of the work. Validation uses the schema library on API 26 and up and
 * falls back to a hand-written required-field check, which reads the schema given to
 * setJsonSchema.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.remote.model.AdditionalDataBody
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.uimodel.UploadFilesUIModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.SchemaStore
import net.jimblackler.jsonschemafriend.Validator

class EditAdditionalDataViewModel(
    internal val uploadFileUseCase: UploadFileUseCase,
    private val editAdditionalDataUseCase: EditAdditionalDataUseCase
) : BaseViewModel() {

    /**
     * Stays null until a getSessionId call succeeds; putAdditionalData sends an empty string while
     * it is null.
     */
    internal var sessionId: String? = null
    /**
     * Baseline for isChangeData; while null, any answer map counts as changed.
     */
    private var currentAnswer: Map<String, Any?>? = null

    private val _account: MutableLiveData<ResultState<AccountDetailResponse?>> = MutableLiveData()
    val account: LiveData<ResultState<AccountDetailResponse?>>
        get() = _account

    private val _putAdditionalData: MutableLiveData<ResultState<Any?>> = MutableLiveData()
    val putAdditionalData: LiveData<ResultState<Any?>>
        get() = _putAdditionalData

    internal val _validatedQuestions: MutableLiveData<ResultState<Boolean>> = MutableLiveData()
    val validatedQuestions: LiveData<ResultState<Boolean>>
        get() = _validatedQuestions

    /**
     * The manual check reads only its "required" entry; with the default empty map, the manual
     * check finds no required fields and reports success.
     */
    internal var jsonSchema: Map<String, Any?> = mapOf()

    private val _uploadedFile: MutableLiveData<ResultState<List<UploadFilesUIModel>>> =
        MutableLiveData()
    val uploadedFile: LiveData<ResultState<List<UploadFilesUIModel>>>
        get() = _uploadedFile

    /**
     * The loader is switched on at once, and each of the three outcomes (success, HTTP error,
     * thrown error) switches it off again, so it never stays on after the call ends.
     */
    fun getAgentAccount() {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = editAdditionalDataUseCase.getAgentAccount()
                if (response.isSuccessful) {
                    _account.postValue(ResultState.Success(response.body()))
                    getLoaderState().value = LoaderState.OnLoading(false)
                } else {
                    _account.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                    getLoaderState().value = LoaderState.OnLoading(false)
                }
            } catch (e: Throwable) {
                _account.postValue(ResultState.Error(exception = e))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Follows the same loader and result pattern as getAgentAccount, but sends the body under the
     * current session id.
     */
    fun putAdditionalData(body: AdditionalDataBody) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = editAdditionalDataUseCase.putAdditionalData(sessionId.orEmpty(), body)
                if (response.isSuccessful) {
                    _putAdditionalData.postValue(ResultState.Success(response.body()))
                    getLoaderState().value = LoaderState.OnLoading(false)
                } else {
                    _putAdditionalData.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                    getLoaderState().value = LoaderState.OnLoading(false)
                }
            } catch (e: Throwable) {
                _putAdditionalData.postValue(ResultState.Error(exception = e))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Progress and results are reported through the given callback, not through LiveData; a null
     * sessionId is passed on to the multipart data as is.
     */
    fun uploadPhoto(
        files: Array<File>,
        key: Pair<String, String>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        val data = FileUploadMultipartData(
            uploadFileUseCase,
            files,
            multipartUploadFileCallback,
            key,
            sessionId
        )
        FileUploaderFactory
            .setFileUploaderType(FileUploaderType.MULTIPART)
            .set(data)
            .start()
    }

    /**
     * Fetches a session id only when none is stored yet.
     */
    fun checkSessionId() {
        if (sessionId != null) return
        getSessionId()
    }

    /**
     * A successful response without a body sets sessionId to null; an unsuccessful response or a
     * thrown error leaves the old value in place.
     */
    fun getSessionId() {
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()
                if (response.isSuccessful) {
                    val data = response.body()
                    sessionId = data?.sessionId
                }
            } catch (e: Throwable) {
                // a failed request leaves the session id unset
            }
        }
    }

    fun validateFormData(answer: Map<String, Any?>) {
        viewModelScope.launch {
            // Below API 26 the schema library is skipped entirely and only the required-field
            // check runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                manualCheckValidation(answer)
                return@launch
            }
            try {
                val schemaStore = SchemaStore()
                val validator = Validator(true)
                // The schema check runs on the IO dispatcher with a fresh SchemaStore and
                // Validator for each call.
                withContext(
                    Dispatchers.IO,
                    EditAdditionalDataViewModelValidateFormDataClosure1x1(
                        this@EditAdditionalDataViewModel,
                        schemaStore,
                        validator,
                        answer
                    )
                )
            } catch (e: SchemaException) {
                // A schema failure is reported with its exception; this branch does not touch the
                // loader state.
                _validatedQuestions.postValue(ResultState.Error(exception = e))
            } catch (e: NoClassDefFoundError) {
                // the schema library cannot be loaded, fall back to checking the required fields by hand
                manualCheckValidation(answer)
            }
        }
    }

    /**
     * Posts with postValue rather than setting value, so it can report from any thread.
     */
    private fun manualCheckValidation(answer: Map<String, Any?>) {
        val missingFields = arrayListOf<String>()
        // Each required name counts as missing if it is absent, null, an empty String or an empty
        // Iterable.
        jsonSchema["required"].anyToListString().forEach { schemaField ->
            val value = answer[schemaField]
            if (!answer.containsKey(schemaField)) {
                missingFields.add(schemaField)
            } else if (value == null) {
                missingFields.add(schemaField)
            } else if (value is String && value.isEmpty()) {
                missingFields.add(schemaField)
            } else if (value is Iterable<*> && value.count() == 0) {
                missingFields.add(schemaField)
            }
        }
        if (missingFields.isEmpty()) {
            _validatedQuestions.postValue(ResultState.Success(true))
        } else {
            // A missing-field result is reported as an Error with requestCode -1 and the missing
            // field names as the error body, so it can be told apart from a failed network call.
            // Example: required ["name","photos"] with answer {"name": "", "photos": []} gives
            // ["name","photos"].
            _validatedQuestions.postValue(
                ResultState.Error(
                    requestCode = -1,
                    data = missingFields.toList()
                )
            )
        }
        getLoaderState().postValue(LoaderState.OnLoading(false))
    }

    fun setJsonSchema(jsonSchema: Map<String, Any?>) {
        this.jsonSchema = jsonSchema
    }

    /**
     * Uploads every file in parallel and posts all results together as one list, in the same order
     * as the input.
     */
    fun uploadFiles(files: List<UploadFilesUIModel>) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            // Without a session id, no upload is tried: a fetch is started and an Error is posted
            // at once, so the caller has to call again once the id has arrived.
            if (sessionId == null) {
                getSessionId()
                _uploadedFile.postValue(ResultState.Error())
                getLoaderState().value = LoaderState.OnLoading(false)
                return@launch
            }
            // supervisorScope returns only after every async child has finished, and one failing
            // upload does not cancel the others. Each failure is kept in its own Deferred.
            val deferredFiles = supervisorScope { files.map { file ->
                async(
                    block = EditAdditionalDataViewModelUploadFilesUploadKeyClosure1x1x1(
                        file,
                        this@EditAdditionalDataViewModel
                    )
                )
            } }
            // awaitAll throws the first failure it finds. For example, with three files where the
            // second upload fails, an Error with that exception is posted and the two successful
            // results are dropped.
            runCatching { deferredFiles.awaitAll() }
                .onSuccess {
                    _uploadedFile.postValue(ResultState.Success(it))
                    getLoaderState().value = LoaderState.OnLoading(false)
                }.onFailure {
                    _uploadedFile.postValue(ResultState.Error(exception = it))
                    getLoaderState().value = LoaderState.OnLoading(false)
                }
        }
    }

    /**
     * Compares the maps by content, so {"a": 1} against a separately built {"a": 1} is not a
     * change.
     */
    fun isChangeData(answer: Map<String, Any?>): Boolean {
        return currentAnswer != answer
    }

    fun setInitialAnswer(answer: Map<String, Any?>) {
        currentAnswer = answer
    }
}

/*
 * Loads one worker contract's detail and its proof files, sends edited file lists back to the
 * server, and uploads individual proof files. Detail and update results flow out as LiveData
 * wrapped in ResultState, each with its own loading flag. Every upload requires a session id that
 * getSessionId fetches asynchronously and stores in sessionId; while it is absent, uploads are
 * reported as failed at once. Per-file progress goes through updateFiles, which publishes the
 * edited (index, proof) pair, keeps a running count of loading files and exposes the latest error
 * message.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.FileContract
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SessionId
import com.brirotec.app.data.remote.model.UpdateContractFileBody
import com.brirotec.app.data.remote.model.toContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProofState

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EmploymentContractDetailViewModel(
    private val useCase: EmploymentContractDetailUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {

    /**
     * Stays null until a successful getSessionId response carries a value; a failed or empty
     * response leaves it unchanged or null. updateContractFiles does not wait for it and sends an
     * empty string when it is null.
     */
    private var sessionId: String? = null

    private val _contractAgents = MutableLiveData<ResultState<ContractWorker?>>()
    val contractAgents: LiveData<ResultState<ContractWorker?>>
        get() = _contractAgents

    private val _updateContractFiles = MutableLiveData<ResultState<Any?>>()
    val updateContractFiles: LiveData<ResultState<Any?>>
        get() = _updateContractFiles

    /**
     * Replaced wholesale by setContactProofs or by a successful detail load; upload progress is
     * never written back here and is only published through editedContractProof.
     */
    var contractProofs: List<ContractProof> = emptyList()
        private set

    private val _loadingGeneral = MutableLiveData<Boolean>()
    val loadingGeneral: LiveData<Boolean>
        get() = _loadingGeneral

    private val _loadingUpdateContract = MutableLiveData<Boolean>()
    val loadingUpdateContract: LiveData<Boolean>
        get() = _loadingUpdateContract

    /**
     * Being a StateFlow, it keeps only the latest pair, so a collector that is slower than two
     * quick emits, such as Loading then Error, may see only the last one.
     */
    private val _editedContractProof: MutableStateFlow<Pair<Int, ContractProof>?> =
        MutableStateFlow(
            null
        )
    val editedContractProof: StateFlow<Pair<Int, ContractProof>?> = _editedContractProof

    /**
     * Incremented for every Loading update and decremented for every other state, with no lower
     * bound. Example: two uploads start (2), one succeeds (1), the other fails (0).
     */
    private val _sumLoading: MutableStateFlow<Int> = MutableStateFlow(0)
    val sumLoading: StateFlow<Int> = _sumLoading

    /**
     * Equal consecutive messages are conflated by StateFlow, so repeating the same error does not
     * notify collectors again.
     */
    private val _errorUpload: MutableStateFlow<String?> = MutableStateFlow(null)
    val errorUpload: StateFlow<String?> = _errorUpload

    fun setContactProofs(contractProofs: List<ContractProof>) {
        this.contractProofs = contractProofs
    }

    private fun setContactProofsFromFileContracts(fileContract: List<FileContract>) {
        this.contractProofs = fileContract.map { it.toContractProof() }
    }

    /**
     * On success, the body is posted and contractProofs is rebuilt from its files, where a null
     * body or null files gives an empty list. A non-successful response posts an Error with the
     * HTTP code, and a thrown exception posts an Error with that exception. The finally block
     * clears the loading flag on every path.
     */
    fun getContractDetail(agentContractId: Int) {
        viewModelScope.launch {
            try {
                this@EmploymentContractDetailViewModel._loadingGeneral.postValue(true)
                val response = useCase.getContractWorkerDetail(agentContractId)
                if (response.isSuccessful) {
                    this@EmploymentContractDetailViewModel._contractAgents.postValue(
                        ResultState.Success(
                            response.body()
                        )
                    )
                    val contractWorker: ContractWorker? = response.body()
                    val fileContracts: List<FileContract> = contractWorker?.files
                        ?: emptyList()
                    this@EmploymentContractDetailViewModel.setContactProofsFromFileContracts(
                        fileContracts
                    )
                } else {
                    this@EmploymentContractDetailViewModel._contractAgents.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            exception = null
                        )
                    )
                }
            } catch (e: Throwable) {
                this@EmploymentContractDetailViewModel._contractAgents.postValue(
                    ResultState.Error(
                        exception = e
                    )
                )
            } finally {
                this@EmploymentContractDetailViewModel._loadingGeneral.postValue(false)
            }
        }
    }

    /**
     * Follows the same success, error-code and exception pattern as getContractDetail, but reports
     * through its own result and loading LiveData, so both requests can run without clearing each
     * other's spinner.
     */
    fun updateContractFiles(agentContractId: Int, files: UpdateContractFileBody) {
        viewModelScope.launch {
            try {
                this@EmploymentContractDetailViewModel._loadingUpdateContract.postValue(true)
                val response =
                    useCase.updateContractFiles(this@EmploymentContractDetailViewModel.sessionId.orEmpty(), agentContractId, files)
                if (response.isSuccessful) {
                    this@EmploymentContractDetailViewModel._updateContractFiles.postValue(
                        ResultState.Success(
                            response.body()
                        )
                    )
                } else {
                    this@EmploymentContractDetailViewModel._updateContractFiles.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            exception = null
                        )
                    )
                }
            } catch (e: Throwable) {
                this@EmploymentContractDetailViewModel._updateContractFiles.postValue(
                    ResultState.Error(
                        exception = e
                    )
                )
            } finally {
                this@EmploymentContractDetailViewModel._loadingUpdateContract.postValue(false)
            }
        }
    }

    /**
     * Only a null id triggers a fetch here, while uploadFiles and uploadFile also refetch when the
     * id is empty.
     */
    fun checkSessionId() {
        if (sessionId == null) getSessionId()
    }

    /**
     * Every call launches a new request, with no check for one already in flight. Failures are
     * swallowed and leave sessionId as it was.
     */
    fun getSessionId() {
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()
                if (response.isSuccessful) {
                    val sessionIdResponse: SessionId? = response.body()
                    this@EmploymentContractDetailViewModel.sessionId = sessionIdResponse?.sessionId
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Without a session id, one fetch is started and every file is marked failed right away, so
     * the caller has to retry after the id arrives. Otherwise each file is uploaded in its own
     * coroutine.
     */
    fun uploadFiles(files: List<Pair<Int, ContractProof>>) {
        if (sessionId.isNullOrEmpty()) {
            getSessionId()
            files.forEach { setErrorNoSessionId(it.first, it.second) }
        } else {
            files.forEach { uploadFile(it.first, it.second) }
        }
    }

    fun uploadFile(index: Int, contractProof: ContractProof) {
        if (this.sessionId.isNullOrEmpty()) {
            getSessionId()
            setErrorNoSessionId(index, contractProof)
        } else {
            // Exceptions that escape the launched coroutine are routed to this handler, which is
            // given the index and proof of this file.
            val handler =
                EmploymentContractDetailViewModelUploadFileInlinedCoroutineExceptionHandlerClosure(
                    CoroutineExceptionHandler,
                    this@EmploymentContractDetailViewModel,
                    index,
                    contractProof
                )
            viewModelScope.launch(handler) {
                // Raises sumLoading by one before the upload starts.
                updateFiles(index, contractProof.copy(state = ContractProofState.Loading))
                // Only the first value the flow emits is used. If the flow ends without emitting,
                // first() throws NoSuchElementException, which reaches the coroutine handler.
                val response = uploadFileUseCase.uploadFileFlow(
                    sessionId = this@EmploymentContractDetailViewModel.sessionId ?: "",
                    filePath = contractProof.fileUrl,
                    thumbnailPath = contractProof.thumbnail
                )
                    .catch(
                        EmploymentContractDetailViewModelUploadFileResultClosure1x1(
                            this@EmploymentContractDetailViewModel,
                            index,
                            contractProof
                        )
                    )
                    .first()
                // Builds a fresh proof that keeps only fileName from the local one and takes the
                // thumbnail and file URLs returned by the server. The non-Loading state lowers
                // sumLoading by one.
                this@EmploymentContractDetailViewModel.updateFiles(
                    index,
                    contractProof = ContractProof(
                        thumbnail = response.data.thumbnailUrl,
                        fileName = contractProof.fileName,
                        state = ContractProofState.Success(true),
                        fileUrl = response.data.fileUrl
                    )
                )
            }
        }
    }

    /**
     * Emitting Loading before Error leaves sumLoading unchanged overall (+1, then −1), while
     * collectors still get the error state and errorUpload gets the fixed retry message.
     */
    private fun setErrorNoSessionId(index: Int, contractProof: ContractProof) {
        updateFiles(index, contractProof.copy(state = ContractProofState.Loading))
        updateFiles(
            index,
            contractProof.copy(state = ContractProofState.Error(Throwable("Silahkan mencoba kembali.")))
        )
    }

    /**
     * Each call launches its own coroutine, which emits the pair, adjusts the counter by state
     * and, for Error states, publishes the throwable's message, which may be null.
     */
    internal fun updateFiles(index: Int, contractProof: ContractProof) {
        viewModelScope.launch {
            _editedContractProof.emit(index to contractProof)
            if (contractProof.state is ContractProofState.Loading) {
                _sumLoading.value = _sumLoading.value.plus(1)
            } else {
                _sumLoading.value = _sumLoading.value.minus(1)
            }
            if (contractProof.state is ContractProofState.Error) {
                _errorUpload.emit((contractProof.state as ContractProofState.Error).throwable.message)
            }
        }
    }
}

/*
 * Drives the screen that edits or creates a bank or e-wallet account, sending requests through
 * BankInfoEditUseCase and publishing each outcome as a ResultState on LiveData. Edit and create
 * results share one stream, and the bank-code list and e-wallet list each have their own. The
 * upload session id is fetched once and kept in memory, then reused by account creation and photo
 * uploads. Validation helpers return a string resource id for the first failed rule, so the screen
 * can show the message directly.
 */
package com.brirotec.app.presentation.page.account.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.Validation
import com.brirotec.app.core.extension.data_type.clipPrefixPhoneNumber
import com.brirotec.app.core.extension.data_type.isNumberOnly
import com.brirotec.app.core.extension.data_type.safeSubstring
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BankCreateBody
import com.brirotec.app.data.remote.model.BankEditBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BankInfoEditViewModel(
    private val bankInfoEditUseCase: BankInfoEditUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {

    /**
     * Stays null until getSessionId gets a successful response, so createBankInfo and uploadPhoto
     * called before then pass null.
     */
    private var sessionId: String? = null

    private val _data = MutableLiveData<ResultState<Any?>>()
    val editBankResultState: LiveData<ResultState<Any?>> get() = _data

    private val _bankCode = MutableLiveData<ResultState<BaseResponseData<Bank>?>>()
    val bankCodeResultState: LiveData<ResultState<BaseResponseData<Bank>?>> get() = _bankCode

    /**
     * Internal rather than private, so code elsewhere in the module, such as the wallet collector,
     * can post to it.
     */
    internal val _eWallets = MutableLiveData<ResultState<BaseResponseData<Bank>?>>()
    val eWallets: LiveData<ResultState<BaseResponseData<Bank>?>> get() = _eWallets


    /**
     * A selected position of 0 counts as no choice, so (0, "123") is false even with text entered.
     */
    fun isAccountBankValid(selectedBank: Int, fieldValue: String): Boolean {
        return selectedBank != 0 && fieldValue.isNotEmpty()
    }

    fun isAccountNameValid(name: String): Boolean {
        return Validation.isNameValid(name)
    }

    /**
     * Posts the response body on success, or the HTTP code and error body on failure, to the
     * stream shared with createBankInfo. The loader is cleared on both the normal and the
     * exception path, so the spinner cannot stay on.
     */
    fun editBankInfo(bankEditBody: BankEditBody) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                bankInfoEditUseCase.updateBankInfo(bankEditBody).run {
                    if (this.isSuccessful) {
                        _data.postValue(ResultState.Success(this.body()))
                    } else {
                        _data.postValue(ResultState.Error(errorCode = this.code(), data = this.errorBody()))
                    }
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _data.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Copies the code id, owner name and account number from the edit body and adds bankName,
     * because creation needs the bank's name as well as its code.
     */
    fun createBankInfo(bankEditBody: BankEditBody, bankName: String) {
        val bankBody = BankCreateBody(
            bankEditBody.bank_code_id,
            bankName,
            bankEditBody.owner_name,
            bankEditBody.account_number
        )

        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                bankInfoEditUseCase.createBankInfo(sessionId, bankBody).run {
                    if (this.isSuccessful) {
                        _data.postValue(ResultState.Success(this.body()))
                    } else {
                        _data.postValue(
                            ResultState.Error(
                                errorCode = this.code(),
                                data = this.errorBody()
                            )
                        )
                    }
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _data.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Does not touch the loader, because getPaymentList sets it and stopLoading clears it. A null
     * filterBy is passed on as is.
     */
    private fun getBankCode(filterBy: String? = null) {
        viewModelScope.launch {
            try {
                bankInfoEditUseCase.getBankCode(filterBy).run {
                    if (this.isSuccessful) {
                        _bankCode.postValue(ResultState.Success(this.body()))
                    } else {
                        _bankCode.postValue(ResultState.Error(errorCode = this.code(), data = this.errorBody()))
                    }
                }
            } catch (throwable: Throwable) {
                _bankCode.postValue(ResultState.Error(exception = throwable))
            }
        }
    }

    /**
     * The flow's catch handles errors thrown upstream. The outer try handles failures when the
     * flow is created or when the collector throws.
     */
    private fun getWallets() {
        viewModelScope.launch {
            try {
                bankInfoEditUseCase.getEWallets().catch {
                    _eWallets.postValue(ResultState.Error(exception = it))
                }.collect(BankInfoEditViewModelGetWalletsClosure1x2(this@BankInfoEditViewModel))
            } catch (throwable: Throwable) {
                _eWallets.postValue(ResultState.Error(exception = throwable))
            }
        }
    }

    /**
     * Sets the shared factory to multipart mode before each upload and attaches the current
     * session id. Progress and the result reach the screen only through the callback.
     */
    fun uploadPhoto(files: Array<File>, multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback) {
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART)
            .set(
                FileUploadMultipartData(
                    uploadFileUseCase,
                    files,
                    multipartUploadFileCallback,
                    null,
                    sessionId
                )
            )
            .start()
    }

    /**
     * Starts a fetch only when no id is held yet. A call made while a fetch is still running
     * starts another one.
     */
    fun checkSessionId() {
        if (sessionId == null) {
            getSessionId()
        }
    }

    fun getSessionId() {
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()
                if (response.isSuccessful) {
                    sessionId = response.body()?.sessionId
                }
            } catch (ignore: Throwable) {
                // The session id simply stays unset on failure
            }
        }
    }

    /**
     * Relies on BankEditBody's equals, so the check is only as detailed as that comparison.
     */
    fun isHaveDataChanges(currentBankInfo: BankEditBody, newBankInfo: BankEditBody) : Boolean {
        return currentBankInfo != newBankInfo
    }

    /**
     * Turns the loader on and starts both fetches at once. Neither fetch turns it off, so the
     * spinner stays until stopLoading is called.
     */
    fun getPaymentList() {
        loaderState.value = LoaderState.OnLoading(true)
        getBankCode()
        getWallets()
    }

    fun stopLoading() {
        loaderState.value = LoaderState.OnLoading(false)
    }

    /**
     * Wallet numbers must be non-empty, digits apart from a leading plus, start with +628, and
     * have a clipped length of 8 to 16. Bank numbers only need a length of 10 to 16, so
     * "123456789" returns the invalid-number message.
     */
    fun validateAccountNumber(accountNumber: String, walletSelected: Boolean): Int? {
        return if (walletSelected) {
            when {
                accountNumber.isEmpty() -> {
                    R.string.text_error_wallet_number_empty
                }
                !accountNumber.removePrefix("+").isNumberOnly() -> {
                    R.string.text_error_wallet_number_number_only
                }
                // This check runs after the digit check, so "0812345678" passes that check and
                // then fails here with the country-id message.
                accountNumber.safeSubstring(0, 4) != "+628" -> {
                    R.string.text_error_wallet_number_start_with_country_id
                }
                accountNumber.clipPrefixPhoneNumber().length !in 8..16 -> {
                    R.string.text_error_wallet_number_min_max_length
                }
                else -> {
                    null
                }
            }
        } else {
            when {
                accountNumber.isEmpty() -> {
                    R.string.text_error_account_number_empty
                }
                accountNumber.length !in 10..16 -> {
                    R.string.text_error_account_number_invalid
                }
                else -> {
                    null
                }
            }
        }

    }

}

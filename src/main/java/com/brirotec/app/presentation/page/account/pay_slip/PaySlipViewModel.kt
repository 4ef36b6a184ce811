/*
 * Loads pay slips page by page and keeps every slip received so far in paySlips. Each successful
 * page is appended, and a copy of the whole list is posted inside the response body, so observers
 * always get the full list rather than a single page. The offset of the next page is the number of
 * slips already held. A fresh load therefore clears the list first and starts at zero. Failures
 * post an Error holding either the HTTP code and error body or the thrown exception, and
 * loaderState is switched on and off around each request.
 */
package com.brirotec.app.presentation.page.account.pay_slip

import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.util.DownloadManagerUtil
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PaySlipModel
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.launch

/**
 * Pay slip list: pages of `GET v1/agent/payroll-reports`; each answer is handed on with every
 * slip loaded so far, so the list shows them all and offers "show more" until meta.total is reached.
 */
class PaySlipViewModel(
    private val paySlipUseCase: PaySlipUseCase
) : BaseViewModel() {

    companion object {
        /**
         * This is the page size. For example, after two full pages paySlips holds 20 slips, so the
         * next call sends skip 20 and limit 10.
         */
        const val LIMIT = 10
    }

    private val _data = MutableLiveData<ResultState<BaseResponse<PaySlipModel>>>()
    val data: LiveData<ResultState<BaseResponse<PaySlipModel>>> get() = _data

    private val paySlips = mutableListOf<PaySlipModel>()

    @get:JvmName("accountOf")
    val account: Account? get() = getAccount()

    fun getPaySlips(isShowMore: Boolean) {
        // With isShowMore false the list is cleared, so skip becomes 0 and the first page replaces
        // everything.
        if (!isShowMore) paySlips.clear()
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = paySlipUseCase.getPayslipList(skip = paySlips.size, limit = LIMIT)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    paySlips.addAll(body.data)
                    // toList posts a snapshot, so later appends to paySlips do not change a value
                    // already delivered.
                    _data.postValue(ResultState.Success(body.copy(data = paySlips.toList())))
                } else {
                    _data.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
            } catch (e: Exception) {
                _data.postValue(ResultState.Error(exception = e))
            }
            // This line is reached after a success, an error response or a caught exception alike,
            // so the loader is switched off in each of those cases.
            loaderState.value = LoaderState.OnLoading(false)
        }
    }

    /** Hands the slip to the device's DownloadManager; the id tells its completion broadcast apart. */
    fun downloadFile(downloadManager: DownloadManager, url: String): Long =
        DownloadManagerUtil.downloadFile(downloadManager, url, Uri.parse(url).lastPathSegment ?: url)
}

/*
 * Loads one announcement's detail and sends a status change for an announcement through the use
 * case, publishing each outcome to its own LiveData. Both request methods follow the same path:
 * launch in viewModelScope, call the use case, post Success with the body when the response is
 * successful, Error with the error body and HTTP code when it is not, or Error with the exception
 * when the call throws. Either way they then switch the inherited loaderState to OnLoading(false);
 * neither method ever sets it to true.
 */
package com.brirotec.app.presentation.page.announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.AnnouncementDetail
import com.brirotec.app.data.remote.model.AnnouncementUpdateResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.UpdateStatusAnnouncementBody
import kotlinx.coroutines.launch

class AnnouncementViewModel constructor(
    private val announcementUseCase: AnnouncementUseCase
) : BaseViewModel() {

    private val _announcement: MutableLiveData<ResultState<AnnouncementDetail>> = MutableLiveData()
    val announcement: LiveData<ResultState<AnnouncementDetail>> get() = _announcement

    private val _updateAnnouncementStatus: MutableLiveData<ResultState<BaseResponseData<AnnouncementUpdateResponse>>> = MutableLiveData()
    val updateAnnouncementStatus: MutableLiveData<ResultState<BaseResponseData<AnnouncementUpdateResponse>>> = _updateAnnouncementStatus

    fun getAgentAnnouncementDetail(announcementId: Int) {
        viewModelScope.launch {
            try {
                val response = announcementUseCase.getAgentAnnouncementDetail(announcementId)
                if (response.isSuccessful) {
                    // A successful response with no body still yields Success, with null data.
                    _announcement.postValue(ResultState.Success(data = response.body()) as ResultState<AnnouncementDetail>)
                } else {
                    _announcement.postValue(ResultState.Error(data = response.errorBody(), errorCode = response.code()))
                }
                // This assignment is synchronous, while postValue only queues the result for the
                // main thread, so observers see the loader stop before the new result arrives.
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _announcement.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun putUpdateAnnouncementStatus(announcementId: Int, status: String) {
        // The request body wraps only the status string and is built before the coroutine starts.
        val payload = UpdateStatusAnnouncementBody(status)
        viewModelScope.launch {
            try {
                val response = announcementUseCase.putUpdateAnnouncementStatus(announcementId, payload)
                if (response.isSuccessful) {
                    _updateAnnouncementStatus.postValue(ResultState.Success(data = response.body()) as ResultState<BaseResponseData<AnnouncementUpdateResponse>>)
                } else {
                    _updateAnnouncementStatus.postValue(ResultState.Error(data = response.errorBody(), errorCode = response.code()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _updateAnnouncementStatus.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * A null token from the use case comes back as an empty string.
     */
    fun getAuthToken(): String =
        announcementUseCase.authToken.orEmpty()
}

/*
 * Loads agent announcement messages through MessageUseCase and exposes them as LiveData. A
 * list-screen call sends the page to announcements, while a main-screen call (fromMain) sets only
 * the banner and the total count. Each call turns the shared loaderState on before launching and
 * off after the response or a thrown error. Failures go to announcements in both modes. The chat
 * methods pass straight through to the use case.
 */
package com.brirotec.app.presentation.page.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.Announcement
import com.brirotec.app.data.remote.model.AnnouncementData
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.launch

class MessageViewModel(
    private val messageUseCase: MessageUseCase
): BaseViewModel() {

    /**
     * Carries list results and every error, including errors from main-screen calls, which
     * otherwise touch only the banner and count.
     */
    private val _announcements = MutableLiveData<ResultState<Announcement>>()
    val announcements: LiveData<ResultState<Announcement>>
        get() = _announcements

    private val _banner = MutableLiveData<AnnouncementData>()
    val banner: LiveData<AnnouncementData>
        get() = _banner

    /**
     * skip and limit page the request, e.g. skip 20 with limit 20 asks for the second page of 20;
     * q and sort are always sent as null.
     */
    fun getAgentAnnouncementMessages(
        fromMain: Boolean = false,
        filter: String? = null,
        skip: Int? = null,
        limit: Int = 20
    ) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = messageUseCase.getAgentAnnouncementMessages(
                    q = null,
                    filter = filter,
                    sort = null,
                    skip = skip,
                    limit = limit
                )

                if (response.isSuccessful) {
                    if (!fromMain) _announcements.postValue(
                        ResultState.Success(
                            (Announcement(response.body()?.data, response.body()?.limit, response.body()?.offset, response.body()?.total))
                        )
                    )
                    else {
                        // The first announcement becomes the banner; none clears it
                        response.body()?.data.let {
                            if (!it.isNullOrEmpty()) _banner.postValue(it[0])
                            else _banner.postValue(null)
                        }
                        // A missing body or total reports 0.
                        updateSent(response.body()?.total ?: 0)
                    }
                } else {
                    // A non-2xx response posts the HTTP code and raw error body instead of data.
                    _announcements.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)

            } catch (error: Throwable) {
                // Any exception from the request lands here, so the loader is cleared on this path
                // too.
                _announcements.postValue(ResultState.Error(exception = error))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    private val _updateSent = MutableLiveData<Int>()
    val updateSent: LiveData<Int>
        get() = _updateSent

    /**
     * Posting lets this run from any thread; observers see only the latest value.
     */
    fun updateSent(totalSent: Int) {
        _updateSent.postValue(totalSent)
    }

    fun getQiscusAvailable(onQiscusAvailable: (isAvailable: Boolean) -> Unit) {
        messageUseCase.getQiscusAvailable(onQiscusAvailable)
    }

    fun isEnableQiscus(): Boolean = messageUseCase.isEnableQiscus()

    fun isExistingUnReadChat() = messageUseCase.getExistingUnreadChat()

    fun setReadChat() {
        return messageUseCase.saveExistingUnreadChat(false)
    }
}

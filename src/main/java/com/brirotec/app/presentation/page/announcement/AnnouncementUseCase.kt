/*
 * Gathers the announcement operations a screen needs: the saved auth token, fetching an
 * announcement's detail and updating its status. Each call is delegated directly to
 * AnnouncementRepository.
 */
package com.brirotec.app.presentation.page.announcement

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.AnnouncementDetail
import com.brirotec.app.data.remote.model.AnnouncementUpdateResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.UpdateStatusAnnouncementBody
import com.brirotec.app.data.repository.AnnouncementRepository
import retrofit2.Response

class AnnouncementUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Read from SharedPreferences on every access and never cached, so a changed token shows up at
     * once; the value may be null.
     */
    val authToken: String?
        get() = sharedPreferences.getAuthToken()

    /**
     * Returns the raw Retrofit Response, so checking the HTTP status and handling a possibly null
     * body are left to the caller.
     */
    suspend fun getAgentAnnouncementDetail(announcementId: Int): Response<AnnouncementDetail> =
        announcementRepository.getAgentAnnouncementMessageDetail(announcementId)

    /**
     * status is passed through unchanged together with the id, and the result is likewise an
     * unchecked Response.
     */
    suspend fun putUpdateAnnouncementStatus(
        announcementId: Int,
        status: UpdateStatusAnnouncementBody
    ): Response<BaseResponseData<AnnouncementUpdateResponse>> =
        announcementRepository.putUpdateAnnouncementStatus(announcementId, status)
}

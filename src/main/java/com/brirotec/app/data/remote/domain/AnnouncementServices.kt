/*
 * Declares the Retrofit calls for agent announcements: a filtered, paged list, the detail of one
 * announcement, and a status update for a single announcement addressed by its id in the path.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.Announcement
import com.brirotec.app.data.remote.model.AnnouncementDetail
import com.brirotec.app.data.remote.model.AnnouncementUpdateResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.UpdateStatusAnnouncementBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AnnouncementServices {
    /**
     * q, filter and sort are non-null and always sent. skip and limit are dropped from the query
     * when null, so a call with both null sends no explicit page.
     */
    @GET("v1/agent/announcements/")
    suspend fun getAgentAnnouncementMessages(
        @Query("q") q: String,
        @Query("filter") filter : String,
        @Query("sort") sort: String,
        @Query("skip") skip: Int?,
        @Query("limit") limit : Int?,
    ): Response<Announcement>

    @GET("v1/agent/announcements/{announcement_id}")
    suspend fun getAgentAnnouncementMessageDetail(
        @Path("announcement_id") announcementId: Int
    ): Response<AnnouncementDetail>

    /**
     * The new status travels in the body. The reply wraps AnnouncementUpdateResponse in
     * BaseResponseData.
     */
    @PUT("v1/agent/announcements/{announcement_id}/status")
    suspend fun putUpdateAnnouncementStatus(
        @Path("announcement_id") announcementId: Int,
        @Body updateStatusBody: UpdateStatusAnnouncementBody
    ): Response<BaseResponseData<AnnouncementUpdateResponse>>
}

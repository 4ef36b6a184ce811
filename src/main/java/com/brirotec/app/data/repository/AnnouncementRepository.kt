/*
 * Forwards announcement list, detail and status-update calls to AnnouncementServices without
 * changing any argument.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.domain.AnnouncementServices
import com.brirotec.app.data.remote.model.UpdateStatusAnnouncementBody

class AnnouncementRepository constructor(private val announcementServices: AnnouncementServices) {
    /**
     * skip and limit are nullable and are passed through as given, including null.
     */
    suspend fun getAgentAnnouncementMessages(q: String, filter: String, sort: String, skip: Int?, limit: Int?) = announcementServices.getAgentAnnouncementMessages(q, filter, sort, skip, limit)
    suspend fun getAgentAnnouncementMessageDetail(announcementId: Int) = announcementServices.getAgentAnnouncementMessageDetail(announcementId)
    suspend fun putUpdateAnnouncementStatus(announcementId: Int, status: UpdateStatusAnnouncementBody) = announcementServices.putUpdateAnnouncementStatus(announcementId, status)
}

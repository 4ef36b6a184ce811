/*
 * Sits between the message screen and its data sources. Announcement fetches go to
 * AnnouncementRepository, the Qiscus availability check goes to ConfigurationRepository, and the
 * Qiscus and unread-chat flags are read from and written to SharedPreferences. It holds no state
 * of its own.
 */
package com.brirotec.app.presentation.page.message

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Announcement
import com.brirotec.app.data.repository.AnnouncementRepository
import com.brirotec.app.data.repository.ConfigurationRepository

import retrofit2.Response

class MessageUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val sharedPreferences: SharedPreferences,
    private val configuration: ConfigurationRepository
) {
    suspend fun getAgentAnnouncementMessages(
        q: String?,
        filter: String?,
        sort: String?,
        skip: Int?,
        limit: Int?
    ): Response<Announcement> {
        // Null q, filter and sort become empty strings before the repository call. Skip and limit
        // pass through as given, including null.
        return announcementRepository.getAgentAnnouncementMessages(
            q.orEmpty(),
            filter.orEmpty(),
            sort.orEmpty(),
            skip,
            limit
        )
    }

    /**
     * The result arrives through the callback rather than as a return value.
     */
    fun getQiscusAvailable(onQiscusAvailable: (Boolean) -> Unit) {
        configuration.getQiscusAvailable(onQiscusAvailable)
    }

    fun isEnableQiscus(): Boolean {
        return sharedPreferences.isEnableQiscus()
    }

    fun getExistingUnreadChat(): Boolean {
        return sharedPreferences.isExistUnreadChat()
    }

    fun saveExistingUnreadChat(isExist: Boolean) {
        sharedPreferences.setExistingUnreadChat(isExist)
    }
}

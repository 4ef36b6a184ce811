/*
 * Wraps the auth service's token refresh and logout calls, and wipes local submissions and
 * projects. It reads the saved account id from shared preferences to scope the per-account
 * deletes.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.dao.ProjectDao
import com.brirotec.app.data.local.dao.SubmissionDao
import com.brirotec.app.data.remote.domain.AuthService
import com.brirotec.app.data.remote.model.RefreshAuth

class AuthRepository(
        private val authService: AuthService,
        private val sharedPreferences: SharedPreferences,
        private val submissionDao: SubmissionDao,
        private val projectDao: ProjectDao
) {

    suspend fun refreshAuth(refreshAuth: RefreshAuth) = authService.refreshAuth(refreshAuth)
    suspend fun logout() = authService.logout()

    suspend fun clearLocalData() {
        // With no saved account the id falls back to 0, so the task and time deletes then run for
        // id 0.
        val accId = sharedPreferences.getAccount()?.id ?: 0
        submissionDao.deleteTaskSubmissions(accId)
        submissionDao.deleteTimeSubmissions(accId)
        submissionDao.deleteSubmissions()
        projectDao.deleteProjects()
    }
}

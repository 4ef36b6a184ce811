/*
 * Gathers the calls that the account screen needs from the account, auth and submission
 * repositories and from shared preferences. Each method forwards straight to one dependency and
 * returns its result unchanged. Every method except isContractWorker suspends, so those calls need
 * a coroutine.
 */
package com.brirotec.app.presentation.page.account.main

import androidx.lifecycle.LiveData
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.AuthRepository
import com.brirotec.app.data.repository.SubmissionRepository
import retrofit2.Response

class AccountUseCase(
    private val accountRepo: AccountRepository,
    private val authRepo: AuthRepository,
    private val submissionRepo: SubmissionRepository,
    private val sharedPreferences: SharedPreferences
) {

    suspend fun getAccount(): LiveData<Resource<Account>> {
        return accountRepo.getAccount()
    }

    /**
     * Returns the raw Retrofit Response, so the caller checks whether it succeeded and decides
     * whether to call clearLocalData afterwards.
     */
    suspend fun logout(): Response<Any> {
        return authRepo.logout()
    }

    suspend fun clearLocalData() {
        authRepo.clearLocalData()
    }

    /**
     * Both submission lists come from local entities held by the submission repository.
     */
    suspend fun getPostTimeSubmissions(): List<PostTimeSubmissionEntity> {
        return submissionRepo.getPostTimeSubmissions()
    }

    suspend fun getPostTaskSubmissions(): List<PostSubmissionEntity> {
        return submissionRepo.getPostTaskSubmissions()
    }

    /**
     * Reads the flag synchronously from preferences, with no repository involved.
     */
    fun isContractWorker(): Boolean {
        return sharedPreferences.isContractWorker()
    }
}

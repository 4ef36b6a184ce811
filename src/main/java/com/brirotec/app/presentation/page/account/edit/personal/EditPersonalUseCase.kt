/*
 * Use-case layer for the edit-personal screen that hands account, city and profile-update calls to
 * AccountRepository and returns its results as they are.
 */
package com.brirotec.app.presentation.page.account.edit.personal

import androidx.lifecycle.LiveData
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class EditPersonalUseCase(private val accountRepo: AccountRepository) {

    suspend fun getAccount(): LiveData<Resource<Account>> {
        return accountRepo.getAccount()
    }

    /**
     * All six arguments go to accountRepo.getCity in the same order, nulls included.
     */
    suspend fun getCities(provinceId: Int?, q: String?, filter: String?, sort: String?,
                          skip: Int, limit: Int): Response<BaseResponseData<City>> {
        return accountRepo.getCity(provinceId, q, filter, sort, skip, limit)
    }

    suspend fun updatePersonalInfo(sessionId: String?, accountBody: AccountBody?): Response<Account> {
        // A null sessionId becomes an empty string, while a null accountBody throws
        // NullPointerException before the repository is called.
        return accountRepo.updatePersonalInfo(sessionId.orEmpty(), accountBody!!)
    }
}

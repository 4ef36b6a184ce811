/*
 * Forwards account loading straight to AccountRepository.getAccount without extra logic, handing
 * the caller the LiveData of Resource updates to observe.
 */
package com.brirotec.app.presentation.page.job.time.attendance_geofence

import androidx.lifecycle.LiveData
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.AccountRepository

class AttendanceGeofenceUseCase(
    private val accountRepo: AccountRepository
) {
    suspend fun getAccount(
    ): LiveData<Resource<Account>> {
        return accountRepo.getAccount()
    }
}

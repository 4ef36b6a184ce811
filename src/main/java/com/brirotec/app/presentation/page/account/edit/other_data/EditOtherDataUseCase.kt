/*
 * Connects the edit-other-data screen to AccountRepository and shared preferences. It fetches the
 * current other data, sends updates with a session id and body, and reads whether Privy
 * registration is enabled. Retrofit responses pass through untouched, so callers must check
 * isSuccessful and the body themselves.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.OtherDataBody
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class EditOtherDataUseCase(
    private val accountRepository: AccountRepository,
    private val sharedPreferences: SharedPreferences
) {
    suspend fun getOtherData(): Response<OtherData> =
        accountRepository.getOtherData()

    /**
     * The body is typed Any, so callers can rely on the status code but not on a typed payload.
     */
    suspend fun updateOtherData(sessionId: String, otherDataBody: OtherDataBody): Response<Any> =
        accountRepository.updateOtherData(sessionId, otherDataBody)

    fun getPrivyRegistrationEnable(): Boolean {
        return sharedPreferences.isEnablePrivyRegistration()
    }
}

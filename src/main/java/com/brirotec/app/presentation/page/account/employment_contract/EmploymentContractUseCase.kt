/*
 * Thin layer between the view model and its data sources: the two suspend methods return the privy
 * repository's responses unchanged, and getAccount reads the stored account from shared
 * preferences.
 */
package com.brirotec.app.presentation.page.account.employment_contract

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.repository.PrivyRepository

class EmploymentContractUseCase(
    private val privyRepo: PrivyRepository,
    private val sharedPreferences: SharedPreferences
) {

    suspend fun getPrivyRegistrationDetail() = privyRepo.getPrivyRegistrationDetail()

    suspend fun getContractAgentList() = privyRepo.getContractAgentList()

    /**
     * Not a suspend function, so callers need no coroutine for it.
     */
    fun getAccount(): Account? = sharedPreferences.getAccount()

}

/*
 * Gives the personal information screen a thin layer over the account repository for paged city
 * lookups, and over shared preferences for a registration toggle. Results come back unchanged.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class OnboardingPersonalInformationUseCase(
    private val accountRepo: AccountRepository,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Passes every argument through in the same order; provinceId, q, filter and sort may be null.
     * The raw Retrofit Response is returned, so callers check success and status themselves.
     */
    suspend fun getCities(
        provinceId: Int?,
        q: String?,
        filter: String?,
        sort: String?,
        skip: Int,
        limit: Int
    ): Response<BaseResponseData<City>> =
        accountRepo.getCity(provinceId, q, filter, sort, skip, limit)

    fun getPrivyRegistrationEnable(): Boolean = sharedPreferences.isEnablePrivyRegistration()
}

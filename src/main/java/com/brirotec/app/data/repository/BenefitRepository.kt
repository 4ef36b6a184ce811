/*
 * Exposes the stored auth token and forwards agent benefit lookups, filtered by category and tag
 * lists, to the benefit service.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.BenefitService

class BenefitRepository(
        private val benefitRepository: BenefitService,
        private val sharedPreferences: SharedPreferences
) {

    fun getToken(): String = sharedPreferences.getAuthToken()

    suspend fun getAgentBenefit(categories: MutableList<String>, tags: MutableList<String>) = benefitRepository.
            getAgentBenefit(categories, tags)
}

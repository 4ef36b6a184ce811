/*
 * Declares the suspend call that sends an accepted terms version, returning the raw Retrofit
 * response.
 */
package com.brirotec.features.auth.domain.repository

import com.brirotec.features.auth.domain.model.request.TermsConditions

import retrofit2.Response

interface AccountRepository {
    suspend fun updateAccount(tncVersion: TermsConditions): Response<Any>
}

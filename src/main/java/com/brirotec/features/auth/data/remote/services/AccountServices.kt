/*
 * Declares a Retrofit PUT to v1/account whose JSON body carries a terms-and-conditions version.
 */
package com.brirotec.features.auth.data.remote.services

import com.brirotec.features.auth.domain.model.request.TermsConditions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface AccountServices {

    @PUT("v1/account")
    suspend fun updateAccount(@Body updateToken: TermsConditions): Response<Any>
}

/*
 * Declares the banner query for agent benefits, filtered by category and tag lists.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Benefit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BenefitService {
    /**
     * Each list element becomes its own repeated query, so tags [a, b] sends tags=a&tags=b, and an
     * empty list sends none.
     */
    @GET("v1/banners")
    suspend fun getAgentBenefit(
        @Query("category") category: List<String>,
        @Query("tags") tags : List<String>
    ) : Response<BaseResponse<Benefit>>
}

/*
 * Declares the Retrofit calls for reference data: provinces, cities, districts, server time,
 * system enums and e-wallet providers. Some methods return Response, while others return the body
 * itself and throw an HttpException on a non-2xx status, so callers must handle the two styles
 * differently.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.GeneralTime
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.general.DistrictResponse
import com.brirotec.app.data.remote.model.general.SystemEnum
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GeneralService {

    /**
     * skip and limit are required, while q, filter and sort are dropped when null.
     */
    @GET("v1/general/provinces")
    suspend fun getListProvince(
        @Query("q") q: String?,
        @Query("filter") filter: String?,
        @Query("sort") sort: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponseData<Province>>

    /**
     * A null provinceId omits province_id, so no province filter is sent.
     */
    @GET("v1/general/cities")
    suspend fun getListCity(
        @Query("province_id") provinceId: Int?,
        @Query("q") q: String?,
        @Query("filter") filter: String?,
        @Query("sort") sort: String?,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponseData<City>>

    /**
     * Only cityId is required. The defaults send skip=0 and limit=100 and omit the nullable text
     * filters.
     */
    @GET("v1/general/districts")
    suspend fun getListDistricts(
        @Query("city_id") cityId: Int,
        @Query("q") q: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): BaseResponseData<DistrictResponse>

    /**
     * Returns the body directly and throws an HttpException on a non-2xx status.
     */
    @GET("v1/general/time")
    suspend fun getGeneralTime() : GeneralTime

    /**
     * The body is parsed as a map from string keys to lists of SystemEnum.
     */
    @GET("v1/general/system-enums")
    suspend fun getSystemEnums() : Response<Map<String, List<SystemEnum>>>

    /**
     * Provider entries reuse the Bank model and are returned directly, without a Response wrapper.
     */
    @GET("v1/general/e-wallets")
    suspend fun getEWalletProviders(
        @Query("q") q: String?
    ): BaseResponseData<Bank>

}

/*
 * Declares the SKU lookup endpoints and the stock and sales report submissions. The lookups form a
 * cascade: each level accepts the ids chosen at every level above it, in the order groups,
 * categories, brands, products and variants, so a caller narrows a later list by passing the
 * earlier selections. The lookups return the body directly and throw on an error status, while the
 * two submissions return a Response.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.task_report.SalesReportRequestBody
import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuVariantsResponse
import com.brirotec.app.data.remote.model.task_report.StockReportSubmissionBody
import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import com.brirotec.app.data.remote.model.task_report.history.HistoryTaskReportDetail

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SkuManagementsService {

    /**
     * limit is non-null and always sent, and there is no skip, so only the first limit matches of
     * a search can be fetched.
     */
    @GET("v1/agent/sku-managements/product-groups")
    suspend fun getSkuProductGroups(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
    ): BaseResponseData<SkuPropertyResponse>

    /**
     * Id lists are sent as repeated parameters, so listOf("3", "7") becomes
     * product_group_ids=3&product_group_ids=7. An empty list adds nothing and produces the same
     * URL as null.
     */
    @GET("v1/agent/sku-managements/product-categories")
    suspend fun getSkuProductCategories(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("product_group_ids") selectedProductGroups: List<String>?,
    ): BaseResponseData<SkuPropertyResponse>

    @GET("v1/agent/sku-managements/brands")
    suspend fun getSkuBrands(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("product_group_ids") selectedProductGroups: List<String>?,
        @Query("product_category_ids") selectedProductCategories: List<String>?,
    ): BaseResponseData<SkuPropertyResponse>

    @GET("v1/agent/sku-managements/products")
    suspend fun getSkuProducts(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("product_group_ids") selectedProductGroups: List<String>?,
        @Query("product_category_ids") selectedProductCategories: List<String>?,
        @Query("brand_ids") selectedProductBrands: List<String>?,
    ): BaseResponseData<SkuProductsPropertyResponse>

    @GET("v1/agent/sku-managements/product-variants")
    suspend fun getSkuProductsVariants(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("product_group_ids") selectedProductGroups: List<String>?,
        @Query("product_category_ids") selectedProductCategories: List<String>?,
        @Query("brand_ids") selectedProductBrands: List<String>?,
        @Query("product_ids") selectedProducts: List<String>?,
    ): BaseResponseData<SkuProductsVariantsPropertyResponse>

    /**
     * Takes the same filters as the product-variants lookup above but reads a deeper sub-path and
     * a different response model.
     */
    @GET("v1/agent/sku-managements/product-variants/sku-variants")
    suspend fun getSkuVariants(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("product_group_ids") selectedProductGroups: List<String>?,
        @Query("product_category_ids") selectedProductCategories: List<String>?,
        @Query("brand_ids") selectedProductBrands: List<String>?,
        @Query("product_ids") selectedProducts: List<String>?,
    ): BaseResponseData<SkuVariantsResponse>

    @GET("v1/agent/sku-managements/uoms")
    suspend fun getUoms(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
    ): BaseResponseData<UomItemResponse>

    /**
     * session_id goes in the query string and is dropped when null; the reply body is not mapped
     * to a model type.
     */
    @POST("v1/agent/sku-managements/stock-reports")
    suspend fun postStockReportSubmission(
        @Body body: StockReportSubmissionBody,
        @Query("session_id") sessionId: String?,
    ): Response<Any>

    @POST("v1/agent/sku-managements/sales-reports")
    suspend fun postSalesReportSubmission(
        @Body body: SalesReportRequestBody,
        @Query("session_id") sessionId: String?,
    ): Response<Any>

    /**
     * Returns the decoded detail directly, unlike the two submission calls above, so an error
     * status throws.
     */
    @GET("v1/agent/sku-managements/sales-reports/{submission_id}")
    suspend fun fetchSalesReportDetail(
        @Path("submission_id") submissionId: Int,
    ): HistoryTaskReportDetail
}

/*
 * Adapts SkuManagementsService for callers. The sales-report detail and the two submission calls
 * pass straight through as suspend calls. Each SKU lookup wraps one service request in a cold flow
 * that emits only the response's data list. The lookups form a chain of groups, categories,
 * brands, products and variants, each narrowed by the selections made at earlier levels. No state
 * is kept between calls.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.domain.SkuManagementsService
import com.brirotec.app.data.remote.model.task_report.SalesReportRequestBody
import com.brirotec.app.data.remote.model.task_report.SkuProductsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.StockReportSubmissionBody
import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import kotlinx.coroutines.flow.flow

class SkuManagementsRepository(private val skuManagementsService: SkuManagementsService) {

    /**
     * Unlike the lookups below, these three return the service result directly, with no flow and
     * no unwrapping of data.
     */
    suspend fun fetchSalesReportDetail(submissionId: Int) = skuManagementsService.fetchSalesReportDetail(submissionId)

    suspend fun postStockReportSubmission(body: StockReportSubmissionBody, sessionId: String) = skuManagementsService.postStockReportSubmission(body, sessionId)

    suspend fun postSalesReportSubmission(body: SalesReportRequestBody, sessionId: String) = skuManagementsService.postSalesReportSubmission(body, sessionId)

    /**
     * The request runs only when the flow is collected, and again on each collection. Any
     * exception from the service reaches the collector, not the caller of this method.
     */
    suspend fun getSkuProductGroups(query: String?, limit: Int) = flow<List<SkuPropertyResponse>> {
        emit(
            skuManagementsService.getSkuProductGroups(query, limit).data
        )
    }

    suspend fun getSkuProductCategories(
        query: String?,
        limit: Int,
        selectedProductGroups: List<String>?
    ) = flow<List<SkuPropertyResponse>> { emit(skuManagementsService.getSkuProductCategories(query, limit, selectedProductGroups).data) }

    suspend fun getSkuBrands(
        query: String?,
        limit: Int,
        selectedProductCategories: List<String>?,
        selectedProductGroups: List<String>?
    ) = flow<List<SkuPropertyResponse>> {
        // Callers pass categories before groups, but the service takes groups first, so the
        // arguments are reordered here. Passing them in parameter order would swap the two
        // filters.
        emit(
            skuManagementsService.getSkuBrands(
                query, limit, selectedProductGroups, selectedProductCategories
            ).data
        )
    }

    suspend fun getSkuProducts(
        query: String?,
        limit: Int,
        selectedProductBrands: List<String>?,
        selectedProductGroups: List<String>?,
        selectedProductCategories: List<String>?
    ) = flow<List<SkuProductsPropertyResponse>> {
        // Filters reach the service in group, category, brand order, the reverse of this method's
        // parameter order.
        emit(
            skuManagementsService.getSkuProducts(
                query, limit, selectedProductGroups, selectedProductCategories, selectedProductBrands
            ).data
        )
    }

    suspend fun getSkuProductsVariants(
        query: String?,
        limit: Int,
        selectedProducts: List<String>?,
        selectedProductBrands: List<String>?,
        selectedProductGroups: List<String>?,
        selectedProductCategories: List<String>?
    ) = flow<List<SkuProductsVariantsPropertyResponse>> {
        emit(
            skuManagementsService.getSkuProductsVariants(
                query, limit, selectedProductGroups, selectedProductCategories, selectedProductBrands, selectedProducts
            ).data
        )
    }
    suspend fun getSkuVariants(
        query: String?,
        limit: Int,
        selectedProducts: List<String>?,
        selectedProductBrands: List<String>?,
        selectedProductGroups: List<String>?,
        selectedProductCategories: List<String>?
    ) = flow<List<String>> {
        // Keeps only the variant strings and drops entries whose skuVariant is null. For example,
        // three entries with one null give a list of two strings.
        emit(
            skuManagementsService.getSkuVariants(
                query, limit, selectedProductGroups, selectedProductCategories, selectedProductBrands, selectedProducts
            ).data.mapNotNull { it.skuVariant }
        )
    }

    suspend fun getUoms(
        query: String?,
        limit: Int,
    ) = flow<List<UomItemResponse>> {
        emit(
            skuManagementsService.getUoms(
                query, limit
            ).data
        )
    }
}

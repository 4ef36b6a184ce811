/*
 * Declares the HTTP endpoints an agent client calls for task report submissions, task report
 * assignments and product SKUs. It is a Retrofit interface, and Retrofit generates the
 * implementation. Each suspend method issues one request and must be called from a coroutine.
 * Methods typed Response<...> hand the status code and body back for the caller to check, while
 * methods typed with a plain model throw on a non-2xx status. A null query argument is left out of
 * the URL, and a list argument repeats its parameter once per element.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.TaskReportAssignmentResponse
import com.brirotec.app.data.remote.model.productsku.ProductSkuDetailResponse
import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.data.remote.model.task_report.TaskReportResponse
import com.brirotec.app.data.remote.model.task_report.TaskReportStatisticsResponse
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionBody
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetail
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetailBody
import com.brirotec.app.data.remote.model.task_report.TaskReportSummaryResponse
import com.brirotec.app.data.remote.model.task_report.ValidateTaskReportSubmissionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Filtered, paged listing of submissions. submission_status and form_type are lists, so two
 * statuses become two submission_status parameters, and skip and limit are sent exactly as given.
 */
interface TaskReportService {
    // TaskReportSubmission
    @GET("v1/agent/task-report-submissions")
    suspend fun getTaskReportSubmissions(
        @Query("submission_status") submissionStatus: List<String>?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("q") query: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?,
        @Query("form_type") formType: List<String>?
    ): BaseResponseData<TaskReportResponse>

    /**
     * Takes the same parameters as getTaskReportSubmissions, so one set of filters can drive both
     * the full list and its summaries.
     */
    @GET("v1/agent/task-report-submissions/summaries")
    suspend fun getTaskReportSubmissionSummaries(
        @Query("submission_status") submissionStatus: List<String>?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("q") query: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?,
        @Query("form_type") formType: List<String>?
    ): BaseResponseData<TaskReportSummaryResponse>

    /**
     * Filtered by form type alone; a null list sends no filter, and an error status is thrown
     * rather than returned.
     */
    @GET("v1/agent/task-report-submissions/statistics")
    suspend fun getTaskReportSubmissionStatistics(
        @Query("form_type") formType: List<String>?
    ): TaskReportStatisticsResponse

    /**
     * The body is typed Any, so callers rely on the status code, not a parsed model, to learn
     * whether validation passed.
     */
    @POST("v1/agent/task-report-submissions/validate")
    suspend fun postValidateTaskReportSubmission(
        @Body body: ValidateTaskReportSubmissionBody
    ): Response<Any>

    /**
     * A null idempotencyKey leaves the Idempotency-Key header off the request.
     */
    @POST("v1/agent/task-report-submissions")
    suspend fun postTaskReportSubmission(
        @Body body: TaskReportSubmissionBody,
        @Header("Idempotency-Key") idempotencyKey: String?
    ): Response<Any>

    /**
     * Wrapped in Response so a caller can react to a failing status without catching an exception.
     */
    @GET("v1/agent/task-report-submissions/{submission_id}")
    suspend fun getTaskReportSubmission(
        @Path("submission_id") submissionId: Int
    ): Response<TaskReportSubmissionDetail>

    /**
     * Updates one submission; session_id is omitted from the URL when null, and the
     * Idempotency-Key header behaves as in postTaskReportSubmission.
     */
    @PUT("v1/agent/task-report-submissions/{submission_id}")
    suspend fun putTaskReportSubmission(
        @Path("submission_id") submissionId: Int,
        @Query("session_id") sessionId: String?,
        @Body body: TaskReportSubmissionDetailBody,
        @Header("Idempotency-Key") idempotencyKey: String?
    ): Response<Any>

    // TaskReportAssignment
    @GET("v1/agent/task-report-assignments")
    suspend fun getTaskReportAssignmentList(
        @Query("branch_id") branchId: Int?,
        @Query("partner_id") partnerId: Int?,
        @Query("date") date: String?,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("shift_id") shiftId: Int?,
        @Query("assignment_for") assignmentFor: String?,
        @Query("is_default_assignment") isDefaultAssignment: Boolean?,
    ): BaseResponseData<TaskReportAssignmentResponse>

    /**
     * partner_id is optional; passing null requests the assignment without that parameter.
     */
    @GET("v1/agent/task-report-assignments/{assignment_id}")
    suspend fun getTaskReportAssignment(
        @Path("assignment_id") assignmentId: Int,
        @Query("partner_id") partnerId: Int?
    ): Response<TaskReportAssignmentDetail>

    // ProductSKU
    @GET("v1/agent/product-skus")
    suspend fun getProductSkus(
        @Query("q") query: String?,
        @Query("limit") limit: Int,
        @Query("branch_id") branchId: Int? = null,
        @Query("product_group_ids") productGroups: List<String>?,
        @Query("product_category_ids") productCategories: List<String>?,
        @Query("brand_ids") productBrands: List<String>?,
        @Query("product_ids") productNames: List<String>?,
        @Query("product_variant_ids") productVariantIds: List<String>? = null,
        @Query("sku_variants") skuVariants: List<String>? = null,
        @Query("partner_id") partnerId: Int? = null
    ): BaseResponseData<ProductSkuResponse>

    /**
     * Both lists go out as repeated parameters, for example two names send sku_names twice; a null
     * list omits its parameter.
     */
    @GET("v1/agent/product-skus/existence")
    suspend fun getProductExistence(
        @Query("sku_names") sku_names: List<String>?,
        @Query("sku_codes") skuCodes: List<String>?
    ): ExistSkuNameResponse

    /**
     * Returns the parsed detail directly, so a non-2xx status surfaces as an exception instead of
     * a value.
     */
    @GET("v1/agent/product-skus/{product_sku_id}")
    suspend fun getProductSkuDetail(
        @Path("product_sku_id") productSkuId: Int
    ): ProductSkuDetailResponse
}

/*
 * Declares the agent's submission, check-in and check-out, shift, reimbursement, leave and
 * overtime request endpoints. Most methods return a Retrofit Response so the caller checks the
 * status and errorBody itself. getAgentLeaves instead returns its body directly and throws on an
 * error status. Paths mix v1 and v2 versions and, apart from the agent-leaves list, are relative
 * to the Retrofit base URL.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.AgentLeavesBranch
import com.brirotec.app.data.remote.model.AgentRequestBranch
import com.brirotec.app.data.remote.model.AvailableAttendance
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Leave
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.PostSubmissionResponse
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.Reimbursement
import com.brirotec.app.data.remote.model.ReimbursementPostResponse
import com.brirotec.app.data.remote.model.ReimbursementRequest
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.TimeSubmissionResponse
import com.brirotec.app.data.remote.model.Training
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileResponse
import com.brirotec.app.data.remote.model.ValidateDataSection

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SubmissionServices {

    /**
     * skip is always sent; project_category, assignment_title_id, status and schema_version are
     * left out when null.
     */
    @GET("v2/submissions")
    suspend fun getSubmissions(
        @Query("project_category") project_category: String?,
        @Query("assignment_title_id") assignment_title_id: Int?,
        @Query("status") status: String?,
        @Query("skip") skip: Int,
        @Query("schema_version") schema_version: Int?
    ): Response<BaseResponse<Submission>>

    @GET("v2/submissions/{submissionId}")
    suspend fun getSubmissionDetail(@Path("submissionId") submissionId: Int): Response<SubmissionDetail>

    @GET("v1/projects/{projectId}/questions")
    suspend fun getQuestions(@Path("projectId") projectId: Int) : Response<Questions>

    @GET("v1/projects/{projectId}/training")
    suspend fun getTraining(@Path("projectId") projectId: Int) : Response<Training>

    @POST("v1/submissions")
    suspend fun postSubmission(@Body submissionBody: PostSubmissionBody) : Response<PostSubmissionResponse>

    /**
     * Check-in and check-out post the same TimeSubmissionBody and differ only in path. The shift
     * check sends that body too, and also names the agent shift in its path.
     */
    @POST("v1/submissions/check-in")
    suspend fun postCheckInTimeSubmission(@Body timeSubmissionBody: TimeSubmissionBody) : Response<TimeSubmissionResponse>

    @POST("v1/submissions/check-out")
    suspend fun postCheckOutTimeSubmission(@Body timeSubmissionBody: TimeSubmissionBody) : Response<TimeSubmissionResponse>

    @POST("v1/shifts/{agentShiftId}/check")
    suspend fun postTimeShiftSubmission(@Path("agentShiftId") agentShiftId: Int, @Body timeSubmissionBody: TimeSubmissionBody) : Response<TimeSubmissionResponse>

    @PUT("v1/submissions/files/{fileId}")
    suspend fun updateSubmissionFile(
        @Path("fileId") fileId: Int,
        @Body updateSubmissionFileBody: UpdateSubmissionFileBody
    ) : Response<UpdateSubmissionFileResponse>

    /**
     * Sends the same PostSubmissionBody as postSubmission, but as a PUT to an existing
     * agentSubmissionId.
     */
    @PUT("v1/submissions/{agentSubmissionId}")
    suspend fun updateSubmission(
        @Path("agentSubmissionId") agentSubmissionId: Int,
        @Body submissionBody: PostSubmissionBody
    ) : Response<PostSubmissionResponse>

    @GET("v1/reimbursements/history")
    suspend fun getReimbursementHistory(@Query("filter") filter: String?): Response<BaseResponse<Reimbursement>>

    /**
     * A null request_id is dropped, leaving the request without an id.
     */
    @GET("v1/reimbursements/history/detail")
    suspend fun getReimbursementHistoryDetail(@Query("request_id") request_id: String?): Response<Reimbursement>

    @POST("v1/reimbursements")
    suspend fun postReimbursementRequest(@Body reimbursementRequest: ReimbursementRequest) : Response <ReimbursementPostResponse>

    /**
     * All six parameters are nullable and dropped when null, so history can be requested with no
     * date range, branch or paging at all. The Kotlin name query is sent under the key filter.
     */
    @GET("v1/agent-requests")
    suspend fun getSubmissionHistory(
        @Query("start_date") start_date: String?,
        @Query("end_date") end_date: String?,
        @Query("branch_id") branch_id: String?,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?,
        @Query("filter") query: String?
    ) : Response<BaseResponse<SubmissionData>>

    @POST("v1/agent/agent-leaves")
    suspend fun postAgentLeaves(
        @Query("timezone") timeZone: String?,
        @Body agentLeavesBranch: AgentLeavesBranch
        ): Response<SubmissionData>

    /**
     * Retrofit omits a header whose value is null, so Idempotency-Key is sent only when the caller
     * supplies one. A null branch_id is likewise left out of the query.
     */
    @POST("v1/agent/overtime")
    suspend fun postAgentRequestBranchId(
        @Query("branch_id") branch_id: String?,
        @Body agentRequestBranch: AgentRequestBranch,
        @Header("Idempotency-Key") idempotencyKey: String?
        ): Response<SubmissionData>


    @GET("v1/agent/agent-requests/{requestId}")
    suspend fun getSubmissionHistoryDetail(
        @Path("requestId") requestId: Int
    ) : Response<SubmissionData>

    /**
     * Updates an existing leave request with the same body type used to create one; the timezone
     * query is dropped when null.
     */
    @PUT("v1/agent/agent-leaves/{agent_request_id}")
    suspend fun updateLeavesRequestAgent(
        @Path("agent_request_id") request_id: Int,
        @Query("timezone") timeZone: String?,
        @Body bodyRequest: AgentLeavesBranch
    ): Response<SubmissionData>

    @PUT("v1/agent/overtime/{request_id}")
    suspend fun updateSubmissionAgent(
        @Path("request_id") request_id: Int,
        @Body bodyRequest: AgentRequestBranch
    ): Response<SubmissionData>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path segments of the base URL. With the defaults only the first matching leave is requested
     * (limit=1, skip=0). The body is returned directly, so an error status throws.
     */
    @GET("/v1/agent/agent-leaves")
    suspend fun getAgentLeaves(
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("filter") filter: String?,
        @Query("limit") limit: Int = 1,
        @Query("skip") skip: Int = 0,
    ): BaseResponseData<Leave>

    @GET("v1/agent/agent-leaves/balance")
    suspend fun getAgentLeavesBalance(): Response<BaseResponseData<LeavePolicyResponse>>

    /**
     * The default is still sent, so a call without arguments requests include_dayoff=false. The
     * reply is a bare list rather than a paged wrapper.
     */
    @GET("v1/attendances/available-for-overtime")
    suspend fun getAvailableShiftOvertime(
        @Query("include_dayoff") includeDayOff: Boolean = false
    ): Response<List<AvailableAttendance>>

    /**
     * The trailing slash in the path is sent as written. submission_id is a required Int, and the
     * reply body is not mapped to a model type.
     */
    @POST("v1/submissions/validate/")
    suspend fun validateDataSection(
        @Query("submission_id") submissionId: Int,
        @Body validateDataSection: ValidateDataSection
    ): Response<Any>

}

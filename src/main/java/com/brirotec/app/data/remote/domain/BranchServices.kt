/*
 * Declares the Retrofit calls for the agent's branch and shifts: the current branch, shift
 * patterns, monthly and listed branch shifts, branch search, and filing a dispute against an
 * attendance. Every method returns Response, so HTTP failures arrive as unsuccessful responses
 * rather than exceptions.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Branch
import com.brirotec.app.data.remote.model.BranchMonthlyShift
import com.brirotec.app.data.remote.model.BranchNextShift
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.DisputeStatusBody
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.ShiftPattern
import com.brirotec.app.data.remote.model.ShiftResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BranchServices {

    /**
     * Two overloads hit the same path. Only the second sends num_of_included_shift.
     */
    @GET("v1/branches/current-branch")
    suspend fun getCurrentBranch(): Response<CurrentBranch>

    @GET("v1/branches/current-branch")
    suspend fun getCurrentBranch(
        @Query("num_of_included_shift") numOfIncludedShift : Int
    ) : Response<CurrentBranch>

    /**
     * skip, limit and filter are all required and always sent.
     */
    @GET("v1/shift-patterns")
    suspend fun getNextShiftBranch(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String
    ) : Response<BaseResponseData<ShiftPattern>>

    /**
     * Creating a dispute lives here under the attendance id. Reading and updating disputes are in
     * AttendanceServices, which also returns DisputeStatusResponse.
     */
    @POST("v1/attendances/{attendance_id}/disputes")
    suspend fun postDisputeStatus(
        @Path("attendance_id") attendanceId : Int,
        @Body disputeStatusBody: DisputeStatusBody
    ) : Response<DisputeStatusResponse>

    /**
     * All five queries are required and sent, for example hide_day_off=true. The reply is a
     * ShiftResponse of BranchMonthlyShift.
     */
    @GET("v1/branch-shifts")
    suspend fun getBranchShifts(
        @Query("timezone") timezone: String,
        @Query("skip") skip: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("hide_day_off") hideDayOff: Boolean
    ) : Response<ShiftResponse<BranchMonthlyShift>>

    /**
     * The start date, end date and sort are nullable and omitted when null, while hide_day_off is
     * always sent.
     */
    @GET("v1/branch-shifts/list")
    suspend fun getBranchShift(
        @Query("start_date") start_date: String?,
        @Query("end_date") end_date: String?,
        @Query("sort") sort: String?,
        @Query("hide_day_off") hideDayOff: Boolean
    ): Response<BaseResponse<BranchNextShift>>

    /**
     * query defaults to null and is then dropped, so a call with only limit sends limit alone.
     */
    @GET("v1/branches")
    suspend fun getBranches(
        @Query("limit") limit: Int,
        @Query("q") query: String? = null
    ): Response<BaseResponse<Branch>>

}

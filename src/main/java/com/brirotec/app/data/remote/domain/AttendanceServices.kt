/*
 * Declares the Retrofit calls for attendance: recap periods, posting attendance, listing and
 * detail, overtime availability, edit requests, and the dispute flow of list, detail, allocation,
 * reasons and update. Every method is a suspend call that returns Response, so HTTP errors arrive
 * as unsuccessful responses rather than exceptions. Paths span v1, v2 and v3 on one base URL.
 * Several methods use Kotlin default arguments, which Retrofit still sends unless their value is
 * null.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.AttendanceData
import com.brirotec.app.data.remote.model.AttendanceDataDetail
import com.brirotec.app.data.remote.model.AttendanceDisputeStatus
import com.brirotec.app.data.remote.model.AttendanceDisputeStatusReasons
import com.brirotec.app.data.remote.model.AttendancePeriode
import com.brirotec.app.data.remote.model.AttendanceResponse
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.DisputeStatusUpdateBody
import com.brirotec.app.data.remote.model.DoubleOvertimeStatus
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.PostAttendanceResponse
import com.brirotec.app.data.remote.model.RequestAttendanceBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AttendanceServices {

    @GET("v1/attendance-recap/period")
    suspend fun getAttendancePeriod(
        @Query("number_of_month") number_of_month : Int,
    ) : Response<AttendancePeriode>

    /**
     * The session id defaults to null, and in that case session_id is left off the request.
     */
    @POST("v1/attendances")
    suspend fun postAttendances(
        @Body attendanceBody: PostAttendanceBody,
        @Query("session_id") sessionId: String? = null
    ): Response<PostAttendanceResponse>

    /**
     * date_range and both include flags are always sent, for example include_day_off=false. limit
     * and skip default to null and are then omitted.
     */
    @GET("v3/agent/attendances")
    suspend fun getAttendances(
        @Query("date_range") date_range: String,
        @Query("limit") limit: Int? = null,
        @Query("skip") skip: Int? = null,
        @Query("include_waiting_for_checkin") includeWaitingForCheckin: Boolean,
        @Query("include_day_off") includeDayOff: Boolean,
    ): Response<AttendanceResponse<AttendanceData>>

    /**
     * Uses the v2 path, and both the path id and the type query are required.
     */
    @GET("v2/attendance/{id}")
    suspend fun getAttendancesDetail(
        @Path("id") id: Int,
        @Query("type") type: Int
    ): Response<AttendanceDataDetail>


    /**
     * Still usable but flagged at call sites. It needs an attendance id, which day-off attendances
     * lack, so getOverTimeAvailability accepts a date instead.
     */
    @Deprecated(
        message = "since v2.10" +
                " BE team introduce a new api to get availability of the overtime" +
                "this api specifically created to handle new use case (overtime in day off)" +
                "because in day off attendanceId is null, so we cannot use the old api",
        replaceWith = ReplaceWith("getOvertimeAvailability()", "com.brirotec.app.data.remote.domain")
    )
    @GET("v1/attendances/{attendanceId}/check-overtime")
    suspend fun getDoubleOvertimeStatus(
        @Path("attendanceId") attendanceId: Int
    ): Response<DoubleOvertimeStatus>

    /**
     * Every argument has a default. attendanceId and date are omitted when null,
     * num_of_included_shift defaults to 0 and is then sent, and timezone defaults to Asia/Jakarta.
     * Passing only a date sends date, num_of_included_shift=0 and timezone=Asia/Jakarta, with no
     * attendance_id.
     */
    @GET("v1/agent-requests/overtime-availability")
    suspend fun getOverTimeAvailability(
        @Query("attendance_id") attendanceId: Int? = null,
        @Query("date") date: String? = null,
        @Query("num_of_included_shift") numOfIncludedShift: Int? = 0,
        @Query("timezone") timezone: String = "Asia/Jakarta"
    ): Response<DoubleOvertimeStatus>

    /**
     * Creates an edit request by POST. postRequestAttendanceStatus sends the same body type by PUT
     * to the separate edit-status path.
     */
    @POST("v1/attendances/edit")
    suspend fun postRequestAttendance(
        @Body requestAttendanceBody: RequestAttendanceBody
    ) : Response<Any>

    @PUT("v1/agent/attendances/edit-status")
    suspend fun postRequestAttendanceStatus(
        @Body requestAttendanceBody: RequestAttendanceBody
    ) : Response<Any>

    /**
     * filter is required, and the disputes come back wrapped in BaseResponse.
     */
    @GET("v1/attendances/disputes")
    suspend fun getAttendanceDisputes(
        @Query("filter") filter : String
    ) : Response<BaseResponse<DisputeStatusResponse>>

    /**
     * Dispute ids are passed as strings here and in putDisputeStatusDetail.
     */
    @GET("v1/attendances/disputes/{dispute_id}")
    suspend fun getAttendanceDisputeDetail(
        @Path("dispute_id") disputeId : String
    ) : Response<DisputeStatusResponse>

    /**
     * Addressed by the Int attendance id, unlike the string attendance_id query in
     * putDisputeStatusDetail.
     */
    @GET("v1/attendances/{attendance_id}/disputes/allocation")
    suspend fun getAttendanceDisputeStatus(
        @Path("attendance_id") attendanceId : Int
    ) : Response<AttendanceDisputeStatus>


    /**
     * is_day_off is always sent, so day-off and working-day reasons are requested separately. The
     * reply is a bare list with no wrapper.
     */
    @GET("v1/attendances/disputes/reasons")
    suspend fun getAttendanceDisputeReason(
        @Query("is_day_off") isDayOff: Boolean
    ) : Response<List<AttendanceDisputeStatusReasons>>

    /**
     * The dispute id goes in the path and the attendance id in the query, and the updated dispute
     * is parsed from the reply.
     */
    @PUT("v1/attendances/disputes/{dispute_id}")
    suspend fun putDisputeStatusDetail(
        @Path("dispute_id") disputeId: String,
        @Query("attendance_id") attendanceId: String,
        @Body body: DisputeStatusUpdateBody
    ) : Response<DisputeStatusResponse>
}

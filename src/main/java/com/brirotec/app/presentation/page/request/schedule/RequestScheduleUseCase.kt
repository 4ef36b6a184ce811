/*
 * A thin use case for the schedule request screen. Each suspend method forwards its arguments to a
 * single repository call and returns the raw Retrofit Response, so callers must check the status
 * and body themselves.
 */
package com.brirotec.app.presentation.page.request.schedule

import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.BranchNextShift
import com.brirotec.app.data.remote.model.RequestAttendanceBody
import com.brirotec.app.data.remote.model.ShiftPattern
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.BranchRepository
import retrofit2.Response

class RequestScheduleUseCase(private val attendanceRepo: AttendanceRepository, private val branchRepository: BranchRepository) {
    /**
     * Fetches branch shifts between startDate and endDate; sort and hideDayOff are forwarded as
     * given.
     */
    suspend fun getBranchShift(startDate : String, endDate: String, sort : String, hideDayOff: Boolean): Response<BaseResponse<BranchNextShift>> = branchRepository.getBranchShift(startDate, endDate, sort, hideDayOff)
    /**
     * Submits the attendance request; the response body is typed only as Any.
     */
    suspend fun postRequestAttendance(requestAttendanceBody : RequestAttendanceBody): Response<Any> = attendanceRepo.postRequestAttendance(requestAttendanceBody)
    /**
     * skip and limit page through the next-shift patterns, and filter is forwarded unchanged.
     */
    suspend fun getNextShiftBranch(skip: Int, limit: Int, filter: String): Response<BaseResponseData<ShiftPattern>> = branchRepository.getNextShiftBranch(skip, limit, filter)
}

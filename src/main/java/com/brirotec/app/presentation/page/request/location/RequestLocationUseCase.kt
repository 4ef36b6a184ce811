/*
 * Forwards the location request screen's data calls unchanged: branch lookups go to
 * BranchRepository and attendance submissions go to AttendanceRepository.
 */
package com.brirotec.app.presentation.page.request.location

import com.brirotec.app.data.remote.model.RequestAttendanceBody
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.BranchRepository

class RequestLocationUseCase(
    private val branchRepo: BranchRepository,
    private val attendanceRepo: AttendanceRepository,
) {
    /**
     * The query defaults to null, so callers may omit a search term.
     */
    suspend fun getBranches(limit: Int, query: String? = null) = branchRepo.getBranches(limit, query)

    suspend fun postRequestAttendance(requestAttendanceBody: RequestAttendanceBody) = attendanceRepo.postRequestAttendance(requestAttendanceBody)

    /**
     * The Int argument is passed straight through.
     */
    suspend fun getCurrentBranch(numberIncludeShift: Int) = branchRepo.getCurrentBranch(numberIncludeShift)
}

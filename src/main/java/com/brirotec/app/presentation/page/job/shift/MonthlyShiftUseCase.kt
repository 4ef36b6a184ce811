/*
 * Passes a shift query for a date range through to the branch repository, turning a null timezone,
 * start date or end date into an empty string, and returns the raw Retrofit response unchanged.
 */
package com.brirotec.app.presentation.page.job.shift

import com.brirotec.app.data.remote.model.BranchMonthlyShift
import com.brirotec.app.data.remote.model.ShiftResponse
import com.brirotec.app.data.repository.BranchRepository
import retrofit2.Response

class MonthlyShiftUseCase(private val branchRepo: BranchRepository) {
    suspend fun getBranchShifts(
        timezone:String?,
        offset:Int,
        startDate:String?,
        endDate:String?,
        hideDayOff:Boolean
    ): Response<ShiftResponse<BranchMonthlyShift>> {
        return branchRepo.getBranchShift(timezone.orEmpty(), offset,startDate.orEmpty(),endDate.orEmpty(),hideDayOff)
    }
}

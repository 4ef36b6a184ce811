/*
 * Connects the branch service's branch and shift endpoints with the branch and attendance ids kept
 * in shared preferences. Most methods forward straight to the service. getCurrentBranch with a
 * shift count wraps the call in a NetworkBoundResource that neither loads from nor saves to local
 * storage, and returns it as LiveData.
 */
package com.brirotec.app.data.repository

import androidx.lifecycle.LiveData
import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.core.common.Reachability
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.dao.ProjectDao
import com.brirotec.app.data.remote.domain.BranchServices
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.DisputeStatusBody
import com.brirotec.app.data.remote.model.Resource
import retrofit2.Response

class BranchRepository(
        private val branchService: BranchServices,
        private val projectDao: ProjectDao,
        private val network: Reachability,
        private val sharedPreferences: SharedPreferences
) {

    suspend fun getCurrentBranch(numberOfIncludedShift: Int) : LiveData<Resource<CurrentBranch>>  {
        return object : NetworkBoundResource<CurrentBranch, CurrentBranch>()  {
            override fun processResponse(response: CurrentBranch): CurrentBranch {
                return response
            }

            override suspend fun saveCallResults(items: CurrentBranch) {
                // The current branch isn't cached locally
            }

            /**
             * Fetches when a network is available or when no data is given, so with data null this
             * is true even offline.
             */
            override fun shouldFetch(data: CurrentBranch?): Boolean {
                return network.hasNetworkAvailable() || data == null
            }

            override suspend fun createCallAsync(): Response<CurrentBranch> {
                return branchService.getCurrentBranch(numberOfIncludedShift)
            }

            override suspend fun loadFromDb(): CurrentBranch? {
                return null
            }

            override fun offlineMode(): Boolean {
                return false
            }

        }.build().asLiveData()
    }

    suspend fun getCurrentBranch() = branchService.getCurrentBranch()

    /**
     * A null id is ignored, leaving any previously saved attendance id in place.
     */
    fun saveAttendanceId(id: Int?){
        if (id != null) {
            sharedPreferences.setAttendance(id)
        }
    }

    fun saveCurrentBranch(id: Int) {
        sharedPreferences.setCurrentBranchId(id)
    }

    /**
     * Clearing writes 0 as the branch id instead of removing the entry.
     */
    fun clearCurrentBranch(){
        sharedPreferences.setCurrentBranchId(0)
    }

    fun isEffectiveWorkingDayEnable(): Boolean = sharedPreferences.isEffectiveWorkingDayEnable()

    suspend fun getBranches(limit: Int, query: String? = null) = branchService.getBranches(limit, query)

    /**
     * This overload takes a timezone and offset and calls getBranchShifts. The next one takes
     * nullable dates and a sort and calls getBranchShift.
     */
    suspend fun getBranchShift(timezone: String, offset: Int, startDate: String, endDate: String, hideDayOff: Boolean)
    = branchService.getBranchShifts(timezone, offset, startDate, endDate, hideDayOff)

    suspend fun getBranchShift(startDate: String?, endDate: String?, sort: String?, hideDayOff: Boolean)
        = branchService.getBranchShift(startDate, endDate, sort, hideDayOff)

    suspend fun getNextShiftBranch(skip: Int, limit: Int, filter: String)
    = branchService.getNextShiftBranch(skip, limit, filter)

    /**
     * The attendance id is taken from the body and passed on its own, together with the whole
     * body.
     */
    suspend fun postDisputeStatus(disputeStatusBody: DisputeStatusBody) = branchService.postDisputeStatus(disputeStatusBody.attendanceId, disputeStatusBody)
}

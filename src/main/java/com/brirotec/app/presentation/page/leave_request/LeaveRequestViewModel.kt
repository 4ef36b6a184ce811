/*
 * Holds the state and logic of a leave-request screen: the chosen tab and start and end dates as
 * LiveData, form checks, and network calls that submit, update and look up leave requests and
 * fetch leave balances. Each network method launches in viewModelScope and posts a ResultState:
 * Success with the response body, Error with the error body and HTTP code, or Error with the
 * caught exception. Submit, update and balance calls also switch the loader state from
 * getLoaderState() on before launching and off when done. Policy checks compare the remaining
 * balance with the requested days, and getLeaveDateOnRemaining pulls an end date back by the days
 * that balance leaves uncovered.
 */
package com.brirotec.app.presentation.page.leave_request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.AgentLeavesBranch
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.LeavePolicyValidate
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.presentation.page.history.HistoryUseCase
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt

class LeaveRequestViewModel(
    private val leaveRequestUseCase: LeaveRequestUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val historyUseCase: HistoryUseCase
) : BaseViewModel() {

    /**
     * The setters below use postValue, so they can be called from any thread; if several calls
     * arrive before the main thread runs, only the last value is delivered.
     */
    private val _tabFirstSelected = MutableLiveData<Boolean>()
    val tabFirstSelected: LiveData<Boolean> = _tabFirstSelected

    private val _startDate = MutableLiveData<Date>()
    val startDate: LiveData<Date> = _startDate

    private val _endDate = MutableLiveData<Date>()
    val endDate: LiveData<Date> = _endDate

    private val _postAgentRequestBranch = MutableLiveData<ResultState<SubmissionData?>>()
    val postAgentRequestBranch: LiveData<ResultState<SubmissionData?>> = _postAgentRequestBranch

    /**
     * Filled only by getSubmissionDetail, which does not switch the loader state.
     */
    private var _historySubmissionDetail = MutableLiveData<ResultState<SubmissionData?>>()
    var historySubmissionDetail: LiveData<ResultState<SubmissionData?>> =
        _historySubmissionDetail

    private var _updateAgentRequest = MutableLiveData<ResultState<SubmissionData?>>()
    var updateAgentRequest: LiveData<ResultState<SubmissionData?>> =
        _updateAgentRequest

    /**
     * Success carries the data list taken out of the balance body, and that list is null when the
     * body or its data field is null.
     */
    private val _leavesBalance = MutableLiveData<ResultState<List<LeavePolicyResponse>?>>()
    val leavesBalance: MutableLiveData<ResultState<List<LeavePolicyResponse>?>>  = _leavesBalance

    fun setTabState(firstSelected: Boolean) {
        _tabFirstSelected.postValue(firstSelected)
    }

    fun setStartDate(startDate: Date) {
        _startDate.postValue(startDate)
    }

    fun setEndDate(endDate: Date) {
        _endDate.postValue(endDate)
    }

    fun isReadyToSubmit(
        reason: String,
        files: List<String>,
        isMedicalLeave: Boolean,
        isHalfDay: Boolean,
        isStartTimeBoolean: Boolean,
        isEndTimeFilled: Boolean,
        startDate: Date?,
        endDate: Date?
    ): Boolean {
        // All four checks must pass, and && stops at the first failure; for example, a null
        // endDate returns false whatever the reason or files are.
        return endDateShouldBeEqualOrGreaterThanStartDate(startDate,endDate) && isCorrectReason(reason)
                && hasAtLeastOnePhoto(isMedicalLeave,files) && validateHalfDayLeave(isHalfDay,isStartTimeBoolean,isEndTimeFilled)
    }

    fun getCurrentBranchId():Int {
        return leaveRequestUseCase.getCurrentBranchId()
    }

    fun getSubmissionDetail(id:Int){
        viewModelScope.launch {
            try {
                val response = historyUseCase.getSubmissionHistoryDetail(id)
                if (response.isSuccessful) {
                    _historySubmissionDetail.postValue(
                        ResultState.Success(
                            response.body()
                        )
                    )
                }
                else
                    _historySubmissionDetail.postValue(ResultState.Error(data = response.errorBody(), errorCode = response.code()))
            } catch (e: Throwable) {
                _historySubmissionDetail.postValue(ResultState.Error(exception = e))
            }
        }
    }


    fun updateAgentRequestSubmission(requestId: Int,timeZone:String,requestBody: AgentLeavesBranch) {
        // Set before launch so the loader shows at once; both the response path and the catch path
        // turn it off again.
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = leaveRequestUseCase.updateAgentLeaveRequest(requestId,timeZone,requestBody)
                if (response.isSuccessful) {
                    _updateAgentRequest.postValue(
                        ResultState.Success(
                            response.body()
                        )
                    )
                } else
                    _updateAgentRequest.postValue(
                        ResultState.Error(
                            data = response.errorBody(),
                            errorCode = response.code()
                        )
                    )
                getLoaderState().value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _updateAgentRequest.postValue(ResultState.Error(exception = e))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }


    fun postAgentRequestBranch(timeZone:String,body: AgentLeavesBranch) {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = leaveRequestUseCase.postAgentLeaveRequest(timeZone,body)
                if (response.isSuccessful) {
                    _postAgentRequestBranch.postValue(
                        ResultState.Success(
                            response.body()
                        )
                    )
                } else
                    _postAgentRequestBranch.postValue(
                        ResultState.Error(
                            data = response.errorBody(),
                            errorCode = response.code()
                        )
                    )
                getLoaderState().value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _postAgentRequestBranch.postValue(ResultState.Error(exception = e))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    fun uploadPhoto(
        files: Array<File>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        // Files go to the multipart uploader with a null key; progress and results reach the
        // caller only through the callback, not through LiveData.
        val data = FileUploadMultipartData(
            uploadFileUseCase = uploadFileUseCase,
            files = files,
            multipartUploadFileCallback = multipartUploadFileCallback,
            key = null
        )

        // The uploader type is chosen first, then the data, and only then is start() called.
        FileUploaderFactory
            .setFileUploaderType(FileUploaderType.MULTIPART)
            .set(data).start()
    }

    private fun hasAtLeastOnePhoto(isMedicalLeave:Boolean, files: List<String>):Boolean{
        // Only medical leave needs an attachment; any other leave passes even with an empty list.
        if(!isMedicalLeave) return true

        return (files.isNotEmpty())
    }

    private fun validateHalfDayLeave(allowHalfDayLeave:Boolean, isStartTimeBoolean:Boolean, isEndTimeFilled:Boolean):Boolean{
        // Start and end times are needed only for half-day leave; otherwise the time flags are
        // ignored.
        if (!allowHalfDayLeave) return true
        return isStartTimeBoolean && isEndTimeFilled
    }

    private fun endDateShouldBeEqualOrGreaterThanStartDate(startDate: Date?,endDate: Date?):Boolean{
        return if(startDate != null && endDate != null){
             // Equal dates pass because before() is false for the same instant. Date compares
             // milliseconds, so an end on the same day but at an earlier time fails. A null on
             // either side always fails.
             !endDate.before(startDate)
        }else false
    }

    fun isCorrectReason(reason:String):Boolean{
        // Bounds are inclusive: an empty reason fails, 250 characters pass and 251 fail. Only the
        // length is checked, so three spaces pass.
        return reason.length in 1..250
    }

    fun getLeavesBalance() {
        getLoaderState().value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = leaveRequestUseCase.getLeaveBalance()

                if (response.isSuccessful) {
                    val data = response.body()?.data
                    _leavesBalance.postValue(ResultState.Success(data))
                }
                else
                    _leavesBalance.postValue(ResultState.Error(data = response.errorBody(), errorCode = response.code()))

                getLoaderState().value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                getLoaderState().value = LoaderState.OnLoading(false)
                _leavesBalance.postValue(ResultState.Error(0, exception = e))
            }
        }
    }

    fun getLeavePolicyValidate(selectedLeavePolicy: LeavePolicyResponse,totalDayLeave:Float):LeavePolicyValidate{
        // Only a policy whose balanceGeneration is "limited" is checked; any other value,
        // including null, gives SUFFICIENT_BALANCE.
        if (selectedLeavePolicy.balanceGeneration == "limited"){
            // A null balance counts as 0 and so hits the empty case below.
            val remainingBalance = selectedLeavePolicy.remainingBalance ?: 0f
            val isOverLimitOn = selectedLeavePolicy.overLimit

            if(isOverLimitOn){
                // The empty test runs before the shortfall test. For example, a remaining 0 gives
                // EMPTY whatever the request is, while a remaining 2 against a request of 3 gives
                // INSUFFICIENT.
                if (remainingBalance <= 0f) return LeavePolicyValidate.EMPTY_OVERLIMIT_ON
                if (remainingBalance < totalDayLeave) return LeavePolicyValidate.INSUFFICIENT_BALANCE_OVERLIMIT_ON
            }else{
                if (remainingBalance <= 0f) return LeavePolicyValidate.EMPTY_OVERLIMIT_OFF
                if (remainingBalance < totalDayLeave) return LeavePolicyValidate.INSUFFICIENT_BALANCE_OVERLIMIT_OFF
            }
        }

        return LeavePolicyValidate.SUFFICIENT_BALANCE
    }

    // Moves the end date back by the number of days the remaining balance does not cover
    fun getLeaveDateOnRemaining(totalDayLeave:Float,remainingBalance:Float?,endDate:Date,isHalfDay:Boolean):Date{
        // Half-day leave subtracts the float values first and rounds the difference. Full-day
        // leave rounds each value first. For example, a total of 5 with a remaining 2 moves an end
        // date on the 10th back to the 7th.
        return if (isHalfDay){
            getLeaveDateOnRemainingHalfDay(totalDayLeave,remainingBalance,endDate)
        }else
            getLeaveDateOnRemaining(totalDayLeave.roundToInt(),remainingBalance?.roundToInt(),endDate)
    }

    private fun getLeaveDateOnRemaining(totalDayLeave:Int,remainingBalance:Int?,endDate:Date):Date{
        // Calendar uses the default time zone, and adding to DATE carries across month and year
        // ends.
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        // abs makes the shift point backwards even when the balance exceeds the total; for
        // example, a total of 2 with a remaining 5 moves the date back 3 days.
        val substractValue = abs(totalDayLeave - (remainingBalance ?: 0))
        calendar.add(Calendar.DATE,-substractValue)
        return calendar.time
    }

    private fun getLeaveDateOnRemainingHalfDay(totalDayLeave:Float,remainingBalance:Float?,endDate:Date):Date{
        val calendar = Calendar.getInstance()
        // There is no abs here, so a balance larger than the total gives a negative difference and
        // moves the date forward.
        val substractValue = (totalDayLeave - (remainingBalance ?: 0f))
        // roundToInt rounds halves up: a difference of 1.5 becomes 2 days, 0.5 becomes 1, and -0.5
        // becomes 0.
        val intValueOfSubstract = substractValue.roundToInt()
        calendar.time = endDate
        calendar.add(Calendar.DATE,-intValueOfSubstract)
        return calendar.time
    }

    /**
     * The default argument is evaluated on each call, so without an argument the stamp is the time
     * of the call, formatted with the ISO pattern that includes the time zone.
     */
    fun getActionTimeStamp(currentTime: Date = Date()):String{
        return DateHelper.convertDateToString(currentTime, provideDatePatternWithTimeZoneISO())
    }
}

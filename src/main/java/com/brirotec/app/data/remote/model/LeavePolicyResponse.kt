package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A leave policy of the agent with its balance; balanceGeneration "limited" means the balance
 * counts, and overLimit allows a request beyond it.
 */
@Parcelize
data class LeavePolicyResponse(
    @Json(name = "leave_policy_id") val leavePolicyId: Int?,
    @Json(name = "leave_policy_name") val leavePolicyName: String?,
    @Json(name = "leave_policy_code") val leavePolicyCode: String?,
    @Json(name = "remaining_balance") val remainingBalance: Float?,
    @Json(name = "balance_generation") val balanceGeneration: String?,
    @Json(name = "over_limit") val overLimit: Boolean = false,
    @Json(name = "allow_half_day_leave") val allowHalfDayLeave: Boolean = false
) : Parcelable

/*
 * Turns the fragment into a one-argument callback: every ResultState<Reimbursement> it receives is
 * passed straight to the fragment's historyReimbursementDetailResponse.
 */
package com.brirotec.app.presentation.page.history.reimbursement

import com.brirotec.app.data.remote.model.Reimbursement
import com.brirotec.app.data.remote.model.ResultState
import kotlin.jvm.internal.Lambda

internal class ReimbursementHistoryFragmentSetupClosure7(private val fragment: ReimbursementHistoryFragment) :
    Lambda<Unit>(1), (ResultState<Reimbursement>) -> Unit {
    override fun invoke(state: ResultState<Reimbursement>) {
        fragment.historyReimbursementDetailResponse(state)
    }
}

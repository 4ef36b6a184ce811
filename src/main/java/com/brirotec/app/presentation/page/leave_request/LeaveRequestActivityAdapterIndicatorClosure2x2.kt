/*
 * A no-op handler for a LeavePolicyResponse; invoking it ignores the item and returns.
 */
package com.brirotec.app.presentation.page.leave_request

import com.brirotec.app.data.remote.model.LeavePolicyResponse

internal object LeaveRequestActivityAdapterIndicatorClosure2x2 : (LeavePolicyResponse) -> Unit {
    override fun invoke(it: LeavePolicyResponse) {
    }
}

/*
 * Holds the loading flag, account and current branch, and derives two flags from the account.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import com.brirotec.app.core.extension.data_type.isVerified
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.CurrentBranch

data class PersonalInfoState(
    val isLoading: Boolean = false,
    val account: Account? = null,
    val currentBranch: CurrentBranch? = null
) {
    /**
     * The attempt count goes through toDefault first; 3 or more gives true, so 2 gives false.
     */
    val isMaxSelfieEnrollAttemptReached: Boolean
        get() = account?.selfieEnrollmentAttempt.toDefault() >= 3

    /**
     * Any null in the chain gives false.
     */
    val isSelfieVerified: Boolean
        get() = account?.selfieProcessing?.selfieStatus?.isVerified() == true
}

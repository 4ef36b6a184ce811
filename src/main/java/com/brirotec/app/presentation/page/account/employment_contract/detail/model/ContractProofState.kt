/*
 * Upload state of one proof: loading, failed with its cause, or succeeded with an edit flag.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail.model

sealed interface ContractProofState {
    object Loading: ContractProofState
    data class Error(val throwable: Throwable) : ContractProofState
    data class Success(val isEdit: Boolean = false) : ContractProofState
}

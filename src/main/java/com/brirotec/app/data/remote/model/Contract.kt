/*
 * Extension helpers that turn contract data into display values: status labels, ContractStatus
 * values, and ContractProof items built from file records.
 */
package com.brirotec.app.data.remote.model

import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProofState

/**
 * Matches status against lowercased enum names, so "need_revision" gives "Perlu Perbaikan";
 * uppercase or unknown values fall through to "-".
 */
fun ContractWorker.getStatusLabel() = when (status) {
    ContractStatus.NO_CONTRACT_LOGGED.toString().lowercase() -> "-"
    ContractStatus.WAITING_TO_SUBMIT.toString().lowercase() -> "Menunggu TTD"
    ContractStatus.WAITING_FOR_APPROVAL.toString().lowercase() -> "Menunggu Konfirmasi"
    ContractStatus.NEED_REVISION.toString().lowercase() -> "Perlu Perbaikan"
    ContractStatus.SIGNED.toString().lowercase() -> "Tertanda Tangan"
    ContractStatus.ACTIVE.toString().lowercase() -> "Aktif"
    ContractStatus.EXPIRED.toString().lowercase() -> "Kadaluwarsa"
    else -> "-"
}

/**
 * enumValueOf needs the exact enum name, so "SIGNED" gives SIGNED, while "signed" or any other
 * string becomes NO_CONTRACT_LOGGED.
 */
fun String.toContractStatus(): ContractStatus {
    return try {
        enumValueOf<ContractStatus>(this)
    } catch (e: Exception) {
        return ContractStatus.NO_CONTRACT_LOGGED
    }
}

fun ContractStatus.isNeedRevision() = this == ContractStatus.NEED_REVISION

/**
 * Null maps to UNDEFINED, not NO_CONTRACT_LOGGED.
 */
fun ContractStatus?.orEmpty(): ContractStatus = this ?: ContractStatus.UNDEFINED

/**
 * fileName is the last path segment of fileUrl; PDFs get no thumbnail.
 */
fun FileContract.toContractProof() = ContractProof(
    thumbnail = if (mimeType == "application/pdf") null else thumbUrl,
    fileUrl = fileUrl.orEmpty(),
    state = ContractProofState.Success(),
    fileName = fileUrl.orEmpty().substringAfterLast('/'),
)

/**
 * Keeps the first 12 files in list order; shorter lists are mapped whole.
 */
fun List<FileContract>.takeOnly12AndMapToContractProof(): List<ContractProof> {
    return this.take(12).map { it.toContractProof() }
}

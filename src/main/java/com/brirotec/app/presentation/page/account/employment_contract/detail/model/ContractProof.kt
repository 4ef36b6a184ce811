/*
 * Holds one contract proof file with its upload state and turns a list of proofs into the
 * contract-file update body; the two filters narrow a list by state, where filterNotError keeps
 * Loading and Success entries.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail.model

import com.brirotec.app.data.remote.model.FileContractBody
import com.brirotec.app.data.remote.model.UpdateContractFileBody
import org.apache.commons.io.FilenameUtils

data class ContractProof(
    val thumbnail: String?,
    val fileName: String,
    val state: ContractProofState,
    val fileUrl: String
)

fun List<ContractProof>.toUpdateContractFileBody(): UpdateContractFileBody {
    return UpdateContractFileBody(
        files = mapIndexed { index, contractProof ->
            FileContractBody(
                mimeType = FilenameUtils.getExtension(contractProof.fileUrl),
                fileUrl = contractProof.fileUrl,
                orderNumber = index,
                thumbUrl = contractProof.thumbnail
            )
        }
    )
}

fun List<ContractProof>.filterNotError() = filter { it.state !is ContractProofState.Error }
fun List<ContractProof>.filterSuccess() = filter { it.state is ContractProofState.Success }

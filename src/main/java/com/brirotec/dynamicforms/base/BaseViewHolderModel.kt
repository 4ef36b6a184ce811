/*
 * Holds the live state of one editable form component: its entered value, its errors, its reject
 * reason and whether it is shown. It also gives the identity and content checks used when lists of
 * these are diffed.
 */
@file:JvmName("BaseViewHolderModelKt")

package com.brirotec.dynamicforms.base

import com.brirotec.dynamicforms.model.ApprovalNotesModel
import com.brirotec.dynamicforms.model.ComponentModel

data class BaseViewHolderModel(
    val type: ViewHolderType,
    val key: String,
    var newValue: Any? = null,
    var nextSectionRef: String? = null, // for next section reference
    val component: ComponentModel,
    val version: String = "",
    var errorValue: String? = null, // should contain String value
    var rejectReason: String? = null, // should contain String value
    var isShowing: Boolean?,
    var approvalNote: ApprovalNotesModel? = null,
    var _isCustomOptionValueEnabled: Boolean = false,
    var customState: Any? = null, // bebas, buat nyimpen custom state
) {
    /**
     * With no reject reason, the passed error wins over the stored errorValue. If there is a
     * reason, it comes first and any error follows after a blank line. For example, reason "X" and
     * errorValue "Y" give the label, then X, a blank line and Y.
     */
    fun provideError(errorVal: String? = null): String? {
        return if (rejectReason.isNullOrEmpty()) {
            errorVal ?: errorValue
        } else {
            if (errorVal.isNullOrEmpty() && errorValue.isNullOrEmpty()) {
                "Alasan penolakan: $rejectReason"
            } else {
                "Alasan penolakan: $rejectReason\n\n${errorVal ?: errorValue}"
            }
        }
    }

    fun isItemTheSame(newItem: BaseViewHolderModel): Boolean {
        return type == newItem.type && key == newItem.key
    }

    /**
     * Only newValue, errorValue and isShowing count here, so a change to only the rejectReason or
     * the approvalNote is not seen as a content change.
     */
    fun isContentTheSame(newItem: BaseViewHolderModel): Boolean {
        return isItemTheSame(newItem) &&
            newValue == newItem.newValue &&
            errorValue == newItem.errorValue &&
            isShowing == newItem.isShowing
    }
}

/**
 * A null state becomes a newly built default QRScannerState.
 */
fun QRScannerState?.orEmpty() = this ?: QRScannerState()

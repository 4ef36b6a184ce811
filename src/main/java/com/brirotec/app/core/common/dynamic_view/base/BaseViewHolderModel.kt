/*
 * Holds the state of one editable dynamic form field, the identity and content checks used to diff
 * lists of such fields, and a null-safe helper for QRScannerState.
 */
@file:JvmName("BaseViewHolderModelKt")

package com.brirotec.app.core.common.dynamic_view.base

import com.brirotec.app.core.common.dynamic_view.model.ApprovalNotesModel
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel

@Deprecated("duplicate with :dynamicforms")
data class BaseViewHolderModel(
    val type: ViewHolderType,
    val key: String,
    var newValue: Any? = null,
    var nextSectionRef: String? = null,
    val component: ComponentModel,
    val version: String = "",
    var errorValue: String? = null,
    var rejectReason: String? = null,
    var isShowing: Boolean?,
    var approvalNote: ApprovalNotesModel? = null,
    var _isCustomOptionValueEnabled: Boolean = false,
    var customState: Any? = null
) {

    /**
     * Identity is type plus key only, so entries sharing both are treated as the same row even if
     * their components differ.
     */
    fun isItemTheSame(newItem: BaseViewHolderModel): Boolean =
        type == newItem.type
                && key == newItem.key

    /**
     * Beyond identity, only newValue, errorValue and isShowing are compared, so changes to
     * rejectReason or customState alone do not count as content changes.
     */
    fun isContentTheSame(newItem: BaseViewHolderModel): Boolean =
        isItemTheSame(newItem)
                && newValue == newItem.newValue
                && errorValue == newItem.errorValue
                && isShowing == newItem.isShowing

    /**
     * With no reject reason, returns the given error, else errorValue. With a reason it prefixes
     * "Alasan penolakan". For example, reason "X", error null and errorValue "Y" gives the reason
     * line, a blank line, then "Y", while both errors empty gives only the reason line.
     */
    fun provideError(error: String? = null): String? {
        return if (rejectReason.isNullOrEmpty()) {
            error ?: errorValue
        } else if (!rejectReason.isNullOrEmpty() && (error.isNullOrEmpty() && !errorValue.isNullOrEmpty())) {
            "Alasan penolakan: $rejectReason\n\n${error ?: errorValue}"
        } else if (!rejectReason.isNullOrEmpty() && (error.isNullOrEmpty() && errorValue.isNullOrEmpty())) {
            "Alasan penolakan: $rejectReason"
        } else "Alasan penolakan: $rejectReason\n\n${error ?: errorValue}"
    }
}

/**
 * Returns a new default QRScannerState when the receiver is null.
 */
fun QRScannerState?.orEmpty() = this ?: QRScannerState()

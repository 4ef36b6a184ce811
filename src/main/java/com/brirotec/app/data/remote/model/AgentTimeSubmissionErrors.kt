/*
 * Enumerates time-submission error cases, each pairing dialog title and description strings with
 * an illustrative drawable.
 */
package com.brirotec.app.data.remote.model

import com.brirotec.app.R

/**
 * All three values are resource IDs: two R.string entries and one R.drawable entry, resolved
 * through Android resources before display.
 */
enum class AgentTimeSubmissionErrors(var titleRes: Int, var descRes: Int, var imageRes : Int) {
    CODE_DOES_NOT_EXIST(
        R.string.dialog_error_code_does_not_exist_title,
        R.string.dialog_error_code_does_not_exist_desc,
        R.drawable.ic_file_currupt
    ),
    /**
     * Of the four constants, only INVALID_CODE has its own image; the other three share
     * ic_file_currupt.
     */
    INVALID_CODE(
        R.string.dialog_error_invalid_code_title,
        R.string.dialog_error_invalid_code_desc,
        R.drawable.ic_invalid_code
    ),
    NOT_ASSIGNED(
        R.string.dialog_error_not_assigned_title,
        R.string.dialog_error_not_assigned_desc,
        R.drawable.ic_file_currupt
    ),
    NOT_YET_CHECKIN(
        R.string.dialog_error_not_yet_checkin_title,
        R.string.dialog_error_not_yet_checkin_desc,
        R.drawable.ic_file_currupt
    )
}

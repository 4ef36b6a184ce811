package com.brirotec.app.data.mapper

import com.brirotec.app.core.constants.ValidateCons
import com.brirotec.app.core.extension.data_type.isEnableFaceVerification
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.FaceVerification

/**
 * The selfie check of a branch attendance: verification is on when the branch's attendance type is
 * the selfie-validation one, and the worker counts as enrolled when the account's selfie status is
 * verified. The instruction and the attempts left come from the branch.
 */
fun CurrentBranch.toVerification(selfieStatus: String?): FaceVerification = FaceVerification(
    instruction = selfie_instruction,
    isEnrollVerified = selfieStatus == ValidateCons.ENROLL.STATUS_VERIFIED,
    remainingAttempt = check_in_remaining_attempt,
    remarks = null,
    isEnableVerification = attendance_type.isEnableFaceVerification()
)

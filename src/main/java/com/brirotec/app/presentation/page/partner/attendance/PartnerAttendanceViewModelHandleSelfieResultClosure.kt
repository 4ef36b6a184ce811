/*
 * Routes a captured selfie. With no session ID in state it posts FetchSessionId, otherwise it
 * posts UploadSelfie with that ID. Both effects carry the selfie and thumbnail paths unchanged.
 */
package com.brirotec.app.presentation.page.partner.attendance

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Handle selfie capture result - fetch session ID or upload selfie
 */
internal class PartnerAttendanceViewModelHandleSelfieResultClosure(
    private val selfiePath: String,
    private val thumbnailPath: String
) : suspend (SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) {
        with(syntax) {
            val sessionId = state.sessionId

            // Both a null and an empty session ID count as missing, so an empty string never
            // reaches UploadSelfie.
            if (sessionId.isNullOrEmpty()) {
                postSideEffect(
                    PartnerAttendanceEffect.FetchSessionId(
                        selfiePath = selfiePath, thumbnail = thumbnailPath
                    )
                )
            } else {
                // The non-null assertion depends on the check above, with state not reduced
                // between the two reads.
                postSideEffect(
                    PartnerAttendanceEffect.UploadSelfie(
                        sessionId = state.sessionId!!,
                        selfiePath = selfiePath,
                        thumbnail = thumbnailPath
                    )
                )
            }
        }
    }
}

/*
 * Orbit intent body that posts one effect, captured at construction, as a side effect; each run
 * sends that same effect unchanged to the container's observers.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class UploadFilePreviewViewModelPostEffectClosure(
    private val effect: UploadFilePreviewEffect,
) : suspend (SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<UploadFilePreviewState, UploadFilePreviewEffect>) {
        syntax.postSideEffect(effect)
    }
}

/*
 * Orbit intent body that URL-decodes a string as UTF-8 and stores the result as the state's notes.
 * If decoding throws, it posts a general error effect and leaves the state unchanged.
 */
package com.brirotec.app.presentation.page.filepreview

import com.brirotec.app.data.remote.model.ResultState
import java.net.URLDecoder
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FilePreviewViewModelSeeNoteClosure3(
    private val fragment: String
) : suspend (SimpleSyntax<FilePreviewState, FilePreviewEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<FilePreviewState, FilePreviewEffect>) {
        runCatching {
            // For example "a+b%20c" decodes to "a b c", while a malformed escape such as "%G1"
            // throws IllegalArgumentException.
            URLDecoder.decode(fragment, "UTF-8")
        }.onSuccess { notes ->
            syntax.reduce { state.copy(notes = notes) }
        }.onFailure { throwable ->
            syntax.postSideEffect(
                FilePreviewEffect.ShowErrorGeneral(
                    ResultState.Error(exception = throwable)
                )
            )
        }
    }
}

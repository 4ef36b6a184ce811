/*
 * Orbit MVI view model for the file preview page that holds FilePreviewState and emits
 * FilePreviewEffect side effects. The callback version of seeNote sets the loading flag and asks
 * the download callback, with false, for a Uri. It turns that Uri into a file Uri through
 * getRealPath and passes it to seeNote(Uri). deleteFile and the catch block both clear
 * isLoadingSeeNotes, and failures become ShowErrorGeneral effects.
 */
package com.brirotec.app.presentation.page.filepreview

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import com.brirotec.app.data.remote.model.ResultState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class FilePreviewViewModel : ViewModel(), ContainerHost<FilePreviewState, FilePreviewEffect> {

    override val container: Container<FilePreviewState, FilePreviewEffect> = container(FilePreviewState())

    fun seeNote(download: (download: Boolean, action: (Uri) -> Unit) -> Unit, getRealPath: (Uri) -> String?) {
        intent {
            try {
                // The flag is raised before download so the page shows loading while the callback
                // runs.
                reduce { state.copy(isLoadingSeeNotes = true) }
                download(false) {
                    val path = getRealPath(it)
                    val notesUri = Uri.parse("file:///$path")

                    // This calls the internal Uri overload, not this method again, because the
                    // argument is a Uri.
                    seeNote(notesUri)
                }
            } catch (e: Exception) {
                reduce { state.copy(isLoadingSeeNotes = false) }
                postSideEffect(FilePreviewEffect.ShowErrorGeneral(ResultState.Error(exception = e)))
            }
        }
    }

    internal fun seeNote(uri: Uri) {
        intent(transformer = FilePreviewViewModelSeeNoteClosure2(uri, this))
    }

    internal fun deleteFile(uri: Uri?) {
        intent {
            runCatching {
                // toFile throws for a Uri whose scheme is not file, which sends control to
                // onFailure. A null uri, or a delete that returns false, still counts as success.
                uri?.toFile()?.delete()
            }.onFailure {
                postSideEffect(FilePreviewEffect.ShowErrorGeneral(ResultState.Error(exception = it)))
                reduce { state.copy(isLoadingSeeNotes = false) }
            }.onSuccess {
                reduce { state.copy(isLoadingSeeNotes = false) }
            }
        }
    }

    fun seeNote(fragment: String) {
        intent(transformer = FilePreviewViewModelSeeNoteClosure3(fragment))
    }
}

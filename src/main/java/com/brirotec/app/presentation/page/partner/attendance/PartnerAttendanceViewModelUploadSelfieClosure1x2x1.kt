/*
 * Reducer that returns a copy of the attendance state where the selected value is copied with the
 * uploaded file's URL as its first argument.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.brirotec.app.data.remote.model.FileResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class PartnerAttendanceViewModelUploadSelfieClosure1x2x1(
    private val response: FileResponse
) : (SimpleContext<PartnerAttendanceState>) -> PartnerAttendanceState {

    override fun invoke(context: SimpleContext<PartnerAttendanceState>): PartnerAttendanceState =
        context.state.copy(selected = context.state.selected.copy(response.data.fileUrl))
}

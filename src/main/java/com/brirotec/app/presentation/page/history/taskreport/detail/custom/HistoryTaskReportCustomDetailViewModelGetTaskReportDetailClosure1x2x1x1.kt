/*
 * Reducer that puts a captured list of dynamic view sections into sectionsState, replacing any
 * previous list.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import java.util.ArrayList
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * The list reference itself goes into state, so later changes made to this same list through other
 * references also appear there.
 */
internal class HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x2x1x1(
    private val sections: ArrayList<DynamicViewSectionModel>
) : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {

    override fun invoke(context: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState =
        context.state.copy(sectionsState = sections)

}

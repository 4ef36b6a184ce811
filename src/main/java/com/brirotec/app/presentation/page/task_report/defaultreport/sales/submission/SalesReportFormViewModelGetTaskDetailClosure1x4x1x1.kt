/*
 * Reducer that stores a fetched task assignment detail and its stock header in state. It derives
 * the UI JSON schema model from that same detail, so the schema set here matches the stored
 * detail.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.data.uimodel.StockHeaderModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportFormViewModelGetTaskDetailClosure1x4x1x1(private val taskDetail: TaskReportAssignmentDetail, private val header: StockHeaderModel) : Function1<SimpleContext<SalesReportState>, SalesReportState> {

    override fun invoke(reduce: SimpleContext<SalesReportState>): SalesReportState {
        // The header replaces the existing one as a whole, so an earlier systemTime or forDate
        // survives only if the passed header carries it.
        return reduce.state.copy(
            taskReportDetail = taskDetail,
            stockHeader = header,
            uiJsonSchemaModel = taskDetail.getUiJsonSchemaModel()
        )
    }
}

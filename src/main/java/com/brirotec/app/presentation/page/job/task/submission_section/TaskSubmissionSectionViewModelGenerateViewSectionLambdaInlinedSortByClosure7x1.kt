/*
 * Orders DynamicView items ascending by uiSchemaRule.order, using compareValues, which places null
 * before any value.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.brirotec.app.data.remote.model.DynamicView

class TaskSubmissionSectionViewModelGenerateViewSectionLambdaInlinedSortByClosure7x1<T> : java.util.Comparator<DynamicView> {
    override fun compare(left: DynamicView, right: DynamicView): Int {
        return compareValues(
            left.uiSchemaRule.order,
            right.uiSchemaRule.order
        )
    }
}

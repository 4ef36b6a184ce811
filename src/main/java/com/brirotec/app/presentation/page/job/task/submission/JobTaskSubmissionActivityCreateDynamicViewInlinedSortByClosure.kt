/*
 * Compares items by uiSchemaRule.order using compareValues. Any item that is not a DynamicView
 * makes the cast throw ClassCastException.
 */
package com.brirotec.app.presentation.page.job.task.submission

import com.brirotec.app.data.remote.model.DynamicView

class JobTaskSubmissionActivityCreateDynamicViewInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int =
        compareValues(
            (first as DynamicView).uiSchemaRule.order,
            (second as DynamicView).uiSchemaRule.order
        )
}

package com.brirotec.app.data.repository

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.local.entity.SubmissionEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Comparator to get data descending by submission created time
 */
class SubmissionRepositoryGetSubmissionsLoadFromDbInlinedSortedByDescendingClosure2x1<T> : Comparator<T> {
    /**
     * The arguments are swapped (second before first) to give newest-first order. Every item must be a
     * SubmissionEntity, or the cast throws.
     */
    override fun compare(first: T, second: T): Int {
        return compareValues(
                DateHelper.convertResponseTimeToDate(
                        (second as SubmissionEntity).created_at,
                        ResponsePattern.WITH_TIME_ZONE
                ),
                DateHelper.convertResponseTimeToDate(
                        (first as SubmissionEntity).created_at,
                        ResponsePattern.WITH_TIME_ZONE
                )
        )
    }

}

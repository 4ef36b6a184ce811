/*
 * Sorts PostTimeSubmissionEntity values by submit_time in reverse by swapping the arguments given
 * to compareValues.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import java.util.Comparator

// Orders submissions with the latest submit time first.
class JobTimeShiftDetailViewModelMappingCurrentShiftWithLocalStateLambdaInlinedSortedByDescendingClosure1x1: Comparator<PostTimeSubmissionEntity> {
    override fun compare(first: PostTimeSubmissionEntity, second: PostTimeSubmissionEntity): Int {
        // With the swap, an entity whose submit_time is null sorts after every non-null one.
        return compareValues(second.submit_time,first.submit_time)
    }

}

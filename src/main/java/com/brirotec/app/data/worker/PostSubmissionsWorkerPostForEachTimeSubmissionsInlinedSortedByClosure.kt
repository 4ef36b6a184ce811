/*
 * Orders time submission entities by ascending submit_time, so a sort using it places earlier
 * submissions before later ones.
 */
package com.brirotec.app.data.worker

import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity

class PostSubmissionsWorkerPostForEachTimeSubmissionsInlinedSortedByClosure<T> : Comparator<PostTimeSubmissionEntity> {
    override fun compare(a: PostTimeSubmissionEntity, b: PostTimeSubmissionEntity): Int =
        compareValues(a.submit_time, b.submit_time)
}

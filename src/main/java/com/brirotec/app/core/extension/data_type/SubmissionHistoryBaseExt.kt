/*
 * Finds a SubmissionHistoryStatus by its uppercased name using Locale.ROOT; unknown names give
 * null.
 */
package com.brirotec.app.core.extension.data_type

import java.util.Locale

val String.submissionHistoryStatusResource: SubmissionHistoryStatus?
    get() {
        return try {
            SubmissionHistoryStatus.valueOf(this.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            null
        }
    }

/*
 * Gson TypeToken that captures Map<String, FileViewHolderV2Model>, so JSON can be deserialized
 * into that generic map type.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.google.gson.reflect.TypeToken
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

class TaskReportSubmissionActivityShowDraftLambdaLambdaInlinedJsonStringToMutableMapClosure6x5x1 :
    TypeToken<Map<String, FileViewHolderV2Model>>()

/*
 * Gson TypeToken for SubmissionDetail, giving its Type for Gson calls that take a
 * java.lang.reflect.Type.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.google.gson.reflect.TypeToken
import com.brirotec.app.data.remote.model.SubmissionDetail

class TaskSubmissionSectionActivityUpdateDataFromSaveInstanceItemTypeClosure3: TypeToken<SubmissionDetail>()

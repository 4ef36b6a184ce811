/*
 * Gson TypeToken subclass capturing List<String>, so the generic type survives erasure.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.google.gson.reflect.TypeToken

class TaskSubmissionSectionActivityGetErrorFieldsTypeClosure: TypeToken<List<String>>()

/*
 * Gson TypeToken subclass capturing List<List<String>>, so the nested generic type survives
 * erasure.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.google.gson.reflect.TypeToken

class TaskSubmissionSectionActivityGetErrorFieldsTypeClosure2: TypeToken<List<List<String>>>()

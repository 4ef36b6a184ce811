/*
 * Gson TypeToken subclass capturing ArrayList<String?> for generic-safe deserialization.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.google.gson.reflect.TypeToken

class TaskSubmissionSectionActivityUpdateDataFromSaveInstanceItemTypeClosure: TypeToken<ArrayList<String?>>()

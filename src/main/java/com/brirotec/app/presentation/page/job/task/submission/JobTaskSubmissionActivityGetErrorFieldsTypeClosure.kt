/*
 * Gson TypeToken that keeps the List<String> element type despite erasure.
 */
package com.brirotec.app.presentation.page.job.task.submission

import com.google.gson.reflect.TypeToken

class JobTaskSubmissionActivityGetErrorFieldsTypeClosure internal constructor() : TypeToken<List<String>>()

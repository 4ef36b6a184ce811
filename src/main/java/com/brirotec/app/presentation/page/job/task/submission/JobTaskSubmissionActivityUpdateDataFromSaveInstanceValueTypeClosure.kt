/*
 * Gson TypeToken that lets a JSON list be parsed back into DynamicView elements despite type
 * erasure.
 */
package com.brirotec.app.presentation.page.job.task.submission

import com.google.gson.reflect.TypeToken
import com.brirotec.app.data.remote.model.DynamicView
import java.util.ArrayList

class JobTaskSubmissionActivityUpdateDataFromSaveInstanceValueTypeClosure internal constructor() :
    TypeToken<ArrayList<DynamicView>>()

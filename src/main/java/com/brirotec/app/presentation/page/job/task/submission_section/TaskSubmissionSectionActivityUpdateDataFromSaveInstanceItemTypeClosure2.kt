/*
 * Gson TypeToken subclass capturing ArrayList<DynamicViewSection>, so Gson can rebuild the typed
 * list despite erasure.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.google.gson.reflect.TypeToken
import com.brirotec.app.data.remote.model.DynamicViewSection

class TaskSubmissionSectionActivityUpdateDataFromSaveInstanceItemTypeClosure2: TypeToken<ArrayList<DynamicViewSection>>()

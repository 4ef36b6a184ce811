/*
 * Keeps the full Map<String, FileViewHolderV2Model> type, so Gson can deserialize typed values.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.google.gson.reflect.TypeToken
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

class FileViewHolderMapTypeToken : TypeToken<Map<String, FileViewHolderV2Model>>()

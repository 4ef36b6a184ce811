package com.brirotec.app.presentation.page.task_report.submission

import com.google.gson.reflect.TypeToken
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

/**
 * A TypeToken class used for deserializing JSON data into a
 * Map<String, FileViewHolderV2Model> object with GSON, whose generic
 * types cannot be inferred at runtime.
 *
 * @see com.google.gson.reflect.TypeToken
 */
class FileViewHolderV2MapTypeToken :
    TypeToken<Map<String, FileViewHolderV2Model>>()

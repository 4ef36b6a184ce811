/*
 * Pairs a possibly null JSON reference response with the section and question indices it belongs
 * to.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.JsonRefResponse

data class JsonRefDataModel(
    val jsonRefResponse: JsonRefResponse?,
    val sectionIndex: Int,
    val questionIndex: Int
)

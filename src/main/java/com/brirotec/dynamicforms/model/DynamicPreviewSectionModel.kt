/*
 * Preview section with its name, next-section reference, last-section flag and a view list that
 * can be assigned after construction.
 */
package com.brirotec.dynamicforms.model

import com.brirotec.dynamicforms.base.BaseViewReadHolderModel

import java.util.ArrayList

data class DynamicPreviewSectionModel(
    val sectionName: String,
    val nextSectionRef: String?,
    val isLastSection: Boolean,
    var dynamicPreviewViews: ArrayList<BaseViewReadHolderModel>? = null
)

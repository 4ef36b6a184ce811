/*
 * Holds one form section's title, description and name, an optional reference to the next section,
 * a last-section flag and a replaceable list of view models.
 */
package com.brirotec.dynamicforms.model

import com.brirotec.dynamicforms.base.BaseViewHolderModel

data class DynamicViewSectionModel(
    val sectionTitle: String?,
    val sectionDescription: String?,
    val sectionName: String,
    val nextSectionRef: String?,
    val isLastSection: Boolean,
    var dynamicViews: ArrayList<BaseViewHolderModel>? = null
)

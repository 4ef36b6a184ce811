/*
 * Describes an editable section: its title, description and next-section link may be null, and its
 * holder list starts as null and can be reassigned.
 */
package com.brirotec.app.core.common.dynamic_view.model

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

@Deprecated("duplicate with :dynamicforms")
data class DynamicViewSectionModel(
    val sectionTitle: String?,
    val sectionDescription: String?,
    val sectionName: String,
    val nextSectionRef: String?,
    val isLastSection: Boolean,
    var dynamicViews: ArrayList<BaseViewHolderModel>? = null
)

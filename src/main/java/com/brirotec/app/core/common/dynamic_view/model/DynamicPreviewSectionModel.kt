/*
 * Groups a preview section's name, next-section link and last-section flag with its mutable,
 * initially null list of read holder models.
 */
package com.brirotec.app.core.common.dynamic_view.model

import com.brirotec.app.core.common.dynamic_view.base.BaseViewReadHolderModel

@Deprecated("duplicate with :dynamicforms")
data class DynamicPreviewSectionModel(
    val sectionName: String,
    val nextSectionRef: String?,
    val isLastSection: Boolean,
    var dynamicPreviewViews: ArrayList<BaseViewReadHolderModel>? = null
)

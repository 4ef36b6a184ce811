/*
 * Groups one form section's components with its name, a reference to the next section, a
 * last-section flag and its criteria submissions; dynamicViews is a mutable ArrayList, so
 * components can change in place.
 */
package com.brirotec.app.data.remote.model

@Deprecated(
    message = "This data class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance, for support json shcema v2 replace with:",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("DynamicViewSectionModel", "com/brirotec/app/core/common/dynamic_view/model/DynamicModel.kt")
)
data class DynamicViewSection(
    val sectionName: String,
    val nextSectionRef: String?,
    val isLastSection : Boolean,
    val criteriaSubmissions: List<CriteriaSubmission>,
    var dynamicViews: ArrayList<DynamicView>
)

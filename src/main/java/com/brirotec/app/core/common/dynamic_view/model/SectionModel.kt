/*
 * Every field has a default, so SectionModel() gives index 0, an empty name and null optional
 * fields.
 */
package com.brirotec.app.core.common.dynamic_view.model

@Deprecated("duplicate with :dynamicforms")
data class SectionModel(
    val sectionTitle: String? = null,
    val sectionName: String = "",
    val sectionIndex: Int = 0,
    val nextSectionRef: String? = null,
    val sectionDescription: String? = null
)

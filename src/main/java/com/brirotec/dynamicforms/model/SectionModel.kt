/*
 * Holds one form section's title, name, position index, description and next-section reference,
 * each with a default.
 */
package com.brirotec.dynamicforms.model

data class SectionModel(
    val sectionTitle: String? = null,
    val sectionName: String = "",
    val sectionIndex: Int = 0,
    val nextSectionRef: String? = null,
    val sectionDescription: String? = null,
)

package com.brirotec.app.core.common.dynamic_view.mapper

import com.brirotec.app.core.common.dynamic_view.model.ComponentModel
import com.brirotec.dynamicforms.model.DataPointType
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel

/**
 * Answers for questions the worker never saw: the sections a logic jump passed over. Each required
 * question gets a stand-in value of its schema type, so the answers still meet the schema, and
 * "skipped_answers" names them so a reader can tell them from real answers.
 */
@Deprecated("duplicate with :dynamicforms")
object SkippedAnswerMapper {

    /**
     * A value of the component's type: its first option when it has options, otherwise "-" (as
     * long as minLength asks), the minimum or 0, false, an empty list or an empty object.
     */
    fun generateSkippedValue(component: ComponentModel): Any? {
        val firstOption = (component.oneOf.orEmpty() + component.anyOf.orEmpty() + component.allOf.orEmpty()).firstOrNull()
        return when (component.type) {
            DataPointType.STRING.value -> firstOption?.const ?: "-".padEnd(component.minLength ?: 1, '-')
            DataPointType.INTEGER.value -> firstOption?.const ?: component.minimum ?: 0
            DataPointType.NUMBER.value -> firstOption?.const ?: (component.minimum ?: 0).toDouble()
            DataPointType.BOOLEAN.value -> firstOption?.const ?: false
            DataPointType.ARRAY.value -> firstOption?.let { listOf(it.const) } ?: emptyList<Any>()
            DataPointType.OBJECT.value -> emptyMap<String, Any?>()
            else -> firstOption?.const
        }
    }

    /**
     * The answers of a skipped page: a stand-in value for each required question.
     */
    fun generateAnswersSkippedPage(section: DynamicViewSectionModel): Map<String, Any?> {
        return section.dynamicViews.orEmpty()
            .filter { it.component.isRequired }
            .associate { it.key to generateSkippedValue(it.component) }
    }

    /**
     * Each section not in the stack of visited pages, with every question key marked true.
     */
    fun generateSkippedSection(
        sections: ArrayList<DynamicViewSectionModel>,
        stackSection: ArrayList<Int>
    ): Map<String, Map<String, Boolean>> {
        return sections.filterIndexed { index, _ -> !stackSection.contains(index) }
            .associate { section ->
                section.sectionName to section.dynamicViews.orEmpty().associate { it.key to true }
            }
    }
}

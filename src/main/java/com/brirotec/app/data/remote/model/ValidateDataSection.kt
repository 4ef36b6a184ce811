/*
 * Pairs answers keyed by string, holding values of any type, with optional excluded agent ids.
 */
package com.brirotec.app.data.remote.model

data class ValidateDataSection(
    val answers: Map<String, Any>,
    val excludedAgentIds: List<Int>?
)

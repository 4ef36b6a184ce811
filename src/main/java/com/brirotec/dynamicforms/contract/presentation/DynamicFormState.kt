/*
 * One immutable snapshot of the whole form screen; the activity handles each collected state, and
 * Gson writes it as JSON when instance state is saved.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model

data class DynamicFormState(
  val isLoadingGeneral: Boolean = false,
  val actionState: DynamicFormAction = DynamicFormAction.SINGLE_PAGE,
  val schemaVersion: String = "",
  val sessionId: String? = null,
  val selectedSectionIndex: Int = 0,
  val questionSchema: Map<String, Any>? = null,
  val sectionsState: List<DynamicViewSectionModel> = listOf(),
  val stackSection: ArrayList<Int> = arrayListOf(),
  val refs: Map<String, String> = mutableMapOf(),
  val noteImages: Map<String, FileViewHolderV2Model> = mutableMapOf(),
  val onValidating: Boolean = false,
  val requestJsonSchemaRef: Boolean = false,
) {
  /**
   * getOrNull gives null, not an exception, when the index is outside the list, e.g. index 3 with
   * three sections.
   */
  val selectedSection: DynamicViewSectionModel?
    get() = sectionsState.getOrNull(selectedSectionIndex)
}

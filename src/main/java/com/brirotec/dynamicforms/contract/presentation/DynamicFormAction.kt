/*
 * Names where the current page sits among the form's sections.
 */
package com.brirotec.dynamicforms.contract.presentation

enum class DynamicFormAction {
  SINGLE_PAGE,
  FIRST_PAGE,
  MIDDLE_PAGE,
  LAST_PAGE
}

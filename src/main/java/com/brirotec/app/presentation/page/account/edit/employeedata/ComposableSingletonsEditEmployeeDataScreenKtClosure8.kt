/*
 * Holds one composable lambda that draws a BrirotecEditText labelled with the external ID string
 * resource and filled with fixed text.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/**
 * The ID is passed as a string, so "00021" keeps its leading zeros, and the empty change handler
 * leaves it unchanged.
 */
internal val ComposableSingletonsEditEmployeeDataScreenKtClosure8 = @Composable { ->
  BrirotecEditText(
      label = stringResource(R.string.text_external_id),
      value = "00021",
      isError = false,
      colors = TextFieldDefaults.textFieldColors(),
      onValueChange = {  }
  )
}

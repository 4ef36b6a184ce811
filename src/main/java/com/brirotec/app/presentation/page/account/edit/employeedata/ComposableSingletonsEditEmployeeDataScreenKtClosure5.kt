/*
 * Holds one composable lambda that draws a BrirotecEditText labelled with the assignment district
 * string resource and filled with fixed text.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/**
 * The value is a literal and the change handler does nothing, so the field always shows "Jakarta
 * Selatan".
 */
internal val ComposableSingletonsEditEmployeeDataScreenKtClosure5 = @Composable { ->
  BrirotecEditText(
      label = stringResource(R.string.text_assignment_district),
      value = "Jakarta Selatan",
      isError = false,
      colors = TextFieldDefaults.textFieldColors(),
      onValueChange = {  }
  )
}

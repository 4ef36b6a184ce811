/*
 * Holds one composable lambda that shows SaveButton with isLoading and isEnable both false and an
 * empty click handler.
 */
package com.brirotec.app.presentation.page.account.edit.employeedata

import androidx.compose.runtime.Composable

internal val ComposableSingletonsEditEmployeeDataScreenKtClosure7 = @Composable { ->
  SaveButton(
      isLoading = false,
      isEnable = false,
      onClick = {  }
  )
}

/*
 * Requests runtime permissions through the activity's result API: one launcher, registered at
 * construction, passes each permission-to-granted map to the stored callback.
 */
package com.brirotec.shared.commons.base.permissionhandler

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class PermissionHandlerImpl(private val activity: ComponentActivity) : PermissionHandler,
  ActivityResultCaller by activity {
  private var permissionsLauncherCallback: ((Map<String, Boolean>) -> Unit)? = null

  /**
   * Registered during construction, because the activity result API requires registration before
   * the activity is started.
   */
  private val permissionsLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
      permissionsLauncherCallback?.invoke(it)
    }

  override fun permissionsLauncher(
    permission: Array<String>,
    result: (Map<String, Boolean>) -> Unit
  ) {
    // A newer request overwrites this, so only the latest callback receives results.
    permissionsLauncherCallback = result
    permissionsLauncher.launch(permission)
  }
}

/*
 * Contract for requesting several runtime permissions and getting each one's grant result.
 */
package com.brirotec.shared.commons.base.permissionhandler

interface PermissionHandler {
  fun permissionsLauncher(
    permission: Array<String>,
    result: (Map<String, Boolean>) -> Unit
  )
}

/*
 * Contract for stopping the app's scheduled background work in one call.
 */
package com.brirotec.shared.commons.base.workmanagerhandler

interface WorkManagerHandler {
  fun disableWorkManager()
}

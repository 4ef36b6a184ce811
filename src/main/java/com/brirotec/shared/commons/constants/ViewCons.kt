/*
 * Shared view keys, request codes and a location interval.
 */
package com.brirotec.shared.commons.constants

class ViewCons {
  object KEY {
    const val LOCATION_PERMISSION_FOR_FRAUD = "locationPermission"
    const val MOCK_LOCATION_REQUEST = "mockLocationRequest"
    const val SAVE_IMAGE_PATH = "saveImagePath"
  }

  object CODE {
    /**
     * Negative, so it cannot collide with the non-negative permission request codes below.
     */
    const val SESSION_TIME_OUT = -1

    const val REQUEST_LOCATION_PERMISSION = 0
    const val REQUEST_PERMISSION_CAMERA = 2
    const val REQUEST_PERMISSION_GALLERY = 3
  }

  object LOCATION {
    /**
     * 20000 ms is 20 seconds.
     */
    const val INTERVAL_CURRENT_MS = 20000L
  }
}

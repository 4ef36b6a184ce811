/*
 * Reads, on each access, the stored preference deciding whether the system camera option is
 * offered.
 */
package com.brirotec.app.core.common.util.camera

import com.brirotec.app.core.shared.preference.SharedPreferences

class CameraUseCase(val sharedPreferences: SharedPreferences) {

    val showDefaultCameraMenu: Boolean
        get() = sharedPreferences.getShowDefaultCameraMenu()
}

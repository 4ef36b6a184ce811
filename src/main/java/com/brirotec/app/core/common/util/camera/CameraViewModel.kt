/*
 * Passes the use case's default-camera flag through to CameraActivity's menu and info button.
 */
package com.brirotec.app.core.common.util.camera

import com.brirotec.app.core.base.BaseViewModel

class CameraViewModel(private val cameraUseCase: CameraUseCase) : BaseViewModel() {

    fun showDefaultCameraMenu() = cameraUseCase.showDefaultCameraMenu
}

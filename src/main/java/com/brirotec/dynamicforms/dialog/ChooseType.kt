/*
 * Enumerates three choice kinds: file, photo and camera.
 */
package com.brirotec.dynamicforms.dialog

enum class ChooseType {
    FILE,
    PHOTO,
    CAMERA
}

/*
 * Enumerates three plain choices, FILE, PHOTO and CAMERA, with no data attached.
 */
package com.brirotec.app.presentation.dialog

enum class ChooseType {
    FILE, PHOTO, CAMERA
}

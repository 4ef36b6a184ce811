/*
 * Input limits: gallery pick counts for photos and media, and note length.
 */
package com.brirotec.shared.commons.constants

class ValidateCons {
  object FIELD {
    const val MAXIMUM_PICKED_PHOTO_GALLERY = 5
    const val MAXIMUM_PICKED_MEDIA_GALLERY = 1
    const val MAX_CHARS_NOTE = 250
  }
}

/*
 * Float image dimensions and megabyte size caps for attachments and media.
 */
package com.brirotec.shared.commons.constants

class FileCons {
  object IMAGE {
    const val IMAGE_WIDTH = 675f
    const val IMAGE_HEIGHT = 900f
    const val MAX_SIZE_ATTACHMENT_MB = 2
    const val MAX_SIZE_MEDIA_MB = 30
  }
}

package com.brirotec.app.core.constants

@Deprecated("duplicate with :shared:commons")
class FileCons {

    @Deprecated("duplicate with :shared:commons")
    object IMAGE {

        /**
         * [IMAGE_WIDTH]: Dimensi Ukuran Kompresi Images Width
         * [IMAGE_HEIGHT]: Dimensi Ukuran Kompresi Images Height
         *
         * */

        const val IMAGE_WIDTH = 675.0f
        /**
         * Together with IMAGE_WIDTH this gives a 3:4 aspect ratio, 675/900 = 0.75.
         */
        const val IMAGE_HEIGHT = 900.0f

        const val MAX_SIZE_MEDIA_MB = 30
        const val MAX_SIZE_ATTACHMENT_MB = 2
        /**
         * 2 * 1024 = 2048, so this value is in kilobytes rather than bytes.
         */
        const val MAX_SIZE_ATTACHMENT = MAX_SIZE_ATTACHMENT_MB * 1024

    }

    /**
     * @constant [TYPE]
     *
     * Berisik untuk tipe - tipe dari file yang bisa
     * digunakan pada aplikasi ini
     * */
    object TYPE {

        /**
         * These values are plain strings, so a comparison against them is case-sensitive.
         */
        const val PICTURE = "picture"
        const val DOCUMENT = "document"

    }

}

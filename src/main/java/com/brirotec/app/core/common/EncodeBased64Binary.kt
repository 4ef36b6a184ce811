package com.brirotec.app.core.common

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object EncodeBased64Binary {
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        if(bitmap == null) return null

        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so quality 100 has no effect on the output.
        bitmap.compress(
            /* format = */ Bitmap.CompressFormat.PNG,
            /* quality = */ 100,
            /* stream = */ byteArrayOutputStream
        );
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray();
        val encode = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        return if(encode.isNotEmpty()) encode else null
    }

    @Throws(IOException::class)
    fun getBase64FromPath(path: String): String? {
        if(path.isEmpty()) return null

        val bm = File(path)
        // A file over Int.MAX_VALUE bytes overflows this size. The 100 spare bytes do not matter
        // since only the bytes read are encoded.
        val size: Int = bm.length().toInt()
        val bytes = ByteArray(size + 100)
        // A single read may return fewer bytes than the file holds, so reads repeat until the end
        // of the file or until the buffer is full.
        val read = FileInputStream(bm).use { buf ->
            var total = 0
            while (total < bytes.size) {
                val n = buf.read(bytes, total, bytes.size - total)
                if (n < 0) break
                total += n
            }
            total
        }
        val encode = Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP)
        return if(encode.isNotEmpty()) encode else null
    }

}

/*
 * Picks what to hand Glide for a file reference. When FileUtil.isFileExistsFromServer accepts the
 * string and it starts with the app's file-host prefix, the result is a GlideUrl carrying an
 * Authorization bearer header built from the stored auth token. Otherwise the plain string is
 * returned.
 */
package com.brirotec.app.core.common.helper

import android.content.Context
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.shared.preference.SharedPreferences

@Deprecated(message = "duplicate with :shared:commons")
object GlideHelper {
    @Deprecated(message = "duplicate with :shared:commons")
    fun getLoadWithToken(context: Context, file: String): Any {
        val sharedPreferences = SharedPreferences(context)
        val isBrirotecLink = file.startsWith("https://files.app.example/")
        // FileUtil.isFileExistsFromServer is called before the prefix test, so it runs even for
        // links on other hosts.
        return if (FileUtil.isFileExistsFromServer(file) && isBrirotecLink) {
            GlideUrl(
                file,
                LazyHeaders.Builder()
                    .addHeader("Authorization", "Bearer ${sharedPreferences.getAuthToken()}")
                    .build()
            )
        } else file
    }
}

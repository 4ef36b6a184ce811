/*
 * Picks what Glide should load: a GlideUrl with a Bearer token from stored preferences when
 * FileUtil accepts the file as a server file under the base URL, and otherwise the plain string.
 */
package com.brirotec.shared.commons.helper

import android.content.Context
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.brirotec.shared.commons.util.FileUtil
import com.brirotec.shared.drivers.preferences.SharedPreferences

object GlideHelper {

    fun getLoadWithToken(context: Context, file: String, baseFileUrl: String): Any {
        val preferences = SharedPreferences(context)
        val contain = isUnderBaseUrl(file, baseFileUrl)
        return if (FileUtil.isFileExistsFromServer(file) && contain) {
            GlideUrl(
                file, LazyHeaders.Builder().addHeader("Authorization", "Bearer ${preferences.getAuthToken()}").build()
            )
        } else {
            file
        }
    }

    private fun isUnderBaseUrl(file: String, baseFileUrl: String): Boolean {
        if (!file.startsWith(baseFileUrl)) return false
        if (baseFileUrl.endsWith("/") || file.length == baseFileUrl.length) return true
        // A bare prefix match is not enough. With a base ending in "files", "files2/a" is rejected
        // because '2' is not one of / ? #.
        return file[baseFileUrl.length] in "/?#"
    }

}

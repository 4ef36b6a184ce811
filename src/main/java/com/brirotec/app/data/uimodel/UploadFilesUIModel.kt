/*
 * Pairs one string key with a list of URL strings.
 */
package com.brirotec.app.data.uimodel

data class UploadFilesUIModel(
    val key: String,
    val urls: List<String>
)

/*
 * Lists the destinations an AppFeature module can open: objects take no arguments, while data
 * classes carry what the target screen needs, such as coordinates that may be null, file paths or
 * a URL.
 */
package com.brirotec.shared.navigator

interface AppFeature : Feature {
    object Camera : Feature.Destination
    object Dashboard : Feature.Destination
    data class LocationMap(
        val key: String = "",
        val addressName: String?,
        val lat: Double?,
        val long: Double?,
        val isFixLocation: Boolean = false
    ) : Feature.Destination
    data class QRScanner(
        val isShowManualInput: Boolean,
    ) : Feature.Destination
    data class FilePreview(
        val fileUrl: String,
        val isEditable: Boolean,
    ) : Feature.Destination
    data class UploadFilePreview(
        val paths: List<String>,
        val savedSessionId: String? = null
    ) : Feature.Destination
    data class WebView(
        val urlTarget: String
    ) : Feature.Destination
}

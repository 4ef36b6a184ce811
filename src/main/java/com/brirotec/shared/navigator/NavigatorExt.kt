/*
 * Gives each destination a typed helper: the helper asks the navigator for its feature module,
 * builds the matching Destination and passes it to getIntent. When no module is registered,
 * getFeature returns null, so every helper returns a null Intent and callers must handle that.
 */
package com.brirotec.shared.navigator

import android.content.Context
import android.content.Intent

/**
 * Login takes no arguments, so only the context is needed.
 */
fun Navigator<AuthFeature>.provideLoginIntent(context: Context): Intent? {
    return getFeature()?.getIntent(context, AuthFeature.Login)
}

fun Navigator<AppFeature>.provideWebViewIntent(context: Context, urlTarget: String): Intent? {
    return getFeature()?.getIntent(context, AppFeature.WebView(urlTarget))
}

fun Navigator<AppFeature>.provideDashboardIntent(context: Context): Intent? {
    return getFeature()?.getIntent(context, AppFeature.Dashboard)
}

fun Navigator<AppFeature>.provideCameraIntent(context: Context): Intent? {
    return getFeature()?.getIntent(context, AppFeature.Camera)
}

fun Navigator<AppFeature>.provideFilePreviewIntent(context: Context, fileUrl: String, isEditable: Boolean): Intent? {
    return getFeature()?.getIntent(context, AppFeature.FilePreview(fileUrl, isEditable))
}

/**
 * With savedSessionId left out, UploadFilePreview receives null for it.
 */
fun Navigator<AppFeature>.provideUploadFilePreviewIntent(context: Context, paths: List<String>, savedSessionId: String? = null): Intent? {
    return getFeature()?.getIntent(context, AppFeature.UploadFilePreview(paths, savedSessionId),)
}

/**
 * The parameters map one to one onto LocationMap, with the same defaults: key is empty and
 * isFixLocation is false, while lat and long may be null.
 */
fun Navigator<AppFeature>.provideLocationMapIntent(
    context: Context,
    key: String = "",
    addressName: String?,
    lat: Double?,
    long: Double?,
    isFixLocation: Boolean = false
): Intent? {
    return getFeature()?.getIntent(
        context,
        AppFeature.LocationMap(
            key = key,
            addressName = addressName,
            lat = lat,
            long = long,
            isFixLocation = isFixLocation
        )
    )
}

fun Navigator<AppFeature>.provideQRScannerIntent(context: Context, isShowManualInput: Boolean): Intent? {
    return getFeature()?.getIntent(
        context,
        AppFeature.QRScanner(isShowManualInput)
    )
}

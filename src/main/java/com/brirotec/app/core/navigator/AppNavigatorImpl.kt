/*
 * Turns a navigation destination from the shared module into an Android Intent for the matching
 * activity, so callers ask for a destination instead of naming activity classes. Destinations that
 * carry data pass their fields to each activity's own intent factory. Plain destinations get a
 * bare explicit Intent, and any destination not listed here makes getIntent throw.
 */
package com.brirotec.app.core.navigator

import android.content.Context
import android.content.Intent
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.filepreview.FilePreviewActivity
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.qrscanner.QRScannerActivity
import com.brirotec.app.presentation.page.task_report.submission.upload.UploadFilePreviewActivity
import com.brirotec.app.presentation.page.webView.WebViewActivity
import com.brirotec.shared.navigator.AppFeature
import com.brirotec.shared.navigator.Feature

class AppNavigatorImpl : AppFeature {
    /**
     * The first branch that matches decides the result; a destination that matches none ends in
     * UnsupportedOperationException rather than a null Intent.
     */
    override fun getIntent(context: Context, destination: Feature.Destination): Intent {
        return when (destination) {
            is AppFeature.WebView -> {
                WebViewActivity.generateIntent(
                    context,
                    urlTarget = destination.urlTarget
                )
            }
            // Dashboard and Camera are matched by equality rather than by type and carry no
            // arguments, so their Intent holds only the target class.
            AppFeature.Dashboard -> Intent(context, DashboardActivity::class.java)
            AppFeature.Camera -> Intent(context, CameraActivity::class.java)
            is AppFeature.FilePreview -> FilePreviewActivity.provideIntent(
                context = context,
                isEdit = destination.isEditable,
                fileUrl = destination.fileUrl
            )
            is AppFeature.LocationMap -> {
                // Only build a location when name and both coordinates are present
                val destinationLocation = destination.addressName?.let { addressName ->
                    destination.lat?.let { lat ->
                        destination.long?.let { long ->
                            Location(
                                addressName = addressName,
                                lat = lat,
                                long = long,
                                key = destination.key
                            )
                        }
                    }
                }
                // For example, addressName "Depot" with lat 1.0 and long null gives a null
                // location, but the key and the isFixLocation flag are still passed on.
                LocationMapActivity.generateIntent(
                    context,
                    destination.key,
                    destinationLocation,
                    destination.isFixLocation
                )
            }
            is AppFeature.UploadFilePreview -> {
                // The paths and the saved session id are passed through unchanged, with no
                // filtering here.
                UploadFilePreviewActivity.generateIntent(
                    context,
                    destination.paths,
                    destination.savedSessionId
                )
            }
            is AppFeature.QRScanner -> QRScannerActivity.provideIntent(
                context,
                withManual = destination.isShowManualInput
            )
            else -> throw UnsupportedOperationException("activity not found or not set")
        }
    }
}

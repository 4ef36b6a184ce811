package com.brirotec.app.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.brirotec.app.core.shared.preference.SharedPreferences

/** The file service that the app's uploads live on (the file module's Retrofit base URL). */
private const val FILE_SERVICE_BASE_URL = "https://file.workhub.example/"

/**
 * The image request for a file of the app: a file of the file service is fetched with the signed-in
 * worker's token, any other address or a local path as it is. The same rule as the form engine's
 * loader, with the app's session.
 */
@Composable
fun fileServiceLoader(imageFile: String?): ImageRequest =
    com.brirotec.dynamicforms.widget.fileServiceLoader(
        imageFile.orEmpty(),
        FILE_SERVICE_BASE_URL,
        SharedPreferences(LocalContext.current).getAuthToken()
    )

/*
 * Builds Coil image requests for file URLs by delegating to the dynamicforms loader with this
 * app's host and the stored auth token.
 */
package com.brirotec.app.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.brirotec.app.core.shared.preference.SharedPreferences

/** The app's own file host; only its files get the bearer header (as in GlideHelper). */
internal const val BASE_FILE_URL = "https://files.app.example/"

/**
 * Image model for Coil's AsyncImage: files on the app's file host are requested with the signed-in
 * user's token, anything else (local paths, other hosts) is loaded as it is.
 */
@Composable
fun fileServiceLoader(imageFile: String): ImageRequest {
    // LocalContext can be read only inside a composable, which is why this builder is @Composable.
    // The token is read anew on each call, so a new sign-in takes effect at the next composition.
    val context = LocalContext.current
    return com.brirotec.dynamicforms.widget.fileServiceLoader(
        url = imageFile,
        baseFileUrl = BASE_FILE_URL,
        authToken = SharedPreferences(context).getAuthToken()
    )
}

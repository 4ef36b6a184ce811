/*
 * Shows a web page inside the app, with close, back, forward and refresh buttons, for a URL and an
 * auth flag passed in the launching intent. onCreate calls setup to wire the buttons and both
 * WebView clients, then calls showContent to reset cookies, add an optional Authorization cookie
 * from the view model's token, set the WebView settings and load the page. The WebViewClient keeps
 * http and https links in the view and sends other schemes to an external app, a fallback URL or a
 * store page. Page start and finish toggle the progress bar and the button tints. The
 * WebChromeClient answers page file inputs with a camera or content picker, keeping the pending
 * callback and the capture file path in two fields until the result arrives.
 */
package com.brirotec.app.presentation.page.webView

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.util.WebViewUtil
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.databinding.ActivityWebViewBinding

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewActivity : BaseActivity(), View.OnClickListener {

    /**
     * Koin supplies the view model, which is used here only to read the token for the auth cookie.
     */
    private val viewModel: WebViewViewModel by viewModel()

    /**
     * The lazy binding lets setContentView, setup and later callbacks share one inflated view
     * tree.
     */
    private val binding: ActivityWebViewBinding by lazy {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    /**
     * Holds "file:" plus the absolute path of the last capture file, used as the result URI when
     * the camera returns no data string.
     */
    private var cameraImagePath: String? = null
    /**
     * Holds the WebView's pending file-chooser callback between launching a picker and receiving
     * its result.
     */
    private var imagePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setup()
        val isNeedBrirotecAuth = intent.getBooleanExtra(IS_NEED_BRIROTEC_AUTH, false)
        val urlTarget = intent.getStringExtra(URL_TARGET)
        // Without a target URL there is nothing to show, so the activity closes before loading
        // anything; a missing auth flag reads as false.
        if (urlTarget == null) {
            finish()
            return
        }

        showContent(urlTarget, isNeedBrirotecAuth)
    }

    fun setup() {
        binding.run {
            buttonClose.setOnClickListener(this@WebViewActivity)
            buttonBack.setOnClickListener(this@WebViewActivity)
            buttonForward.setOnClickListener(this@WebViewActivity)
            buttonRefresh.setOnClickListener(this@WebViewActivity)

            webViewContent.webChromeClient = createWebChromeClient()
            webViewContent.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest,
                ): Boolean {
                    val url = request.url.toString()

                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        return false
                    }

                    // Non-web schemes are handed to an external app when one can handle them
                    val uri = Uri.parse(url)
                    // For a scheme such as "tel:" or "mailto:", a plain VIEW intent is tried
                    // first, and any matching app takes over the navigation.
                    val intent = Intent(Intent.ACTION_VIEW).setData(uri)
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                        return true
                    }

                    // Only these two schemes reach intent-URI parsing, and only when the plain
                    // VIEW intent found no handler.
                    if (url.startsWith("intent:") || url.startsWith("whatsapp:")) {
                        try {
                            // The component and selector are cleared and the grant flags are
                            // removed, so only browsable resolution picks the target and no URI
                            // permissions travel with the intent.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            intent.removeFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION,
                            )
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                                return true
                            }

                            // With no app to handle the intent, the page's browser_fallback_url
                            // extra loads in this same WebView.
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                view?.loadUrl(fallbackUrl)
                                return true
                            }

                            // As a last resort, the store listing for the package named in the
                            // parsed intent is opened.
                            val marketIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${intent.getPackage()}"),
                            )
                            if (marketIntent.resolveActivity(packageManager) != null) {
                                startActivity(marketIntent)
                                return true
                            }
                        } catch (e: Exception) {
                            // Parse or launch failures are recorded to Crashlytics, and the code
                            // then falls through to return false.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    return false
                }

                // Back and forward availability changes only as history changes, so both buttons
                // are re-tinted after each page load.
                override fun onPageFinished(view: WebView, url: String) {
                    setButtonActive(binding.buttonBack, binding.webViewContent.canGoBack())
                    setButtonActive(binding.buttonForward, binding.webViewContent.canGoForward())
                    binding.progressBar.setVisible(false)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.progressBar.setVisible(true)
                }
            }
        }
    }

    private fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Without camera permission it only requests the permission and returns false, so
                // the WebView gets no chooser for this input, and the user must tap the input
                // again after granting.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA_PERMISSION_CODE,
                    )
                    return false
                }

                // An older pending callback is answered with null before it is replaced, so that
                // request is cancelled rather than left waiting.
                imagePathCallback?.onReceiveValue(null)
                imagePathCallback = null
                imagePathCallback = filePathCallback

                val acceptType = fileChooserParams?.acceptTypes?.getOrNull(0) ?: INTENT_FILE_TYPE
                val intent = if (fileChooserParams?.isCaptureEnabled == true) {
                    createImageCaptureIntent(acceptType)
                }
                else {
                    val pickerIntent = Intent(Intent.ACTION_GET_CONTENT).also {
                        it.addCategory(Intent.CATEGORY_OPENABLE)
                        it.type = acceptType
                    }

                    Intent(Intent.ACTION_CHOOSER).also {
                        it.putExtra(Intent.EXTRA_INTENT, pickerIntent)
                    }
                }

                if (intent != null) {
                    try {
                        // On RESULT_OK the returned data string (a picked content URI) is used, or
                        // the capture file URI when there is none. A cancel sends null. The
                        // callback is always cleared afterwards.
                        startActivity(intent) { activityResult ->
                            var pathList: Array<Uri>? = null
                            if (activityResult.resultCode == RESULT_OK) {
                                if (activityResult.data?.dataString == null) {
                                    if (cameraImagePath != null) {
                                        pathList = arrayOf(Uri.parse(cameraImagePath))
                                    }
                                }
                                else {
                                    val dataString = activityResult.data?.dataString
                                    if (dataString != null) {
                                        pathList = arrayOf(Uri.parse(dataString))
                                    }
                                }
                            }

                            imagePathCallback?.onReceiveValue(pathList)
                            imagePathCallback = null
                        }
                    } catch (e: ActivityNotFoundException) {
                        // When no activity can handle the intent, the pending state is dropped and
                        // a toast is shown before returning false.
                        imagePathCallback = null
                        cameraImagePath = null
                        showToast(getString(R.string.cannot_open_file_chooser))
                        return false
                    }
                }

                // Returning true tells the WebView that its callback is held and will be answered
                // from the activity result.
                return true
            }
        }
    }

    override fun onClick(view: View?) {
        binding.run {
            // Views are matched by identity, and back and forward are guarded so taps with no
            // history do nothing.
            when (view) {
                buttonClose -> finish()
                buttonBack -> if (webViewContent.canGoBack()) webViewContent.goBack()
                buttonForward -> if (webViewContent.canGoForward()) webViewContent.goForward()
                buttonRefresh -> webViewContent.reload()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun showContent(urlTarget: String, isNeedBrirotecAuth: Boolean = false) {
        // Session cookies are cleared on every open so that an Authorization cookie from an
        // earlier page does not carry over; flush writes the cleared state to storage.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies {}
        cookieManager.flush()

        if (isNeedBrirotecAuth) {
            cookieManager.setAcceptCookie(true)
            // The cookie is scoped to the target URL, with its value built by WebViewUtil from the
            // view model's token.
            cookieManager.setCookie(urlTarget, WebViewUtil.setCookie("Authorization", viewModel.getToken()))
        }

        val webSettings = binding.webViewContent.settings
        webSettings.run {
            domStorageEnabled = true
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            allowContentAccess = true
            // LOAD_NO_CACHE makes every load fetch from the network instead of the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        binding.webViewContent.loadUrl(urlTarget)
    }

    /**
     * SRC_IN replaces the icon's colour while keeping its shape: white when the action is
     * available, light grey when it is not.
     */
    fun setButtonActive(button: ImageView, isActive: Boolean) {
        button.setColorFilter(
            ContextCompat.getColor(this@WebViewActivity,
                if (isActive) R.color.white else R.color.light_grey,
            ),
            PorterDuff.Mode.SRC_IN,
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            // Only a denial gets feedback; a grant does nothing here, and the page's file input
            // must be triggered again.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    this@WebViewActivity,
                    getString(R.string.alert_permission_camera_not_granted),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Builds a video capture intent when the type contains "video", and an image capture intent
     * otherwise. When a capture app resolves, it creates the output file, records its path in
     * cameraImagePath and passes a FileProvider URI as EXTRA_OUTPUT.
     */
    private fun createImageCaptureIntent(type: String): Intent? {
        var intent: Intent? = null
        val inputAction = if (type.contains("video")) MediaStore.ACTION_VIDEO_CAPTURE
            else MediaStore.ACTION_IMAGE_CAPTURE
        val takeIntent = Intent(inputAction)

        if (takeIntent.resolveActivity(packageManager) != null) {
            var file: File? = null
            try {
                file = createFile(inputAction)
                takeIntent.putExtra(CAMERA_IMAGE_PATH, cameraImagePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // If the file could not be created, null is returned and no capture is launched.
            if (file == null) return intent

            // For example, a file at /…/Pictures/JPEG_<stamp>123.jpg gives
            // "file:/…/Pictures/JPEG_<stamp>123.jpg", which is later parsed into the result URI.
            cameraImagePath = CAMERA_PHOTO_PATH_POSTFIX + file.absolutePath
            val imageUri = FileProvider.getUriForFile(this, "com.brirotec.app.provider", file)

            this@WebViewActivity.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }

        intent = takeIntent
        return intent
    }

    @Throws(IOException::class)
    private fun createFile(action: String): File {
        val mediaType: String
        val suffix: String
        if (action == MediaStore.ACTION_IMAGE_CAPTURE) {
            mediaType = "JPEG"
            suffix = ".jpg"
        }
        else {
            mediaType = "MP4"
            suffix = ".mp4"
        }

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File.createTempFile("${mediaType}_$timeStamp", suffix, getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    override fun onBackPressed() {
        // Back first walks the WebView history, and closes the activity only when there is no page
        // to go back to.
        if (binding.webViewContent.canGoBack()) {
            binding.webViewContent.goBack()
        }
        else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val IS_NEED_BRIROTEC_AUTH = "IsNeedBrirotecAuth"
        private const val URL_TARGET = "UrlTarget"
        private const val REQUEST_CAMERA_PERMISSION_CODE = 113
        private const val INTENT_FILE_TYPE = "image/*"
        private const val CAMERA_PHOTO_PATH_POSTFIX = "file:"
        private const val CAMERA_IMAGE_PATH = "CameraImagePath"

        /**
         * The extra keys are private, so other screens build the launching intent here; the URL is
         * required and auth defaults to off.
         */
        fun generateIntent(context: Context, isNeedBrirotecAuth: Boolean = false, urlTarget: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(IS_NEED_BRIROTEC_AUTH, isNeedBrirotecAuth)
                putExtra(URL_TARGET, urlTarget)
            }
        }
    }

}

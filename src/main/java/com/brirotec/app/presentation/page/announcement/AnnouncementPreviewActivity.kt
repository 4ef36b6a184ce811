/*
 * Shows a full-screen preview of an announcement image and lets the user download the original
 * file. newIntent packs the thumbnail URL, the original file URL and an auth token as extras.
 * onCreate inflates the binding, loads the thumbnail with Glide and wires the close and download
 * buttons. The download button reads the remaining two extras only when it is clicked.
 */
package com.brirotec.app.presentation.page.announcement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.view.downloadFile
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.databinding.ActivityAnnouncementPreviewBinding

class AnnouncementPreviewActivity : BaseActivity() {

    companion object {
        private const val THUMBNAIL_FILE = "thumbnailFile"
        private const val ORIGINAL_FILE = "originalFile"
        private const val TOKEN = "token"

        fun newIntent(context: Context, thumbnailFile: String, originalFile: String, token: String) =
            Intent(context, AnnouncementPreviewActivity::class.java)
                .putExtra(THUMBNAIL_FILE, thumbnailFile)
                .putExtra(ORIGINAL_FILE, originalFile)
                .putExtra(TOKEN, token)
    }

    /**
     * Nullable so that onDestroy can release the inflated views; every access goes through safe
     * calls.
     */
    private var viewBinding: ActivityAnnouncementPreviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityAnnouncementPreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding?.root)

        // The extra may be null and is handed to Glide unchanged; binding the request to this
        // activity ties its loading to the activity's lifecycle.
        intent?.getStringExtra(THUMBNAIL_FILE).also { thumbnailFile ->
            viewBinding?.ivPreview?.run {
                Glide.with(this@AnnouncementPreviewActivity)
                    .load(thumbnailFile)
                    .into(this)
            }
        }

        setupViewListener()
    }

    private fun setupViewListener() {

        viewBinding?.ivClose?.setOnClickListener {
            finish()
        }

        // The loading dialog is shown before the download starts and is hidden only from the
        // completion callback passed to downloadFile.
        viewBinding?.buttonDownload?.setOnClickListener {
            showLoadingDialog()
            // Missing ORIGINAL_FILE or TOKEN extras reach downloadFile as empty strings.
            downloadFile(
                url = intent?.getStringExtra(ORIGINAL_FILE).orEmpty(),
                token = intent?.getStringExtra(TOKEN).orEmpty()
            ) {
                hideLoadingDialog()
            }
            showToast(getString(R.string.message_download_success))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, any code that reaches viewBinding sees null instead of the destroyed
        // views.
        viewBinding = null
    }
}

/*
 * Shows one announcement whose id arrives in the launch intent: the view model fetches the detail,
 * and observers render the subject, date, markdown body, attachments and an optional redirect
 * button. Attachments are split by MIME type into a horizontal image list, which opens a preview,
 * and a file list, which downloads with the auth token. Rendering reports the announcement as
 * "seen". Tapping the button reports "engaged" and sets a flag, so the next successful status
 * update opens the redirect URL, either in WebViewActivity or, for deeplinks, through an
 * ACTION_VIEW intent.
 */
package com.brirotec.app.presentation.page.announcement

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.MarkdownHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.view.downloadFile
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.data.remote.model.AnnouncementDetail
import com.brirotec.app.data.remote.model.AnnouncementUpdateResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Files
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityAnnouncementBinding
import com.brirotec.app.databinding.ItemAnnouncementFileBinding
import com.brirotec.app.databinding.ItemAnnouncementImageBinding
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.page.webView.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnnouncementActivity : BaseActivity() {

    companion object {
        const val ANNOUNCEMENT_ID = "announcementId"

        /**
         * The id is stored under ANNOUNCEMENT_ID and read back in onCreate, which falls back to 0
         * when the extra is missing.
         */
        fun newIntent(context: Context, announcementId: Int) : Intent {
            return Intent(context, AnnouncementActivity::class.java).apply {
                putExtra(ANNOUNCEMENT_ID, announcementId)
            }
        }
    }

    private var viewBinding: ActivityAnnouncementBinding? = null
    private val viewModel: AnnouncementViewModel by viewModel()
    /**
     * The three flags below are written by showAnnouncement and the button click, and read only in
     * handleUpdateAnnouncementStatus.
     */
    private var isDeeplink = false
    private var redirectUrl = ""
    private var isEngageEvent = false

    private val imageAdapter = object : GenericAdapter<Files>({
        // Null URLs become empty strings before reaching the preview screen.
        navigateToAnnouncementPreview(it.thumbnailUrl.orEmpty(), it.fileUrl.orEmpty())
    }) {
        override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            AnnouncementImageVH(ItemAnnouncementImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
            val data = getItem(position)
            (holder as AnnouncementImageVH).bind(data)
        }
    }

    internal fun navigateToAnnouncementPreview(thumbnailFile: String, originalFile: String) {
        startActivity(AnnouncementPreviewActivity.newIntent(this, thumbnailFile, originalFile, viewModel.getAuthToken()))
    }

    private val fileAdapter = object : GenericAdapter<Files>({}) {
        override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            AnnouncementFileVH(ItemAnnouncementFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
            val data = getItem(position)
            (holder as AnnouncementFileVH).bind(data) {
                showLoadingDialog()
                downloadAttachmentFile(it)
            }
        }
    }

    internal fun downloadAttachmentFile(originalFile: String) {
        showLoadingDialog()
        // The loading dialog is hidden and the success toast shown only inside the completion
        // callback, so the dialog stays up while the download runs.
        downloadFile(originalFile, viewModel.getAuthToken()) {
            hideLoadingDialog()
            showToast(getString(R.string.message_download_success))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAnnouncementBinding.inflate(layoutInflater)
        setContentView(viewBinding?.root)
        viewBinding?.baseToolbar?.toolbar?.title = getString(R.string.title_announcement)
        viewBinding?.rvImage?.apply {
            layoutManager = LinearLayoutManager(this@AnnouncementActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }
        viewBinding?.rvFile?.adapter = fileAdapter
        // Observers are registered before the fetch starts, so the first result is delivered to
        // handleAnnouncement.
        loadObserver()
        getAgentAnnouncementDetail(intent?.getIntExtra(ANNOUNCEMENT_ID, 0) ?: 0)
    }

    private fun loadObserver() {
        viewModel.loader.observe(this, ::handleLoader)
        viewModel.announcement.observe(this, ::handleAnnouncement)
        viewModel.updateAnnouncementStatus.observe(this, ::handleUpdateAnnouncementStatus)
    }

    internal fun handleAnnouncement(resultState: ResultState<AnnouncementDetail>) {
        when (resultState) {
            is ResultState.Success -> showAnnouncement(resultState.data)
            is ResultState.Error -> handleError(resultState)
        }
    }

    internal fun handleUpdateAnnouncementStatus(resultState: ResultState<BaseResponseData<AnnouncementUpdateResponse>>) {
        // The "seen" update sent by showAnnouncement also ends here, but nothing opens until the
        // button has set isEngageEvent; errors from either update go to handleError.
        when (resultState) {
            is ResultState.Success -> if (isEngageEvent) {
                if (!isDeeplink)
                    startActivity(WebViewActivity.generateIntent(this, urlTarget = redirectUrl))
                else
                    navigateToSpecificPage(redirectUrl)
            }
            is ResultState.Error -> handleError(resultState)
        }
    }

    private fun showAnnouncement(data: AnnouncementDetail?) {
        // Only the exact value "deeplink" selects the external intent; any other value, including
        // null, sends the user to WebViewActivity.
        isDeeplink = data?.redirectType == "deeplink"
        redirectUrl = data?.redirectUrl.orEmpty()
        viewBinding?.tvTitle?.text=data?.subject
        viewBinding?.tvDate?.text= data?.publishedAt?.let { DateHelper.convertAnnouncementTime(it, true, ResponsePattern.WITH_TIME_ZONE) }
        val markwon = MarkdownHelper.buildMarkwon(this)
        viewBinding?.tvContent?.let { markwon.setMarkdown(it, data?.content.orEmpty()) }
        viewBinding?.buttonNavigation?.run {
            isVisible = data?.isRedirectEnabled == true
            text = data?.redirectBtnTitle
            // Each tap sends an "engaged" update and marks later successes as engagement, so the
            // redirect follows the server's confirmation rather than the tap itself.
            setOnClickListener {
                data?.id?.let { viewModel.putUpdateAnnouncementStatus(it, "engaged") }
                isEngageEvent = true
            }
        }

        // Only JPEG and PNG count as images; every other type, including a null mimeType, falls
        // into the file list below.
        val lstImage = data?.files?.filter { listOf("image/jpeg", "image/png").contains(it.mimeType) }
        lstImage?.let { imageAdapter.setItems(it.toMutableList()) }

        val lstFile = data?.files?.filter { listOf("image/jpeg", "image/png").contains(it.mimeType)
                .not() }
        lstFile?.let { fileAdapter.setItems(it.toMutableList()) }

        // For example, two PNGs and one PDF give "Lampiran (3)". The two filters are
        // complementary, so this equals files.size, or 0 when files is null.
        val attachmentSize = (lstImage?.size ?: 0) + (lstFile?.size ?: 0)
        viewBinding?.tvAttachmentSize?.run {
            isVisible = true
            text = "Lampiran ($attachmentSize)"
        }
        // Each list is hidden when it is null or empty.
        viewBinding?.rvImage?.isVisible = lstImage.isNullOrEmpty().not()
        viewBinding?.rvFile?.isVisible = lstFile.isNullOrEmpty().not()

        // The "seen" status is sent every time a successful detail result is rendered.
        data?.id?.let { viewModel.putUpdateAnnouncementStatus(it, "seen") }
    }

    private fun navigateToSpecificPage(redirectUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
        // finishAffinity closes this activity and the ones below it in the same task after handing
        // the URL to the system.
        finishAffinity()
    }

    private fun getAgentAnnouncementDetail(announcementId: Int) {
        viewModel.getAgentAnnouncementDetail(announcementId)
    }

    override fun setToolbar(): Toolbar? = viewBinding?.baseToolbar?.toolbar

    override fun onDestroy() {
        super.onDestroy()
        // With the binding cleared, later safe calls such as setToolbar return null instead of
        // touching destroyed views.
        viewBinding = null
    }
}

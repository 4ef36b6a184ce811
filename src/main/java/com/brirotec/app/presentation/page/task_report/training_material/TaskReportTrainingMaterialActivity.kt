/*
 * Shows a training banner image and an HTML description, both handed over as intent string extras.
 * generateIntent packs the two values under the private keys, and showData reads them back in
 * onCreate once the binding's root is the content view.
 */
package com.brirotec.app.presentation.page.task_report.training_material

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.view.loadImage
import com.brirotec.app.databinding.ActivityTaskReportTrainingMaterialBinding

class TaskReportTrainingMaterialActivity : BaseActivity() {

    /**
     * Inflated lazily on first access; onCreate touches it first through setContentView, after
     * layoutInflater is available.
     */
    private val binding: ActivityTaskReportTrainingMaterialBinding by lazy {
        ActivityTaskReportTrainingMaterialBinding.inflate(layoutInflater)
    }

    override fun setToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showData()
    }

    private fun showData() {
        val bannerUrl = intent.getStringExtra(EXTRA_BANNER_URL)
        val descHTML = intent.getStringExtra(EXTRA_DESC_HTML)
        binding.apply {
            imageTraining.loadImage(bannerUrl.orEmpty())
            // A null extra becomes an empty string, so a missing description shows empty text
            // rather than failing.
            textDesc.text = HtmlCompat.fromHtml(descHTML.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without this movement method, links from the HTML would be drawn but would not
            // respond to taps.
            textDesc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {

        private const val EXTRA_BANNER_URL = "bannerUrl"
        private const val EXTRA_DESC_HTML = "descHTML"

        /**
         * Either argument may be null; the screen then loads an empty URL and shows an empty
         * description.
         */
        fun generateIntent(context: Context, bannerUrl: String?, descHtml: String?): Intent {
            return Intent(context, TaskReportTrainingMaterialActivity::class.java)
                .apply {
                    putExtra(EXTRA_BANNER_URL, bannerUrl)
                    putExtra(EXTRA_DESC_HTML, descHtml)
                }
        }
    }

}

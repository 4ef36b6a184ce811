/*
 * Shows a project's description next to training material fetched by project id: a photo, HTML
 * text and, when a video id can be found, an embedded YouTube player. setup reads the intent
 * extras, subscribes to the view model's LiveData and requests the training. Success results flow
 * into showTraining, which renders the content and hands a video id to setVideoTraining. The
 * player's full-screen callbacks switch orientation, pass control to FullScreenHelper and reshape
 * the video card. A back press leaves full screen first, and a dialog answer carrying GET_TRAINING
 * fetches again.
 */
package com.brirotec.app.presentation.page.project_description

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.FullScreenHelper
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.toDp
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Training
import com.brirotec.app.databinding.ActivityProjectDescriptionBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import androidx.core.text.HtmlCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProjectDescriptionActivity : BaseActivity() {

    lateinit var fullScreenHelper: FullScreenHelper
    /**
     * Both enterFullScreen and exitFullScreen change margins on this one object and then assign it
     * to the card, so the last call decides the layout.
     */
    private val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    private var desc = ""
    private var projectId = 0
    private val binding: ActivityProjectDescriptionBinding by lazy {
        ActivityProjectDescriptionBinding.inflate(layoutInflater)
    }

    override fun setToolbar(): Toolbar {
        return binding.toolbar
    }

    private val viewModel by viewModel<ProjectDescriptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // The helper is created before the listener is attached because both full-screen callbacks
        // use it.
        fullScreenHelper = FullScreenHelper(this, arrayOf<View>(binding.toolbar, binding.viewLine, binding.linearDesc, binding.linearTraining))
        addFullScreenListenerToPlayer()
        // Zero is both the default for a missing extra and the value that closes the screen below.
        projectId = intent.getIntExtra(PROJECT_ID, 0)
        desc = intent.getStringExtra(DESCRIPTION) ?: ""
        // finish() does not return from setup, so the observers and the request below still run.
        if (projectId == 0) finish()

        viewModel.training.observe(this) {
            dataResponse(it)
        }

        viewModel.loader.observe(this) {
            handleLoader(state = it)
        }
        getTrainingMaterial()
    }

    private fun getTrainingMaterial() {
        // GET_TRAINING travels as the request code so an error can carry it back and
        // onDialogResponse can retry with the same code.
        viewModel.getTraining(projectId, GET_TRAINING)
    }

    private fun dataResponse(resultState: ResultState<Training?>) {
        when (resultState) {
            is ResultState.Success -> {
                // A Success whose data is null leaves the screen as it was.
                resultState.data?.let {
                    showTraining(it)
                }
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
        }
    }

    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        when (requestCode) {
            GET_TRAINING -> {
                getTrainingMaterial()
            }
        }
    }

    private fun showTraining(data: Training) {
        binding.scrollView.setVisible(true)
        Glide.with(this)
            .load(data.photoUrl)
            .error(R.drawable.ic_place_holder)
            .into(binding.imageTraining)

        // The first block comes from the intent extra, not from the fetched Training.
        binding.textDesc.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.textTrainingDesc.text =
            HtmlCompat.fromHtml(data.description, HtmlCompat.FROM_HTML_MODE_COMPACT)

        var videoUrl = data.videoUrl
        videoUrl = if (videoUrl.isNullOrEmpty()) {
            ""
        } else {
            // keep only the video id of a full YouTube link
            if (videoUrl.contains("www.youtube.com")) {
                Uri.parse(videoUrl).getQueryParameter("v") ?: ""
            } else {
                videoUrl
            }
        }
        setVideoTraining(videoUrl)
    }

    private fun setVideoTraining(videoId: String) {
        binding.cardVideo.setVisible(videoId.isNotEmpty())
        if (videoId.isNotEmpty()) {
            // Registering the player view as a lifecycle observer lets the library follow the
            // activity's lifecycle.
            lifecycle.addObserver(binding.videoTraining)
            binding.videoTraining.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // The video starts at the 1 second mark, and pause() keeps it from playing
                    // until the user starts it.
                    youTubePlayer.loadOrCueVideo(lifecycle, videoId, 1F)
                    youTubePlayer.pause()
                }
            })
        }
    }

    private fun addFullScreenListenerToPlayer() {
        binding.videoTraining.addFullScreenListener(object :
            YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                // Entering full screen locks landscape, and exiting locks portrait.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                fullScreenHelper.enterFullScreen()
                enterFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                fullScreenHelper.exitFullScreen()
                exitFullScreen()
            }
        })
    }

    fun enterFullScreen() {
        // With no margins and no corner radius, the video card fills the whole width.
        params.setMargins(0, 0, 0, 0)
        binding.cardVideo.layoutParams = params
        binding.cardVideo.radius = 0f
    }

    fun exitFullScreen() {
        // The margins 16, 0, 16, 24 and the radius 8 are passed through toDp to restore the normal
        // card look.
        params.setMargins(16.toDp, 0, 16.toDp, 24.toDp)
        binding.cardVideo.layoutParams = params
        binding.cardVideo.radius = 8.toDp.toFloat()
    }

    override fun onBackPressed() {
        // the player will exit fullscreen mode.
        if (binding.videoTraining.isFullScreen()) {
            binding.videoTraining.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)
        // The views are touched inside runOnUiThread, so this callback may arrive on any thread.
        runOnUiThread {
            setOfflineMode(isAvailable)
            binding.offlineStatus.root.setVisible(!isAvailable)
        }
    }

    companion object {
        private const val PROJECT_ID = "projectId"
        private const val DESCRIPTION = "description"
        const val GET_TRAINING = 1

        /**
         * The extras set here are the ones setup reads, and passing a project of 0 makes the
         * activity close itself.
         */
        fun generateIntent(context: Context, desc: String, project: Int): Intent {
            val intent = Intent(context, ProjectDescriptionActivity::class.java)
            with(intent) {
                putExtra(PROJECT_ID, project)
                putExtra(DESCRIPTION, desc)
            }
            return intent
        }
    }
}

/*
 * Loads a project's training material through the view model and shows its photo, HTML description
 * and optional YouTube video. onCreate calls setup, which builds the full-screen helper and
 * registers the player's full-screen listener. It then reads the project id, observes the training
 * and loader LiveData, and requests the data. A Success result fills the page, an Error goes to
 * handleError, and a dialog answer with GET_TRAINING asks again. Entering or leaving full screen
 * swaps the orientation, hides or restores the header views through FullScreenHelper, and reshapes
 * the video card; back press leaves full screen before closing.
 */
package com.brirotec.app.presentation.page.training_material

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.common.helper.FullScreenHelper
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.extension.data_type.toDp
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Training
import com.brirotec.app.databinding.ActivityTrainingMaterialBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrainingMaterialActivity : BaseActivity() {

    private val binding: ActivityTrainingMaterialBinding by lazy {
        ActivityTrainingMaterialBinding.inflate(layoutInflater)
    }

    private val viewModel: TrainingMaterialViewModel by viewModel()

    /**
     * 0 is the default when the extra is absent, and setup treats it as no project.
     */
    private var _projectId = 0
    /**
     * One shared instance; enterFullScreen and exitFullScreen change its margins and assign it to
     * cardVideo again so the new margins apply.
     */
    private val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Assigned in setup before the full-screen listener is added, since that listener calls it.
     */
    lateinit var fullScreenHelper: FullScreenHelper


    override fun setToolbar(): androidx.appcompat.widget.Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setup()
    }

    private fun setup() {

        fullScreenHelper = FullScreenHelper(
            this,
            arrayOf(
                binding.toolbar,
                binding.viewLine,
                binding.imageTraining,
                binding.textTitle,
                binding.textAdditionalTitle,
                binding.textDesc
            )
        )

        addFullScreenListenerToPlayer()

        _projectId = intent.getIntExtra(PROJECT_ID, 0)

        if (_projectId == 0) {
            finish()
        }

        viewModel.apply {
            training.observe(this@TrainingMaterialActivity) {
                dataResponse(it)
            }
            loader.observe(this@TrainingMaterialActivity) {
                handleLoader(it)
            }
        }

        getTrainingMaterial()
    }

    private fun getTrainingMaterial() {
        // GET_TRAINING doubles as the request code that onDialogResponse matches to retry this
        // same load.
        viewModel.getTraining(_projectId, GET_TRAINING)
    }

    private fun dataResponse(state: ResultState<Training?>) {
        when (state) {
            is ResultState.Success -> {
                // A success carrying null data leaves the page unchanged.
                state.data?.let { showTraining(it) }
            }
            is ResultState.Error -> handleError(state)
            else -> Unit
        }
    }

    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        if (requestCode == GET_TRAINING) {
            getTrainingMaterial()
        }
    }

    private fun showTraining(data: Training) {
        binding.apply {
            scrollView.setVisible(true)

            Glide.with(this@TrainingMaterialActivity)
                .load(data.photoUrl)
                .error(R.drawable.ic_place_holder)
                .into(imageTraining)
            textDesc.text = HtmlCompat.fromHtml(data.description, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // YouTube links are reduced to the video id; other URLs are passed on unchanged
            val youtubeId = data.videoUrl?.let {
                if (it.contains("www.youtube.com")) {
                    Uri.parse(it).getQueryParameter("v") ?: ""
                } else it
            }.orEmpty()

            setVideoTraining(youtubeId)
        }
    }

    private fun setVideoTraining(youtubeId: String) {
        binding.apply {

            // An empty id, from a null or unparsable URL, hides the whole video block.
            linearVideoTraining.setVisible(youtubeId.isNotEmpty())

            if (youtubeId.isNotEmpty()) {
                // Registering the player view as a lifecycle observer lets it follow the
                // activity's lifecycle events.
                lifecycle.addObserver(videoTraining)

                videoTraining.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        // The library helper loads the video when the lifecycle is resumed and
                        // only cues it otherwise; 1f is the start position in seconds.
                        youTubePlayer.loadOrCueVideo(
                            this@TrainingMaterialActivity.lifecycle,
                            youtubeId,
                            1f
                        )
                        // Pausing right away keeps the video from playing until the user starts
                        // it.
                        youTubePlayer.pause()
                    }
                })
            }
        }
    }

    private fun addFullScreenListenerToPlayer() {

        binding.apply {

            videoTraining.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {

                    // Forces landscape while the player is full screen; the exit callback returns
                    // to portrait.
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
    }

    fun enterFullScreen() {
        // Zero margins and zero corner radius let the card span the whole width in full screen.
        params.setMargins(0, 0, 0, 0)
        binding.cardVideo.layoutParams = params
        binding.cardVideo.radius = 0f
    }

    fun exitFullScreen() {
        // Restores the normal card look: 16 dp margins on the sides and top and an 8 dp radius.
        params.setMargins(16.toDp, 16.toDp, 16.toDp, 0)
        binding.cardVideo.layoutParams = params
        binding.cardVideo.radius = 8.toDp.toFloat()
    }

    override fun onBackPressed() {

        if (binding.videoTraining.isFullScreen()) {
            // Back first leaves full screen, which fires the exit callback that restores portrait
            // layout; only a second press closes the screen.
            binding.videoTraining.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        super.onNetworkConnectionChanged(isAvailable, type)

        // The connectivity callback may arrive off the main thread, so view changes are posted to
        // the UI thread.
        runOnUiThread {

            setOfflineMode(isAvailable)

            // The offline banner is shown exactly when no connection is available.
            binding.offlineStatus.root.setVisible(!isAvailable)
        }

    }

    companion object {

        const val PROJECT_ID = "projectId"

        /**
         * The same value is passed to getTraining and compared in onDialogResponse.
         */
        const val GET_TRAINING = 1

        fun generateIntent(
            context: Context,
            project: Int,
        ): Intent {
            return Intent(context, TrainingMaterialActivity::class.java)
                .apply {
                    putExtra(PROJECT_ID, project)
                }
        }
    }
}

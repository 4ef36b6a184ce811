/*
 * Sets up the process-wide services once per app start. onCreate publishes the instance, then
 * initialises Firebase, the chat engine and widget, and finally Koin, in that order. Other classes
 * read the instance and the two lateinit chat fields only after onCreate; reading any of them
 * earlier throws UninitializedPropertyAccessException. Koin starts last, after Firebase and both
 * chat fields already exist.
 */
package com.brirotec.app

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.brirotec.app.di.appComponent
import com.brirotec.features.auth.presentation.di.authComponent
import com.qiscus.multichannel.QiscusMultichannelWidget
import com.qiscus.sdk.chat.core.QiscusMultiChatEngine
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The app's process: the instance that SplashActivity, FirebaseServices and QiscusWidgetProvider
 * read, Firebase set up from the values in res, the Qiscus chat engine and widget, and Koin with
 * the app's modules (the navigator component among them) and the auth component.
 */
class Application : android.app.Application() {

    lateinit var qiscusMultiChatEngine: QiscusMultiChatEngine
    lateinit var qiscusMultichannelWidget: QiscusMultichannelWidget

    override fun onCreate() {
        super.onCreate()
        // Set before the init steps, so anything they reach through Application.instance already
        // finds it.
        instance = this

        initFirebase()
        initQiscus()
        initKoin()
    }

    private fun initFirebase() {
        // Skips setup when a FirebaseApp already exists in this process, because initializeApp
        // throws on a second default app.
        if (FirebaseApp.getApps(this).isNotEmpty()) return
        val options = FirebaseOptions.Builder()
            .setApplicationId(getString(R.string.firebase_application_id))
            .setApiKey(getString(R.string.firebase_api_key))
            .setProjectId(getString(R.string.firebase_project_id))
            .setGcmSenderId(getString(R.string.firebase_gcm_sender_id))
            .build()
        FirebaseApp.initializeApp(this, options)
    }

    private fun initQiscus() {
        // One engine is made per process and handed to the widget; both stay reachable through the
        // lateinit fields above.
        qiscusMultiChatEngine = QiscusMultiChatEngine()
        qiscusMultichannelWidget = QiscusMultichannelWidget.setup(
            this, qiscusMultiChatEngine, getString(R.string.qiscus_app_id)
        )
    }

    private fun initKoin() {
        // one container per process: an Application created again in the same VM (each Robolectric
        // test) replaces the previous one's
        stopKoin()
        startKoin {
            androidContext(this@Application)
            modules(appComponent + authComponent)
        }
    }

    companion object {
        /**
         * Assigned in onCreate; the private setter leaves every other class read-only access.
         */
        lateinit var instance: Application
            private set
    }
}

/*
 * Gives every view model a loader state its screen observes. It also exposes the session account
 * and the fraud-GPS flag, both read anew on each access from preferences injected through Koin.
 */
package com.brirotec.app.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.LoaderState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the app's view models: a loader state for the screen's progress dialog, and the signed-in
 * account and fraud-GPS flag read from the session preferences.
 */
open class BaseViewModel : ViewModel(), KoinComponent {

    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Public and writable; loader exposes the same object read-only for observers.
     */
    val loaderState = MutableLiveData<LoaderState>()

    val loader: LiveData<LoaderState> get() = loaderState

    /**
     * The JvmName keeps this method's JVM name apart from the getter Kotlin makes for loaderState,
     * which would otherwise clash.
     */
    @JvmName("loaderStateLiveData")
    fun getLoaderState(): MutableLiveData<LoaderState> = loaderState

    /** The account stored at sign-in, or null when none is stored. */
    fun getAccount(): Account? = sharedPreferences.getAccount()

    val isFraudGpsEnable: Boolean
        get() = sharedPreferences.isFraudGpsEnable()
}

/*
 * Lets a non-activity object start activities for a result. It registers one
 * StartActivityForResult launcher on the given activity and routes each result to the most
 * recently supplied callback. ActivityResultCaller is implemented by forwarding registration to
 * the activity.
 */
package com.brirotec.shared.commons.base.activityresulthandler

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class ActivityResultHandlerImpl(private val activity: ComponentActivity) : ActivityResultHandler,
    ActivityResultCaller {

    private var activityLauncherCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Registration runs during construction, so under the Activity Result API this object must be
     * created before the activity reaches STARTED.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        activityLauncherCallback?.invoke(it)
    }

    override fun startActivity(intent: Intent, result: (ActivityResult) -> Unit) {
        // Only one callback is held, so a second launch before the first result arrives replaces
        // it.
        activityLauncherCallback = result
        activityLauncher.launch(intent)
    }

    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        return activity.registerForActivityResult(contract, callback)
    }

    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        return activity.registerForActivityResult(contract, registry, callback)
    }
}

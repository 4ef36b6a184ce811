/*
 * Gives screens a shared base activity that sets up the toolbar, loading and error dialogs,
 * network-state listening, mock-location checks, analytics events and activity-result launchers.
 * Network failures arrive as ResultState.Error in handleError, which maps HTTP codes and exception
 * types to ErrorStateDialog calls and records each failure to Crashlytics and the TrackingManager.
 * The dialog's callback goes back through onDialogResponse, where chosen request codes log out or
 * close the screen. onCreate must run initBase before any dialog, analytics or location call,
 * since those fields are created there. Permission and activity launches each keep one stored
 * callback, so only the latest request's callback receives a result.
 */
package com.brirotec.app.core.base

import android.Manifest
import android.accounts.NetworkErrorException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.common.MockLocationCheck
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.util.CurrentLocationUtil
import com.brirotec.app.core.common.util.NetworkMonitorUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.constants.InfoCons
import com.brirotec.app.core.extension.data_type.isJSONValid
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.dialog.LoadingDialog
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import com.squareup.moshi.JsonDataException
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date

@Deprecated(
    message = "since v2.19.0 we decide to split BaseActivity into smaller interfaces contract" +
        "please see :shared:commons if you want to implement one of the \"base\" contract "
)
/**
 * Subclasses override setToolbar and showToolbarTitle to shape the action bar in onStart, and may
 * override mockLocationStatus and onNetworkConnectionChanged, which do nothing here.
 */
abstract class BaseActivity : AppCompatActivity(),
    BaseToolbarInterface, BaseViewInterface, NetworkMonitorUtil.ConnectivityListener {

    /* ----------------------------------------------------------------------------------------- */
    /* PROPERTY                                                                                  */
    /* ----------------------------------------------------------------------------------------- */
    private val authNavigator: AuthNavigator by inject()

    /**
     * Created on first use, once the activity's context is ready; logout and the offline-mode
     * methods share this one instance.
     */
    val sharedPreferences: SharedPreferences by lazy { SharedPreferences(this) }

    private var isBackButtonShow = true

    /**
     * Shared by showLoadingDialog, hideLoadingDialog and handleLoader; handleError hides it before
     * showing any error.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Null until initBase runs in onCreate; every error method calls it through ?., so calls made
     * earlier are skipped without effect.
     */
    var errorStateDialog: ErrorStateDialog? = null

    private val viewModel: BaseViewModel by viewModel()

    val trackingManager: TrackingManager by inject()

    /**
     * Assigned in initBase; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Assigned in initBase and used only by checkMockLocation.
     */
    private lateinit var locationService: CurrentLocationUtil

    /**
     * Used only by checkPermissionDenied to show the permission-denied dialog.
     */
    private var settingDialog: SettingDialog? = null

    /**
     * onStart sets this activity as its ConnectivityListener, onResume registers it and onStop
     * unregisters it.
     */
    private val networkMonitor: NetworkMonitorUtil by lazy { NetworkMonitorUtil(this) }

    // Java-style accessors that the screens call
    @JvmName("loadingDialogOf") fun getLoadingDialog(): LoadingDialog = loadingDialog
    @JvmName("errorStateDialogOf") fun getErrorStateDialog(): ErrorStateDialog? = errorStateDialog
    @JvmName("trackingManagerOf") fun getTrackingManager(): TrackingManager = trackingManager
    @JvmName("sharedPreferencesOf") fun getSharedPreferences(): SharedPreferences = sharedPreferences
    /* ----------------------------------------------------------------------------------------- */
    /* END OF PROPERTY                                                                           */
    /* ----------------------------------------------------------------------------------------- */

    /* ----------------------------------------------------------------------------------------- */
    /* LIFECYCLE                                                                                 */
    /* ----------------------------------------------------------------------------------------- */
    override fun onStart() {
        super.onStart()
        // setToolbar is called twice, here and for the navigation listener, so an override should
        // return the same Toolbar each time; a null result attaches no listener.
        setSupportActionBar(setToolbar())
        supportActionBar?.setDisplayShowTitleEnabled(showToolbarTitle())
        // isBackButtonShow is never changed in this class, so the up arrow is always requested.
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackButtonShow)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The navigation icon runs onBackPressed, so the up arrow acts like the system back
        // button.
        setToolbar()?.setNavigationOnClickListener { onBackPressed() }
        // Only the listener is set here; actual registration waits for onResume.
        networkMonitor.setConnectivityListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher field is already registered during construction, so this only registers a
        // new one when the field has been set to null.
        initPermissionLauncher()
        initBase()
    }

    /**
     * Registered while the activity is constructed, because AndroidX requires launchers to be
     * registered before the activity reaches STARTED; the lambda reads permissionsLauncherCallback
     * at result time, so it calls whatever callback permissionsLauncher stored last.
     */
    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            permissionsLauncherCallback?.invoke(result)
        }

    private fun initPermissionLauncher() {
        if (permissionsLauncher == null)
            permissionsLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    permissionsLauncherCallback?.invoke(result)
                }
    }

    /**
     * Once null, permissionsLauncher(...) launches nothing and never calls its result callback.
     */
    private fun removePermissionLauncher() {
        if (permissionsLauncher != null)
            permissionsLauncher = null
    }

    override fun onResume() {
        super.onResume()
        networkMonitor.register()
    }

    override fun onStop() {
        super.onStop()
        networkMonitor.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        removePermissionLauncher()
    }

    /**
     * Creates the objects used by the error, permission, analytics and location paths;
     * ErrorStateDialog gets a callback that forwards its result code to onDialogResponse.
     */
    override fun initBase() {
        settingDialog = SettingDialog(this)

        errorStateDialog = ErrorStateDialog(this) { data ->
            onDialogResponse(data)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        locationService = CurrentLocationUtil(this)
    }

    /**
     * Only LoaderState.OnLoading changes the dialog; any other state, including null, is ignored.
     */
    override fun handleLoader(state: LoaderState?) {
        when (state) {
            is LoaderState.OnLoading -> {
                if (state.isLoading) showLoadingDialog()
                else hideLoadingDialog()
            }
            else -> {}
        }
    }

    /** just a shortcut to call viewModel method */
    override fun isMockLocation(location: Location?): Boolean {
        // Returns false whenever the fraud-GPS setting is off, so all fake-location handling
        // depends on BaseViewModel.isFraudGpsEnable.
        return viewModel.isFraudGpsEnable &&
                location != null &&
                location.isFromMockProvider
    }

    /**
     * if fraudGPS is active + FINELOCATION & COARSELOCATION are granted, we can check
     * is the location currently mock or not
     * */
    fun checkMockLocation() {
        if (viewModel.isFraudGpsEnable && isLocationAllowed()) {
            // The second callback argument is ignored.
            locationService.getCurrentLocation { location, _ ->
                if (isMockLocation(location)) fakeLocationDetected()
                // Reports the raw provider flag whether or not a mock was found; the fraud setting
                // is already known to be on inside this branch.
                mockLocationStatus(isMockLocation = location?.isFromMockProvider ?: false)
            }
        }
    }

    /** event to executed when fakeGPS apps detected */
    private fun fakeLocationDetected() {
        // Logs to Firebase and Crashlytics, records the tracking event, then shows the fake-GPS
        // dialog with request code 1148436016, the code onDialogResponse maps to finish().
        logFakeLocationApps()
        eventFraudGPS()
        errorStateDialog?.fakeGps(1148436016)
    }

    /** log data misc */
    private fun logFakeLocationApps() {
        // eventFraudGPS builds this list again, so one detection queries the installed apps twice.
        val listOfFakeApps = MockLocationCheck.getListOfFakeLocationApps(this@BaseActivity)
        val bundle = Bundle()
        val appNames = listOfFakeApps.joinToString(separator = ", ")
        bundle.putString("fake_apps", appNames)
        firebaseEvent("fake_gps", bundle)
        // Recorded as a non-fatal Throwable so the joined app names show up in Crashlytics.
        FirebaseCrashlytics.getInstance().recordException(Throwable("List fake apps: $appNames"))
    }

    /**
     * implementation of {Permission.checkPermission}, making easy to call the function
     *
     * @return status location allowed or denied
     * */
    private fun isLocationAllowed(): Boolean = Permission.checkPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION,
        54453092) && Permission.checkPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        54453092)

    override fun showLoadingDialog() {
        loadingDialog.showDialog()
    }

    override fun hideLoadingDialog() {
        loadingDialog.hideDialog()
    }

    /**
     * default callback of error object in network layer
     *
     * @param error {ResultState.Error}
     * */
    override fun handleError(error: ResultState.Error) {
        // Hiding first closes any open loading dialog before an error dialog appears.
        hideLoadingDialog()

        // An error may carry both an HTTP code and an exception; each part present is mapped and
        // recorded separately, so one error can produce two dialogs and two tracking events.
        error.errorCode?.let { errorCode ->
            when (errorCode) {
                // 401 passes request code -1, which onDialogResponse maps to logout: an
                // unauthorized response ends with cleared preferences and the login screen, once
                // the dialog reports that code back.
                HttpURLConnection.HTTP_UNAUTHORIZED -> sessionTimeOut(-1)
                HttpURLConnection.HTTP_CLIENT_TIMEOUT -> connectionTimeout(error.requestCode)
                HttpURLConnection.HTTP_GONE -> featureHasGone()
                // 460 is handled the same way as 408.
                460 -> connectionTimeout(error.requestCode)
                else -> getDataError(error.requestCode, errorCode.toString())
            }
            val info = error.data
            // string() consumes the ResponseBody, so the body cannot be read again afterwards;
            // getErrorDetail peeks at it first for this reason.
            val message = if (info is ResponseBody) info.string() else info.toString()
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("API Response: $errorCode - $message"))

            eventAPIError(message, errorCode)
        }
        error.exception?.let { ex ->
            val exceptionName = ex::class.java.name
            // Network-type exceptions show the connection-error dialog; every other exception,
            // JsonDataException included, shows the get-data error, with the exception class name
            // as status.
            when (ex) {
                is NetworkErrorException,
                is UnknownHostException,
                is SocketTimeoutException,
                is ConnectException -> connectionError(error.requestCode, exceptionName)
                is JsonDataException -> getDataError(error.requestCode, exceptionName)
                else -> getDataError(error.requestCode, exceptionName)
            }

            FirebaseCrashlytics.getInstance().recordException(ex)

            // No errorCode is passed, so this event has no Error Code property.
            eventAPIError(ex.message)
        }
    }

    /**
     * passes the "detail" field of a JSON error body to [callback],
     * otherwise falls back to [handleError]
     * */
    fun getErrorDetail(error: ResultState.Error, callback: (String) -> Unit) {
        when (val errorBody = error.data) {
            is ResponseBody -> {
                // peek() reads a copy of the buffered body without consuming it, so the fallback
                // handleError can still read it with string().
                val jsonString = errorBody.source().peek().readUtf8()
                when (jsonString.isJSONValid()) {
                    true -> {
                        try {
                            val jsonObject = JSONObject(jsonString)
                            // getString throws when "detail" is missing, which falls back to
                            // handleError; a body like {"message":"x"} is therefore handled like
                            // an unparseable one.
                            val detail = jsonObject.getString("detail")
                            callback.invoke(detail)
                        } catch (tr: Exception) {
                            handleError(error)
                            FirebaseCrashlytics.getInstance().recordException(tr)
                        }
                    }
                    else -> {
                        handleError(error)
                    }
                }
            }

            else -> handleError(error)
        }
    }

    /**
     * These five methods only forward to ErrorStateDialog and do nothing if initBase has not run
     * yet.
     */
    override fun getDataError(requestCode: Int, status: String?) {
        errorStateDialog?.showGetDataError(requestCode, status)
    }

    override fun connectionError(requestCode: Int, status: String?) {
        errorStateDialog?.showConnectionError(requestCode, status)
    }

    override fun connectionTimeout(requestCode: Int) {
        errorStateDialog?.showConnectionTimeout(requestCode)
    }

    override fun sessionTimeOut(requestCode: Int) {
        errorStateDialog?.showSessionTimeout(requestCode)
    }

    override fun featureHasGone() {
        errorStateDialog?.showFeatureHasGone()
    }

    override fun onDialogResponse(requestCode: Int) {
        // Codes other than -1 and 1148436016 are ignored here; subclasses can override this to
        // handle their own request codes.
        when (requestCode) {
            -1 -> { logout() }
            1148436016 -> { finish() }
        }
    }

    override fun logout() {
        // Cancels all WorkManager work, then resets the session flag, both tokens, the expiry and
        // the location-at-first flag.
        disableWorkManager()
        sharedPreferences.setSession(false)
        sharedPreferences.setAuthToken("")
        sharedPreferences.setSessionExpired(0L)
        sharedPreferences.setRefreshToken("")
        sharedPreferences.requestedLocationAtFirst(false)

        // When the navigator returns no intent, the activity still finishes without opening a
        // login screen.
        val intent = authNavigator.provideLoginIntent(this)
        if (intent != null) startActivity(intent)
        finish()
    }

    /**
     * stop all work in work manager
     * */
    fun disableWorkManager() {
        val context = WorkManager.getInstance(this)
        // cancelAllWork cancels every piece of work the app has enqueued, not only work started
        // from this screen.
        context.cancelAllWork()
    }

    /**
     * shows the permission denied dialog for every denied permission; for the location
     * request code, a granted permission triggers the mock location check
     * */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permissions are de-duplicated before indexing into grantResults, and a denial counts
        // only when grantResults is non-empty. For the location request code, the first entry not
        // denied calls checkMockLocation and return leaves the whole method, so later entries are
        // not examined: with FINE granted and COARSE denied, no denied dialog appears and the mock
        // check stops at isLocationAllowed.
        permissions.distinct().forEachIndexed { index, permission ->
            if (grantResults.isNotEmpty() && grantResults[index] == PackageManager.PERMISSION_DENIED)
                checkPermissionDenied(permission, requestCode)
            else if (requestCode == 54453092) {
                /* location permission is not a terminated permission
                 * so if its already granted we can check the user using fake location or not */
                checkMockLocation()
                return
            }
        }
    }

    /**
     * only and always call in [onRequestPermissionsResult]
     * */
    override fun checkPermissionDenied(permission: String, requestCode: Int) {
        // Cancelling the dialog runs BaseActivityCheckPermissionDeniedClosure with the request
        // code; confirming opens this app's system settings page.
        settingDialog?.permissionDeniedDialog(
            permission = permission,
            onCanceled = BaseActivityCheckPermissionDeniedClosure(requestCode, this),
            callback = { navigateToApplicationPermission() }
        )
    }

    /**
     * this method checks whether the received location is mock / fake / not original,
     * if its not original -> call [fakeLocationDetected]
     * */
    override fun onReceivedLocation(location: Location?, message: String?) {
        if (isMockLocation(location)) {
            // The loading dialog is hidden first so it does not stay over the fake-GPS dialog.
            hideLoadingDialog()
            fakeLocationDetected()
        }
    }

    /**
     * @desc to navigate into setting _menu to **enable** permission for the application
     * */
    private fun navigateToApplicationPermission() {
        // The package: URI built from packageName selects this app's details screen in system
        // settings.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", packageName, null)
            data = uri
            startActivity(this)
        }
    }

    override fun statusBarOffline() {
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        window.statusBarColor = ContextCompat.getColor(this, R.color.cool_grey)
        // Setting visibility to 0 clears the light-status-bar flag that statusBarOnline may have
        // set, so icons return to light on the grey bar.
        window.decorView.systemUiVisibility = 0
    }

    override fun statusBarOnline() {
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 and gives dark icons on the
        // white bar; below that the icons are left as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun mockLocationStatus(isMockLocation: Boolean) {
        // do nothing
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {
        // do nothing
    }

    override fun setToolbar(): Toolbar? {
        // The default null means no toolbar is installed unless a subclass overrides this.
        return null
    }

    override fun showToolbarTitle(): Boolean {
        return true
    }

    // cuma buat offline / online
    fun offlineModeDialog(isAvailable: Boolean) {
        // Posts to the UI thread so the dialog and preferences are handled there whatever thread
        // calls this.
        runOnUiThread {
            // The dialog needs offline mode enabled in preferences and a connection that is not
            // available.
            if (!isAvailable && sharedPreferences.isOfflineMode()) {
                if (!sharedPreferences.isOfflineState()) {
                    firebaseEvent("offline_mode")
                    eventOffline()
                    errorStateDialog?.showOfflineMode()
                }
            }
            // Stored after the check, so the dialog shows only on the change into offline: with
            // offline mode on, two calls with false show it once, and a true call in between arms
            // it again.
            sharedPreferences.setOfflineState(!isAvailable)
        }
    }

    /**
     * The flag is passed on as isAvailable, so true means online; any exception from the dialog or
     * window calls is recorded to Crashlytics instead of propagating.
     */
    fun setOfflineMode(isOnline: Boolean) {
        try {
            offlineModeDialog(isOnline)
            when(isOnline) {
                true -> { statusBarOnline() }
                false -> { statusBarOffline() }
            }
        } catch (ex: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /* ----------------------------------------------------------------------------------------- */
    /* FIREBASE                                                                                  */
    /* ----------------------------------------------------------------------------------------- */
    private fun eventAPIError(message: String?, errorCode: Int? = null) {
        val property = HashMap<String, Any?>()
        property["Error"] = message.toDashIfEmpty
        // Error Code is added only when a code was given, so exception-only errors are tracked
        // with just the message.
        errorCode?.let {
            property["Error Code"] = it
        }
        trackingManager.record(
            name = "API Error",
            properties = property
        )
    }

    private fun eventOffline() {
        trackingManager.record(name = "Offline Mode Detection",
            properties = generateProperty())
    }

    private fun eventFraudGPS() {
        val listOfFakeApps = MockLocationCheck.getListOfFakeLocationApps(this@BaseActivity)
        val appNames = listOfFakeApps.joinToString(separator = ", ")
        // generateProperty returns a new map on each call, so adding the app names here affects
        // only this event.
        val property = generateProperty()
        property["Used Fraud App Name"] = appNames
        trackingManager.record(
            name = "Fraud Location Detection",
            properties = property
        )
    }

    /** generate some property for default */
    private fun generateProperty(): HashMap<String, Any?> {
        val property = HashMap<String, Any?>()
        // Without an account the agent fields are left out, and only time, app version and OS are
        // sent.
        viewModel.getAccount()?.let { account ->
            property["Agent ID"] = account.id
            property["Agent Name"] = account.name
            property["Client Id"] = account.client_id
        }
        // The format separates day, month and year with colons, not slashes.
        property["Time Drawer Shown"] =
            DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
        property["App Version"] = "2.21.4"
        property["OS"] = InfoCons.DEVICE.oSVersion()
        return property
    }

    /** logs the event to Firebase Analytics together with account and app info */
    override fun firebaseEvent(eventName: String, bundle: Bundle) {
        // Writes into the caller's bundle, so the Bundle passed in also carries the account and
        // app fields after the call.
        viewModel.getAccount()?.let { account ->
            bundle.putString("user_name", account.name)
            bundle.putInt("user_id", account.id)
            bundle.putString("user_phone", account.phone_number)
            bundle.putString("client_id", account.client_id)
        }
        bundle.putString("app_name", getString(R.string.app_name))
        bundle.putString("package_name", "com.brirotec.app")
        bundle.putString("app_version", "2.21.4")
        firebaseAnalytics.logEvent(eventName, bundle)
    }
    /* ----------------------------------------------------------------------------------------- */
    /* END OF FIREBASE                                                                           */
    /* ----------------------------------------------------------------------------------------- */

    /* ----------------------------------------------------------------------------------------- */
    /* ActivityResult                                                                            */
    /* ----------------------------------------------------------------------------------------- */
    private var activityLauncherCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Registered at construction like the permission launcher; results go to whichever callback
     * startActivity stored last.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        activityLauncherCallback?.invoke(result)
    }

    override fun startActivity(
        intent: Intent,
        result: (ActivityResult) -> Unit
    ) {
        // The callback is stored before launch; starting a second activity before the first
        // returns replaces it, so the first result reaches the second callback.
        activityLauncherCallback = result
        activityLauncher.launch(intent)
    }

    fun permissionsLauncher(
        permission: Array<String>,
        result: (Map<String, Boolean>) -> Unit
    ) {
        // After onDestroy nulls the launcher, this launches nothing and result is never called.
        permissionsLauncher?.let {
            permissionsLauncherCallback = result
            it.launch(permission)
        }
    }
    /**
     * Shared by permissionsLauncher and both launcher lambdas, which invoke it when the permission
     * result arrives.
     */
    private var permissionsLauncherCallback: ((Map<String, Boolean>) -> Unit)? = null
    /* ----------------------------------------------------------------------------------------- */
    /* END OF ActivityResult                                                                     */
    /* ----------------------------------------------------------------------------------------- */
}

/*
 * Lists partners around the device location and routes the list's actions to the view model or to
 * other partner screens. onCreate passes the default radius to the view model, shows the screen
 * and asks for the location once. The location result triggers the first partner load. The three
 * attendance settings from the intent are passed on to every partner screen opened from here.
 * Results come back through two launchers: filterResult hands a returned filter to the view model,
 * and refreshResult reloads the list after adding a partner or checking in.
 */
package com.brirotec.app.presentation.page.partner.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.brirotec.app.core.base.ErrorHandlerImpl
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.add.AddPartnerActivity
import com.brirotec.app.presentation.page.partner.all.AllPartnersActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.detail.PartnerDetailActivity
import com.brirotec.app.presentation.page.partner.dialog.PartnerPhoneDialog
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterActivity
import com.brirotec.app.presentation.page.partner.map.PartnerMapActivity
import com.brirotec.shared.commons.util.CurrentLocationUtil
import java.util.concurrent.atomic.AtomicReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Partners near the worker (GET v1/agent/partners around the device location), opened from the
 * home partner section with the partner attendance settings its check-in needs.
 */
class PartnerListActivity : AppCompatActivity() {

    internal val viewModel by viewModel<PartnerListViewModel>()
    private val errorHandler: ErrorHandler by lazy { ErrorHandlerImpl(this) }
    /**
     * These are read from the intent on first use. generateIntent always writes all three,
     * replacing nulls with false and 0.0.
     */
    private val isGeofencingOn by lazy { intent.getBooleanExtra(EXTRA_IS_GEOFENCING_ON, false) }
    private val isWithSelfie by lazy { intent.getBooleanExtra(EXTRA_IS_WITH_SELFIE, false) }
    private val defaultRadius by lazy { intent.getDoubleExtra(EXTRA_DEFAULT_RADIUS, 0.0) }

    /**
     * Any result other than RESULT_OK, such as backing out, keeps the current filter. On OK the
     * returned extra, possibly null, is passed to setFilter.
     */
    private val filterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.setFilter(it.data?.getParcelableExtra(PartnerFilterActivity.EXTRA_FILTER))
    }
    /**
     * Shared by add-partner and check-in: only an OK result reloads the list.
     */
    private val refreshResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) onRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observe(this, sideEffect = PartnerListActivityOnCreateClosure2(this))
        // The radius is set before requestLocation, so it is already in place when
        // onReceivedLocation triggers the first load.
        viewModel.setDefaultRadius(defaultRadius)
        setContent {
            PartnerListScreen(
                state = viewModel.collectAsState(),
                onBackPressed = ::onBackPressed,
                onSearchAction = viewModel::searchByQuery,
                filterAction = PartnerListActivityOnCreateClosure1x2(this),
                onRefresh = PartnerListActivityOnCreateClosure1x9(this),
                loadNextPage = PartnerListActivityOnCreateClosure1x12(this),
                onRetry = PartnerListActivityOnCreateClosure1x13(this),
                addPartnerAction = PartnerListActivityOnCreateClosure1x3(this),
                seeAllAction = PartnerListActivityOnCreateClosure1x4(this),
                openMapAction = PartnerListActivityOnCreateClosure1x5(this),
                locationClickAction = PartnerListActivityOnCreateClosure1x6(this),
                contactClickAction = PartnerListActivityOnCreateClosure1x7(this),
                checkInClickAction = PartnerListActivityOnCreateClosure1x8(this),
                partnerDetailClickAction = ::openPartnerDetail
            )
        }
        // onCreate itself loads no partners. The first load comes from onReceivedLocation, after
        // the screen is shown.
        requestLocation()
    }

    private fun requestLocation() {
        CurrentLocationUtil(this).getCurrentLocation(PartnerListActivityRequestLocationClosure2(AtomicReference(0), this))
    }

    /** Without a location (no permission, GPS off) the partners are listed without distances. */
    internal fun onReceivedLocation(location: Location?, addressName: String?) {
        // Both branches end in the same getPartners(true) call, so the list loads whether or not a
        // location came back. A null address name leaves the stored name unchanged.
        if (location != null) {
            // setLocation takes longitude first, the reverse of the usual latitude, longitude
            // order.
            viewModel.setLocation(location.longitude, location.latitude)
            addressName?.let(viewModel::setLocationName)
        } else {
            viewModel.setPermissionLocation(true)
        }
        viewModel.getPartners(true)
    }

    /**
     * NavToFilter opens the filter screen with the filter in use; the answer arrives in
     * filterResult.
     */
    internal fun handleSideEffect(effect: PartnerListEffect) {
        when (effect) {
            is PartnerListEffect.NavToFilter -> filterResult.launch(PartnerFilterActivity.generateIntent(this, effect.filter))
            is PartnerListEffect.Error -> ResultState.Error(exception = effect.throwable).handleThrowable(errorHandler)
        }
    }

    internal fun filterAction() = viewModel.navToFilter()

    /**
     * Also run by refreshResult when an added partner or a check-in returns OK.
     */
    internal fun onRefresh() = viewModel.refresh()

    /**
     * Only the radius is passed on. A partner added with an OK result reloads the list.
     */
    internal fun addPartnerAction() = refreshResult.launch(AddPartnerActivity.provideIntent(this, defaultRadius))

    /**
     * Started without a result, so returning from here does not reload the list.
     */
    internal fun seeAllAction() =
        startActivity(AllPartnersActivity.generateIntent(this, isGeofencingOn, isWithSelfie, defaultRadius))

    internal fun openMap() = startActivity(PartnerMapActivity.generateIntent(this, isGeofencingOn, isWithSelfie, defaultRadius))

    internal fun locationClickAction(latitude: Double?, longitude: Double?) {
        // The coordinates appear twice, as the centre and as a query. For example, -6.2 and 106.8
        // give geo:-6.2,106.8?q=-6.2,106.8, which map apps can show as a marked point.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
    }

    internal fun contactClickAction(phoneNumber: String, whatsappNumber: String?) {
        // The phone option uses phoneNumber as given. The WhatsApp option is offered only when
        // whatsappNumber is not null.
        PartnerPhoneDialog.newInstance(
            onClickPhone = { openPhone(phoneNumber) },
            onClickWhatsapp = { openWhatsapp(whatsappNumber) },
            isWhatsappAvailable = whatsappNumber != null
        ).show(supportFragmentManager, null)
    }

    /**
     * The number goes through formatter before becoming the tel: URI. ACTION_DIAL opens the dialer
     * with the number filled in, without placing the call.
     */
    private fun openPhone(phone: String, formatter: (String) -> String = PartnerListActivityOpenPhoneClosure) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${formatter(phone)}")))
    }

    private fun openWhatsapp(whatsapp: String?, formatter: (String?) -> String = PartnerListActivityOpenWhatsappClosure) {
        // The formatter turns the nullable number into a String before it is handed to IntentUtil.
        IntentUtil(this).sendWhatsapp(formatter(whatsapp), "")
    }

    /**
     * Opens the attendance screen for a check-in on this partner. An OK result reloads the list.
     */
    internal fun checkInClickAction(partner: PartnerItemUiModel) {
        refreshResult.launch(
            PartnerAttendanceActivity.provideIntent(
                this, isGeofencingOn, isWithSelfie, defaultRadius, partner, PartnerAttendanceRequestType.CheckIn, null
            )
        )
    }

    private fun openPartnerDetail(partner: PartnerItemUiModel) {
        // Passes only the partner's id along with the three settings; returning does not reload
        // the list.
        startActivity(PartnerDetailActivity.provideIntent(this, partner.id, isGeofencingOn, isWithSelfie, defaultRadius))
    }

    companion object {
        private const val EXTRA_IS_GEOFENCING_ON = "isGeofencingOn"
        private const val EXTRA_IS_WITH_SELFIE = "isWithSelfie"
        private const val EXTRA_DEFAULT_RADIUS = "defaultRadius"

        /**
         * Null settings become false or 0.0, so the list screen always finds every extra. For
         * example, a null radius reaches setDefaultRadius as 0.0.
         */
        fun generateIntent(context: Context, isGeofencingOn: Boolean?, isWithSelfie: Boolean?, defaultRadius: Double?): Intent =
            Intent(context, PartnerListActivity::class.java)
                .putExtra(EXTRA_IS_GEOFENCING_ON, isGeofencingOn ?: false)
                .putExtra(EXTRA_IS_WITH_SELFIE, isWithSelfie ?: false)
                .putExtra(EXTRA_DEFAULT_RADIUS, defaultRadius ?: 0.0)
    }
}

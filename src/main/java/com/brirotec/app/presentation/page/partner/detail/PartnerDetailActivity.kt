package com.brirotec.app.presentation.page.partner.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.brirotec.app.core.base.ErrorHandlerImpl
import com.brirotec.app.core.common.util.IntentUtil
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.toAddPartnerSelected
import com.brirotec.app.presentation.page.partner.dialog.PartnerPhoneDialog
import com.brirotec.app.presentation.page.partner.update.PartnerUpdateActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * A partner's details (GET v1/agent/partners/{partnerId}), opened from the home partner card
 * and the partner list with the partner id and the attendance settings its check-in needs.
 */
class PartnerDetailActivity : AppCompatActivity() {

    private val errorHandler: ErrorHandler by lazy { ErrorHandlerImpl(this) }
    internal val viewModel by viewModel<PartnerDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.observe(this, sideEffect = PartnerDetailActivityOnCreateClosure2(this))

        setContent {
            val state = viewModel.collectAsState()
            PartnerDetailScreen(
                state = state.value,
                onBackPressed = ::onBackPressed,
                onContactClick = PartnerDetailActivityOnCreateClosure1x5(this),
                onLocationClick = ::openLocation,
                onCheckInClick = ::checkIn,
                onRequestUpdate = viewModel::requestUpdate
            )
        }

        viewModel.fetchPartnerDetail(intent.getIntExtra(EXTRA_PARTNER_ID, 0))
    }

    internal fun handleEffect(effect: PartnerDetailEffect) {
        when (effect) {
            is PartnerDetailEffect.ShowError -> ResultState.Error(exception = effect.throwable).handleThrowable(errorHandler)
            is PartnerDetailEffect.RequestUpdate -> effect.partnerItemUiModel?.let {
                startActivity(PartnerUpdateActivity.provideIntent(this, it.toAddPartnerSelected(), it.id ?: 0))
            }
        }
    }

    internal fun showDialogSelectContact(contact: PartnerItemUiModel.PartnerContact) {
        PartnerPhoneDialog.newInstance(
            onClickPhone = { openPhone(contact.phoneNumber) },
            onClickWhatsapp = { openWhatsapp(contact.whatsappNumber) },
            isWhatsappAvailable = contact.whatsappNumber != null
        ).show(supportFragmentManager, null)
    }

    private fun openPhone(phoneNumber: String?, formatter: (String?) -> String = PartnerDetailActivityOpenPhoneClosure) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${formatter(phoneNumber)}")))
    }

    private fun openWhatsapp(phoneNumber: String?, formatter: (String?) -> String = PartnerDetailActivityOpenWhatsappClosure) {
        IntentUtil(this).sendWhatsapp(formatter(phoneNumber), "")
    }

    private fun openLocation(latitude: Double?, longitude: Double?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
    }

    private fun checkIn(partner: PartnerItemUiModel) {
        startActivity(
            PartnerAttendanceActivity.provideIntent(
                this,
                intent.getBooleanExtra(EXTRA_IS_GEOFENCING_ON, false),
                intent.getBooleanExtra(EXTRA_IS_WITH_SELFIE, false),
                intent.getDoubleExtra(EXTRA_DEFAULT_RADIUS, 0.0),
                partner,
                PartnerAttendanceRequestType.CheckIn,
                null
            )
        )
    }

    companion object {
        private const val EXTRA_PARTNER_ID = "partnerId"
        private const val EXTRA_IS_GEOFENCING_ON = "isGeofencingOn"
        private const val EXTRA_IS_WITH_SELFIE = "isWithSelfie"
        private const val EXTRA_DEFAULT_RADIUS = "defaultRadius"

        fun provideIntent(
            context: Context,
            partnerId: Int?,
            isGeofencingOn: Boolean?,
            isWithSelfie: Boolean?,
            defaultRadius: Double?
        ): Intent = Intent(context, PartnerDetailActivity::class.java)
            .putExtra(EXTRA_PARTNER_ID, partnerId ?: 0)
            .putExtra(EXTRA_IS_GEOFENCING_ON, isGeofencingOn ?: false)
            .putExtra(EXTRA_IS_WITH_SELFIE, isWithSelfie ?: false)
            .putExtra(EXTRA_DEFAULT_RADIUS, defaultRadius ?: 0.0)
    }
}

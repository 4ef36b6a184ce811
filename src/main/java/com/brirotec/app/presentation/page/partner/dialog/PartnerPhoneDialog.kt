/*
 * Shows a bottom sheet that offers to reach a partner by phone or WhatsApp, and passes each button
 * tap to a callback from the caller. The binding is inflated in onCreateView and wired in
 * onViewCreated, so the listeners attach only after inflation.
 */
package com.brirotec.app.presentation.page.partner.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.databinding.DialogPartnerPhoneBinding

class PartnerPhoneDialog(
    private val onClickWhatsapp: () -> Unit,
    private val onClickPhone: () -> Unit,
    private val isWhatsappAvailable: Boolean
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPartnerPhoneBinding

    companion object {
        fun newInstance(
            onClickPhone: () -> Unit,
            onClickWhatsapp: () -> Unit,
            isWhatsappAvailable: Boolean
        ): PartnerPhoneDialog {
            // The factory takes its arguments in a different order from the constructor, so each
            // callback is placed into its matching constructor slot by position.
            return PartnerPhoneDialog(onClickWhatsapp, onClickPhone, isWhatsappAvailable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPartnerPhoneBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPhone.setOnClickListener {
            onClickPhone.invoke()
        }

        binding.btnWhatsapp.setOnClickListener {
            onClickWhatsapp.invoke()
        }

        // When false, the button is disabled, so the WhatsApp listener set above never fires.
        binding.btnWhatsapp.isEnabled = isWhatsappAvailable

        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

}

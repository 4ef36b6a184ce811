/*
 * Loads the agent's emergency contact into the edit fields of one onboarding step, then hands the
 * edited values back to the hosting activity. On view creation it wires both buttons, observes the
 * fetch result and the shared last-page flag, and then starts the fetch. A successful fetch with
 * an EmergencyContact fills the fields; an error goes to handleError. Pressing next always stores
 * a freshly built body in the activity; on the last page it then calls uploadFile, otherwise
 * nextPage.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.extension.data_type.phoneFormat
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.FragmentOnboardingEmergencyContactBinding
import com.brirotec.app.presentation.dialog.SettingDialog
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingActivity
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingEmergencyContactFragment : BaseFragment(R.layout.fragment_onboarding_emergency_contact),
    View.OnClickListener {

    private val binding by viewBinding(FragmentOnboardingEmergencyContactBinding::bind)

    /**
     * The host must be OnboardingProfileLandingActivity; the cast runs on first use and fails for
     * any other host.
     */
    private val parentActivity: OnboardingProfileLandingActivity by lazy {
        activity as OnboardingProfileLandingActivity
    }
    private val viewModel: OnboardingEmergencyContactViewModel by viewModel()
    /**
     * Koin's sharedViewModel is scoped to the activity, so the last-page flag is shared with the
     * activity and its other fragments.
     */
    private val sharedViewModel: OnboardingProfileLandingViewModel by sharedViewModel()

    private val settingDialog: SettingDialog by lazy { SettingDialog(requireActivity()) }

    /**
     * Null until a fetch succeeds with an EmergencyContact, and then agentId in the built body is
     * null too.
     */
    private var emergencyContact: EmergencyContact? = null

    /**
     * Mirrors the shared flag and decides in confirmationSubmit whether next submits or advances.
     */
    private var isLastPage: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        initListener()

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.dataAgent.observe(viewLifecycleOwner, Observer {
            dataEmergencyContact(it)
        })
        sharedViewModel.isLastPage.observe(viewLifecycleOwner, Observer {
            initView(it)
        })
        viewModel.getEmergencyContact()
    }

    private fun initView(isLastPage: Boolean) {
        this.isLastPage = isLastPage
        // For example, a flag of true labels the button with action_done, and false labels it with
        // action_next.
        if(isLastPage) {
            binding.buttonNext.text = getString(R.string.action_done)
        } else {
            binding.buttonNext.text = getString(R.string.action_next)
        }
    }

    private fun initListener() {
        binding.buttonNext.setOnClickListener(this)
        binding.buttonPrevious.setOnClickListener(this)
    }

    private fun dataEmergencyContact(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Success<*> -> {
                // A success whose data is not an EmergencyContact, such as a null body, is ignored
                // and the fields keep their text.
                when (resultState.data) {
                    is EmergencyContact -> {
                        emergencyContact = resultState.data as EmergencyContact
                        setEmergencyContactView()
                    }
                }
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
        }
    }

    private fun setEmergencyContactView() {
        // orEmpty turns missing values into empty text instead of leaving old input in place.
        binding.editEmergencyName.setText(emergencyContact?.name.orEmpty())
        binding.editEmergencyPhone.setText(emergencyContact?.phoneNumber.orEmpty())
        binding.editEmergencyAddress.setText(emergencyContact?.address.orEmpty())
        binding.editEmergencyRelation.setText(emergencyContact?.relation.orEmpty())
    }

    override fun onClick(v: View?) {
        // Matches by view identity against the bound buttons; clicks from any other view do
        // nothing.
        when(v) {
            binding.buttonNext -> {
                actionSubmit()
            }
            binding.buttonPrevious -> {
                parentActivity.previousPage()
            }
        }
    }

    private fun submitForm() {
        parentActivity.setPostEmergencyContactBody(generatePostBody())
        parentActivity.uploadFile()
    }

    private fun generatePostBody(): EmergencyContactBody {
        val agentId = emergencyContact?.agentId
        val name = binding.editEmergencyName.getText().toNullIfEmpty
        val address = binding.editEmergencyAddress.getText().toNullIfEmpty
        // The phone text goes through phoneFormat before the empty check, unlike the other fields.
        val phone = binding.editEmergencyPhone.getText().phoneFormat().toNullIfEmpty
        val relation = binding.editEmergencyRelation.getText().toNullIfEmpty
        return EmergencyContactBody(agentId = agentId, name = name, phoneNumber = phone, address = address, relation = relation)
    }

    private fun actionSubmit() {
        confirmationSubmit()
    }

    private fun confirmationSubmit() {
        // Both branches store the body first, so the activity holds the latest input before it
        // uploads or moves on.
        if(isLastPage) {
            submitForm()
        } else {
            parentActivity.setPostEmergencyContactBody(generatePostBody())
            parentActivity.nextPage()
        }
    }

}

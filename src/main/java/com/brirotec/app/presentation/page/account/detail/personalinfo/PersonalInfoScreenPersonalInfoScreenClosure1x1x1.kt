package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Builds the personal info list body, adding one lazy item per field in a fixed order; the list
 * shows fields top to bottom in this call order.
 */
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1(private val profilePhoto: @Composable () -> Unit, private val changed: Int, private val staffincWorkId: @Composable () -> Unit, private val clientId: @Composable () -> Unit, private val name: @Composable () -> Unit, private val phoneNumber: @Composable () -> Unit, private val email: @Composable () -> Unit, private val gender: @Composable () -> Unit, private val birthDate: @Composable () -> Unit, private val birthPlace: @Composable () -> Unit, private val ktpNumber: @Composable () -> Unit, private val changed1: Int, private val ktpPhoto: @Composable () -> Unit, private val bloodType: @Composable () -> Unit, private val maritalStatus: @Composable () -> Unit, private val religion: @Composable () -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The first six items get the Compose change flags in changed and the items from ktpNumber
        // on get changed1, so each wrapper must keep the flag word that matches its parameter.
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x1(profilePhoto, changed))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x2(staffincWorkId, changed))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x3(clientId, changed))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x4(name, changed))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x5(phoneNumber, changed))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x6(email, changed))
        // Gender, birth date and birth place are plain lambdas that take no change flags.
        p1.item { gender() }
        p1.item { birthDate() }
        p1.item { birthPlace() }
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x10(ktpNumber, changed1))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x11(ktpPhoto, changed1))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x12(bloodType, changed1))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x13(maritalStatus, changed1))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x14(religion, changed1))
    }

}

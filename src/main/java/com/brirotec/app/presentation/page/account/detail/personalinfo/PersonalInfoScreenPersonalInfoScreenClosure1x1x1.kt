package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Builds the personal info list body, adding one lazy item per field in a fixed order; the list
 * shows fields top to bottom in this call order.
 */
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1(private val profilePhoto: @Composable () -> Unit, private val staffincWorkId: @Composable () -> Unit, private val clientId: @Composable () -> Unit, private val name: @Composable () -> Unit, private val phoneNumber: @Composable () -> Unit, private val email: @Composable () -> Unit, private val gender: @Composable () -> Unit, private val birthDate: @Composable () -> Unit, private val birthPlace: @Composable () -> Unit, private val ktpNumber: @Composable () -> Unit, private val ktpPhoto: @Composable () -> Unit, private val bloodType: @Composable () -> Unit, private val maritalStatus: @Composable () -> Unit, private val religion: @Composable () -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x1(profilePhoto))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x2(staffincWorkId))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x3(clientId))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x4(name))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x5(phoneNumber))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x6(email))
        // Gender, birth date and birth place are plain lambdas.
        p1.item { gender() }
        p1.item { birthDate() }
        p1.item { birthPlace() }
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x10(ktpNumber))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x11(ktpPhoto))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x12(bloodType))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x13(maritalStatus))
        p1.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x14(religion))
    }

}

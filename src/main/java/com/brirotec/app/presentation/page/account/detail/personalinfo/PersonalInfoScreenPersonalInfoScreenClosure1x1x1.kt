/*
 * Fills a lazy list with fourteen items, one per field of a person's profile, from profile photo
 * to religion. Each field arrives as a composable slot held in a private constructor property. The
 * list shows the items in the order the item calls run, so that order sets the on-screen order.
 * Eleven slots are passed to their own closure classes as item content, and three are called from
 * inline item lambdas.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Because it implements a function of LazyListScope, an instance can be handed to a lazy list
 * wherever a content builder lambda is expected.
 */
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1(private val profilePhoto: @Composable () -> Unit, private val staffincWorkId: @Composable () -> Unit, private val clientId: @Composable () -> Unit, private val name: @Composable () -> Unit, private val phoneNumber: @Composable () -> Unit, private val email: @Composable () -> Unit, private val gender: @Composable () -> Unit, private val birthDate: @Composable () -> Unit, private val birthPlace: @Composable () -> Unit, private val ktpNumber: @Composable () -> Unit, private val ktpPhoto: @Composable () -> Unit, private val bloodType: @Composable () -> Unit, private val maritalStatus: @Composable () -> Unit, private val religion: @Composable () -> Unit) : (LazyListScope) -> Unit {
    /**
     * Adds one item per slot and no keys, so each item is identified by its position; moving or
     * removing a call moves the rows after it.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x1(profilePhoto))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x2(staffincWorkId))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x3(clientId))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x4(name))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x5(phoneNumber))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x6(email))
        // Gender, birth date and birth place are plain lambdas.
        scope.item { gender() }
        scope.item { birthDate() }
        scope.item { birthPlace() }
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x10(ktpNumber))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x11(ktpPhoto))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x12(bloodType))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x13(maritalStatus))
        scope.item(content = PersonalInfoScreenPersonalInfoScreenClosure1x1x1x14(religion))
    }

}

/*
 * Resolves AttendanceReportViewModel through Koin's getViewModel on every invoke, passing along
 * the stored qualifier, the owner provider and the optional parameters provider, such as the
 * ViewModelOwner closure defined alongside it.
 */
package com.brirotec.app.presentation.page.attendance_report

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AttendanceReportActivitySpecialInlinedViewModelDefaultClosure2(
    private val thisRef: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelOwner,
    private val parametersProvider: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return thisRef.getViewModel(qualifier, AttendanceReportViewModel::class, ownerProvider, parametersProvider)
    }
}

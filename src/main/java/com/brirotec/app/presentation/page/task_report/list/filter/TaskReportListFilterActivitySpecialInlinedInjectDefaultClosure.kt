/*
 * Defers fetching an AuthNavigator until invoke is called. It then reaches the Koin container
 * through the given ComponentCallbacks and resolves the navigator with the stored qualifier and
 * parameters.
 */
package com.brirotec.app.presentation.page.task_report.list.filter

import android.content.ComponentCallbacks

import com.brirotec.shared.navigator.AuthNavigator

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TaskReportListFilterActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<AuthNavigator> {
    override fun invoke(): AuthNavigator = callbacks.getKoin().get(qualifier, parameters)
}

/*
 * A supplier that resolves an AuthNavigator from the Koin container reached through the given
 * component callbacks, using the optional qualifier and parameter factory. Each invoke performs a
 * new lookup, so its lifetime follows the registered definition.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import android.content.ComponentCallbacks
import com.brirotec.shared.navigator.AuthNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TaskReportFilterActivitySpecialInlinedInjectDefaultClosure(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
                            private val parameters: (() -> ParametersHolder)?) : () -> AuthNavigator {
    override fun invoke(): AuthNavigator {
        return callbacks.getKoin().get(AuthNavigator::class,qualifier,parameters)

    }

}

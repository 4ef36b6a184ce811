/*
 * Lets an intent body live in its own class: the view model hands over its Orbit syntax, and
 * invoke does the work within it.
 */
package com.brirotec.app.presentation.page.task_report.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * One intent body of the task report list, pulled out of the view model: it reads the state and
 * posts effects through the syntax it is handed.
 */
internal interface SimpleAction<S : Any, E : Any> {
    suspend fun invoke(syntax: SimpleSyntax<S, E>)
}

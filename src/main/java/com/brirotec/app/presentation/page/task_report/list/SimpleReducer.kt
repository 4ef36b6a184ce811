package com.brirotec.app.presentation.page.task_report.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * A reduce block as a class: given the current state, returns the next one. Being a function of
 * the context, it can be handed to reduce as it is.
 */
internal interface SimpleReducer<S : Any> : (SimpleContext<S>) -> S

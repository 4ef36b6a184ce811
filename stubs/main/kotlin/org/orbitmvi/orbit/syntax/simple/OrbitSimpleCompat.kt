@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")
package org.orbitmvi.orbit.syntax.simple

/*
 * STAND-IN: the Orbit MVI 4.x "simple syntax" API (org.orbitmvi.orbit.syntax.simple), because Orbit 4
 * can't be had here (only Orbit 11/12 are served). It hands everything on to Orbit 12
 * (org.orbit-mvi:orbit-core-jvm / orbit-viewmodel-android / orbit-compose-android 12.0.0).
 *
 * Orbit 12 itself already has, at the packages the app imports, everything else the app calls:
 *   org.orbitmvi.orbit.ContainerHost / Container         (typealiases of OrbitContainerHost / OrbitContainer)
 *   org.orbitmvi.orbit.viewmodel.container(initialState) (extension on ViewModel)
 *   org.orbitmvi.orbit.viewmodel.observe(owner, state = .., sideEffect = ..) (extra lifecycleState param has a default)
 *   org.orbitmvi.orbit.compose.collectAsState()          (lifecycleState has a default)
 * so no compat is written for those (checked with javap on the 12.0.0 jars).
 *
 * Members written, as the app calls them (grep of src/main/java):
 *   SimpleSyntax<S, SE>  – `syntax.state`, `reduce(..)`, `postSideEffect(..)`; closure classes implement
 *                           `suspend (SimpleSyntax<S, SE>) -> Unit`, so it is a typealias of Orbit 12's Syntax.
 *   SimpleContext<S>     – `context.state`; closure classes implement `(SimpleContext<S>) -> S`: typealias of IntentContext.
 *   intent { }, intent(transformer = X)  – Orbit 12's member ContainerHost.intent(registerIdling = true, transformer)
 *                           answers these (a member wins over the extension below, which only makes the import resolve).
 *   intent(block = X)    – no Orbit 12 member has a `block` parameter: the overload below hands it on.
 *   reduce / postSideEffect – members of Orbit 12's Syntax; the extensions make the imports resolve.
 */

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

typealias SimpleSyntax<S, SE> = Syntax<S, SE>
typealias SimpleContext<S> = IntentContext<S>

fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<S, SE>.() -> Unit,
): Job = this.intent(registerIdling, transformer)

/** `intent(block = SomeClosure(..))` as PartnerListViewModel calls it. */
fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    block: suspend SimpleSyntax<S, SE>.() -> Unit,
): Job = this.intent(true, block)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) = this.reduce(reducer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) = this.postSideEffect(sideEffect)

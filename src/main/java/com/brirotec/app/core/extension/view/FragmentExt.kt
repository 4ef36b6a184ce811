package com.brirotec.app.core.extension.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding as delegateViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

/**
 * Generate View Binding interface
 * @param vbFactory is a binding interface from view binding adapter
 * @param viewProvider is a binding provider
 *
 * to call this function you need to
 * import com.brirotec.app.core.extension.view.viewBinding
 */
@Suppress("UNCHECKED_CAST")
inline fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
    crossinline vbFactory: (View) -> T,
    crossinline viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> {
    // The factory runs against viewProvider's view, which defaults to requireView, so the binding
    // must not be read before onCreateView returns a view or after it is destroyed; no lifecycle
    // callbacks are attached.
    return delegateViewBinding(
        { fragment: F -> vbFactory(viewProvider(fragment)) },
        emptyVbCallback()
    )
}

/**
 * this function handle to create and set a bundle to fragment
 */
fun <FRAGMENT: Fragment> FRAGMENT.putArgs(argsBuilder: Bundle.() -> Unit): FRAGMENT =
    apply { arguments = Bundle().apply(argsBuilder) }

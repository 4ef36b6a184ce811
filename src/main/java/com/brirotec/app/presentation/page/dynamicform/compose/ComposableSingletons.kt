/*
 * Keeps one shared composable lambda, an empty 120dp-tall Box for a lazy list item, in a singleton
 * so every caller reuses the same instance.
 */
package com.brirotec.app.presentation.page.dynamicform.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The cast lets the block, which takes LazyItemScope as its first parameter, be called as a
 * LazyItemScope extension.
 */
object `ComposableSingletons$DynamicFormSampleComposeActivityKt` {
    // Empty 120dp lazy list item used as spacing
    @Suppress("UNCHECKED_CAST")
    internal val bottomSpace: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -789387714, tracked = false,
        block = @Composable { _: LazyItemScope ->
            Box(Modifier.height(120.dp))
        }
    ) as @Composable LazyItemScope.() -> Unit
}

/*
 * Builds the content lambda that lists the selected section's questions in a lazily scrolled
 * column, applying the padding passed in. Each question is shown as a native Android view hosted
 * in Compose, and the activity provides that view both when it is created and on each update.
 */
package com.brirotec.app.presentation.page.dynamicform.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brirotec.dynamicforms.contract.presentation.DynamicFormState

internal fun DynamicFormSampleComposeActivityOnCreateClosure1x3(
    stateDelegate: State<DynamicFormState>,
    activity: DynamicFormSampleComposeActivity,
): @Composable (PaddingValues) -> Unit = {
        LazyColumn(modifier = Modifier.padding(it)) {
            // With no selected section, the list holds only the trailing spacer. Questions are
            // keyed by their key, so keys must be unique within a section.
            val dynamicViews = stateDelegate.value.selectedSection?.dynamicViews.orEmpty()
            // One native form view per question of the selected section
            items(
                items = dynamicViews,
                key = { item -> item.key }
            ) { question ->
                AndroidView(
                    factory = { context -> activity.provideDynamicView(context, question) },
                    update = { view -> activity.provideDynamicView(view.context, question) }
                )
            }
            // Adds 16 dp of empty space after the last question.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
}

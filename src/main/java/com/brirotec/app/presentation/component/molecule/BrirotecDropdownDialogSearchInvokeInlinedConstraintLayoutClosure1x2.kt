/*
 * Draws the body of a searchable dropdown sheet inside a ConstraintLayout: a title row with a
 * close icon, a search field, a divider, a list and a select button. invoke records the scope's
 * helpers hash and resets the scope. It then creates five refs and gives each child a constraint
 * block that receives the refs of its neighbours. Finally it calls onHelpersChanged if the hash
 * moved. Edits in the field go back through the shared query state, the close icon calls
 * onDismiss, and the button's handler gets coroutineScope and bottomSheetScaffoldState. The
 * suppression lets the file reach scope members that are not visible to ordinary callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brirotec.app.presentation.component.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the layout body needs so that it can be called as a composable. scope must be
 * the ConstraintLayoutScope whose helpers hash is checked, and query is read and written by the
 * same field.
 */
class BrirotecDropdownDialogSearchInvokeInlinedConstraintLayoutClosure1x2(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val query: MutableState<TextFieldValue>,
    private val title: String,
    private val onDismiss: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    @Composable
    operator fun invoke() {
        // The hash is read before reset so that helpers declared during this pass can be compared
        // with the earlier ones at the end.
        val helpersHashCode = scope.helpersHashCode
        // Clears what the previous pass declared, so every ref and constraint below is declared
        // afresh on each composition.
        scope.reset()
        with(scope) {
            // All five refs exist before any constraint block is built, which lets the list and
            // the button name each other.
            val (refTitle, refField, refDivider, refList, refButton) = createRefs()

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(refTitle, BrirotecDropdownDialogSearchClosure1x1x1)
                    .padding(
                        start = Dimens.Spacing.MEDIUM,
                        top = Dimens.Spacing.MEDIUM,
                        end = Dimens.Spacing.MEDIUM,
                        bottom = Dimens.Spacing.SMALL,
                    ),
            ) {
                Text(
                    text = title,
                    style = BrirotecTypography.Title3.style.copy(
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = Dimens.Size.LINE_HEIGHT_8
                    ),
                    modifier = Modifier.weight(Dimens.Weight.FLAT)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = this.javaClass.simpleName,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    )
                )
            }

            TextField(
                value = query.value,
                onValueChange = remember(query) { KerjaanDropdownDialogSearchClosure1x1x3x1(query) },
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(refField, remember(refTitle) { KerjaanDropdownDialogSearchClosure1x1x4x1(refTitle) })
                    .padding(
                        start = Dimens.Spacing.MEDIUM,
                        end = Dimens.Spacing.MEDIUM,
                        bottom = Dimens.Spacing.MEDIUM,
                    )
                    .clip(RoundedCornerShape(Dimens.Radius.EXTRA_SMALL_4)),
                placeholder = { Text(text = stringResource(id = R.string.text_search)) },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Colors.black,
                    backgroundColor = Colors.greyLight,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Colors.greyLight,
                )
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(refDivider, remember(refField) { KerjaanDropdownDialogSearchClosure1x1x5x1(refField) })
                    .height(Dimens.Component.DIVIDER_SMALL)
                    .background(color = Colors.greyLight40)
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        refList,
                        remember(refDivider, refButton) {
                            KerjaanDropdownDialogSearchClosure1x1x6x1(refDivider, refButton)
                        }
                    ),
                content = BrirotecDropdownDialogSearchClosure1x1x7
            )

            BrirotecButton(
                modifier = Modifier
                    .constrainAs(refButton, remember(refList) { KerjaanDropdownDialogSearchClosure1x1x8x1(refList) })
                    .padding(Dimens.Spacing.MEDIUM)
                    .fillMaxWidth()
                    .height(Dimens.Size.BUTTON_HEIGHT),
                text = stringResource(id = R.string.text_select),
                enabled = true,
                onClick = BrirotecDropdownDialogSearchClosure1x1x9(coroutineScope, bottomSheetScaffoldState)
            )
        }
        // Helpers added or removed during this pass require the layout to be recomputed.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}

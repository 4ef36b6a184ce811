/*
 * Draws a flat, rounded card in a caller-chosen color, with an icon and title on one row and a
 * description below them. The preview renders it with sample content. The composable holds no
 * state, so every value comes from its four parameters.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * The icon must be a drawable resource id, because painterResource loads it as a drawable.
 */
@Composable
fun BrirotecVerificationBanner(
    title: String,
    description: String,
    @DrawableRes icon: Int,
    color: Color
) {
    // Zero elevation leaves no shadow, so only the background color and rounded corners outline
    // the card.
    Card(
        shape = RoundedCornerShape(Dimens.Radius.SMALL),
        backgroundColor = color,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.Spacing.MEDIUM)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription makes accessibility services skip the icon, so the
                // title text carries the meaning.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.Size.ICON_MEDIUM)
                )

                Spacer(modifier = Modifier.width(Dimens.Spacing.EXTRA_SMALL))

                // The offset moves the drawn title 1dp up without changing its measured size, so
                // the row's height and the spacing below stay the same.
                Text(
                    title,
                    style = BrirotecTypography.Title3.style,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(
                            x = 0.dp,
                            y = (-1).dp
                        )
                )
            }

            // The Body2 style is copied with a new font family, letter spacing and line height.
            // Any "\n" in the description starts a new line at that line height.
            Text(
                description,
                style = BrirotecTypography.Body2.style.copy(
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = Dimens.Size.LETTER_SPACING,
                    lineHeight = Dimens.Size.LINE_HEIGHT_DESCRIPTION
                ),
                modifier = Modifier.padding(top = Dimens.Spacing.SMALL_10)
            )
        }
    }
}

@Preview(
    showBackground = true
)
@Composable
fun previewVerificationBanner() {
    // The sample description has four newline-separated numbered items, so the preview shows how
    // the text wraps across several lines.
    BrirotecVerificationBanner(
        title = "Verifikasi foto Anda gagal (1/3)",
        description = "1. Foto Anda terlalu gelap \n2. Foto Anda blur\n3. Anda masih menggunakan kaca " +
                "mata hitam \n4. Anda masih menggunakan masker",
        icon = R.drawable.ic_warning_yellow,
        color = Colors.pinkVeryLight
    )
}

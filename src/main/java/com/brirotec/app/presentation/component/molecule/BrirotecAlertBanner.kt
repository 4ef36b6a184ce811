package com.brirotec.app.presentation.component.molecule

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.brirotec.app.R
import com.brirotec.app.presentation.component.theme.Dimens
import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * Menampilkan banner peringatan.
 *
 * - Composable ini berisi elemen UI berupa:
 *      - Background berwarna dengan bentuk persegi panjang.
 *      - Icon peringatan, ditempatkan di sisi kiri banner.
 *      - Teks peringatan yang diposisikan di samping icon tersebut.
 *
 * - Composable ini menerima id resource drawable (icon peringatan), id resource string
 *   (teks peringatan), id resource warna latar belakang, dan id resource warna teks sebagai argumen
 *   untuk menampilkan konten dinamis sesuai kebutuhan.
 *
 * Properti [drawableId] digunakan untuk menetapkan gambar icon peringatan yang akan ditampilkan di
 * bagian kiri banner.
 *
 * Properti [stringId] digunakan untuk menetapkan teks peringatan yang akan ditampilkan di samping
 * icon peringatan.
 *
 * Properti [backgroundColorId] digunakan untuk menetapkan warna latar belakang banner peringatan.
 *
 * Properti [textColorId] digunakan untuk menetapkan warna teks peringatan.
 *
 * Properti [isVisible] menetapkan flag visibilitas dari komponen.
 */
@Composable
fun BrirotecAlertBanner(
    @DrawableRes drawableId: Int,
    @StringRes stringId: Int,
    @ColorRes backgroundColorId: Int,
    @ColorRes textColorId: Int,
    isVisible: Boolean = false
) {
    // When isVisible is false, nothing is composed and the banner takes no space. Because
    // isVisible defaults to false, callers must pass true for the banner to appear.
    if (isVisible) {
        // The Box fills the full width so the background color spans edge to edge, while the Row
        // inside it is inset by padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(backgroundColorId)),
        ) {
            // Top alignment keeps the icon level with the first line of text when the text wraps
            // over several lines.
            Row(
                modifier = Modifier.padding(Dimens.Spacing.MEDIUM),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The content description is the simple class name of the receiver in scope here,
                // not text derived from stringId.
                Image(
                    painter = painterResource(drawableId),
                    contentDescription = this::class.java.simpleName
                )
                // Fixed gap between the icon and the text, so the text starts at the same offset
                // whatever the icon width.
                Spacer(modifier = Modifier.width(Dimens.Size.MEDIUM))
                // The Title4 style is copied so that only color, font family, letter spacing and
                // line height change for this banner.
                Text(
                    text = stringResource(stringId),
                    style = BrirotecTypography.Title4.style.copy(
                        color = colorResource(textColorId),
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.sp,
                        lineHeight = Dimens.Size.LINE_HEIGHT_20
                    ),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun KJAlertBannerPreview() {
    BrirotecAlertBanner(
        drawableId = R.drawable.ic_warning_yellow,
        stringId = R.string.text_rejected_reason_description,
        backgroundColorId = R.color.white,
        textColorId = R.color.gun_metal
    )
}

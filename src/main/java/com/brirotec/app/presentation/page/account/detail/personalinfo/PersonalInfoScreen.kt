/*
 * Renders a personal-information page in Jetpack Compose as a slot layout. PersonalInfoScreen
 * takes one composable lambda per field, plus a top bar, and places them in a Scaffold over a
 * padded LazyColumn. The public building blocks ProfilePhoto, TextDataField and ImageDataField
 * each render a single entry, with a grey 12sp title and a thin full-width divider. Both
 * image-bearing entries go through SafeImage, which shows a bundled drawable for a null or empty
 * path and otherwise loads the path asynchronously, using that drawable as the error fallback. The
 * previews at the end render each piece with fixed sample inputs.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.account.detail.AccountTopAppBar
import com.brirotec.app.presentation.widget.fileServiceLoader

/**
 * Holds no state of its own. Every row is supplied by the caller as a composable slot, so which
 * field appears, and how, is decided outside this function.
 */
@Composable
fun PersonalInfoScreen(
    topAppBar: @Composable () -> Unit,
    profilePhoto: @Composable () -> Unit,
    staffincWorkId: @Composable () -> Unit,
    clientId: @Composable () -> Unit,
    name: @Composable () -> Unit,
    phoneNumber: @Composable () -> Unit,
    email: @Composable () -> Unit,
    gender: @Composable () -> Unit,
    birthDate: @Composable () -> Unit,
    birthPlace: @Composable () -> Unit,
    ktpNumber: @Composable () -> Unit,
    ktpPhoto: @Composable () -> Unit,
    bloodType: @Composable () -> Unit,
    maritalStatus: @Composable () -> Unit,
    religion: @Composable () -> Unit
) {
    // The topAppBar slot goes straight to the Scaffold. The remaining fourteen slots feed only the
    // list content, which is why only those fourteen are remember keys. The list has 16dp outer
    // padding and 16dp gaps between items, all centred horizontally.
    Scaffold(topBar = topAppBar) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = remember(
                profilePhoto,
                staffincWorkId,
                clientId,
                name,
                phoneNumber,
                email,
                gender,
                birthDate,
                birthPlace,
                ktpNumber,
                ktpPhoto,
                bloodType,
                maritalStatus,
                religion
            ) {
                PersonalInfoScreenPersonalInfoScreenClosure1x1x1(
                    profilePhoto,
                    staffincWorkId,
                    clientId,
                    name,
                    phoneNumber,
                    email,
                    gender,
                    birthDate,
                    birthPlace,
                    ktpNumber,
                    ktpPhoto,
                    bloodType,
                    maritalStatus,
                    religion
                )
            }
        )
    }
}

@Composable
private fun SafeImage(
    modifier: Modifier = Modifier,
    image: String?,
    @DrawableRes fallbackImage: Int
) {
    // A null or an empty path never reaches fileServiceLoader. For example, image = "" takes the
    // first branch and draws fallbackImage directly.
    when {
        image.isNullOrEmpty() -> {
            // The local drawable is cropped to fill the caller's modifier bounds.
            Image(
                painter = painterResource(fallbackImage),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
        else -> {
            // The path is turned into a load model by fileServiceLoader. If loading fails, the
            // same fallback drawable is drawn, so both branches end on one image when there is no
            // usable photo.
            AsyncImage(
                model = fileServiceLoader(image),
                contentDescription = null,
                modifier = modifier,
                error = painterResource(fallbackImage)
            )
        }
    }
}

@Composable
fun ProfilePhoto(
    modifier: Modifier = Modifier,
    image: String?,
    isVerified: Boolean,
    isMaxSelfieEnrollAttemptReached: Boolean,
    onClickEdit: () -> Unit,
) {
    // Box takes the size of its largest child, the 64dp photo. BottomEnd alignment pins the 32dp
    // badge over the photo's lower-right corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomEnd
    ) {
        // Padding comes after the clip and background, so the picture sits inside a grey circle.
        // The 64dp size less 12dp on each side leaves a 40dp drawing area.
        SafeImage(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(Colors.greyBright)
                .padding(12.dp),
            image = image,
            fallbackImage = R.drawable.ic_profile_line
        )

        // The badge icon is chosen in priority order, and a verified profile wins over a reached
        // attempt limit. For example, isVerified = true with isMaxSelfieEnrollAttemptReached =
        // true still shows ic_approved.
        Image(
            painter = painterResource(
                when {
                    isVerified -> R.drawable.ic_approved
                    isMaxSelfieEnrollAttemptReached -> R.drawable.ic_camera_disabled
                    else -> R.drawable.ic_camera_outline
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Colors.greyBright)
                .border(
                    width = 2.dp,
                    color = Color.White,
                    shape = CircleShape
                )
                .padding(6.dp)
                .clickable(
                    enabled = !isVerified,
                    onClick = onClickEdit
                )
        )
    }
}

@Composable
private fun TitleDataField(
    title: String
) {
    // Title style shared by TextDataField and ImageDataField.
    Text(
        text = title,
        color = Colors.neutral40,
        fontSize = 12.sp
    )
}

@Composable
fun TextDataField(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // Stacks title, value and divider top to bottom, left-aligned. The value is shown exactly as
    // passed, so empty text yields an empty line between title and divider.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleDataField(title)

        Text(
            text = value,
            modifier = Modifier.padding(vertical = 8.dp),
            color = Colors.neutral80
        )

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Colors.neutral10
        )
    }
}

@Composable
fun ImageDataField(
    modifier: Modifier = Modifier,
    title: String,
    image: String?,
    onClickPreview: (String) -> Unit
) {
    // The modifier always gets fillMaxWidth added, so the title and divider span the row whatever
    // the caller passes. Children are spaced 8dp apart.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TitleDataField(title)

        when {
            // With no image, the field mimics a text row: a document icon, a text line and a
            // divider, so it lines up with TextDataField entries.
            image.isNullOrEmpty() -> {
                Column {
                    Row(
                        modifier = Modifier.padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_account_document),
                            contentDescription = null
                        )

                        // This branch is reached only for a null or empty image, so the text shown
                        // is whatever toDashIfEmpty yields for such input.
                        Text(
                            text = image.toDashIfEmpty,
                            modifier = Modifier.padding(start = 8.dp),
                            color = Colors.neutral80
                        )
                    }
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Colors.neutral10
                    )
                }
            }
            else -> {
                // Here image is smart-cast to a non-empty String, so the click is enabled and
                // onClickPreview receives the same path that SafeImage loads into the 64dp rounded
                // thumbnail.
                SafeImage(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(
                            enabled = image.isNotEmpty(),
                            onClick = { onClickPreview(image) }
                        ),
                    image = image,
                    fallbackImage = R.drawable.ic_staffinc_placeholder
                )
            }
        }
    }
}

/**
 * =============================================================================
 * PREVIEW
 * =============================================================================
 */

@Preview(showBackground = true)
@Composable
private fun ImageDataFieldPreview() {
    // A white background behind the field, since the field itself draws none.
    Box(
        modifier = Modifier.background(Colors.white),
        contentAlignment = Alignment.TopStart
    ) {
        // Passing image = null exercises the empty branch: the document icon row with a divider.
        ImageDataField(
            modifier = Modifier.padding(16.dp),
            title = "title",
            image = null,
            onClickPreview = PersonalInfoScreenImageDataFieldPreviewClosure1x1
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun TopAppBarPreview() {
    // The arguments are positional, with two string resources placed between two closures.
    AccountTopAppBar(
        PersonalInfoScreenTopAppBarPreviewClosure,
        stringResource(id = R.string.account_user_information),
        stringResource(id = R.string.text_account_edit),
        PersonalInfoScreenTopAppBarPreviewClosure2
    )
}

@Preview(showBackground = true)
@Composable
private fun ProfilePhotoNotVerifiedPreview() {
    // Unverified with attempts left shows the ic_camera_outline badge, and the badge is clickable.
    ProfilePhoto(
        image = null,
        isVerified = false,
        isMaxSelfieEnrollAttemptReached = false,
        onClickEdit = PersonalInfoScreenProfilePhotoNotVerifiedPreviewClosure
    )
}

@Preview(showBackground = true)
@Composable
private fun ProfilePhotoVerifiedPreview() {
    // Verified shows the ic_approved badge, and clicking is disabled.
    ProfilePhoto(
        image = null,
        isVerified = true,
        isMaxSelfieEnrollAttemptReached = false,
        onClickEdit = PersonalInfoScreenProfilePhotoVerifiedPreviewClosure,
    )
}

@Preview(showBackground = true)
@Composable
private fun TextDataFieldPreview() {
    Box(
        modifier = Modifier.background(Colors.white),
        contentAlignment = Alignment.TopStart
    ) {
        // A plain title and value pair with 16dp padding.
        TextDataField(
            modifier = Modifier.padding(16.dp),
            title = "title",
            value = "value"
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PersonalInfoScreenPreview() {
    // Every slot is an empty lambda, so the preview shows the scaffold and list structure without
    // any field content from the slots.
    PersonalInfoScreen(
        topAppBar = {},
        profilePhoto = {},
        staffincWorkId = {},
        clientId = {},
        name = {},
        phoneNumber = {},
        email = {},
        gender = {},
        birthDate = {},
        birthPlace = {},
        ktpNumber = {},
        ktpPhoto = {},
        bloodType = {},
        maritalStatus = {},
        religion = {}
    )
}

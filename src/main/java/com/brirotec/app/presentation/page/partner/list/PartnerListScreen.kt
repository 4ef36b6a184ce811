/*
 * Draws a partner list page in Compose: a collapsing header with a location banner, a title bar
 * and a search bar, above a pull-to-refresh lazy list, plus the card used for one partner.
 * PartnerListScreen reads a single PartnerListState snapshot and passes its fields down to the
 * children. Every user action leaves through the lambda parameters, so the composables hold only
 * remembered scroll and refresh state. CurrentLocationHeader formats the banner text, and
 * PartnerItemScreen lays out one partner with its distance badge, visit line and action buttons.
 */
package com.brirotec.app.presentation.page.partner.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.presentation.component.atom.BrirotecButtonNoPadding
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffold
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.ScrollStrategy
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.rememberCollapsingToolbarScaffoldState
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.rememberCollapsingToolbarState
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.component.utils.noRippleClickable
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.appBarHeight
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.collapsingBarHeight
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.searchBarHeight
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.SearchbarScreen
import androidx.compose.material.ExperimentalMaterialApi
import com.brirotec.app.presentation.widget.fileServiceLoader
import kotlin.math.roundToInt

/**
 * Stateless entry point: it renders whatever PartnerListState currently holds and forwards taps,
 * searches, refreshes and paging requests to the caller, which is expected to produce a new state
 * in response.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PartnerListScreen(
    state: State<PartnerListState>,

    onBackPressed: () -> Unit,
    onSearchAction: (String) -> Unit,
    filterAction: () -> Unit,
    onRefresh: () -> Unit,
    loadNextPage: () -> Unit,
    onRetry: () -> Unit,

    addPartnerAction: () -> Unit,
    seeAllAction: () -> Unit,

    openMapAction: () -> Unit,
    locationClickAction: (Double?, Double?) -> Unit,
    contactClickAction: (String, String?) -> Unit,
    checkInClickAction: (PartnerItemUiModel) -> Unit,
    partnerDetailClickAction: (PartnerItemUiModel) -> Unit,
) {
    // Reading state.value here subscribes this composable to the State, so each new
    // PartnerListState recomposes the screen; everything below works from this one snapshot.
    val _state = state.value

    // The scaffold state tracks how far the header has collapsed, while the separate toolbarState
    // is attached through scrollable so vertical drags on the header area itself are handled too.
    val collapsingToolbarState = rememberCollapsingToolbarScaffoldState()
    val toolbarState = rememberCollapsingToolbarState()

    // The pull indicator counts as refreshing only during a load with no list yet: partnerList
    // null plus Loading gives true, while a loaded list that is fetching its next page gives
    // false, so paging never shows the top spinner.
    val isRefreshing = _state.partnerList == null && _state.paginationState is PaginationState.Loading
    // The pull-refresh state calls onRefresh when the user releases a pull past the threshold; the
    // caller must then reset partnerList to null and report Loading for isRefreshing to turn true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Column(modifier = Modifier.fillMaxSize()) {
        // With ExitUntilCollapsed the header shrinks as the body scrolls until it reaches
        // collapsingBarHeight, then the list scrolls. The banner is padded by appBarHeight on top
        // and searchBarHeight below so it sits between the pinned title bar and the search bar
        // anchored at the bottom, and parallax(0.5f) moves it at half the scroll speed.
        CollapsingToolbarScaffold(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = collapsingToolbarState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbarModifier = Modifier
                .background(Colors.neutral5)
                .defaultMinSize(minHeight = collapsingBarHeight)
                .scrollable(
                    state = toolbarState,
                    orientation = Orientation.Vertical
                ),
            toolbar = {
                CurrentLocationHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = appBarHeight,
                            bottom = searchBarHeight
                        )
                        .parallax(0.5f)
                        .graphicsLayer(
                            remember(collapsingToolbarState) {
                                // Remembered with collapsingToolbarState as the key, so the same
                                // layer block object is reused across recompositions and is
                                // recreated only if the scaffold state instance changes.
                                PartnerListScreenPartnerListScreenClosure1x1x1x1(collapsingToolbarState)
                            }
                        ),

                    openMapAction = openMapAction,

                    longitude = _state.longitude,
                    latitude = _state.latitude,
                    locationName = _state.locationName,
                    noAccessGps = _state.isNoAccessGps
                )

                SimpleTopAppBar(
                    onBackPressed = onBackPressed,
                    title = stringResource(R.string.partner_list_title),
                    isLoading = _state.isLoading,
                    modifier = Modifier
                        .height(appBarHeight)
                        .pin(),
                )

                SearchbarScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(searchBarHeight)
                        .road(Alignment.BottomCenter, Alignment.BottomCenter),
                    isFilterEnable = _state.filter != null,
                    onChangeSearch = onSearchAction,
                    onFilterClick = filterAction,

                    hint = stringResource(R.string.search_partner_placeholder)
                )
            },
            body = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                ) {
                    // The list content is built from the current snapshot and the list callbacks,
                    // including onRetry and loadNextPage, so paging and error retry are driven
                    // from inside the list items.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = PartnerListScreenPartnerListScreenClosure1x2x1x1(
                            _state,
                            addPartnerAction,
                            seeAllAction,
                            onRetry,
                            loadNextPage,
                            locationClickAction,
                            contactClickAction,
                            checkInClickAction,
                            partnerDetailClickAction
                        )
                    )

                    // The indicator is composed only while isRefreshing holds, and it is aligned
                    // to the top of the body box so it overlays the list.
                    if (isRefreshing) {
                        PullRefreshIndicator(
                            refreshing = true,
                            state = pullRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                }
            },
        )
    }
}

/**
 * Shows either a location-unavailable message or a two-tone "title location" line, followed by a
 * map icon and a tappable link that calls openMapAction.
 */
@Composable
fun CurrentLocationHeader(
    modifier: Modifier,
    openMapAction: () -> Unit,
    longitude: Double?,
    latitude: Double?,
    locationName: String?,
    noAccessGps: Boolean
) {
    // A location name wins; without one, coordinates are shown as "latitude, longitude" whenever
    // longitude is non-null, e.g. latitude -6.2 and longitude 106.8 give "-6.2, 106.8"; with
    // neither, location is null.
    val location = locationName ?: longitude?.let { "$latitude, $longitude" }
    Row(
        modifier = modifier
            .background(Colors.yellow5)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(R.drawable.ic_location_coordinat), contentDescription = "icLoc")
        // A missing GPS permission takes precedence, so any coordinates or name in the state are
        // not shown in that case.
        if (noAccessGps) {
            Text(
                text = stringResource(R.string.location_inaccessible),
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BrirotecTypography.Subtitle5.style
            )
        } else {
            val title = stringResource(R.string.current_location_hint)
            val content = location.toDashIfEmpty
            // The first span runs from 0 to one before where content starts, leaving the joining
            // space unstyled; the second covers content. For title "Here" and content "Area 5",
            // the text is "Here Area 5", content starts at 5, the first span is 0..4 and the
            // second is 5..11.
            val annotatedString = "$title $content".let {
                AnnotatedString(
                    text = it, spanStyles = listOf(
                        AnnotatedString.Range(
                            SpanStyle(
                                color = Colors.neutral40, fontWeight = FontWeight.Medium
                            ),
                            start = 0, end = it.indexOf(content) - 1
                        ),
                        AnnotatedString.Range(
                            SpanStyle(color = Colors.neutral80, fontWeight = FontWeight.Bold),
                            start = it.indexOf(content), end = content.length + it.indexOf(content)
                        )
                    )
                )
            }
            // weight(1f) lets this line take whatever width the two icons and the link leave, and
            // a long location is cut to one ellipsized line.
            Text(
                text = annotatedString,
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Only the link text is clickable, and it is clickable without a ripple; the map icon
        // beside it does not react to taps.
        Image(painter = painterResource(R.drawable.ic_map), contentDescription = "icMap")
        Text(
            text = "Buka Peta",
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .noRippleClickable(openMapAction),
            color = Colors.yellow50,
            style = BrirotecTypography.Subtitle5.style
        )
    }
}

/**
 * One partner card: tapping anywhere on the card opens the detail through
 * partnerDetailClickAction. The card stacks an info row, a thin divider, an action row and a thick
 * divider that separates it from the next card. The distance badge appears only when
 * isShowDistance is set, with defaultRadius used for partners lacking their own geofence radius.
 */
@Composable
fun PartnerItemScreen(
    item: PartnerItemUiModel,
    locationClickAction: (Double?, Double?) -> Unit,
    contactClickAction: (String, String?) -> Unit,
    checkInClickAction: (PartnerItemUiModel) -> Unit,
    isShowDistance: Boolean,
    defaultRadius: Double,
    partnerDetailClickAction: (PartnerItemUiModel) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { partnerDetailClickAction(item) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Colors.white)
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With no image the loader is given an empty string, and any load failure falls back
            // to the placeholder drawable inside the same rounded 64 dp frame.
            AsyncImage(
                model = fileServiceLoader(imageFile = item.image?.thumbnailUrl.orEmpty()),
                contentDescription = "item image",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(64.dp)
                    .background(Colors.neutral5),
                error = rememberAsyncImagePainter(R.drawable.ic_staffinc_placeholder)
            )
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    val location = item.location
                    // The line reads "-" without a province; otherwise both separators are always
                    // appended, so province "P", city "C", district "D" gives "P, C, D" and a
                    // missing city gives "P, , D".
                    val displayLocation = buildString {
                        // This null check also covers a null location, which lets the else branch
                        // use location without a safe call.
                        if (location?.provinceName == null) {
                            append("-")
                        } else {
                            append(location.provinceName)
                            append(", ")
                            location.cityName?.let { append(it) }
                            append(", ")
                            location.districtName?.let { append(it) }
                        }
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
                    ) {
                        Text(
                            text = displayLocation,
                            modifier = Modifier.fillMaxWidth(),
                            color = Colors.neutral40,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = BrirotecTypography.Subtitle5.style
                        )
                        Text(
                            text = buildString {
                                // The external id prefix is added only when it is neither null nor
                                // empty, giving for example "X12 • Name".
                                if (item.externalId?.toNullIfEmpty != null) {
                                    append(item.externalId + " \u2022 ")
                                }
                                append(item.name.toDashIfEmpty)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            color = Colors.neutral80,
                            overflow = TextOverflow.Ellipsis,
                            style = BrirotecTypography.Title4.style
                        )
                    }

                    if (isShowDistance) {
                        // The badge is described as text, text color and background color
                        // together; a missing distance shows the unavailable label in neutral
                        // colors and skips the radius check.
                        val (text, textColor, bgColor) = when (val distance = item.distance) {
                            null -> Triple(
                                stringResource(R.string.text_unavailable),
                                Colors.neutral60,
                                Colors.neutral5
                            )

                            else -> {
                                // Distance is treated as meters: 1530 becomes 1.53, is formatted
                                // as "1.5" and gives "1.5km"; 2000 formats as "2.0" and, with ".0"
                                // removed, gives "2km"; 850.6 rounds to "851m".
                                val to = if (distance >= 1000) {
                                    String.format("%.1f", (distance / 1000)).replace(".0", "") + "km"
                                } else {
                                    "${distance.roundToInt()}m"
                                }
                                // Green when inside the partner's geofence (or the default radius)
                                val (t, b) =
                                    if (distance <= (item.geofenceRadius ?: defaultRadius)) {
                                        Colors.green70 to Colors.green5
                                    } else {
                                        // Red is used when the distance is past the radius, e.g.
                                        // 150 against a default of 100; a distance exactly equal
                                        // to the radius is still green, because the check uses <=.
                                        Colors.red70 to Colors.red5
                                    }
                                Triple(to, t, b)
                            }
                        }
                        Text(
                            text = text,
                            modifier = Modifier
                                .background(bgColor, RoundedCornerShape(20.dp))
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            color = textColor,
                            style = BrirotecTypography.Subtitle5.style
                        )
                    }
                }
                // The address is shown on as many lines as it needs, since it sets no maxLines or
                // overflow.
                Text(
                    text = item.address.toDashIfEmpty,
                    color = Colors.neutral80,
                    style = BrirotecTypography.Subtitle5.style
                )
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.text_visited),
                        color = Colors.neutral40,
                        style = BrirotecTypography.Title5.style
                    )
                    // A null or empty lastVisitedAt shows the not-yet label. Otherwise the
                    // timestamp is formatted with DATE_SIMPLE_MONTH and followed by the visitor
                    // name, which passes through toDashIfEmpty.
                    Text(
                        text = when (item.lastVisitedAt.isNullOrEmpty()) {
                            true -> stringResource(R.string.not_yet_title)
                            else -> DateHelper.convertResponseTimeToString(
                                item.lastVisitedAt.orEmpty(),
                                DatePattern.DATE_SIMPLE_MONTH
                            ) + " oleh ${item.lastVisitedBy.toDashIfEmpty}"
                        },
                        modifier = Modifier.padding(start = 4.dp),
                        color = Colors.neutral80,
                        style = BrirotecTypography.Title5.style
                    )
                }
            }
        }
        // A 1 dp line separates the partner details from the action buttons.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = Colors.neutral10
        )
        Row(
            modifier = Modifier
                .background(Colors.white)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The location button is enabled only when geoLocation exists and passes longitude
            // first and latitude second, so locationClickAction must read its two arguments in
            // that order.
            BrirotecButtonNoPadding(
                title = stringResource(R.string.text_location),
                enable = item.geoLocation != null,
                action = {
                    locationClickAction(
                        item.geoLocation?.longitude,
                        item.geoLocation?.latitude
                    )
                },
                buttonColor = Colors.white,
                border = BorderStroke(1.dp, Colors.neutral10),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                labelStyle = BrirotecTypography.Subtitle4.style,
                modifier = Modifier.height(32.dp),
                startDrawable = R.drawable.ic_redirect
            )
            // Contact is always enabled: a missing phone number is sent as an empty string, while
            // the WhatsApp number is passed on as nullable, leaving that case to the caller.
            BrirotecButtonNoPadding(
                title = stringResource(R.string.title_contact),
                enable = true,
                action = { contactClickAction(item.picPhoneNumber.orEmpty(), item.picWhatsappNumber) },
                buttonColor = Colors.white,
                border = BorderStroke(1.dp, Colors.neutral10),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                labelStyle = BrirotecTypography.Subtitle4.style,
                modifier = Modifier.height(32.dp),
            )
            // The weighted spacer takes the free width, pushing the check-in button to the right
            // end of the row.
            Spacer(Modifier.weight(1f))
            BrirotecButtonNoPadding(
                title = stringResource(R.string.checkin_title),
                enable = true,
                action = { checkInClickAction(item) },
                buttonColor = Colors.yellow5,
                labelColor = Colors.yellow50,
                border = BorderStroke(1.dp, Colors.neutral5),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                labelStyle = BrirotecTypography.Subtitle4.style,
                modifier = Modifier.height(32.dp),
            )
        }
        // A 6 dp band in the page background color separates this card from the next one.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp),
            color = Colors.neutral5
        )
    }
}

/**
 * Renders a card from a default PartnerItemUiModel with the badge turned on; because defaultRadius
 * is 0.0, any positive distance without its own geofence radius would be shown in red.
 */
@Composable
@Preview
private fun PartnerItemScreenPreview() {
    PartnerItemScreen(
        PartnerItemUiModel(),
        PartnerListScreenPartnerItemScreenPreviewClosure,
        PartnerListScreenPartnerItemScreenPreviewClosure2,
        PartnerListScreenPartnerItemScreenPreviewClosure3,
        isShowDistance = true,
        defaultRadius = 0.0,
        partnerDetailClickAction = PartnerListScreenPartnerItemScreenPreviewClosure4,
    )
}

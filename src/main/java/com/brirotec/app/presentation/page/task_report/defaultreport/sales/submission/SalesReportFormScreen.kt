/*
 * Builds the sales report submission form as a collapsing-toolbar list above a fixed bottom area,
 * and adds previews of its parts. SalesReportFormScreen takes every section as a composable slot.
 * Header, top app bar and search bar stack in the toolbar, the item list fills the scaffold body,
 * and bottomScreen sits below a divider. The toolbar's minimum height is the app bar height plus
 * the search bar height, and the previews size those two bars with the same constants. The
 * previews show stock-report and sales components with sample data.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.presentation.component.molecule.SimpleTopAppBar
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffold
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScaffoldState
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.CollapsingToolbarScope
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.ScrollStrategy
import com.brirotec.app.presentation.component.molecule.collapsing_toolbar.rememberCollapsingToolbarState
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.SearchbarScreen
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportBottomScreen
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormHeader
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.TaskReportEmptyScreen

import java.util.Date

/**
 * Holds no state of its own: the caller owns scaffoldState and every slot's content. The caller's
 * modifier is chained onto the scaffold after weight(1f) and fillMaxWidth, not onto the outer
 * Column.
 */
@Composable
fun SalesReportFormScreen(
    modifier: Modifier = Modifier,
    scaffoldState: CollapsingToolbarScaffoldState,
    header: @Composable CollapsingToolbarScope.() -> Unit,
    topAppBar: @Composable CollapsingToolbarScope.() -> Unit,
    searchBar: @Composable () -> Unit,
    itemScreen: @Composable () -> Unit,
    bottomScreen: @Composable () -> Unit,
) {
    MaterialTheme {
        // The scaffold is the only weighted child. Compose measures the divider and bottomScreen
        // first and gives the scaffold the height that remains, so the bottom content stays on
        // screen however long the list grows.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment  = Alignment.Start
        ) {
            /*
            * List
            * */
            CollapsingToolbarScaffold(
                modifier = modifier
                    .weight(weight = 1f)
                    .fillMaxWidth(),
                state = scaffoldState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbarModifier = Modifier
                    .background(
                        color = Colors.neutral5
                    )
                    .defaultMinSize(
                        minHeight = collapsingBarHeight
                    )
                    .scrollable(
                        state =  rememberCollapsingToolbarState(),
                        orientation = Orientation.Vertical
                    ),
                toolbar = { header() ; topAppBar() ; searchBar();  },
                body = { itemScreen() }
            )

            // Marks the edge between the scrolling scaffold area and the fixed bottom content.
            Divider(modifier = Modifier.fillMaxWidth(), color = Colors.neutral10)

            /*
            * Bottom
            * */
            bottomScreen()
        }
    }
}

/**
 * Draws the text centered with 16.dp padding in neutral40 at normal weight; FooterPreview shows it
 * inside a white Box.
 */
@Composable
fun Footer(text: String) {
    Text(
        modifier = Modifier.padding(16.dp),
        color = Colors.neutral40,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        style = BrirotecTypography.Title4.style,
        text = text
    )
}

/**
 * Matches the height that TopAppBarPreview gives SimpleTopAppBar.
 */
val appBarHeight = 56.dp
/**
 * Matches the height that SearchBarPreview gives SearchbarScreen.
 */
val searchBarHeight = 92.dp
/**
 * Adds up to 56.dp + 92.dp = 148.dp and is used as the toolbar's defaultMinSize, so the toolbar is
 * never measured shorter than the app bar and search bar together.
 */
val collapsingBarHeight = appBarHeight+searchBarHeight

/*
* Previews
* */
@Composable
@Preview(backgroundColor = 0xFFFFFF)
private fun HeaderPreview() {
    val modifier = Modifier.fillMaxWidth()
    val date = Date()
    // Sample header with counter 1 against limit 2. It leaves showDetail at its default, in
    // contrast with HeaderExpandedPreview.
    StockReportFormHeader(
        modifier = modifier,
        header = StockHeaderModel(
            title = "Penjualan",
            limit = 2,
            counter = 1,
            desc = "[Deskripsi form]",
            forDate = date,
            location = "Jakarta Selatan"
        ),
        onShowDetail = {  },
    )
}

@Composable
@Preview(backgroundColor = 0xFFFFFF)
private fun HeaderExpandedPreview() {
    val modifier = Modifier.fillMaxWidth()
    val date = Date()
    // Same sample header as HeaderPreview, but showDetail = true renders the expanded variant.
    StockReportFormHeader(
        modifier = modifier,
        header = StockHeaderModel(
            title = "Penjualan",
            limit = 2,
            counter = 1,
            desc = "[Deskripsi form]",
            forDate = date,
            location = "Jakarta Selatan"
        ),
        onShowDetail = {  },
        showDetail = true,
    )
}

@Composable
@Preview(backgroundColor = 0xFFFFFF)
private fun TopAppBarPreview() {
    // Sized with appBarHeight so the preview matches the share of collapsingBarHeight set aside
    // for the app bar.
    val modifier = Modifier.height(appBarHeight)
    SimpleTopAppBar(
        modifier = modifier,
        onBackPressed = {},
        title = "Isi Form"
    )
}

@Composable
@Preview
private fun SearchBarPreview() {
    // Filter enabled and sized with searchBarHeight. The hint comes from a string resource, so the
    // preview needs the app's resources.
    SearchbarScreen(
        modifier = Modifier
            .fillMaxWidth()
            .height(searchBarHeight),
        isFilterEnable = true,
        onChangeSearch = {  },
        onFilterClick = {  },
        hint = stringResource(id = R.string.search_sku_placeholder)
    )
}

@Composable
@Preview(backgroundColor = 0xFFFFFF)
private fun BottomPreview() {
    // Both the forward and save-as-draft buttons are enabled, so the preview shows their active
    // state with no-op actions.
    StockReportBottomScreen(
        forwardAction = { },
        saveAsDraftAction = { },
        isButtonForwardEnable = true,
        isEnableSaveAsDraft = true
    )
}

@Preview(backgroundColor = 0xFFFFFF)
@Composable
private fun SalesReportItemPreview() {
    // Item at index 0 with quantity 0 and price 10000, with every callback a no-op. It is the
    // baseline for the forceSelect preview below.
    SalesReportItem(
        index = 0,
        item = SkuDetailUIModel(
            id = 0,
            pickingName = "ARI 200 STAB 570 THERMO VS EU",
            price = 10000,
            quantity = 0
        ),
        onOpenDetailProduct = {  },
        onEditPrice = {},
        onDecrease = {},
        onIncrease = {  },
        onChangeSold = { _, _ -> },
    )
}

@Preview(backgroundColor = 0xFFFFFF)
@Composable
private fun SalesReportItemHaveDataChangedPreview() {
    // Same item as SalesReportItemPreview, except forceSelect = true, so the two previews show the
    // forced-select difference side by side.
    SalesReportItem(
        index = 0,
        item = SkuDetailUIModel(
            id = 0,
            pickingName = "ARI 200 STAB 570 THERMO VS EU",
            price = 10000,
            quantity = 0,
            forceSelect = true
        ),
        onOpenDetailProduct = {  },
        onEditPrice = {},
        onDecrease = {},
        onIncrease = {  },
        onChangeSold = { _, _ -> },
    )
}

@Composable
@Preview
private fun EmptyPreview() {
    val modifier = Modifier
        .background(Color.White)
    // isDataLoading = false shows the settled empty state rather than a loading one, on a white
    // background.
    TaskReportEmptyScreen(
        onAddProductClick = {},
        isDataLoading = false,
        modifier = modifier
    )
}

@Composable
@Preview(backgroundColor = 0xFFFFFF)
private fun FooterPreview() {
    val modifier = Modifier
        .background(Color.White)
    // Wraps Footer in a top-start Box on a white background, since Footer sets no background of
    // its own.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        content = {
            Footer(
                text = "Jika Anda tidak menemukan produk dari 100 produk yang ditampilkan, harap gunakan filter dan pencarian di atas."
            )
        }
    )
}

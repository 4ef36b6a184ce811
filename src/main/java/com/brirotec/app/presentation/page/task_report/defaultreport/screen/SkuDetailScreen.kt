/*
 * Renders a product SKU detail panel in Jetpack Compose. While loading, only a progress bar shows.
 * Otherwise a header row shows an arrow that follows the collapsed flag, and when expanded it adds
 * an image and a list of labelled fields read from SkuDetailUIModel. Text values go through
 * toDashIfEmpty, and prices go through formatRupiah first. All three flags come from the caller
 * and are never changed here, and the previews render each state with dummy data.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.atom.StaffincProgressBar
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.component.theme.BrirotecTypography
import com.brirotec.app.presentation.widget.fileServiceLoader

/**
 * State is fully hoisted, so to expand or collapse the panel the caller must recompose it with a
 * new isCollapsed; the header row here has no click modifier.
 */
@Composable
fun SkuDetailScreen(
  modifier: Modifier = Modifier,
  skuDetailUIModel: SkuDetailUIModel,
  loading: Boolean,
  isAddProduct: Boolean,
  isCollapsed: Boolean
) {
  // The 32.dp spacing separates the header, the image and the field column; the inner column uses
  // its own tighter spacing.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(32.dp)
  ) {
    if (loading) {
      // Loading replaces everything, including the header. The align call works because this sits
      // inside the Column's scope.
      StaffincProgressBar(Modifier.align(Alignment.CenterHorizontally))
    } else {
      TitleCollapsibleSection(
        modifier = Modifier
          .fillMaxWidth()
          .padding(8.dp),
        title = stringResource(R.string.title_detail_product),
        isCollapsed = isCollapsed
      )

      // When collapsed, only the header is composed, so the image request and field texts are
      // skipped entirely.
      if (!isCollapsed) {
        // orEmpty turns a null skuImage into an empty string, which ProductSkuImage treats as "no
        // image" and answers with the static placeholder.
        ProductSkuImage(skuDetailUIModel.skuImage.orEmpty())

        // The safe call means a null standardPrice skips formatRupiah and hands null straight to
        // toDashIfEmpty, so both prices rely on it accepting a nullable String.
        val stdPrice =
          skuDetailUIModel.standardPrice?.formatRupiah().toDashIfEmpty
        val discPrice =
          skuDetailUIModel.discountPrice?.formatRupiah().toDashIfEmpty

        Column(
          verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
          // The name headline appears only outside add-product mode. The "SKU name" field below is
          // shown in both modes, so in view mode the name appears twice.
          if (isAddProduct.not()) {
            Text(
              text = skuDetailUIModel.skuName.toDashIfEmpty,
              style = BrirotecTypography.Title3.style
            )
          }
          FieldScreen(
            title = stringResource(R.string.sku_name_text),
            value = skuDetailUIModel.skuName.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.sku_code_text),
            value = skuDetailUIModel.skuCode.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.uom_text),
            value = skuDetailUIModel.uom.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.title_product_group),
            value = skuDetailUIModel.productGroup.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.title_category),
            value = skuDetailUIModel.category.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.title_brand),
            value = skuDetailUIModel.brandName.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.title_product_name),
            value = skuDetailUIModel.productName.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.title_sku_variant),
            value = skuDetailUIModel.skuVariant.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.standard_price_text),
            value = stdPrice
          )
          FieldScreen(
            title = stringResource(R.string.discounted_price_text),
            value = discPrice
          )

          // The divider splits the descriptive fields above from the code fields below; the order
          // of FieldScreen calls is the order shown on screen.
          Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Colors.neutral10
          )

          FieldScreen(
            title = stringResource(R.string.product_group_code_text),
            value = skuDetailUIModel.productGroupCode.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.category_code_text),
            value = skuDetailUIModel.categoryCode.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.brand_code_text),
            value = skuDetailUIModel.brandCode.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.product_code_text),
            value = skuDetailUIModel.productCode.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.sku_variant_code_text),
            value = skuDetailUIModel.skuVariantCode.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.segment_text),
            value = skuDetailUIModel.segment.toDashIfEmpty
          )
          FieldScreen(
            title = stringResource(R.string.product_description_text),
            value = skuDetailUIModel.productDescription.toDashIfEmpty
          )
        }
      }
    }
  }
}

/**
 * Stacks a label over its value with 4.dp between them, both in Title4 style. The explicit
 * FontWeight.Normal on the value takes precedence over the style's weight, while the label keeps
 * whatever weight Title4 defines.
 */
@Composable
private fun FieldScreen(
  modifier: Modifier = Modifier,
  title: String,
  value: String
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    Text(
      text = title,
      style = BrirotecTypography.Title4.style
    )
    Text(
      text = value,
      fontWeight = FontWeight.Normal,
      style = BrirotecTypography.Title4.style
    )
  }
}

/**
 * A non-empty path loads through fileServiceLoader with the placeholder drawable painted while the
 * request is pending. An empty path draws that same drawable directly. Both branches share the
 * modifier chain, so the slot keeps the same size either way.
 */
@Composable
private fun ProductSkuImage(skuImage: String) {
  if (skuImage.isNotEmpty()) AsyncImage(
    model = fileServiceLoader(skuImage),
    contentDescription = "image sku detail",
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .aspectRatio(1f),
    placeholder = rememberAsyncImagePainter(model = R.drawable.ic_staffinc_placeholder)
  ) else Image(
    painter = painterResource(id = R.drawable.ic_staffinc_placeholder),
    contentDescription = "image sku detail",
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .aspectRatio(1f),
  )
}

/**
 * Lays out the title on the left and the arrow on the right through SpaceBetween. The arrow points
 * down when collapsed and up when expanded. Its null contentDescription marks it as decorative for
 * accessibility services.
 */
@Composable
private fun TitleCollapsibleSection(
  modifier: Modifier = Modifier,
  title: String,
  isCollapsed: Boolean
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    Text(
      text = title,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold
    )
    Icon(
      painter = painterResource(
        if (isCollapsed) R.drawable.ic_arrow_down_greyish else R.drawable.ic_arrow_up_greyish
      ),
      contentDescription = null
    )
  }
}

// Preview section
@Preview
@Composable
private fun SkuDetailScreenCollapsedPreview() {
  // The padding modifier is passed into SkuDetailScreen, while the surrounding Box only supplies a
  // white background so the preview resembles the real surface.
  val modifier = Modifier.padding(16.dp)
  Box(Modifier.background(Color.White)) {
    SkuDetailScreen(
      modifier = modifier,
      skuDetailUIModel = SkuDetailUIModel.createDummy(),
      loading = false,
      isAddProduct = false,
      isCollapsed = true
    )
  }
}

/**
 * Unlike the collapsed preview, this one composes the image branch and every field, so it is the
 * one to check after changing field order or spacing.
 */
@Preview
@Composable
private fun SkuDetailScreenExpandedPreview() {
  val modifier = Modifier.padding(16.dp)
  Box(Modifier.background(Color.White)) {
    SkuDetailScreen(
      modifier = modifier,
      skuDetailUIModel = SkuDetailUIModel.createDummy(),
      loading = false,
      isAddProduct = false,
      isCollapsed = false
    )
  }
}

/**
 * The two header previews differ only in isCollapsed, which shows both arrow drawables side by
 * side in the preview pane.
 */
@Preview
@Composable
private fun TitleCollapsibleSectionCollapsedPreview() {
  val modifier = Modifier
    .fillMaxWidth()
    .padding(16.dp)
  Box(Modifier.background(Color.White)) {
    TitleCollapsibleSection(
      modifier = modifier,
      title = stringResource(R.string.title_detail_product),
      isCollapsed = true
    )
  }
}

@Preview
@Composable
private fun TitleCollapsibleSectionExpandedPreview() {
  val modifier = Modifier
    .fillMaxWidth()
    .padding(16.dp)
  Box(Modifier.background(Color.White)) {
    TitleCollapsibleSection(
      modifier = modifier,
      title = stringResource(R.string.title_detail_product),
      isCollapsed = false
    )
  }
}

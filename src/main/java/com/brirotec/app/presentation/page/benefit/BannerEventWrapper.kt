/*
 * Carries a tapped benefit banner's title, comma-joined tags, category and id into tracking event
 * properties.
 */
package com.brirotec.app.presentation.page.benefit

@Deprecated(
    message = "this class is unused since v2.9 because now benefit is migrated to EWA",
    level = DeprecationLevel.WARNING
)
data class BannerEventWrapper(
    val title: String,
    val bannerTags: String,
    val category: String,
    val id: String
)

/*
 * Holds immutable benefit screen state: a general loading flag plus category, benefit and tag
 * lists, which default to false and empty lists.
 */
package com.brirotec.app.presentation.page.benefit.v2

import com.brirotec.app.data.remote.model.BannerCategory
import com.brirotec.app.data.remote.model.Benefit

@Deprecated("this class is unused since v2.9 because now benefit is migrated to EWA",
    level = DeprecationLevel.WARNING,
)
/**
 * As a data class, updates go through copy(), which replaces only the named fields.
 */
data class BenefitV2State(val isLoadingGeneral: Boolean = false,
                          val benefitCategories: List<BannerCategory.Category> = emptyList(),
                          val workerCategories: List<BannerCategory.Category> = emptyList(),
                          val benefits: List<Benefit> = emptyList(),
                          val tags: List<String> = emptyList())

/*
 * Loads one page of provinces for the partner filter as the body of an Orbit intent run against
 * the given view model. It first reduces the query into state. Outside a refresh, it skips the
 * request when the held list already reaches provinceTotal. Otherwise it fetches the next 20 after
 * those already held. A thrown failure or an unsuccessful response reduces state and posts an
 * Error effect. On success the merged list is reduced; an empty-query refresh is kept as the view
 * model's default provinces, and any other call posts the drop-down items as a CollectFilterItem
 * effect.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Province
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import retrofit2.Response

internal class PartnerFilterViewModelGetProvinceClosure(
    private val isRefresh: Boolean,
    private val query: String?,
    private val model: PartnerFilterViewModel,
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        // A refresh reduces with the query as given, even if it is null or empty. Otherwise only a
        // query that toNullIfEmpty leaves non-null is reduced, so paging keeps the stored
        // lastQuery.
        if (isRefresh) syntax.reduce(PartnerFilterViewModelGetProvinceClosure1x1(query))
        else query?.toNullIfEmpty?.let { combineQuery ->
            syntax.reduce(PartnerFilterViewModelGetProvinceClosure1x2x1(combineQuery))
        }

        // stop if on limit
        if (syntax.state.provinceTotal <= syntax.state.provinces.orEmpty().size && !isRefresh) {
            syntax.reduce(PartnerFilterViewModelGetProvinceClosure1x3)
            return
        }

        val response: Response<BaseResponseData<Province>> = try {
            // skip is the count already held, so each call asks for the next page. q is read back
            // from state after the reduce above.
            model.partnerUseCase.getProvinces(
                q = syntax.state.lastQuery.orEmpty(),
                skip = syntax.state.provinces.orEmpty().size,
                limit = 20,
            )
        } catch (throwable: Throwable) {
            syntax.reduce(PartnerFilterViewModelGetProvinceClosure1x5x1)
            syntax.postSideEffect(PartnerFilterEffect.Error(throwable))
            return
        }

        // An unsuccessful response clears the loading flag and is reported like a thrown failure.
        if (!response.isSuccessful) {
            syntax.reduce(PartnerFilterViewModelGetProvinceClosure1x5x1)
            syntax.postSideEffect(PartnerFilterEffect.Error(Throwable(response.message())))
            return
        }

        val entity: BaseResponseData<Province>? = response.body()
        val provinces: List<Province>? = entity?.data
        val current: List<Province> = syntax.state.provinces.orEmpty()
        // Example: 20 held plus 20 fetched with 5 repeats gives 35, in first-seen order; the list
        // is always cut at 100.
        val combined = (current + provinces.orEmpty()).toSet().toList().take(100)
        syntax.reduce(PartnerFilterViewModelGetProvinceClosure1x6x1(combined, response))

        if (query.isNullOrEmpty() && isRefresh) {
            model.defaultProvince = combined
            // A missing body or total falls back to the merged size.
            model.defaultProvinceTotal = entity?.total ?: combined.size
        } else {
            val dropDown = model.run { syntax.provinceDropDownValues() }
            syntax.postSideEffect(
                sideEffect = PartnerFilterEffect.CollectFilterItem(
                    items = dropDown,
                    type = PartnerFilterDialogType.SingleSelect.Province,
                )
            )
        }
    }
}

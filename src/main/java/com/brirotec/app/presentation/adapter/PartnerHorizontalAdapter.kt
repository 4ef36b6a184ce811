/*
 * Shows up to ten partner cards in a horizontal RecyclerView, optionally followed by a single "see
 * more" arrow row. updateList stores the list and the arrow flag. getItemCount caps the rows, and
 * getItemViewType hands each position to onCreateViewHolder, which picks a partner card below
 * MAX_ITEM and the arrow holder from there on. Each bound card formats its name, location,
 * distance and last visit, colours the distance against the geofence, and routes its buttons to
 * the constructor callbacks, which the inner holders reach through the outer instance.
 */
package com.brirotec.app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.extension.view.loadImage
import com.brirotec.app.databinding.ItemArrowMoreBinding
import com.brirotec.app.databinding.ItemPartnerHorizontalBinding
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import kotlin.math.roundToInt

class PartnerHorizontalAdapter(
    private val seeMore: () -> Unit,
    private val openLocationAction: (Double?, Double?) -> Unit,
    private val contactAction: (phone: String, whatsapp: String?) -> Unit,
    private val onClickItem: (item: PartnerItemUiModel) -> Unit,
    private val onClickCheckIn: (item: PartnerItemUiModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * MAX_ITEM both caps the cards and is the position of the arrow row, so the arrow sits at
         * index 10.
         */
        private const val MAX_ITEM = 10
    }

    /**
     * Set only by updateList, so no arrow row shows before the first call.
     */
    private var isShowArrowMore = false
    /**
     * Replaced wholesale by updateList and may hold more than MAX_ITEM entries, of which only the
     * first ten are shown.
     */
    private var items: List<PartnerItemUiModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because the view type equals the position, positions 0 to 9 get a partner card and
        // position 10 gets the arrow holder.
        return if (viewType < MAX_ITEM) itemPartnerHorizontalBinding(parent) else itemArrowMoreBinding(parent)
    }

    private fun itemPartnerHorizontalBinding(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPartnerHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun itemArrowMoreBinding(parent: ViewGroup): MoreHolder {
        return MoreHolder(ItemArrowMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // Caps the partner rows at MAX_ITEM and adds one "see more" row when the arrow is shown
        // over a full list. For example, 25 items with the arrow give 11 rows and 4 items give 4 rows.
        val count = if (items.size <= MAX_ITEM) items.size else MAX_ITEM
        return if (isShowArrowMore && count == MAX_ITEM) MAX_ITEM + 1 else count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type check guards the cast; any other holder falls through to the arrow
        // branch, which binds only if it is a MoreHolder.
        if (position < MAX_ITEM && holder is ViewHolder) {
            holder.bind(items[position])
        } else {
            (holder as? MoreHolder)?.bind()
        }
    }

    fun updateList(newItems: List<PartnerItemUiModel>, total: Int, isShowArrowMore: Boolean? = null) {
        // An explicit flag overrides the default, which shows the arrow when total exceeds
        // MAX_ITEM: total 12 with a null flag gives true, and total 8 gives false.
        this.isShowArrowMore = isShowArrowMore ?: (total > MAX_ITEM)
        this.items = newItems
        // Every row is rebound, since both the list and the arrow row may change.
        notifyDataSetChanged()
    }

    // The position doubles as view type so positions from MAX_ITEM on get the "see more" holder
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(private val itemBinding: ItemPartnerHorizontalBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PartnerItemUiModel) {
            with(itemBinding) {
                val context = root.context

                tvTitle.text = buildString {
                    // The external id and a bullet go before the name only when toNullIfEmpty
                    // yields non-null, e.g. "P01" and "Toko A" give "P01 • Toko A".
                    if (item.externalId?.toNullIfEmpty != null) {
                        append(item.externalId + " • ")
                    }
                    append(item.name.toDashIfEmpty)
                }
                tvLocation.text = buildString {
                    // A null province shows "-"; otherwise province, city and district are joined
                    // with ", ", and both separators are appended even when city or district is
                    // null.
                    if (item.location?.provinceName == null) {
                        append("-")
                    } else {
                        item.location?.provinceName?.let { append(it) }
                        append(", ")
                        item.location?.cityName?.let { append(it) }
                        append(", ")
                        item.location?.districtName?.let { append(it) }
                    }
                }
                item.distance?.let { distance ->
                    if (distance >= 1000) {
                        // Distances from 1000 m show kilometres with one decimal and a trailing
                        // ".0" dropped: 1234 gives "1.2km" and 2000 gives "2km".
                        tvDistance.text = String.format("%.1f", distance / 1000).replace(".0", "") + "km"
                    } else {
                        // Below 1000 m the metres are rounded, so 849.6 shows "850m".
                        tvDistance.text = distance.roundToInt().toString() + "m"
                    }
                    // Within the geofence radius the badge is green, otherwise red; with radius
                    // 100, a distance of 80 is green. A null radius counts as 0, so only a
                    // distance of 0 is green then.
                    if (item.distance!! <= (item.geofenceRadius ?: 0.0)) {
                        tvDistance.setTextColor(ContextCompat.getColor(context, R.color.green70))
                        cardDistance.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green5))
                    } else {
                        tvDistance.setTextColor(ContextCompat.getColor(context, R.color.red70))
                        cardDistance.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red5))
                    }
                } ?: run {
                    // With no distance, the badge shows fixed text in neutral colours.
                    tvDistance.text = "Tidak tersedia"
                    tvDistance.setTextColor(ContextCompat.getColor(context, R.color.neutral60))
                    cardDistance.setCardBackgroundColor(ContextCompat.getColor(context, R.color.neutral5))
                }
                tvAddress.text = item.address.toDashIfEmpty
                // A null or empty lastVisitedAt shows the not_yet_title string; otherwise the date
                // is formatted with DATE_SIMPLE_MONTH and the visitor's name is appended.
                tvVisitedValue.text = if ((item.lastVisitedAt ?: "").isEmpty()) {
                    itemView.context.getString(R.string.not_yet_title)
                } else {
                    DateHelper.convertResponseTimeToString(
                        item.lastVisitedAt ?: "",
                        DatePattern.DATE_SIMPLE_MONTH
                    ) + " oleh ${item.lastVisitedBy.toDashIfEmpty}"
                }

                // No image load is made when thumbnailUrl is null.
                item.image?.thumbnailUrl?.let { image ->
                    imagePartner.loadImage(image)
                }

                // Listeners are reset on every bind, so each click reports the item currently
                // bound.
                btnCheckin.setOnClickListener {
                    onClickCheckIn.invoke(item)
                }
                btnLocation.setOnClickListener {
                    // Longitude is passed first and latitude second.
                    openLocationAction.invoke(item.geoLocation?.longitude, item.geoLocation?.latitude)
                }
                // Without a geoLocation the button is disabled, so a tap cannot send two nulls.
                btnLocation.isEnabled = item.geoLocation != null
                btnContact.setOnClickListener {
                    // A null phone is passed as an empty string, while the WhatsApp number may
                    // stay null.
                    contactAction.invoke(item.picPhoneNumber ?: "", item.picWhatsappNumber)
                }

                root.setOnClickListener {
                    onClickItem.invoke(item)
                }
            }
        }
    }


    /**
     * Its button forwards to seeMore, which receives no item.
     */
    inner class MoreHolder(private val itemBinding: ItemArrowMoreBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind() {
            itemBinding.btnSeeMore.setOnClickListener {
                seeMore.invoke()
            }
        }
    }
}

/*
 * Holds a partner as the UI shows it and turns it into display strings, colors and an
 * AddPartnerSelected form model. PartnerItemUiModel and its nested Location, PartnerDetail, Image
 * and GeoLocation are parcelled by hand. Each writer puts its fields in a fixed order and puts a 1
 * or 0 presence flag before nullable numbers and nested objects, and the matching reader must take
 * them back in exactly that order. PartnerStatus maps raw status text onto Active, InActive or
 * Undefined, which choose the badge colors. The companion helpers format distances and last-visit
 * text.
 */
package com.brirotec.app.presentation.page.partner.data

import com.brirotec.app.core.extension.data_type.toPhoneFormat
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected
import android.os.Parcel
import android.os.Parcelable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.presentation.component.theme.Colors
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

/**
 * A null receiver yields an AddPartnerSelected whose fields are all null.
 */
fun PartnerItemUiModel?.toAddPartnerSelected() = AddPartnerSelected(
    partnerName = this?.name,
    partnerDescription = this?.detail?.description,
    partnerPhotoThumbnailUrl = this?.image?.thumbnailUrl,
    partnerPhotoUrl = this?.image?.fileUrl,
    partnerChannelType = this?.detail?.channelType,
    partnerPICName = this?.detail?.partnerPICName,
    partnerPhone = this?.picPhoneNumber?.toPhoneFormat(""),
    partnerWhatsapp = this?.picWhatsappNumber?.toPhoneFormat(""),
    partnerEmail = this?.detail?.partnerPICEmail,
    partnerProvinceId = this?.location?.provinceId,
    partnerProvinceName = this?.location?.provinceName,
    partnerCityId = this?.location?.cityId,
    partnerCityName = this?.location?.cityName,
    partnerDistrictId = this?.location?.districtId,
    partnerDistrictName = this?.location?.districtName,
    partnerAddress = this?.address,
    partnerLocation = this?.geoLocation?.let {
        // This Location is the imported remote model, not the nested PartnerItemUiModel.Location.
        // It is built only when geoLocation is non-null. A missing address becomes an empty
        // string, and a missing latitude or longitude becomes 0.0, so a geoLocation with null
        // coordinates still gives a Location at 0.0, 0.0.
        Location(
            this.address
                ?: "",
            it.latitude
                ?: 0.0,
            it.longitude
                ?: 0.0,
            "key"
        )
    },
    partnerStageName = this?.detail?.stage,
    partnerExternalName = this?.externalId,
    partnerStatus = this?.detail?.status
)

/**
 * Every field defaults to null, so PartnerItemUiModel() is valid; for such an instance
 * buildLocation returns "-" and buildContact holds two nulls.
 */
data class PartnerItemUiModel(
    val id: Int? = null,
    val name: String? = null,
    val picPhoneNumber: String? = null,
    val picWhatsappNumber: String? = null,
    val externalId: String? = null,
    val location: Location? = null,
    val distance: Double? = null,
    val address: String? = null,
    val locationUrl: String? = null,
    val geoLocation: GeoLocation? = null,
    val geofenceRadius: Double? = null,
    val lastVisitedBy: String? = null,
    val lastVisitedAt: String? = null,
    val image: Image? = null,
    val detail: PartnerDetail? = null,
) : Parcelable {
    // Holds region names and ids, parcelled as the three names followed by the three ids, each id
    // behind its own presence flag.
    data class Location(
        val districtName: String? = null,
        val cityName: String? = null,
        val provinceName: String? = null,
        val cityId: Int? = null,
        val districtId: Int? = null,
        val provinceId: Int? = null,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Location> {
            /**
             * Reads the fields in constructor order. Each id reads its 0/1 flag first and reads
             * the value only after a 1, so writeToParcel must keep this exact order.
             */
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(districtName)
            parcel.writeString(cityName)
            parcel.writeString(provinceName)
            // A null id writes only the 0 flag and no value, which is why the reader skips the
            // value read on 0.
            if (cityId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(cityId)
            }
            if (districtId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(districtId)
            }
            if (provinceId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(provinceId)
            }
        }
    }

    // Sealed, so the when branches in toTextColor and toBackgroundColor cover Active, InActive and
    // Undefined with no else branch. text is the label shown to the user and value is the code
    // form.
    sealed class PartnerStatus(
        open val text: String,
        open val value: String,
    ) : Parcelable {

        companion object {
            /**
             * Returns true for null and for any Undefined, whatever text or value that Undefined
             * carries.
             */
            fun PartnerStatus?.isNullOrUndefined(): Boolean {
                return this == null || this is Undefined
            }

            /**
             * Never returns null: a null status becomes a new Undefined with the default "-" text.
             */
            fun PartnerStatus?.orUndefined(): PartnerStatus {
                return this ?: Undefined()
            }

            /**
             * Compares lowercased strings against both label sets. For example, "ACTIVE" and
             * "aktif" give Active, "Tidak Aktif" and "inactive" give InActive, and anything else
             * gives Undefined. Because InActive.value is "Inactive", it maps back to InActive.
             */
            fun String.toPartnerStatus(): PartnerStatus {
                val value = this
                return when {
                    value.lowercase() == "Active".lowercase() ||
                            value.lowercase() == "Aktif".lowercase() ->
                        PartnerStatus.Active()

                    value.lowercase() == "InActive".lowercase() ||
                            value.lowercase() == "Tidak Aktif".lowercase() ->
                        PartnerStatus.InActive()

                    else -> PartnerStatus.Undefined()
                }
            }

            /**
             * Undefined uses the same red as InActive, and only Active is green; toBackgroundColor
             * below follows the same split.
             */
            fun PartnerStatus.toTextColor() = when (this) {
                is Active -> Colors.green70
                is InActive, is Undefined -> Colors.red70
            }

            fun PartnerStatus.toBackgroundColor() = when (this) {
                is Active -> Colors.green5
                is InActive, is Undefined -> Colors.red5
            }
        }

        /**
         * Parcelize generates the parcel code for each subtype. PartnerDetail writes status with
         * writeParcelable, which records the concrete subtype's class, so the same subtype is
         * restored.
         */
        @Parcelize
        data class Active(
            override val text: String = "Aktif",
            override val value: String = "Active",
        ) : PartnerStatus(text, value), Parcelable

        @Parcelize
        data class InActive(
            override val text: String = "Tidak Aktif",
            override val value: String = "Inactive",
        ) : PartnerStatus(text, value), Parcelable

        @Parcelize
        data class Undefined(
            override val text: String = "-",
            override val value: String = "",
        ) : PartnerStatus(text, value), Parcelable
    }

    // status is the only non-null field. Its reader asserts non-null with !!, which relies on
    // writeToParcel always writing a status.
    data class PartnerDetail(
        val status: PartnerStatus,
        val description: String?,
        val stage: String?,
        val channelType: String?,
        val agentId: Int?,
        val agentName: String?,
        val agentPhoneNumber: String?,
        val teamLeaderId: Int?,
        val teamLeaderName: String?,
        val partnerPICName: String?,
        val partnerPICEmail: String?,
        val country: String?,
        val address: String?,
        val locationUrl: String?,
        val radius: Double?,
    ) : Parcelable {
        /**
         * Formats radius through toDistance, so 250.0 gives "250m" and 1500.0 gives "1.5km"; a
         * null radius gives null.
         */
        fun buildRadius(): String? {
            return radius?.toDistance()
        }

        companion object CREATOR : Parcelable.Creator<PartnerDetail> {
            /**
             * Reads the fields in writeToParcel's order. agentId, teamLeaderId and radius each sit
             * behind a 0/1 presence flag, and status is loaded with this class's class loader.
             */
            override fun createFromParcel(parcel: Parcel): PartnerDetail {
                return PartnerDetail(
                    parcel.readParcelable(PartnerDetail::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<PartnerDetail?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(status, flags)
            parcel.writeString(description)
            parcel.writeString(stage)
            parcel.writeString(channelType)
            if (agentId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(agentId)
            }
            parcel.writeString(agentName)
            parcel.writeString(agentPhoneNumber)
            if (teamLeaderId == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(teamLeaderId)
            }
            parcel.writeString(teamLeaderName)
            parcel.writeString(partnerPICName)
            parcel.writeString(partnerPICEmail)
            parcel.writeString(country)
            parcel.writeString(address)
            parcel.writeString(locationUrl)
            if (radius == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(radius)
            }
        }
    }

    // Holds three nullable strings that need no flags, because writeString and readString carry
    // null themselves.
    data class Image(
        val fileUrl: String? = null,
        val mimeType: String? = null,
        val thumbnailUrl: String? = null,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fileUrl)
            parcel.writeString(mimeType)
            parcel.writeString(thumbnailUrl)
        }
    }

    // The latitude and longitude getters treat index 0 of coordinates as latitude and index 1 as
    // longitude.
    data class GeoLocation(
        val type: String? = null,
        val coordinates: List<Double?>? = null,
    ) : Parcelable {
        /**
         * If coordinates is non-null, it must hold at least one entry for latitude and two for
         * longitude, because get throws on a shorter list.
         */
        val latitude get() = coordinates?.get(0)

        val longitude get() = coordinates?.get(1)

        companion object CREATOR : Parcelable.Creator<GeoLocation> {
            // The list is parcelled as a presence flag, a size, and then a flag and a value for
            // each entry, so null entries survive the round trip. A null list comes back as null,
            // and a non-null list comes back as an ArrayList.
            override fun createFromParcel(parcel: Parcel): GeoLocation {
                return GeoLocation(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else arrayListOf<Double?>().apply {
                        repeat(parcel.readInt()) {
                            add(if (parcel.readInt() == 0) null else parcel.readDouble())
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<GeoLocation?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            // Mirrors createFromParcel: the list flag, the size, then each entry's flag and value,
            // in list order.
            if (coordinates == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(coordinates.size)
                coordinates.forEach {
                    if (it == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeDouble(it)
                    }
                }
            }
        }
    }

    data class PartnerContact(
        val phoneNumber: String?,
        val whatsappNumber: String?,
    )

    // Reads the fields in the order written by writeToParcel; a leading 0 marks a null value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else Location.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else GeoLocation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else Image.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else PartnerDetail.CREATOR.createFromParcel(parcel)
    )

    companion object {
        /**
         * Inlined, so the dateVisit lambda is inlined at the call site. When lastVisitedAt is set,
         * the result is dateVisit(lastVisitedAt), then " oleh ", then lastVisitedBy passed through
         * toDashIfEmpty; for example, "D" and "U" give "D oleh U". When lastVisitedAt is null,
         * notYetVisitedString is returned and dateVisit is never called.
         */
        inline fun PartnerItemUiModel.toLastVisited(
            notYetVisitedString: String,
            dateVisit: (string: String) -> String
        ): String {
            return if (this.lastVisitedAt != null) {
                "${dateVisit(this.lastVisitedAt)} oleh ${this.lastVisitedBy.toDashIfEmpty}"
            } else {
                notYetVisitedString
            }
        }

        /**
         * Zero or negative gives "Tidak tersedia". Below 1000 the value is shown as rounded
         * metres, so 452.6 gives "453m" and 999.6 gives "1000m". From 1000 up, the value is shown
         * in km with one decimal, with ".0" removed: 1500.0 gives "1.5km" and 2000.0 gives "2.0"
         * and then "2km".
         */
        fun Double.toDistance(): String {
            return when {
                this <= 0.0 -> "Tidak tersedia"
                this > 0.0 && this < 1000.0 -> "${this.roundToInt()}m"
                else -> "${
                    String.format(
                        "%.1f",
                        this.div(1000.0)
                    ).replace(".0", "")
                }km"
            }
        }

        /**
         * The radius bound is inclusive. With radius 100.0, a distance of 100.0 is green70, 120.0
         * is red70, and 0.0 or less is neutral60.
         */
        fun Double.toDistanceTextColor(radius: Double) = when {
            this <= 0.0 -> Colors.neutral60
            this > 0.0 && this <= radius -> Colors.green70
            else -> Colors.red70
        }

        /**
         * Uses the same thresholds as toDistanceTextColor, so a badge's text and background always
         * fall in the same band.
         */
        fun Double.toDistanceBackgroundColor(radius: Double) = when {
            this <= 0.0 -> Colors.neutral5
            this > 0.0 && this <= radius -> Colors.green5
            else -> Colors.red5
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PartnerItemUiModel> = object : Parcelable.Creator<PartnerItemUiModel> {
            override fun createFromParcel(parcel: Parcel): PartnerItemUiModel {
                return PartnerItemUiModel(parcel)
            }

            override fun newArray(size: Int): Array<PartnerItemUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order here must match the private constructor exactly, so a new field has to be
    // added at the same position in both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(picPhoneNumber)
        parcel.writeString(picWhatsappNumber)
        parcel.writeString(externalId)
        // A nested object gets its 1 flag here and then writes its own fields with no flag. The
        // private constructor mirrors this by reading the flag before it calls the nested CREATOR.
        if (location == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (distance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(address)
        parcel.writeString(locationUrl)
        if (geoLocation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            geoLocation.writeToParcel(parcel, flags)
        }
        if (geofenceRadius == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(geofenceRadius)
        }
        parcel.writeString(lastVisitedBy)
        parcel.writeString(lastVisitedAt)
        if (image == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (detail == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            detail.writeToParcel(parcel, flags)
        }
    }

    // Gives "-" when provinceName is null. Otherwise it always writes both separators, so province
    // "A", city "B" and district "C" give "A, B, C", and province "A" with no city or district
    // gives "A, , ".
    fun buildLocation(): String {
        val value = StringBuilder()

        if (this.location?.provinceName == null) {
            value.append("-")
        } else {
            // Adding provinceName
            value.append(location.provinceName)
            value.append(", ")

            // Adding cityName
            location.cityName?.let(value::append)
            value.append(", ")

            // Adding districtName
            location.districtName?.let(value::append)
        }

        return value.toString()
    }

    fun buildNameWithId(): String {
        val value = StringBuilder()

        // The prefix is added only when externalId is non-null and not empty by toNullIfEmpty. For
        // example, externalId "P01" and name "Shop" give "P01 • Shop".
        if (externalId != null && externalId.toNullIfEmpty != null) value.append("$externalId • ")
        value.append(name.toDashIfEmpty)

        return value.toString()
    }

    // Copies only the phone and WhatsApp numbers, unformatted and possibly null.
    fun buildContact() = PartnerContact(picPhoneNumber, picWhatsappNumber)
}

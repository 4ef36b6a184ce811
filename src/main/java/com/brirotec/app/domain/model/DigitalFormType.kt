/*
 * Defines three parcelable singleton form kinds and converts them to and from lowercase strings.
 * Conversion is lenient in both directions: a null type is written as custom, and any unrecognised
 * text is read back as Custom. Each of the three objects therefore survives a round trip through
 * toStringValue and toDigitalFormType unchanged.
 */
package com.brirotec.app.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
sealed interface DigitalFormType : Parcelable {
    @Stable
    @Parcelize
    object Custom : DigitalFormType

    @Stable
    @Parcelize
    object Stock : DigitalFormType

    @Stable
    @Parcelize
    object Sales : DigitalFormType

    companion object {
        /**
         * Returns the receiver when it is non-null, otherwise defaultType, which is Custom unless
         * the caller passes another kind.
         */
        fun DigitalFormType?.orDefault(defaultType: DigitalFormType = Custom): DigitalFormType {
            return this ?: defaultType
        }

        private const val TYPE_CUSTOM = "custom"
        private const val TYPE_STOCK = "stock"
        private const val TYPE_SALES = "sales"

        // A missing type is written as the custom type.
        fun DigitalFormType?.toStringValue(): String {
            return when(this) {
                Sales -> TYPE_SALES
                Stock -> TYPE_STOCK
                Custom, null -> TYPE_CUSTOM
            }
        }

        /**
         * Matching is exact and case-sensitive, so any other text, including a different letter
         * case, becomes Custom.
         */
        fun String.toDigitalFormType(): DigitalFormType {
            return when(this){
                TYPE_CUSTOM -> Custom
                TYPE_STOCK -> Stock
                TYPE_SALES -> Sales
                else -> Custom
            }
        }
    }
}

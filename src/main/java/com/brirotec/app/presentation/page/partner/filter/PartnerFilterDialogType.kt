/*
 * Identifies each filter dialog by a numeric ref from 0 to 9, with every ref used once. The types
 * are split into single-choice and multi-choice groups, and a ref is mapped back to its object
 * through the fromRef lookups. Each lookup falls back to a default for null or unknown refs
 * instead of failing, so a bad ref still yields a valid dialog type.
 */
package com.brirotec.app.presentation.page.partner.filter

sealed class PartnerFilterDialogType(val ref: Int) {

    sealed class SingleSelect(ref: Int) : PartnerFilterDialogType(ref) {

        object ChannelType : SingleSelect(0)

        object Stage : SingleSelect(1)

        object Province : SingleSelect(6)

        object City : SingleSelect(7)

        object LastVisits : SingleSelect(9)

        companion object {
            /**
             * This only matches refs in the single-select group. A multi-select ref falls to
             * ChannelType, so fromRef(2) returns ChannelType and not Agent, and null or 0 also
             * gives ChannelType.
             */
            fun fromRef(ref: Int?) = when (ref) {
                1 -> Stage
                6 -> Province
                7 -> City
                9 -> LastVisits
                else -> ChannelType
            }
        }
    }

    sealed class MultiSelect(ref: Int) : PartnerFilterDialogType(ref) {

        object Agent : MultiSelect(2)

        object ExternalId : MultiSelect(3)

        object PicPhoneNumber : MultiSelect(4)

        object InternalId : MultiSelect(5)

        object Districts : MultiSelect(8)

        companion object {
            /**
             * The default is Agent, so ref 2, null, or a single-select ref such as 1 all return
             * Agent.
             */
            fun fromRef(ref: Int?) = when (ref) {
                3 -> ExternalId
                4 -> PicPhoneNumber
                5 -> InternalId
                8 -> Districts
                else -> Agent
            }
        }


    }

    companion object {
        /**
         * This covers refs 1 to 9 across both groups. Any other value, including 0 and null,
         * returns SingleSelect.ChannelType, so fromRef(7) returns SingleSelect.City and
         * fromRef(42) returns ChannelType.
         */
        fun fromRef(ref: Int?) = when (ref) {
            1 -> SingleSelect.Stage
            2 -> MultiSelect.Agent
            3 -> MultiSelect.ExternalId
            4 -> MultiSelect.PicPhoneNumber
            5 -> MultiSelect.InternalId
            6 -> SingleSelect.Province
            7 -> SingleSelect.City
            8 -> MultiSelect.Districts
            9 -> SingleSelect.LastVisits
            else -> SingleSelect.ChannelType
        }
    }

}

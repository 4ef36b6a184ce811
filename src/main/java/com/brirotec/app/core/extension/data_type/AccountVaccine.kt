/*
 * Vaccination stages from NOT_VACCINATED to BOOSTER, each paired with a display string resource.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class AccountVaccine(
    var nameRes: Int,
) {
    NOT_VACCINATED(R.string.vaccine_not_vaccinated),
    DOSE_1(R.string.vaccine_dose_1),
    DOSE_2(R.string.vaccine_dose_2),
    BOOSTER(R.string.vaccine_booster),
}

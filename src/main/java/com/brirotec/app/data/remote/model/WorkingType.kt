/*
 * Lists three kinds of working arrangement, each carrying an Indonesian display text in title.
 */
package com.brirotec.app.data.remote.model

enum class WorkingType(var title: String) {
    WORKING_ON_DAY_OFF("Kerja di hari libur"),
    WORKING_ON_NATIONAL_HOLIDAY("Kerja di hari libur nasional"),
    SWAP_SCHEDULE("Tukar jadwal");
}

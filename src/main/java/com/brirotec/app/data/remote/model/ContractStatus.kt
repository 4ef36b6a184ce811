/*
 * Each contract status carries an Indonesian label plus background and text color resource ids.
 * UNDEFINED reuses EXPIRED's label and colors and is what a null status becomes through orEmpty.
 */
package com.brirotec.app.data.remote.model

import com.brirotec.app.R

enum class ContractStatus(val label: String, val bgColor: Int, val textColor: Int) {
    NO_CONTRACT_LOGGED("-", R.color.light_grey, R.color.neutral60),
    WAITING_TO_SUBMIT("Menunggu TTD", R.color.orange5, R.color.orange50),
    WAITING_FOR_APPROVAL("Menunggu Konfirmasi", R.color.orange5, R.color.orange50),
    NEED_REVISION("Perlu Perbaikan", R.color.red5, R.color.red70),
    SIGNED("Tertanda Tangan", R.color.blue5, R.color.blue70),
    ACTIVE("Aktif", R.color.green5, R.color.green70),
    EXPIRED("Kadaluwarsa", R.color.neutral, R.color.neutral60),
    UNDEFINED("Kadaluwarsa", R.color.neutral, R.color.neutral60),
}

/*
 * Pairs a tab title with the Fragment shown for it in a pager.
 */
package com.brirotec.app.data.remote.model

import androidx.fragment.app.Fragment

data class Pager(
    val title: String,
    val fragment: Fragment
)

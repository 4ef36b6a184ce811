package com.brirotec.app.presentation.page.account.detail

import com.brirotec.app.data.remote.model.AccountDetail

// Maps an item index to the key of the item at that index.
class AccountDetailScreenAccountDetailScreenInvokeInlinedItemsDefaultClosure2x1x2(
  private val key: Function1<AccountDetail, Any>,
  private val items: List<AccountDetail>,
) : Function1<Int, Any> {
  /**
   * Throws IndexOutOfBoundsException when index is outside items; the key function decides
   * identity, so duplicate keys come from it.
   */
  override fun invoke(index: Int): Any = key(items[index])
}

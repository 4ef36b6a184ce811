package com.brirotec.features.auth.presentation.di

import org.koin.core.context.loadKoinModules

object AuthComponent {

  /**
   * Loads the auth module into the running Koin container.
   */
  fun init() {
    loadKoinModules(authComponent)
  }
}

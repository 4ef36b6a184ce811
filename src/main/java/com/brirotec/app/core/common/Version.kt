package com.brirotec.app.core.common

/** Version comparison, as in :shared:commons. */
typealias Version = com.brirotec.shared.commons.Version

/*
 * Enumerates four sync states; ordinals run from Failed 0 to Undefine 3.
 */
package com.brirotec.app.core.constants

enum class SyncStatus {
    Failed, Synced, Syncing, Undefine
}

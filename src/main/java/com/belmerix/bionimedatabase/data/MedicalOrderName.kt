/*
 * Holds snake_case key strings for dispatch and expired-test options as a plain object rather than
 * a ConfigName subtype, like OperatorName and PMDName.
 */
package com.belmerix.bionimedatabase.data

object MedicalOrderName {
    const val IS_ENABLE_DISPATCH = "is_enable_dispatch"
    const val IS_PENDING_DISPATCH_ALLOW = "is_pending_dispatch_allow"
    const val IS_EMPTY_DISPATCH_ALLOW = "is_empty_dispatch_allow"
    const val IS_SYNC_FAIL_WANING = "is_sync_fail_warning"
    const val IS_AUTO_SELECT_DISPATCH = "is_auto_select_dispatch"
    const val DISPATCH_KEEP_DAY = "dispatch_keep_day"
    const val ALLOW_EXPIRED_TEST = "allow_expired_test"
}

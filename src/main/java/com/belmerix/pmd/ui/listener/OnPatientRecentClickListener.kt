/*
 * Callback interface; its one method receives a clicked recent entry's position.
 */
package com.belmerix.pmd.ui.listener

interface OnPatientRecentClickListener {
    fun onPatientRecentClick(position: Int)
}

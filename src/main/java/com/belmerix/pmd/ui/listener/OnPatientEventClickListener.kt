/*
 * Callback interface; its one method receives a clicked event's position.
 */
package com.belmerix.pmd.ui.listener

interface OnPatientEventClickListener {
    fun onPatientEventClick(position: Int)
}

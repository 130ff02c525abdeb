/*
 * Adds a reloadData hook that readings fragments must implement.
 */
package com.belmerix.pmd.ui.base

abstract class BaseReadingsFragment : BaseFragment(){
    abstract fun reloadData()
}

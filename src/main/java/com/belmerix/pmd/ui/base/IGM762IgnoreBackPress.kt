package com.belmerix.pmd.ui.base

/**
 * Marker interface for pages that ignore the GM762 back-press trigger.
 */
interface IGM762IgnoreBackPress

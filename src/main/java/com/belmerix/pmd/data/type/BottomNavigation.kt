/*
 * Marker interface with no members, implemented by both bottom navigation enums.
 */
package com.belmerix.pmd.data.type

interface BottomNavigation

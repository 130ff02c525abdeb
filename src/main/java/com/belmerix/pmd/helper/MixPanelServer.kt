/*
 * Server region that decides which Mixpanel project token init uses.
 */
package com.belmerix.pmd.helper

enum class MixPanelServer {
    EU, US
}

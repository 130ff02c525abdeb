/*
 * A single navigation target whose string is kept in intentPath.
 */
package com.belmerix.bionimeutils.vo

enum class IntentPath(val intentPath: String) {
    SETTING_SERVER("SettingServer")
}

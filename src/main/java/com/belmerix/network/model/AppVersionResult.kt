/*
 * Holds version info from the server and compares its version string with a local one.
 */
package com.belmerix.network.model

open class AppVersionResult {

    val version = ""

    val releaseNote = ""

    val apkLink = ""

    fun isNewest(version: String): Boolean {
        val regex = "\\d+\\.\\d+\\.\\d+\\.\\d+"

        return if (this.version.matches(regex.toRegex()) && version.matches(regex.toRegex())) {
            val serverVersionArray = this.version.split(".")
            val localVersionArray = version.split(".")

            for (index in serverVersionArray.indices) {
                if (Integer.parseInt(serverVersionArray[index]) > Integer.parseInt(localVersionArray[index])) {
                    return true
                }
                // A lower leading part means the server version is older
                if (Integer.parseInt(serverVersionArray[index]) < Integer.parseInt(localVersionArray[index])) {
                    return false
                }
            }
            false
        } else
            false
    }

}

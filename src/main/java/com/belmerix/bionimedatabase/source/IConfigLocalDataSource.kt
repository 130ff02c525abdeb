/*
 * Reads and writes configuration values keyed by section and name; batch writes report success
 * through a callback, and getServerConfig assembles the server settings.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.ConfigEntity
import com.belmerix.bionimedatabase.data.model.ServerConfigEntity

interface IConfigLocalDataSource {
    fun setConfig(section: String, name: String, value: String)
    fun setConfig(entities: List<ConfigEntity>, result: (Boolean) -> Unit)
    fun getConfig(section: String, name: String): String?
    fun getConfig(section: String, name: String, defaultValue: String): String
    fun getServerConfig(): ServerConfigEntity
}

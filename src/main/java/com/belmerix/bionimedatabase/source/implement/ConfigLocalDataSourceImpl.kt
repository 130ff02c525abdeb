/*
 * Persists configuration through ConfigurationDao, delegating IAppExecutors to the injected
 * executors so diskIO is a member. Writes run inside diskIO tasks as an update-then-insert upsert.
 * Reads call the DAO directly on the calling thread, and getServerConfig combines four of those
 * reads.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.dao.ConfigurationDao
import com.belmerix.bionimedatabase.data.ServerSection
import com.belmerix.bionimedatabase.data.model.ConfigEntity
import com.belmerix.bionimedatabase.data.model.ServerConfigEntity
import com.belmerix.bionimedatabase.source.IConfigLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class ConfigLocalDataSourceImpl(
    private val configDao: ConfigurationDao,
    appExecutor: IAppExecutors
) : IConfigLocalDataSource,
    IAppExecutors by appExecutor {

    override fun setConfig(section: String, name: String, value: String) {
        diskIO.execute {
            // updateIfExist returns the number of rows changed; zero means no row exists for this
            // section and name, so a new entity is inserted instead.
            if (configDao.updateIfExist(section = section, name = name, value = value) == 0) {
                configDao.insertConfig(ConfigEntity(section, name, value))
            }
        }
    }

    override fun setConfig(entities: List<ConfigEntity>, result: (Boolean) -> Unit) {
        diskIO.execute {
            for (configEntity in entities) {
                if (configDao.updateIfExist(section = configEntity.section, name = configEntity.name, value = configEntity.value) == 0) {
                    // A non-positive insert result stops the batch and reports false, and earlier
                    // entries stay written: with three entities failing at the second, the first
                    // remains stored and the third is never tried.
                    if (configDao.insertConfig(configEntity) <= 0) {
                        result(false)
                        return@execute
                    }
                }
            }
            result(true)
        }
    }

    override fun getConfig(section: String, name: String): String? = configDao.getConfigEntity(section, name)?.value

    override fun getConfig(section: String, name: String, defaultValue: String): String = configDao.getConfigEntity(section, name)?.value ?: defaultValue

    override fun getServerConfig(): ServerConfigEntity {
        val server_scheme = getConfig(ServerSection.sectionName, "server_scheme", "")
        val server_uri = getConfig(ServerSection.sectionName, "server_uri", "")
        val server_port = getConfig(ServerSection.sectionName, "server_port", "")
        // A missing or non-numeric value counts as "no infix"
        val server_infix = getConfig(ServerSection.sectionName, "server_infix", "").toIntOrNull() == 1

        return ServerConfigEntity(server_scheme, server_uri, server_port, server_infix)
    }
}

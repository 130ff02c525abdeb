package com.belmerix.bionimedatabase.data

/**
 * Base of the configuration section objects. A section's rows are stored under sectionName, the
 * simple name of the object, e.g. "ServerSection".
 */
abstract class Section {
    val sectionName: String = javaClass.simpleName
}

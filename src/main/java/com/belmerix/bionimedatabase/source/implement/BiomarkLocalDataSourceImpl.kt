/*
 * Implements the biomark local data source contract, which has no operations.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.source.IBiomarkLocalDataSource

class BiomarkLocalDataSourceImpl : IBiomarkLocalDataSource {
}

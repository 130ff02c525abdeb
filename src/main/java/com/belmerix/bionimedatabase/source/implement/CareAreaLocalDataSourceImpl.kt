/*
 * Implements the care area local data source contract, which has no operations.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.source.ICareAreaLocalDataSource

class CareAreaLocalDataSourceImpl : ICareAreaLocalDataSource {
}

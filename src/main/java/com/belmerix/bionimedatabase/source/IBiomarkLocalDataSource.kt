/*
 * Declares an empty local biomark data source contract with no operations.
 */
package com.belmerix.bionimedatabase.source

interface IBiomarkLocalDataSource {
}

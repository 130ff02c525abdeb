/*
 * Declares an empty local care area data source contract with no operations.
 */
package com.belmerix.bionimedatabase.source

interface ICareAreaLocalDataSource {
}

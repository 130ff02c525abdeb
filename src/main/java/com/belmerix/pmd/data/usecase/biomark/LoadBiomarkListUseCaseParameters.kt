/*
 * Holds the cid and puid that pick which biomark list to load.
 */
package com.belmerix.pmd.data.usecase.biomark

data class LoadBiomarkListUseCaseParameters(
    val cid: String,
    val puid: String
)

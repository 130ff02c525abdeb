package com.belmerix.network.type

/**
 * Kind of procedure list of the old POCT procListSync, which sends nothing yet.
 */
enum class ProcType

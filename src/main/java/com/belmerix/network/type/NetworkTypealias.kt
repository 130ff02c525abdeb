/*
 * Function types for callbacks that receive a continuity flag or a sequence number.
 */
package com.belmerix.network.type

typealias isSeqNumsContinuousCallback = (isContinuous: Boolean) -> Unit
typealias getBPLatestSeqNumberCallback = (seqNumber: Int) -> Unit

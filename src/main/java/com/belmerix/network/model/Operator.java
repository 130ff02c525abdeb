package com.belmerix.network.model;

/**
 * Answer type of the old operator sync; OperatorSyncCallBack reads nothing from it.
 */
public class Operator {
}

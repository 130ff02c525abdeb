/*
 * Enumerates where a result came from; each constant carries a text label.
 */
package com.belmerix.bionimedatabase.data.type;

public enum ResultFromType {
    POCT2("POCT2"),
    BLE_MODEL("BLE_Model"),
    Server("Server");

    String value;

    ResultFromType(String type){
        this.value = type;
    }
}

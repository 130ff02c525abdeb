package com.belmerix.belmerixBLE;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * Implemented by the security handler given to setGattCallbacks. Receives successful reads,
 * writes, notifications and descriptor writes.
 */
public interface BelmerixBleManagerCallbacks extends BleManagerCallbacks {
    /**
     * 接收資料
     *
     * @param characteristic 藍牙裝置多屬性值
     * @param data           bytes array
     */
    void onReceiveData(BluetoothGattCharacteristic characteristic, final byte[] data);

    /**
     * 傳送資料
     *
     * @param data 傳送的資料
     */
    void onSendData(byte[] data);

    //===== onDescriptorWrite =====
    void onDescriptorWrite(BluetoothGattDescriptor mDescriptor);


}

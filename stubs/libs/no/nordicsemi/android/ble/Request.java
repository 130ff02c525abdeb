// Stands in for the Nordic Android-BLE-Library 1.x API (no.nordicsemi.android.ble, served only as 2.x with
// another API): one GATT operation for BleManager's serial queue, made by the 1.x factories the code calls.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public final class Request {

    enum Type {
        READ, WRITE, ENABLE_NOTIFICATIONS, DISABLE_NOTIFICATIONS
    }

    final Type type;
    final BluetoothGattCharacteristic characteristic;
    final byte[] value;

    private Request(Type type, BluetoothGattCharacteristic characteristic, byte[] value) {
        this.type = type;
        this.characteristic = characteristic;
        this.value = value;
    }

    /** Reads the characteristic; the value arrives in BleManagerGattCallback.onCharacteristicRead. */
    public static Request newReadRequest(BluetoothGattCharacteristic characteristic) {
        return new Request(Type.READ, characteristic, null);
    }

    /** Writes a copy of value to the characteristic; BleManagerGattCallback.onCharacteristicWrite follows. */
    public static Request newWriteRequest(BluetoothGattCharacteristic characteristic, byte[] value) {
        return new Request(Type.WRITE, characteristic, value == null ? null : value.clone());
    }

    /** Turns notifications on: setCharacteristicNotification, then the CCCD descriptor write. */
    public static Request newEnableNotificationsRequest(BluetoothGattCharacteristic characteristic) {
        return new Request(Type.ENABLE_NOTIFICATIONS, characteristic, null);
    }

    /** Turns notifications off: setCharacteristicNotification, then the CCCD descriptor write. */
    public static Request newDisableNotificationsRequest(BluetoothGattCharacteristic characteristic) {
        return new Request(Type.DISABLE_NOTIFICATIONS, characteristic, null);
    }
}

// Stands in for the Nordic Android-BLE-Library 1.x API (no.nordicsemi.android.ble, served only as 2.x with
// another API): the 1.x callbacks through which BleManager reports the link's events. BleManager calls them
// on the main thread.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;

public interface BleManagerCallbacks {

    /** connect() was called; the GATT connection is being made. */
    void onDeviceConnecting(BluetoothDevice device);

    /** The link is up; service discovery starts next. */
    void onDeviceConnected(BluetoothDevice device);

    /** disconnect() was called; the link is being closed. */
    void onDeviceDisconnecting(BluetoothDevice device);

    /** The link is closed, after disconnect() or after a link loss. */
    void onDeviceDisconnected(BluetoothDevice device);

    /** The device dropped the link without disconnect() being called; onDeviceDisconnected follows. */
    void onLinklossOccur(BluetoothDevice device);

    /** The required services were found; the initial requests run next. */
    void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound);

    /** The initial requests are done; requests enqueued from now on run in order. */
    void onDeviceReady(BluetoothDevice device);

    /** Asked once the services are found: should the Battery Level be read and notified? */
    boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device);

    /** A Battery Level value, in percent, read or notified. */
    void onBatteryValueReceived(BluetoothDevice device, int value);

    /** Bonding with the device started (bond state BOND_BONDING). */
    void onBondingRequired(BluetoothDevice device);

    /** Bonding with the device completed (bond state BOND_BONDED). */
    void onBonded(BluetoothDevice device);

    /** A connection attempt or a GATT operation failed with the given status. */
    void onError(BluetoothDevice device, String message, int errorCode);

    /** The device lacks the services that BleManagerGattCallback.isRequiredServiceSupported asks for. */
    void onDeviceNotSupported(BluetoothDevice device);
}

// Stands in for the Nordic Android-BLE-Library 1.x API (no.nordicsemi.android.ble, served only as 2.x with
// another API): BleManager<E> and its BleManagerGattCallback, over android.bluetooth. One GATT connection,
// service discovery, a serial request queue (each request waits for its GATT completion before the next one
// starts), notifications and the bond state broadcasts; every event is handed on on the main thread.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Deque;
import java.util.LinkedList;
import java.util.UUID;

public abstract class BleManager<E extends BleManagerCallbacks> {
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    protected E mCallbacks;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Deque<Request> mTaskQueue = new LinkedList<>();
    private BleManagerGattCallback mGattCallback;
    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;
    /** The initial requests; set from service discovery until onDeviceReady. */
    private Deque<Request> mInitQueue;
    private boolean mConnected, mUserDisconnected, mServicesDiscovered, mBondedPending, mReady, mBusy;
    private boolean mBondReceiverRegistered;

    /**
     * The GATT events of the current connection. They arrive on a Binder thread and are handled on the
     * main thread; values are copied when they arrive, since the characteristic may change before then.
     */
    private final BluetoothGattCallback mFrameworkCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> onConnectionStateChanged(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> onServicesFound(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onCharacteristicRead(gatt, characteristic, copy(characteristic.getValue()), status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            final byte[] data = copy(value);
            mHandler.post(() -> onRequestCompleted(gatt, status, "Error on reading characteristic", () -> {
                if (!onBatteryValue(characteristic, data)) {
                    deliver(characteristic, data, () -> mGattCallback.onCharacteristicRead(gatt, characteristic));
                }
            }));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final byte[] data = copy(characteristic.getValue());
            mHandler.post(() -> onRequestCompleted(gatt, status, "Error on writing characteristic", () ->
                    deliver(characteristic, data, () -> mGattCallback.onCharacteristicWrite(gatt, characteristic))));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, copy(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            final byte[] data = copy(value);
            mHandler.post(() -> {
                if (gatt != mGatt || onBatteryValue(characteristic, data)) return;
                deliver(characteristic, data, () -> mGattCallback.onCharacteristicNotified(gatt, characteristic));
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> onRequestCompleted(gatt, status, "Error on writing descriptor", () ->
                    mGattCallback.onDescriptorWrite(gatt, descriptor)));
        }
    };

    /** Bonding is started by the system (or the device); its progress comes as bond state broadcasts. */
    private final BroadcastReceiver mBondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null || mDevice == null || !mDevice.getAddress().equals(device.getAddress())) return;
            switch (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                case BluetoothDevice.BOND_BONDING:
                    mCallbacks.onBondingRequired(mDevice);
                    break;
                case BluetoothDevice.BOND_BONDED:
                    // The handler's requests need the discovered characteristics, so a bond made before
                    // service discovery is reported right after it.
                    if (mServicesDiscovered) {
                        mCallbacks.onBonded(mDevice);
                    } else {
                        mBondedPending = true;
                    }
                    break;
            }
        }
    };

    public BleManager(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    /** Called at each connect(). */
    protected abstract BleManagerGattCallback getGattCallback();

    public void setGattCallbacks(E callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Connects to the device. A connection still open is closed first, without callbacks.
     */
    public void connect(BluetoothDevice device) {
        close();
        mGattCallback = getGattCallback();
        mDevice = device;
        mUserDisconnected = false;
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext().registerReceiver(mBondReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext().registerReceiver(mBondReceiver, filter);
        }
        mBondReceiverRegistered = true;
        mCallbacks.onDeviceConnecting(device);
        mGatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? device.connectGatt(mContext, false, mFrameworkCallback, BluetoothDevice.TRANSPORT_LE)
                : device.connectGatt(mContext, false, mFrameworkCallback);
        if (mGatt == null) {
            close();
            mCallbacks.onError(device, "Connection could not start", BluetoothGatt.GATT_FAILURE);
        }
    }

    /**
     * Closes the link. Returns false when there is none (or it is already being closed). Queued requests
     * are dropped; onDeviceDisconnected follows.
     */
    public boolean disconnect() {
        final BluetoothGatt gatt = mGatt;
        if (gatt == null || mUserDisconnected) return false;
        mUserDisconnected = true;
        mInitQueue = null;
        mTaskQueue.clear();
        mCallbacks.onDeviceDisconnecting(mDevice);
        // A link that is up answers with onConnectionStateChange(STATE_DISCONNECTED).
        gatt.disconnect();
        if (!mConnected) {
            // A connection attempt still pending is cancelled; no state change follows it.
            final BluetoothDevice device = mDevice;
            final BleManagerGattCallback gattCallback = mGattCallback;
            final E callbacks = mCallbacks;
            close();
            mHandler.post(() -> {
                gattCallback.onDeviceDisconnected();
                callbacks.onDeviceDisconnected(device);
            });
        }
        return true;
    }

    /**
     * Queues a request; it runs after the initial requests and the ones queued before it. Returns false
     * when there is no connection.
     */
    public boolean enqueue(Request request) {
        if (request == null || mGatt == null || mUserDisconnected) return false;
        mTaskQueue.add(request);
        nextRequest();
        return true;
    }

    private void onConnectionStateChanged(BluetoothGatt gatt, int status, int newState) {
        if (gatt != mGatt) return;
        final BluetoothDevice device = mDevice;
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (mConnected) return;
            mConnected = true;
            mCallbacks.onDeviceConnected(device);
            if (!mUserDisconnected && !gatt.discoverServices()) {
                mCallbacks.onError(device, "Service discovery could not start", BluetoothGatt.GATT_FAILURE);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            final boolean wasConnected = mConnected;
            final boolean userDisconnected = mUserDisconnected;
            close();
            if (!wasConnected) {
                mCallbacks.onError(device, "Connection failed", status);
                return;
            }
            if (!userDisconnected) {
                mCallbacks.onLinklossOccur(device);
            }
            mGattCallback.onDeviceDisconnected();
            mCallbacks.onDeviceDisconnected(device);
        }
    }

    private void onServicesFound(BluetoothGatt gatt, int status) {
        if (gatt != mGatt || !mConnected || mUserDisconnected || mServicesDiscovered) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            mCallbacks.onError(mDevice, "Error on discovering services", status);
            return;
        }
        if (!mGattCallback.isRequiredServiceSupported(gatt)) {
            mCallbacks.onDeviceNotSupported(mDevice);
            return;
        }
        mServicesDiscovered = true;
        mCallbacks.onServicesDiscovered(mDevice, false);
        final Deque<Request> requests = mGattCallback.initGatt(gatt);
        mInitQueue = requests != null ? new LinkedList<>(requests) : new LinkedList<>();
        if (mCallbacks.shouldEnableBatteryLevelNotifications(mDevice)) {
            final BluetoothGattService service = gatt.getService(BATTERY_SERVICE);
            final BluetoothGattCharacteristic level = service != null ? service.getCharacteristic(BATTERY_LEVEL) : null;
            if (level != null) {
                mInitQueue.add(Request.newReadRequest(level));
                mInitQueue.add(Request.newEnableNotificationsRequest(level));
            }
        }
        if (mBondedPending) {
            mBondedPending = false;
            mCallbacks.onBonded(mDevice);
        }
        nextRequest();
    }

    /** Ends the running request: hands on its result (or reports its error) and starts the next one. */
    private void onRequestCompleted(BluetoothGatt gatt, int status, String error, Runnable result) {
        if (gatt != mGatt || !mBusy) return;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            result.run();
        } else {
            mCallbacks.onError(mDevice, error, status);
        }
        mBusy = false;
        nextRequest();
    }

    /**
     * Starts the next request: the initial ones first, then (once the device is ready) the queued ones.
     * Emptying the initial queue makes the device ready.
     */
    private void nextRequest() {
        if (mBusy || mGatt == null || !mConnected || mUserDisconnected) return;
        final Deque<Request> queue = mInitQueue != null ? mInitQueue : mReady ? mTaskQueue : null;
        if (queue == null) return;
        final Request request = queue.poll();
        if (request == null) {
            if (queue == mInitQueue) {
                mInitQueue = null;
                mReady = true;
                mGattCallback.onDeviceReady();
                mCallbacks.onDeviceReady(mDevice);
                nextRequest();
            }
            return;
        }
        mBusy = true;
        if (!start(request)) {
            mBusy = false;
            mCallbacks.onError(mDevice, "Request " + request.type + " could not start", BluetoothGatt.GATT_FAILURE);
            nextRequest();
        }
    }

    @SuppressWarnings("deprecation")
    private boolean start(Request request) {
        final BluetoothGattCharacteristic characteristic = request.characteristic;
        if (characteristic == null) return false;
        switch (request.type) {
            case READ:
                return mGatt.readCharacteristic(characteristic);
            case WRITE:
                characteristic.setValue(request.value);
                return mGatt.writeCharacteristic(characteristic);
            default:
                final boolean enable = request.type == Request.Type.ENABLE_NOTIFICATIONS;
                final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                if (descriptor == null || !mGatt.setCharacteristicNotification(characteristic, enable)) return false;
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                return mGatt.writeDescriptor(descriptor);
        }
    }

    /** Reports a Battery Level value; false when the characteristic is another one. */
    private boolean onBatteryValue(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (!BATTERY_LEVEL.equals(characteristic.getUuid())) return false;
        if (value != null && value.length > 0) {
            mCallbacks.onBatteryValueReceived(mDevice, value[0] & 0xFF);
        }
        return true;
    }

    /**
     * Runs a hook while the characteristic holds the value of its event (the hooks read getValue()), then
     * puts back the value it held.
     */
    @SuppressWarnings("deprecation")
    private static void deliver(BluetoothGattCharacteristic characteristic, byte[] value, Runnable hook) {
        final byte[] held = characteristic.getValue();
        characteristic.setValue(value);
        hook.run();
        characteristic.setValue(held);
    }

    private static byte[] copy(byte[] value) {
        return value == null ? null : value.clone();
    }

    private Context appContext() {
        final Context app = mContext.getApplicationContext();
        return app != null ? app : mContext;
    }

    /** Drops the connection's state and closes its GATT client, without callbacks. */
    private void close() {
        if (mBondReceiverRegistered) {
            appContext().unregisterReceiver(mBondReceiver);
            mBondReceiverRegistered = false;
        }
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mConnected = mServicesDiscovered = mBondedPending = mReady = mBusy = false;
        mInitQueue = null;
        mTaskQueue.clear();
    }

    /**
     * The device's part: which services it needs and what runs first on a new connection, plus hooks for
     * the results of successful requests and for notifications. The hooks run on the main thread.
     */
    public abstract static class BleManagerGattCallback {

        /** Returns true when the discovered services are the ones the device needs. */
        protected abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

        /** Returns the requests that run, in order, before the device is ready. */
        protected abstract Deque<Request> initGatt(BluetoothGatt gatt);

        /** The initial requests are done; BleManagerCallbacks.onDeviceReady follows. */
        protected void onDeviceReady() {
        }

        /** The link is closed; BleManagerCallbacks.onDeviceDisconnected follows. */
        protected abstract void onDeviceDisconnected();

        /** A read request completed; the characteristic holds the value read. */
        protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        /** A write request completed; the characteristic holds the value written. */
        protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        /** A notification arrived; the characteristic holds its value. */
        protected void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        /** A notifications on/off request completed; the descriptor holds the value written. */
        protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        }
    }
}

/*
 * Manages a BLE connection to a meter that exposes one custom GATT service, choosing a security
 * handler for each device before connecting. connect() reads the device's security level and
 * stores it in the shared parameters. It then builds the matching BaseSecurity object and installs
 * it as the GATT callbacks, registers app-local broadcast receivers, and only then hands off to
 * the library's connect. On service discovery, the inner GATT callback caches the service's
 * characteristics for the getters and forwards successful reads, writes, notifications and
 * descriptor writes to the installed callbacks. Receivers are unregistered by disconnect() and on
 * device disconnection, with flags so each is unregistered once.
 */
package com.belmerix.belmerixBLE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;

import com.belmerix.belmerixBLE.model.BelmerixBleParameters;
import com.belmerix.belmerixBLE.security.BaseSecurity;
import com.belmerix.belmerixBLE.security.FullSecurity;
import com.belmerix.belmerixBLE.security.NoneSecurity;
import com.belmerix.belmerixBLE.security.SoftSecurity;
import com.belmerix.belmerixBLE.utils.MeterSecurityLevel;
import com.belmerix.belmerixBLE.utils.SecurityLevel;

import java.lang.reflect.Method;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Objects;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.Request;

public class BelmerixBleManager extends BleManager<BelmerixBleManagerCallbacks> {
    private static final String TAG = BelmerixBleManager.class.getSimpleName();

    /*
     * Service UUID
     */
    private static final UUID BGM_UUID_SERVICE = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb");

    /*
     * Service
     * ===============================================
     * characteristic UUID 1 -> PCL commands
     */
    private static final UUID BGM_UUID_FEE1 = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");

    /*
     * Service
     * ===============================================
     * characteristic UUID 2 -> notify characteristic
     */
    private static final UUID BGM_UUID_FEE2 = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");

    /*
     * Service
     * ===============================================
     * characteristic UUID 3 -> write characteristic
     */
    private static final UUID BGM_UUID_FEE3 = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");

    /*
     * UID read characteristic
     */
    private static final UUID BGM_UUID_FEE5 = UUID.fromString("0000fee5-0000-1000-8000-00805f9b34fb");

    /*
     * UID write characteristic
     */
    private static final UUID BGM_UUID_FEE6 = UUID.fromString("0000fee6-0000-1000-8000-00805f9b34fb");

    /**
     * Lazily created by either getInstance overload. It is also the manager handed to each
     * security handler built in connect().
     */
    private static BelmerixBleManager belmerixBleManager;
    /**
     * Each field stays null when the service lacks that UUID. The two UID characteristics are
     * assigned only when the connection's level is full security.
     */
    private BluetoothGattCharacteristic mPclChara, mNotifyChara, mWriteChara, mUidReadChara, mUidWriteChara;
    private final Context mContext;
    private BroadcastReceiver mCommonReceiver, mFullReceiver;
    /**
     * These flags are true exactly while the matching receiver is registered, so
     * unregisterAppReceivers never unregisters a receiver twice, which Android rejects with
     * IllegalArgumentException.
     */
    private boolean mCommonRegistered, mFullRegistered;

    /**
     * Rebuilt in every connect() from the device's security level. The full receiver calls into
     * it, and that receiver is registered only after this field has been assigned.
     */
    private BaseSecurity mSecurity;
    private BelmerixBleParameters mBleParameters;
    /**
     * Set in connect(). isRequiredServiceSupported reads it to decide whether to fetch the UID
     * characteristics.
     */
    private SecurityLevel mLevel;
    private BleLogListener mBleLogListener;

    /**
     * Optional sink for the text lines built by appendLog. When it is null, those lines are
     * dropped.
     */
    public interface BleLogListener {
        void onAppendBleLog(String log);
    }

    /**
     * Only the first call creates the instance and uses the context. Every call replaces the
     * listener and parameters on the shared instance, so the last caller's values win. The
     * parameters must be non-null before connect(), which writes the security level into them.
     */
    public static BelmerixBleManager getInstance(Context context, BelmerixBleParameters bleParameters, BleLogListener bleLogListener) {
        if (belmerixBleManager == null) {
            belmerixBleManager = new BelmerixBleManager(context);
        }
        belmerixBleManager.setBleLogListener(bleLogListener);
        belmerixBleManager.setBleParameters(bleParameters);
        return belmerixBleManager;
    }

    /**
     * Returns the existing instance untouched, or creates one with no parameters or listener. Such
     * an instance needs setBleParameters before connect().
     */
    public static BelmerixBleManager getInstance(Context context) {
        if (belmerixBleManager == null) {
            belmerixBleManager = new BelmerixBleManager(context);
        }
        return belmerixBleManager;
    }

    /**
     * Both receivers are built once here and reused for every connection. Only their registration
     * changes.
     */
    private BelmerixBleManager(Context context) {
        super(context);
        mContext = context;

        mFullReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A null or empty action is ignored, and an unmatched action falls through the
                // switch with no effect.
                if (action != null && !action.isEmpty()) {
                    switch (action) {
                        case "com.belmerix.android.ble.stop_ble_broadcast":
                            // This receiver is registered only at full security, so these actions
                            // reach the handler only for full-security connections.
                            mSecurity.stopBleBroadcast();
                            break;
                        case "com.belmerix.android.ble.retry_parse_record": // 若記錄解析失敗，要求重新解析記錄
                            mSecurity.retryParseRecord();
                            break;
                    }

                }
            }
        };
        mCommonReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null && !action.isEmpty()) {
                    if (action.equals("com.belmerix.android.ble.disconnect")) {
                        // Routes through this class's disconnect(), so the receivers are also
                        // unregistered.
                        disconnect();
                    }
                }
            }
        };
    }

    public void setBleParameters(BelmerixBleParameters bleParameters) {
        mBleParameters = bleParameters;
    }

    public void setBleLogListener(BleLogListener listener) {
        mBleLogListener = listener;
    }

    /**
     * Returns the single callback object below, whose discovery step fills the characteristic
     * fields.
     */
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return mGattCallback;
    }

    public BluetoothGattCharacteristic getPclChara() {
        return mPclChara;
    }

    public BluetoothGattCharacteristic getNotifyChara() {
        return mNotifyChara;
    }

    public BluetoothGattCharacteristic getWriteChara() {
        return mWriteChara;
    }

    public BluetoothGattCharacteristic getUidReadChara() {
        return mUidReadChara;
    }

    public BluetoothGattCharacteristic getUidWriteChara() {
        return mUidWriteChara;
    }

    /**
     * Delegates unchanged. Being public, it lets any holder of this manager queue GATT requests.
     */
    @Override
    public boolean enqueue(Request request) {
        return super.enqueue(request);
    }

    @Override
    public void connect(BluetoothDevice device) {
        //get ble level
        mLevel = MeterSecurityLevel.getSecurityLevelFromDevice(getContext(), device);
        // The level is written into the shared parameters before the handler is constructed with
        // them, so the handler sees it. Example: a SOFT_SECURITY device gets a SoftSecurity
        // handler and only the disconnect receiver, while FULL_SECURITY also gets the stop/retry
        // receiver.
        mBleParameters.setSecurityLevel(mLevel);
        switch (mLevel) {
            case FULL_SECURITY:
                mSecurity = new FullSecurity(mContext, belmerixBleManager, mBleParameters);
                break;
            case SOFT_SECURITY:
                mSecurity = new SoftSecurity(mContext, belmerixBleManager, mBleParameters);
                break;
            case NONE_SECURITY:
                mSecurity = new NoneSecurity(mContext, belmerixBleManager, mBleParameters);
                break;
        }
        // From here on, mCallbacks in the GATT callback points at this security handler.
        setGattCallbacks(mSecurity);
        appendLog("============================ CONNECT ============================");
        appendLog("Connect ==> " + device.getName() + "\nSecurity Level ==> "
                + mLevel.name() + "\nisPair ==> " + mBleParameters.isPair());
        // Drops receivers left from an earlier connection so a repeated connect() does not
        // register them twice. On a first connect both flags are false, so this does nothing.
        unregisterAppReceivers();
        if (mLevel == SecurityLevel.FULL_SECURITY) {
            //register full ble intent-filter
            registerAppReceiver(mFullReceiver, getFullIntentFilter());
            mFullRegistered = true;
        }
        registerAppReceiver(mCommonReceiver, getCommonIntentFilter());
        mCommonRegistered = true;
        // Called last, so the receivers and callbacks are in place before any GATT event arrives.
        super.connect(device);
    }

    /**
     * Each flag is cleared right after its unregistration, so disconnect() and
     * onDeviceDisconnected, in either order, unregister each receiver once.
     */
    private void unregisterAppReceivers() {
        if (mFullRegistered) {
            mContext.unregisterReceiver(mFullReceiver);
            mFullRegistered = false;
        }
        if (mCommonRegistered) {
            mContext.unregisterReceiver(mCommonReceiver);
            mCommonRegistered = false;
        }
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app: from API 33 by the
        // flag, below it by the app's own signature permission.
        ContextCompat.registerReceiver(mContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The action string must match the one checked in the common receiver's onReceive.
     */
    private IntentFilter getCommonIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belmerix.android.ble.disconnect"); // 斷開連線
        return intentFilter;
    }

    /**
     * These two actions must match the cases in the full receiver's switch.
     */
    private IntentFilter getFullIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belmerix.android.ble.retry_parse_record"); // 若記錄解析失敗，要求重新解析
        intentFilter.addAction("com.belmerix.android.ble.stop_ble_broadcast"); // 停止廣播
        return intentFilter;
    }

    /**
     * Unregisters only the receivers that connect() registered and that are still registered.
     */
    @Override
    public boolean disconnect() {
        unregisterAppReceivers();
        // Receivers are already gone here, so when onDeviceDisconnected runs later it finds both
        // flags cleared.
        return super.disconnect();
    }

    private final BleManagerGattCallback mGattCallback = new BleManagerGattCallback() {

        /**
         * This method must return <code>true</code> if all required services has been discovered.
         *
         * @param gatt the used Bluetooth GATT object
         * @return true if all required services were found, false otherwise.
         */
        @Override
        protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            // When the custom service is absent, this returns false, the library treats the device
            // as not supported, and no field is assigned.
            final BluetoothGattService service = gatt.getService(BGM_UUID_SERVICE);
            if (service != null) {
                // Logs the UUID of every characteristic in the service, one per line, before
                // picking the ones used.
                StringBuilder str = new StringBuilder("Service ==> \n");
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    str.append(characteristic.getUuid().toString()).append("\n");
                }
                appendLog(str.toString());
                // getCharacteristic returns null for a missing UUID, so a getter can return null
                // even when the service exists.
                mPclChara = service.getCharacteristic(BGM_UUID_FEE1);
                mNotifyChara = service.getCharacteristic(BGM_UUID_FEE2);
                mWriteChara = service.getCharacteristic(BGM_UUID_FEE3);
                if (SecurityLevel.FULL_SECURITY == mLevel) {
                    // 若是全保護才需要 UID 特徵值
                    mUidReadChara = service.getCharacteristic(BGM_UUID_FEE5);
                    mUidWriteChara = service.getCharacteristic(BGM_UUID_FEE6);
                }
            }
            return service != null;
        }

        /**
         * This method must return all GATT requests required by the service.
         *
         * @param gatt the used Bluetooth GATT object
         * @return a queue of requests.
         */
        @Override
        protected Deque<Request> initGatt(BluetoothGatt gatt) {
            // Returns an empty queue, so the library runs no setup requests of its own after
            // discovery.
            final LinkedList<Request> requests = new LinkedList<>();
            return requests;
        }

        @Override
        protected void onDeviceReady() {
            super.onDeviceReady();
        }

        @Override
        protected void onDeviceDisconnected() {
            // Covers a link that drops without disconnect(). The flags prevent a second
            // unregistration when disconnect() already ran.
            unregisterAppReceivers();
            appendLog("============================ DISCONNECT ============================");
        }

        /**
         * 當 BluetoothGattCallback 中的 onCharacteristicRead 是在成功的狀態下
         */
        @Override
        protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicRead(gatt, characteristic);
            // Reads and notifications both end in onReceiveData with the characteristic, so the
            // handler can tell which characteristic supplied the bytes.
            mCallbacks.onReceiveData(characteristic, characteristic.getValue());
        }
        /**
         * 當 BluetoothGattCallback 中的 onCharacteristicWrite 是在成功的狀態下
         */
        @Override
        protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicWrite(gatt, characteristic);
            // Reports the value that was just written successfully.
            mCallbacks.onSendData(characteristic.getValue());
        }
        /**
         * 當 BluetoothGattCallback 中的 onCharacteristicChanged
         */
        @Override
        protected void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicNotified(gatt, characteristic);
            mCallbacks.onReceiveData(characteristic, characteristic.getValue());
        }

        /**
         * 當 BluetoothGattCallback 中的 onDescriptorWrite
         */
        @Override
        protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
            super.onDescriptorWrite(gatt, descriptor);
            // Passes the written descriptor on so the handler can react once it has been written.
            mCallbacks.onDescriptorWrite(descriptor);
        }
    };

    /**
     * Does nothing when no listener is set, so logging is optional everywhere in this class.
     */
    public void appendLog(String log) {
        if (mBleLogListener != null) {
            mBleLogListener.onAppendBleLog(log);
        }
    }

    /**
     * Resolves the level the same way connect() does, but stores nothing and starts no connection.
     */
    public SecurityLevel getLevel(BluetoothDevice device) {
        return MeterSecurityLevel.getSecurityLevelFromDevice(mContext, device);
    }

    //====== Remove bond ======
    public void removeBond(BluetoothDevice bluetoothDevice) throws Exception {
        // Fails fast with a NullPointerException carrying this message, before any reflection.
        Objects.requireNonNull(bluetoothDevice, "bluetoothDevice is null!!");

        try {
            // removeBond is not part of the public BluetoothDevice API, so it is looked up and
            // invoked as a no-argument method by reflection. Any failure is printed and rethrown
            // wrapped in a checked Exception. Its result is ignored, so no exception does not
            // prove the bond was removed.
            Method m = bluetoothDevice.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(bluetoothDevice, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        }

    }

    //====== GetRemoteDevice ======
    public BluetoothDevice getRemoteDevice(String address) {
        // Uses the default adapter. getRemoteDevice rejects a malformed address with
        // IllegalArgumentException and returns a device object even when that device is not
        // nearby.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }
}

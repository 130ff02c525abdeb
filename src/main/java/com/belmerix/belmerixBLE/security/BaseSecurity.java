/*
 * Runs one BLE session with a meter as a state machine driven by callbacks. Connection callbacks
 * subscribe to notifications, and each reply is routed by the current mCommand to a check or sync
 * handler, which usually writes the next command. The session moves through brand name, model name
 * and meter settings, then record counts, record batches and error records, and ends by closing
 * PCL mode and disconnecting. mCommand, mLastCommand, mTempBytes, isReceive and retryCount are
 * shared by all handlers and by the single mRetryRunnable. That runnable resubscribes or resends
 * when no reply arrives within a timeout. Results leave as broadcasts limited to the app's own
 * package.
 */
package com.belmerix.belmerixBLE.security;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.belmerix.belmerixBLE.BelmerixBleManager;
import com.belmerix.belmerixBLE.BelmerixBleManagerCallbacks;
import com.belmerix.belmerixBLE.cmd.BgmCommand;
import com.belmerix.belmerixBLE.model.BelmerixBleParameters;
import com.belmerix.belmerixBLE.model.ErrorData;
import com.belmerix.belmerixBLE.utils.HexDump;
import com.belmerix.belmerixBLE.utils.PackageComplete;
import com.belmerix.belmerixBLE.utils.SecurityLevel;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import no.nordicsemi.android.ble.Request;

public abstract class BaseSecurity implements BelmerixBleManagerCallbacks {
    private final static String TAG = "BaseSecurity";
    /**
     * Milliseconds the link has after onDeviceConnected to reach onDeviceReady; after that,
     * connectRunnable disconnects.
     */
    private static final int DEVICE_READY_TIME_OUT = 10000;
    /**
     * Milliseconds to wait after a command write, or between packets of a multi-packet reply,
     * before mRetryRunnable fires.
     */
    protected static final int RECEIVE_TIME_OUT = 1000;
    /**
     * Milliseconds to wait for the first notification after enabling a subscription, before
     * mRetryRunnable disables and re-enables it.
     */
    protected static final int NOTIFY_TIME_OUT = 2000;
    private static final int BELOW_ANDROID_7_NEED_TO_DELAY_SUBSCRIBE_TIME_MS = 2500;
    private static final int NONE_SECURITY_NEED_TO_DELAY_OPEN_PCL_TIME_MS = 5000;
    protected String log;
    protected BluetoothDevice mBluetoothDevice;
    protected BelmerixBleParameters mBleParameters;
    protected BgmCommand mCommand;
    protected String mModelName;
    /**
     * RUID last read from the meter in syncRuidTotalAndLastTransmission.
     */
    protected int mRuidFromMeter;
    /**
     * Records still to be requested. It is lowered when a request is written (by 8 or by 1), not
     * when records arrive.
     */
    protected int mTransCount;
    /**
     * Value of mTransCount when record transfer started; checkTransCount uses it as the
     * denominator for the progress percentage.
     */
    protected int mTransTotal;
    protected Handler mHandler;
    /**
     * Posted after each subscription or write. It returns at once if a notification has arrived
     * since (isReceive). Otherwise it counts the attempt in retryCount. When it fires with
     * retryCount already 4, which is after four retries, it disconnects instead of retrying.
     */
    protected Runnable mRetryRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "Enter RetryRunnable");
            if (isReceive) return;

            if (retryCount == 4) {
                mBleManager.disconnect();
                return;
            }
            retryCount++;

            // While waiting for a notification subscription, a retry disables and re-enables it
            // and re-arms itself. For written commands it rewrites mLastCommand, or the PCL mode
            // command on the PCL characteristic, and does not repost itself; onSendData arms the
            // next timeout.
            switch (mCommand) {
            case WAIT_FEE5:
                log = "Retry FEE5 Notifications" + "\nTimes ==> " + retryCount;
                appendLog(log);
                mBleManager.enqueue(Request.newDisableNotificationsRequest(mBleManager.getUidReadChara()));
                mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getUidReadChara()));
                mHandler.postDelayed(this, NOTIFY_TIME_OUT);
                break;
            case WAIT_FEE2:
                log = "Retry FEE2 Notifications" + "\nTimes ==> " + retryCount;
                appendLog(log);
                mBleManager.enqueue(Request.newDisableNotificationsRequest(mBleManager.getNotifyChara()));
                mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getNotifyChara()));
                mHandler.postDelayed(this, NOTIFY_TIME_OUT);
                break;
            case SET_PCL_MODE_ON:
                log = "Retry Command == > " + mCommand.name() + " \nTimes ==> " + retryCount;
                appendLog(log);
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), mCommand.value()));
                mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
                break;
            default:
                log = "Retry Command == > " + mCommand.name() + "\nHex ==> " + HexDump.dumpHexString(mLastCommand) + " \nTimes ==> " + retryCount;
                appendLog(log);
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), mLastCommand));
                break;
            }
        }
    };

    /**
     * Set as soon as any notification arrives and cleared when a new wait starts. A retry that
     * fires just after a reply therefore does nothing.
     */
    private boolean isReceive;
    /**
     * Last framed command built by generateCommand. It is resent on retry or on a failed package
     * check, and echoed replies are compared against it from index 2.
     */
    protected byte[] mLastCommand;
    /**
     * When true, every record on the meter is requested instead of only those newer than the RUID
     * stored in mBleParameters.
     */
    private boolean isSyncAll;
    private boolean isReady;
    /**
     * True only after onBonded during this connection, so onDeviceReady can tell a bond made now
     * from one that already existed.
     */
    private boolean isBonded;
    /**
     * Reset to 0 whenever a notification arrives, so the limit of four applies to consecutive
     * silent timeouts.
     */
    private int retryCount = 0;
    /**
     * Reported in the disconnect broadcast. This class only initialises it to false.
     */
    protected boolean hasErrorInPair;
    private Context mContext;
    protected BelmerixBleManager mBleManager;
    /**
     * Payload bytes gathered across notifications until PackageComplete reports a complete
     * package; getCollectData empties it.
     */
    private ArrayList<Byte> mTempBytes;
    /**
     * Commands whose replies are handled one notification at a time, with no gathering and no
     * package check.
     */
    private Map<BgmCommand, Check> mCheckMap;
    /**
     * Commands whose replies are gathered, checked with PackageComplete.check and passed on with
     * framing removed.
     */
    private Map<BgmCommand, Sync> mSyncMap;

    /**
     * The Handler created in init is bound to the Looper of the constructing thread. Construction
     * must therefore happen on a thread with a Looper, and every timeout and retry runs on that
     * thread.
     */
    BaseSecurity(Context context, BelmerixBleManager manager, BelmerixBleParameters bleParameters) {
        mContext = context;
        mBleManager = manager;
        mBleParameters = bleParameters;

        init();
    }

    /**
     * Subclasses can override this to add entries. It runs from the superclass constructor through
     * init, so an override runs before the subclass's own fields are initialised.
     */
    protected Map<BgmCommand, Check> generateCheckMap() {
        Map<BgmCommand, Check> checkMap = new HashMap<>();
        checkMap.put(BgmCommand.WAIT_FEE2, this::checkMeterSN);
        checkMap.put(BgmCommand.SET_PCL_MODE_ON, this::checkPCL);
        return checkMap;
    }

    /**
     * GET_METER_SETTING and SET_METER_SETTING both map to syncMeterSetting, which tells them apart
     * by reading mCommand.
     */
    protected Map<BgmCommand, Sync> generateSyncMap() {
        Map<BgmCommand, Sync> syncMap = new HashMap<>();
        syncMap.put(BgmCommand.GET_BRAND_NAME, this::syncBrandName);
        syncMap.put(BgmCommand.GET_MODEL_NAME, this::syncModelName);
        syncMap.put(BgmCommand.GET_FIRMWARE_VERSION, this::syncFirmwareVersion);
        syncMap.put(BgmCommand.GET_METER_SETTING, this::syncMeterSetting);
        syncMap.put(BgmCommand.SET_METER_SETTING, this::syncMeterSetting);
        syncMap.put(BgmCommand.SET_TIME_ZONE, this::syncTimeZone);
        syncMap.put(BgmCommand.GET_RUID_TOTAL_AND_LAST_TRANSMISSION, this::syncRuidTotalAndLastTransmission);
        syncMap.put(BgmCommand.GET_TEN_ERROR_RECORD_FLAG, this::syncTenErrorRecordFlag);
        syncMap.put(BgmCommand.GET_TEN_ERROR_RECORD_AND_BATTERY_VOLTAGE, this::syncTenErrorRecordAndBatteryVoltage);
        syncMap.put(BgmCommand.SET_BLE_STOP_BROADCAST, this::syncBleStopBroadcast);

        return syncMap;
    }


    /**
     * The dispatch maps are built here, before any callback can arrive, so onReceiveData can
     * always consult them.
     */
    private void init() {
        mTempBytes = new ArrayList<>();
        mCheckMap = generateCheckMap();
        mSyncMap = generateSyncMap();
        mHandler = new Handler();
        isReceive = false;
        isSyncAll = mBleParameters.isSyncAll();
        hasErrorInPair = false;
        mLastCommand = new byte[]{};
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        Log.d(TAG, "onDeviceConnecting: ");
        sendBroadcast(new Intent("com.belmerix.android.ble.connecting"));
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        Log.d(TAG, "onDeviceConnected: ");

        log = "Device Connected";
        appendLog(log);
        // The ready and bond flags are reset for each connection so that values from an earlier
        // link cannot skip the watchdog or the bonding check.
        isReady = false;
        isBonded = false;
        mBluetoothDevice = device;
        // Watchdog: connectRunnable disconnects unless onDeviceReady clears it within
        // DEVICE_READY_TIME_OUT.
        mHandler.postDelayed(connectRunnable, DEVICE_READY_TIME_OUT);
    }


    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        Log.d(TAG, "onDeviceDisconnecting: ");
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        Log.d(TAG, "onDeviceDisconnected: ");
        // Removes every pending retry, delayed subscription, delayed PCL open and watchdog, so
        // none of them runs after the references below are nulled.
        mHandler.removeCallbacksAndMessages(null);
        Intent broadcast = new Intent("com.belmerix.android.ble.disconnected");
        broadcast.putExtra("has_error_in_pair", hasErrorInPair);
        broadcast.putExtra("bluetooth_device", device);
        sendBroadcast(broadcast);

        // With mBleManager null, later appendLog calls do nothing.
        mBleParameters = null;
        mBluetoothDevice = null;
        mBleManager = null;
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
        Log.d(TAG, "onServicesDiscovered: ");
    }

    /**
     * Does nothing if onDeviceReady already ran; otherwise it gives up on the link.
     */
    private Runnable connectRunnable = () -> {
        if (isReady) {
            return;
        }

        log = "After 10 sec, device was not ready.";
        appendLog(log);
        mBleManager.disconnect();
    };

    /**
     * Starts the first subscription. FULL_SECURITY needs an existing bond. Other levels subscribe
     * to the notify characteristic at once, and NONE_SECURITY then opens PCL mode after a delay.
     */
    @Override
    public void onDeviceReady(BluetoothDevice device) {
        Log.d(TAG, "onDeviceReady: ENTER POINT");
        log = "Device Ready";
        appendLog(log);
        isReady = true;
        // The device is ready, so the connection watchdog is no longer needed.
        mHandler.removeCallbacks(connectRunnable);

        if (mBleParameters.getSecurityLevel() == SecurityLevel.FULL_SECURITY) {
            if (mBluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                if (mBleParameters.isPair()) {
                    // A pairing run whose bond already existed before this connection is dropped.
                    // When the bond is made during this connection, onBonded drives the flow
                    // instead.
                    if (!isBonded) {
                        log = "Device Ready";
                        appendLog(log);
                        mBleManager.disconnect();
                    }
                } else {
                    // Plain reconnect to a bonded meter: wait for the serial number on the notify
                    // characteristic and arm the subscription retry.
                    isReceive = false;
                    mCommand = BgmCommand.WAIT_FEE2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getNotifyChara()));
                        mHandler.postDelayed(mRetryRunnable, NOTIFY_TIME_OUT);
                    } else {
                        // Below Android 7 the subscription is delayed before being queued
                        mHandler.postDelayed(() -> {
                            mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getNotifyChara()));
                            mHandler.postDelayed(mRetryRunnable, NOTIFY_TIME_OUT);
                        }, BELOW_ANDROID_7_NEED_TO_DELAY_SUBSCRIBE_TIME_MS);
                    }
                }
            } else if (mBluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                // No subscription starts here; onBonded starts the FEE5 subscription once bonding
                // completes.
                Log.e(TAG, "onDeviceReady: " + "BOND STATUS ==> " + "BOND_NONE");
            } else if (mBluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDING) {
                Log.e(TAG, "onDeviceReady: " + "BOND STATUS ==> " + "BOND_BONDING");
            } else {
                Log.e(TAG, "onDeviceReady: " + "BOND STATUS ==> " + "Weird");
            }
        } else {
            // SOFT_SECURITY and NONE_SECURITY need no bond and subscribe to the notify
            // characteristic right away.
            isReceive = false;
            mCommand = BgmCommand.WAIT_FEE2;
            mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getNotifyChara()));

            if (mBleParameters.getSecurityLevel() == SecurityLevel.NONE_SECURITY) {
                // mCommand is replaced before any notify reply can arrive. Replies then reach
                // checkPCL through mCheckMap instead of checkMeterSN, and this path arms no retry
                // timer.
                mCommand = BgmCommand.SET_PCL_MODE_ON;
                // PCL mode is opened only after a delay
                Log.d(TAG, "onDeviceReady: WAIT 5 SEC");
                mHandler.postDelayed(() -> {
                    Log.d(TAG, "onDeviceReady: OPEN PCL");
                    mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), mCommand.value()));
                    mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));

                }, NONE_SECURITY_NEED_TO_DELAY_OPEN_PCL_TIME_MS);
            } else {
                // For SOFT_SECURITY the subscription is retried until the serial-number
                // notification arrives.
                mHandler.postDelayed(mRetryRunnable, NOTIFY_TIME_OUT);
            }
        }
    }

    @Override
    public boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device) {
        return false;
    }

    @Override
    public void onBatteryValueReceived(BluetoothDevice device, int value) {
    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {
        Log.d(TAG, "onBondingRequired: ");
        // Reports that bonding is required, with the device attached; no command is written here.
        Intent intent = new Intent("com.belmerix.android.ble.ble_bonding");
        intent.putExtra("bluetooth_device", device);
        sendBroadcast(intent);
    }

    @Override
    public void onBonded(BluetoothDevice device) {
        Log.d(TAG, "onBonded: ");
        // Bonding finished during this connection: the next step waits for the UID read
        // characteristic, and isBonded keeps onDeviceReady from disconnecting.
        isReceive = false;
        isBonded = true;
        mCommand = BgmCommand.WAIT_FEE5;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getUidReadChara()));
            mHandler.postDelayed(mRetryRunnable, NOTIFY_TIME_OUT);
        } else {
            mHandler.postDelayed(() -> {
                mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getUidReadChara()));
                mHandler.postDelayed(mRetryRunnable, NOTIFY_TIME_OUT);
            }, BELOW_ANDROID_7_NEED_TO_DELAY_SUBSCRIBE_TIME_MS);
        }
    }

    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        // Reports the error code only. No retry is cancelled and the link is not dropped here.
        log = "Connection Error ==> " + errorCode + "\nMessage ==> " + message;
        appendLog(log);
        Log.d(TAG, "onError: " + errorCode + ": " + message);
        Intent intent = new Intent();
        intent.setAction("com.belmerix.android.ble.get_error_code");
        intent.putExtra("error_code", errorCode);
        sendBroadcast(intent);
    }

    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {
    }

    @Override
    public void onLinklossOccur(BluetoothDevice device) {
    }

    @Override
    public void onSendData(byte[] data) {
        log = "Send Command == > " + mCommand.name() + "\nHex ==> " + HexDump.dumpHexString(data);
        appendLog(log);

        if (mBleParameters.getSecurityLevel() == SecurityLevel.SOFT_SECURITY && mCommand == BgmCommand.SET_SOFT_SECURITY_UID) {
            // No retry is scheduled for the soft security UID write
        } else if (mCommand == BgmCommand.SET_PCL_MODE_OFF) {
            // Closing PCL mode is the last write, so the link is dropped as soon as it is sent.
            // NONE_SECURITY sends its finish broadcast here.
            mBleManager.disconnect();

            if (mBleParameters.getSecurityLevel() == SecurityLevel.NONE_SECURITY) {
                Intent intent = new Intent();
                intent.setAction("com.belmerix.android.ble.meter_sync_finish");
                sendBroadcast(intent);
            }
        } else {
            // Starts a new wait: if no reply arrives within RECEIVE_TIME_OUT, mRetryRunnable
            // resends mLastCommand.
            isReceive = false;
            mHandler.postDelayed(mRetryRunnable, RECEIVE_TIME_OUT);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGattDescriptor descriptor) {
        //descriptorWrite success
        final byte[] value = descriptor.getValue();
        // A client configuration descriptor holds two bytes. The first byte is 1 for
        // notifications, 2 for indications or 0 for disabled, and the second byte is 0.
        if (value != null && value.length == 2 && value[1] == 0) {
            log = "Descriptor write success" + "\n" + "Characteristic -> " + descriptor.getCharacteristic().getUuid().toString() + "\n";
            switch (value[0]) {
            case 0:
                log += "Status -> Notifications and indications disabled";
                Log.d(TAG, "onDescriptorWrite: " + descriptor.getCharacteristic()
                        .getUuid() + ", Notifications and indications disabled");
                break;
            case 1:
                log += "Status -> Notifications enabled";
                Log.d(TAG, "onDescriptorWrite: " + descriptor.getCharacteristic()
                        .getUuid() + ", Notifications enabled");
                break;
            case 2:
                log += "Status -> Indications enabled";
                Log.d(TAG, "onDescriptorWrite: " + descriptor.getCharacteristic()
                        .getUuid() + ", Indications enabled");
                break;
            }
            appendLog(log);
        }
    }

    @Override
    public void onReceiveData(BluetoothGattCharacteristic characteristic, byte[] data) {
        // Any notification counts as progress: the pending retry is cancelled and the retry budget
        // is restored before the data is looked at.
        isReceive = true;
        mHandler.removeCallbacks(mRetryRunnable);
        retryCount = 0;

        log = "Receive Command == > " + mCommand.name() + "\nCharacteristic ==> " + characteristic.getUuid().toString() + "\nHex ==> " + HexDump.dumpHexString(data);
        appendLog(log);

        // Replies on the PCL characteristic are processed only while PCL mode is being turned on.
        if (characteristic.getUuid() == mBleManager.getPclChara().getUuid() && mCommand != BgmCommand.SET_PCL_MODE_ON) {
            log = "Receive Command 's Characteristic is not correct, do not process.";
            appendLog(log);
            return;
        }

        // Commands in mCheckMap see each notification raw. All others go through gathering and the
        // package check below.
        if (mCheckMap.containsKey(mCommand)) {
            Check check = mCheckMap.get(mCommand);
            check.check(data);
        } else {
            collectData(data);

            // Until the package is complete, collectData has re-armed the timeout, so a
            // multi-packet reply that stalls is retried.
            if (PackageComplete.checkComplete(data)) {
                isReceive = true;
                retryCount = 0;
                mHandler.removeCallbacks(mRetryRunnable);

                byte[] bytes = getCollectData();
                // A valid package goes to its sync handler with framing removed. An invalid one
                // causes the same command to be written again, and onSendData re-arms the timeout.
                if (PackageComplete.check(mCommand, bytes)) {
                    mSyncMap.get(mCommand).sync(removeExtraByte(bytes));
                } else {
                    mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), mLastCommand));
                }
            }
        }
    }

    /**
     * Drops the first two bytes of every packet and keeps the rest. For example, packets of 20 and
     * 8 bytes add 18 + 6 = 24 bytes. Each packet also re-arms the timeout for the next one.
     */
    private void collectData(byte[] data) {
        isReceive = false;
        mHandler.postDelayed(mRetryRunnable, RECEIVE_TIME_OUT);

        for (int i = 2; i < data.length; i++) {
            mTempBytes.add(data[i]);
        }
    }

    /**
     * Returns the gathered bytes and clears the buffer, so the next reply starts empty.
     */
    private byte[] getCollectData() {
        byte[] bytes = new byte[mTempBytes.size()];
        for (int i = 0; i < mTempBytes.size(); i++) {
            bytes[i] = mTempBytes.get(i);
        }
        mTempBytes.clear();
        return bytes;
    }

    /**
     * Handles the notify-characteristic reply. NONE_SECURITY skips the serial check and opens PCL
     * mode. Other levels pass an accepted serial, stripped of its first and last byte, to
     * syncMeterSN. A rejected serial restarts the relevant subscription, whose reply returns here.
     */
    protected void checkMeterSN(byte[] data) {
        SecurityLevel securityLevel = mBleParameters.getSecurityLevel();
        if (securityLevel == SecurityLevel.NONE_SECURITY) {
            mCommand = BgmCommand.SET_PCL_MODE_ON;
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), mCommand.value()));
            mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
        } else {
            if (PackageComplete.checkMeterSN(data)) {
                syncMeterSN(removeExtraByte(data));
            } else {
                if (securityLevel == SecurityLevel.FULL_SECURITY && mBleParameters.isPair()) {
                    log = "Meter SN Not Correct, Subscription FEE5 Again.";
                    appendLog(log);
                    mBleManager.enqueue(Request.newDisableNotificationsRequest(mBleManager.getUidReadChara()));
                    mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getUidReadChara()));
                } else {
                    // Resubscribe to FEE2
                    mBleManager.enqueue(Request.newDisableNotificationsRequest(mBleManager.getNotifyChara()));
                    mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getNotifyChara()));
                }
            }
        }
    }

    /**
     * Decodes the serial bytes as UTF-8. The UTF-8 charset is always present in Java, so the catch
     * is not expected to run and ms would stay empty if it did.
     */
    protected String getMeterSN(byte[] data) {
        String ms = "";
        try {
            ms = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.out.println(Log.getStackTraceString(e));
        }
        log = "Hex == > " + HexDump.dumpHexString(data) + "\nMeter SN ==> " + ms;
        appendLog(log);
        return ms;
    }

    /**
     * Accepts only 0 or 1 in the first payload byte; any other value writes the same command
     * again. On success it broadcasts the name and moves on to GET_MODEL_NAME.
     */
    private void syncBrandName(byte[] data) {
        log = "Sync Brand Name";
        appendLog(log);

        String brandName = "";

        if (data[0] == 0) {
            brandName = "Rightest";
        } else if (data[0] == 1) {
            brandName = "GE";
        } else {
            log = "Brand Name Not Correct, Resend Command " + mCommand.name() + ".";
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), mLastCommand));
            return;
        }

        Intent intent = new Intent("com.belmerix.android.ble.get_brand_name");
        intent.putExtra("brand_name", brandName);
        sendBroadcast(intent);

        log = "Hex ==> " + HexDump.dumpHexString(data) + "\nBrand Name ==> " + brandName;
        appendLog(log);
        mCommand = BgmCommand.GET_MODEL_NAME;
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
    }

    /**
     * Stores the decoded model name for subclasses, broadcasts it, then requests the current meter
     * setting.
     */
    private void syncModelName(byte[] data) {
        log = "Sync Model Name";
        appendLog(log);

        mModelName = getModelName(data);

        Intent intent = new Intent("com.belmerix.android.ble.get_model_name");
        intent.putExtra("model_name", mModelName);
        sendBroadcast(intent);

        mCommand = BgmCommand.GET_METER_SETTING;
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
    }

    private String getModelName(byte[] data) {
        String ms = "";
        try {
            ms = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.out.println("getModelName: " + Log.getStackTraceString(e));
        }
        System.out.println(ms);
        log = "Hex ==> " + HexDump.dumpHexString(data) + "\nModel Name ==> " + ms;
        appendLog(log);
        return ms;
    }

    /**
     * GET_METER_SETTING reads the meter's setting byte, changes it to match mBleParameters and
     * writes it back. SET_METER_SETTING checks the echo and then requests the firmware version.
     */
    private void syncMeterSetting(byte[] data) {
        if (mCommand == BgmCommand.GET_METER_SETTING) {
            log = "Sync Meter Setting";
            appendLog(log);

            byte s = data[0];

            // Bit value 8 is always set. Bit 4 is cleared for 12-hour mode and set otherwise. The
            // unit bit 2 is changed only when the lowest bit is 0.
            s |= 8;

            if (mBleParameters.is12Hr()) {
                if ((s & 4) == 4) {
                    s -= 4;
                }
            } else {
                s |= 4;
            }

            // Example: read 0x01, 24-hour mode, a unit other than MG_DL. 0x01 | 8 = 0x09, | 4 =
            // 0x0D. It is odd, so bit 2 is left alone and 0x0D is written.
            if ((s % 2) == 0) {
                if (mBleParameters.getUnit() == BelmerixBleParameters.Unit.MG_DL) {
                    if ((s & 2) == 2) {
                        s -= 2;
                    }
                } else {
                    s |= 2;
                }
            }
            setMeterSetting(s);
        } else if (mCommand == BgmCommand.SET_METER_SETTING) {
            boolean isMatch = true;

            // The reply must repeat the command from its third byte on, that is, the setting byte
            // and time fields. On any mismatch nothing more is written.
            for (int i = 0; i < data.length; i++) {
                if (data[i] != mLastCommand[i + 2]) {
                    isMatch = false;
                    break;
                }
            }

            if (!isMatch) {
                return;
            }

            log = "Get Firmware Version";
            appendLog(log);
            mCommand = BgmCommand.GET_FIRMWARE_VERSION;
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
        }
    }

    /**
     * Writes the setting byte plus the phone's local time into bytes 2 to 7. The year uses two
     * digits, the month is zero-based as in Calendar.MONTH, and the day is lowered by one, so the
     * 15th is sent as 14.
     */
    private void setMeterSetting(byte s) {
        log = "Set Meter Setting";
        appendLog(log);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) % 100;
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH) - 1;
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        mCommand = BgmCommand.SET_METER_SETTING;

        byte[] bytes = mCommand.value();

        bytes[2] = s;
        bytes[3] = (byte) year;
        bytes[4] = (byte) month;
        bytes[5] = (byte) day;
        bytes[6] = (byte) hour;
        bytes[7] = (byte) min;

        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(bytes)));
    }

    /**
     * Broadcasts the version and writes no further command. The method is protected, so a subclass
     * override can continue the sequence.
     */
    protected void syncFirmwareVersion(byte[] data) {
        log = "Sync Firmware Version";
        appendLog(log);
        String version = getFirmwareVersion(data);

        Intent intent = new Intent("com.belmerix.android.ble.get_firmware_version");
        intent.putExtra("firmware_version", version);
        sendBroadcast(intent);
    }

    /**
     * Same UTF-8 decoding as the other string fields; a failure leaves an empty string.
     */
    private String getFirmwareVersion(byte[] data) {
        String ms = "";
        try {
            ms = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println(ms);
        log = "Hex ==> " + HexDump.dumpHexString(data) + "\nFirmware Version ==> " + ms;
        appendLog(log);
        return ms;
    }

    /**
     * Continues only if the reply echoes mLastCommand from index 2. NONE_SECURITY writes nothing
     * further here. A pairing run finishes and closes PCL mode; other runs go on to read the
     * record counters.
     */
    private void syncTimeZone(byte[] data) {
        log = "Sync TimeZone";
        appendLog(log);
        log = "Hex ==> " + HexDump.dumpHexString(data);
        appendLog(log);

        boolean isMatch = true;

        for (int i = 0; i < data.length; i++) {
            if (data[i] != mLastCommand[i + 2]) {
                isMatch = false;
                break;
            }
        }

        if (!isMatch) return;

        if (mBleParameters.getSecurityLevel() != SecurityLevel.NONE_SECURITY) {
            if (mBleParameters.isPair()) {
                log = "com.belmerix.android.ble.meter_sync_finish";
                appendLog(log);
                log = "Pair Finish";
                appendLog(log);
                sendBroadcast(new Intent("com.belmerix.android.ble.meter_sync_finish"));
                log = "Close PCL";
                appendLog(log);
                mCommand = BgmCommand.SET_PCL_MODE_OFF;
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), mCommand.value()));
            } else {
                log = "Get Ruid Total And Last Transmission";
                appendLog(log);
                mCommand = BgmCommand.GET_RUID_TOTAL_AND_LAST_TRANSMISSION;
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
            }
        }
    }

    /**
     * The payload holds three little-endian fields: RUID in bytes 0 to 3, total in bytes 4 to 5
     * and last transmission in bytes 6 to 7. They set mTransCount, which decides whether records
     * are requested in batches of eight, singly or not at all.
     */
    protected void syncRuidTotalAndLastTransmission(byte[] data) {
        log = "Sync Ruid Total And Last Transmission";
        appendLog(log);

        int ruidFromMeter = getRuid(Arrays.copyOfRange(data, 0, 4));
        int total = getTotal(Arrays.copyOfRange(data, 4, 6));
        int lastTransmission = getLastTrans(Arrays.copyOfRange(data, 6, 8));
        // Records newer than the stored RUID. For example, meter 120 and stored 100 give 20.
        int needTransCount = ruidFromMeter - mBleParameters.getRuidFromDb();

        mRuidFromMeter = ruidFromMeter;

        // SOFT_SECURITY ignores the stored RUID: it takes the meter total when syncing everything
        // and the last-transmission count otherwise.
        if (mBleParameters.getSecurityLevel() == SecurityLevel.SOFT_SECURITY) {
            if (isSyncAll) {
                mTransCount = total;
            } else {
                mTransCount = Math.max(lastTransmission - 1, 0);
                mTransCount = lastTransmission;
            }
        } else {
            // Other levels: a full sync, or no stored RUID, takes the total and turns on full sync
            // for later runs. A difference of 0 or less, or one larger than the total, requests
            // nothing. Otherwise the difference is used, so stored 100, meter 120 and total 50
            // give 20.
            if (isSyncAllData()) {
                mBleParameters.setSyncAll(true);
                isSyncAll = true;
                mTransCount = total;
            } else if (needTransCount <= 0 || needTransCount > total) {
                mTransCount = 0;
            } else {
                mTransCount = ruidFromMeter - mBleParameters.getRuidFromDb();
            }
        }

        mTransTotal = mTransCount;

        Intent intent = new Intent();
        intent.setAction("com.belmerix.android.ble.get_ruid_and_total_from_meter");
        intent.putExtra("ruid_from_meter", ruidFromMeter);
        intent.putExtra("total_from_meter", total);
        sendBroadcast(intent);

        log = "Hex ==> " + HexDump.dumpHexString(data) + "\nRuid From DB ==> " + mBleParameters.getRuidFromDb()
                + "\nRuid From Meter ==> " + ruidFromMeter + "\nTotal ==> " + total + "\nLast Transmission ==> " + lastTransmission
                + "\nNeed Transmission ==> " + mTransCount;
        appendLog(log);

        log = "============================ START SYNC GLUCOSE RECORD ============================";
        appendLog(log);

        Intent intent2 = new Intent();
        // Either branch announces syncing; when nothing is to be transferred, progress is reported
        // as 100 at once.
        if (mTransCount > 0) {
            intent2.setAction("com.belmerix.android.ble.syncing");
        } else {
            intent2.setAction("com.belmerix.android.ble.syncing");
            intent2.putExtra("percent", 100d);
        }
        sendBroadcast(intent2);

        // Batches of eight while at least eight remain, single records for 1 to 7, and straight to
        // the error flag when none remain.
        if (mTransCount >= 8) {
            getEightRecord();
        } else if (mTransCount >= 1 && mTransCount < 8) {
            getOneRecord();
        } else {
            getTenErrorFlag();
        }
    }

    /**
     * Little-endian: byte i is shifted by 8 × i. For example, {0x10, 0x27, 0x00, 0x00} gives
     * 0x2710 = 10000.
     */
    protected int getRuid(byte[] data) {
        int ruid = 0;
        for (int i = 0; i < data.length; i++) {
            ruid += (data[i] & 0xff) << (8 * i);
        }
        System.out.println(String.valueOf(ruid));
        return ruid;
    }

    /**
     * Same little-endian sum, used on the two-byte total, so the result is at most 65535.
     */
    protected int getTotal(byte[] data) {
        int total = 0;
        for (int i = 0; i < data.length; i++) {
            total += (data[i] & 0xff) << (8 * i);
        }
        System.out.println(String.valueOf(total));
        return total;
    }

    /**
     * Same little-endian sum, used on the two-byte last-transmission field.
     */
    private int getLastTrans(byte[] data) {
        int lastTrans = 0;
        for (int i = 0; i < data.length; i++) {
            lastTrans += (data[i] & 0xff) << (8 * i);
        }
        System.out.println(String.valueOf(lastTrans));
        return lastTrans;
    }

    /**
     * True when a full sync was requested or when no RUID is stored yet (0), as on a first sync.
     */
    private boolean isSyncAllData() {
        Log.d(TAG, "isSyncAllData: isSyncAll: " + isSyncAll + ", " + mBleParameters.getRuidFromDb() + ": " + mBleParameters.getRuidFromDb());
        if (isSyncAll) {
            return true;
        } else return mBleParameters.getRuidFromDb() == 0;
    }

    /**
     * The request carries the remaining count as a 16-bit little-endian value in bytes 2 and 3,
     * not the number 8. With 20 remaining, the request says 20 and mTransCount drops to 12. It
     * then drops to 4, and four single requests follow.
     */
    protected void getEightRecord() {
        log = "Get Eight Records";
        appendLog(log);
        switch (mBleParameters.getSecurityLevel()) {
        case FULL_SECURITY:
            mCommand = BgmCommand.GET_FULL_SECURITY_EIGHT_RECORD;
            break;
        case SOFT_SECURITY:
            mCommand = BgmCommand.GET_SOFT_SECURITY_EIGHT_RECORD;
            break;
        case NONE_SECURITY:
            mCommand = BgmCommand.GET_NONE_SECURITY_EIGHT_RECORD;
            break;
        }

        byte[] bytes = mCommand.value();
        bytes[2] = (byte) (mTransCount & 0x00ff);
        bytes[3] = (byte) (mTransCount >> 8);

        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(bytes)));

        mTransCount = mTransCount - 8;
    }

    /**
     * Same request layout with the remaining count; one record is taken off per request.
     */
    protected void getOneRecord() {
        log = "Get One Record";
        appendLog(log);
        switch (mBleParameters.getSecurityLevel()) {

        case FULL_SECURITY:
            mCommand = BgmCommand.GET_FULL_SECURITY_ONE_RECORD;
            break;
        case SOFT_SECURITY:
            mCommand = BgmCommand.GET_SOFT_SECURITY_ONE_RECORD;
            break;
        case NONE_SECURITY:
            mCommand = BgmCommand.GET_NONE_SECURITY_ONE_RECORD;
            break;
        }

        byte[] bytes = mCommand.value();
        bytes[2] = (byte) (mTransCount & 0x00ff);
        bytes[3] = (byte) (mTransCount >> 8);

        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(bytes)));

        mTransCount--;
    }

    /**
     * Progress is done over total × 100. For example, a total of 20 with 12 remaining gives 40.0.
     * It then picks the next request the same way as syncRuidTotalAndLastTransmission, except that
     * NONE_SECURITY closes PCL mode when done.
     */
    protected void checkTransCount() {
        double percent = ((double) mTransTotal - (double) mTransCount) / (double) mTransTotal * 100;
        Intent intent2 = new Intent();
        intent2.setAction("com.belmerix.android.ble.syncing");
        intent2.putExtra("percent", percent);
        sendBroadcast(intent2);

        log = "Need Transmission ==> " + mTransCount;
        appendLog(log);

        if (mTransCount >= 8) {
            getEightRecord();
        } else if (mTransCount >= 1 && mTransCount < 8) {
            getOneRecord();
        } else {
            if (mBleParameters.getSecurityLevel() != SecurityLevel.NONE_SECURITY) {
                getTenErrorFlag();
            } else {
                mCommand = BgmCommand.SET_PCL_MODE_OFF;
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), mCommand.value()));
            }
        }
    }

    /**
     * Ends the record phase and asks whether the meter holds error records.
     */
    private void getTenErrorFlag() {
        log = "============================ FINISH SYNC GLUCOSE RECORD ============================";
        appendLog(log);
        log = "Get Ten Error Flag";
        appendLog(log);
        mCommand = BgmCommand.GET_TEN_ERROR_RECORD_FLAG;
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
    }

    private void syncTenErrorRecordFlag(byte[] data) {
        log = "Sync Ten Error Record Flag";
        appendLog(log);

        // Only a first byte of exactly 1 means error records are present.
        boolean isError = (data[0] == 1);
        log = "Hex ==> " + HexDump.dumpHexString(data) + "\nis Error == >" + (isError ? "Yes" : "No");
        appendLog(log);

        if (isError) {
            log = "Get Ten Error Record And Battery Voltage";
            mCommand = BgmCommand.GET_TEN_ERROR_RECORD_AND_BATTERY_VOLTAGE;
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
        } else {
            // Without error records, FULL_SECURITY hands control out through checkRecordCount, and
            // other levels stop advertising.
            if (mBleParameters.getSecurityLevel() == SecurityLevel.FULL_SECURITY) {
                checkRecordCount();
            } else {
                stopBleBroadcast();
            }
        }
    }

    /**
     * Writes no command. The session resumes only when retryParseRecord or stopBleBroadcast is
     * called, and both are public.
     */
    private void checkRecordCount() {
        log = "Check Record Count";
        appendLog(log);

        Intent intent = new Intent();
        intent.setAction("com.belmerix.android.ble.check_record_count");
        intent.putExtra("bluetooth_device", mBluetoothDevice);
        sendBroadcast(intent);
    }

    /**
     * Forces a full sync and reads the counters again, so mTransCount becomes the meter's total
     * and every record is requested.
     */
    public void retryParseRecord() {
        mBleParameters.setSyncAll(true);
        isSyncAll = true;

        mCommand = BgmCommand.GET_RUID_TOTAL_AND_LAST_TRANSMISSION;
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
    }

    /**
     * Expects ten 16-byte error records followed by a battery byte. Records whose checksum fails
     * are left out of the broadcast list.
     */
    private void syncTenErrorRecordAndBatteryVoltage(byte[] data) {
        log = "Sync Ten Error Record And Battery Voltage";
        appendLog(log);
        log = "Hex ==> " + HexDump.dumpHexString(data);
        appendLog(log);

        ArrayList<ErrorData> errors = new ArrayList<>();
        // Ten 16-byte error records, each ending with a checksum byte
        for (int i = 0; i < 10; i++) {
            // Record i covers bytes i × 16 to i × 16 + 15; the checksum is the byte sum of the
            // first 15 bytes.
            byte[] bytes = Arrays.copyOfRange(data, i * 16, (i + 1) * 16);

            byte cs = getCheckSum(Arrays.copyOf(bytes, 15));
            if (bytes[15] == cs) {
                int glucoseIndex = bytes[0] & 0xFF;
                // Little-endian tenths: bytes 1 and 2 of 0x05 and 0x01 give 0x0105 = 261, which is
                // 26.1.
                float timeDelta = ((float) (((bytes[2] & 0xFF) << 8) + ((bytes[1] & 0xFF)))) / 10f;
                int errorCode = ((bytes[4] & 0xFF) << 8) + (bytes[3] & 0xFF);
                int testMode = (bytes[5] & 0xFF);
                int unlockKey = (bytes[6] & 0xFF);
                // error2 is a 24-bit little-endian value in bytes 7 to 9.
                int error2High = (bytes[9] & 0xFF) << 16;
                int error2Mid = (bytes[8] & 0xFF) << 8;
                int error2Low = (bytes[7] & 0xFF);
                int error2 = error2High + error2Mid + error2Low;
                int warningCode = (bytes[10] & 0xFF);
                int startMinute = (bytes[11] & 0xFF) + 1;
                int startHour = (bytes[12] & 0xFF) + 1;
                int errorMinute = (bytes[13] & 0xFF);
                int errorSecond = (bytes[14] & 0xFF);

                ErrorData errorData = new ErrorData(timeDelta, glucoseIndex, errorCode, testMode, unlockKey, error2, warningCode, startMinute, startHour, errorMinute, errorSecond);
                log = "Hex ==> " + HexDump.dumpHexString(bytes) + "\n" + errorData.toString();
                appendLog(log);
                errors.add(errorData);
            }
        }

        // The battery value is read from the last byte of the payload, whatever its length.
        int batteryVoltage = data[data.length - 1] & 0xFF;

        Intent intent = new Intent("com.belmerix.android.ble.get_ten_error_code_and_battery_voltage");
        intent.putExtra("ten_error_code", errors);
        intent.putExtra("battery_voltage", batteryVoltage);
        sendBroadcast(intent);

        if (mBleParameters.getSecurityLevel() == SecurityLevel.FULL_SECURITY) {
            checkRecordCount();
        } else {
            stopBleBroadcast();
        }
    }

    /**
     * Does nothing for NONE_SECURITY. SOFT_SECURITY reports the sync as finished before the stop
     * command is written.
     */
    public void stopBleBroadcast() {
        if (mBleParameters.getSecurityLevel() != SecurityLevel.NONE_SECURITY) {
            log = "Stop BLE Broadcast";
            appendLog(log);

            if (mBleParameters.getSecurityLevel() == SecurityLevel.SOFT_SECURITY) {
                Intent intent = new Intent();
                intent.setAction("com.belmerix.android.ble.meter_sync_finish");
                sendBroadcast(intent);
            }

            mCommand = BgmCommand.SET_BLE_STOP_BROADCAST;
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), generateCommand(mCommand.value())));
        }
    }

    private void syncBleStopBroadcast(byte[] data) {
        log = "Sync Ble Stop Broadcast";
        appendLog(log);

        log = "Hex ==> " + HexDump.dumpHexString(data);

        // The PCL mode is closed only when the first reply byte equals 120. With any other value
        // nothing further is written.
        if (data[0] == (byte) 120) {
            log = "Close PCL";
            appendLog(log);
            mCommand = BgmCommand.SET_PCL_MODE_OFF;
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), mCommand.value()));
        }
    }

    /**
     * Two flag bits of byte 4: 0x20 gives 2 and 0x08 gives 1, so the marker ranges from 0 to 3.
     */
    protected int syncMarker(byte[] bytes) {
        int marker = ((bytes[4] & 0xFF & 0x20) >> 4)
                + ((bytes[4] & 0xFF & 0x08) >> 3);
        System.out.println(marker);
        return marker;
    }

    /**
     * A 10-bit value: the low two bits of byte 4 are the high bits and byte 5 is the low byte.
     * Bytes 0x01 and 0x2C give 256 + 44 = 300, and the maximum is 1023.
     */
    protected int syncGlucose(byte[] bytes) {
        int glucose = ((bytes[4] & 0xFF & 0x03) << 8) + (bytes[5] & 0xFF);
        System.out.println(glucose);
        return glucose;
    }

    /**
     * The top bit of byte 3. syncDateTime masks this bit off when it reads the year.
     */
    protected boolean syncHiFlag(byte[] bytes) {
        int hi = (bytes[3] & 0xFF & 0x80) >> 7;
        boolean isTurn = hi == 1;
        System.out.println(isTurn);
        return isTurn;
    }

    /**
     * Bit 0x04 of byte 4, which syncMarker and syncGlucose do not read.
     */
    protected boolean syncCS(byte[] bytes) {
        int cs = (bytes[4] & 0xFF & 0x04) >> 2;
        boolean isTurn = cs == 1;
        System.out.println(isTurn);
        return isTurn;
    }

    /**
     * Unpacks a packed timestamp. The year is the low 7 bits of byte 3, the day is the low 5 bits
     * of byte 0 plus 1, the hour is the low 5 bits of byte 1 and the minute is the low 6 bits of
     * byte 2.
     */
    protected String syncDateTime(byte[] bytes) throws ParseException {
        int year = bytes[3] & 0xFF & 0x7F;
        // The month takes two bits from the top of byte 0 as its low bits and two from the top of
        // byte 1 as its high bits, then adds 1. Bytes 0x40 and 0x80 give 1 + 8 + 1 = 10.
        int month = ((bytes[0] & 0xFF & 0xC0) >> 6) + ((bytes[1] & 0xFF & 0xC0) >> 4) + 1;
        int day = (bytes[0] & 0xFF & 0x1F) + 1;
        int hour = bytes[1] & 0xFF & 0x1F;
        int min = bytes[2] & 0xFF & 0x3F;

        // two-digit years are resolved from the start of the current century
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault());
        // Only the year is reset, so the window starts at the current month, day and time within
        // the century's first year.
        cal.set(Calendar.YEAR, ((cal.get(Calendar.YEAR) / 100) * 100));
        dateformat.set2DigitYearStart(cal.getTime());
        // Non-lenient parsing makes impossible values, such as a month of 13 or a minute of 60,
        // throw ParseException to the caller instead of rolling over.
        dateformat.setLenient(false);

        Date date = dateformat.parse(
                String.valueOf(year) + "-" +
                        String.valueOf(month) + "-" +
                        String.valueOf(day) + " " +
                        String.valueOf(hour) + ":" +
                        String.valueOf(min)
        );
        cal.setTime(date);
        System.out.println(String.format(Locale.getDefault(), "%1$tY%1$tm%1$td%1$tH%1$tM", cal));
        // Returns twelve digits, four for the year and two each for month, day, hour and minute,
        // in the default locale.
        return String.format(Locale.getDefault(), "%1$tY%1$tm%1$td%1$tH%1$tM", cal);
    }

    /**
     * Appends a one-byte checksum and records the result as mLastCommand, which retries and echo
     * checks rely on. For example, {0x80, 0x90} gives {0x80, 0x90, 0x10}.
     */
    protected byte[] generateCommand(byte[] command) {
        byte[] bytes = new byte[command.length + 1];

        System.arraycopy(command, 0, bytes, 0, command.length);

        bytes[bytes.length - 1] = getCheckSum(command);

        mLastCommand = bytes;

        return bytes;
    }

    /**
     * Strips framing by the current command. The subscription waits drop the first and last byte,
     * SET_FULL_SECURITY_UID drops only the last, and others drop two leading bytes and the last,
     * so 10 bytes become bytes 2 to 8.
     */
    protected byte[] removeExtraByte(byte[] bytes) {
        byte[] temp;
        if (mCommand == BgmCommand.WAIT_FEE5 || mCommand == BgmCommand.WAIT_FEE2) {
            temp = Arrays.copyOfRange(bytes, 1, bytes.length - 1);
        } else if (mCommand == BgmCommand.SET_FULL_SECURITY_UID) {
            temp = Arrays.copyOfRange(bytes, 0, bytes.length - 1);
        } else {
            temp = Arrays.copyOfRange(bytes, 2, bytes.length - 1);
        }

        return temp;
    }

    /**
     * Sums bytes with 8-bit wraparound, so the result is the sum modulo 256. The mask and cast do
     * not change it.
     */
    private byte getCheckSum(byte[] array) {
        byte chk = 0;
        for (byte c : array) {
            chk += c;
        }
        chk = (byte) (chk & (0xff));
        return chk;
    }

    protected void sendBroadcast(Intent intent) {
        // Every broadcast action is also logged. setPackage limits delivery to receivers in this
        // app's own package.
        appendLog(intent.getAction());
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    protected void appendLog(String log) {
        // After onDeviceDisconnected nulls the manager, logging silently stops.
        if (mBleManager != null) {
            mBleManager.appendLog(log);
        }
    }

    /*
     * ********** Inner interface and class **********
     */

    interface Check {
        /**
         * Receives one raw notification for commands in mCheckMap; no bytes have been stripped
         * yet.
         */
        void check(byte[] bytes);
    }

    interface Sync {
        /**
         * Receives a complete, validated reply with framing removed by removeExtraByte.
         */
        void sync(byte[] bytes);
    }

    /**
     * Receives raw notifications while mCommand is SET_PCL_MODE_ON, including those on the PCL
     * characteristic.
     */
    protected abstract void checkPCL(byte[] data);

    /**
     * Receives the serial bytes after PackageComplete.checkMeterSN accepted them, with the first
     * and last byte removed.
     */
    protected abstract void syncMeterSN(byte[] data);

    protected abstract void syncUid(byte[] data);

    protected abstract void syncRecordData(byte[] data);
}

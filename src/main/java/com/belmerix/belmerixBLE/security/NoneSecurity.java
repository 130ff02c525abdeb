/*
 * Runs the sync for a meter that pairs without any UID exchange, reusing BaseSecurity's command
 * and reply maps. Once checkPCL reads PCL on, it broadcasts bonding and pair-finish and asks for
 * the model name. After the firmware version, a pairing run switches PCL off while a connect run
 * asks for the record total. That total, stored in mTransTotal and mTransCount, decides whether
 * eight records, one or none are requested. Each 6-byte record is decoded and broadcast before
 * checkTransCount is called.
 */
package com.belmerix.belmerixBLE.security;

import android.content.Context;
import android.content.Intent;

import com.belmerix.belmerixBLE.BelmerixBleManager;
import com.belmerix.belmerixBLE.cmd.BgmCommand;
import com.belmerix.belmerixBLE.model.BelmerixBleParameters;
import com.belmerix.belmerixBLE.model.NoneSecurityRecord;
import com.belmerix.belmerixBLE.utils.HexDump;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Map;

import no.nordicsemi.android.ble.Request;

public class NoneSecurity extends BaseSecurity {

    private static final String TAG = NoneSecurity.class.getSimpleName();

    public NoneSecurity(Context context, BelmerixBleManager bleManager, BelmerixBleParameters parameters) {
        super(context, bleManager, parameters);
    }

    /**
     * Create Commands and Synchronize CallBack method and mapping into mSyncMap
     *
     * @return {@link Map}
     */
    @Override
    protected Map<BgmCommand, Sync> generateSyncMap() {

        // Both record-request sizes share syncRecordData, which decodes however many 6-byte
        // records the reply holds.
        Map<BgmCommand, Sync> syncMap = super.generateSyncMap();

        syncMap.put(BgmCommand.GET_NONE_RUID_TOTAL_AND_LAST_TRANSMISSION, this::syncRuidTotalAndLastTransmission);
        syncMap.put(BgmCommand.GET_NONE_SECURITY_ONE_RECORD, this::syncRecordData);
        syncMap.put(BgmCommand.GET_NONE_SECURITY_EIGHT_RECORD, this::syncRecordData);

        return syncMap;
    }

    /**
     * Left empty, like syncUid below: this mode has no serial-number or UID handshake, so replies
     * routed to either are ignored.
     */
    @Override
    protected void syncMeterSN(byte[] input) {
    }

    @Override
    protected void syncUid(byte[] input) {
    }

    /**
     * Checks the PCL status; once it is on, starts the pairing flow.
     *
     * @param input - the PCL characteristic value
     */
    @Override
    protected void checkPCL(byte[] input) {
        log = "Check PCL";
        appendLog(log);

        // An empty read, or any value other than the single byte 0x00, queues another read. The
        // bonding and pair-finish broadcasts go out only once PCL reads on.
        if (input.length == 0) {
            mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
        } else {
            // [0x00] -> ON, anything else -> OFF
            log = "Hex ==> " + HexDump.dumpHexString(input) + "\nPCL Status ==> " + (input[0] == 0 ? "On" : "Off");
            appendLog(log);

            if (input.length == 1 && input[0] == 0) {

                Intent intent = new Intent("com.belmerix.android.ble.ble_bonding");
                intent.putExtra("bluetooth_device", mBluetoothDevice);
                sendBroadcast(intent);

                Intent intent2 = new Intent("com.belmerix.android.ble.ble_pair_finish");
                sendBroadcast(intent2);

                mCommand = BgmCommand.GET_MODEL_NAME;
                byte[] command = generateCommand(mCommand.value());
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), command));
            } else {
                mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
            }
        }
    }

    /**
     * Get Firmware Version
     *
     * @param input - the firmware version response
     */
    @Override
    protected void syncFirmwareVersion(byte[] input) {
        super.syncFirmwareVersion(input);

        // A pairing run ends here with PCL off (meter_sync_finish follows once that write is
        // sent, in onSendData); a connect run goes on to fetch the record total.
        if (mBleParameters.isPair()) {      // Pair
            log = "Pair Finish";
            appendLog(log);

            log = "Close PCL";
            appendLog(log);
            mCommand = BgmCommand.SET_PCL_MODE_OFF;
            byte[] command = mCommand.value();
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), command));

        } else {    // Connect
            log = "Get Ruid Total And Last Transmission";
            appendLog(log);
            mCommand = BgmCommand.GET_NONE_RUID_TOTAL_AND_LAST_TRANSMISSION;
            byte[] pack = generateCommand(mCommand.value());
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), pack));
        }
    }

    @Override
    protected void syncRuidTotalAndLastTransmission(byte[] input) {
        log = "Sync Ruid Total And Last Transmission";
        appendLog(log);

        // Two header bytes are dropped and only the next two are decoded, as the total; the rest
        // of totalAndLast appears only in the log.
        byte[] totalAndLast = Arrays.copyOfRange(input, 2, input.length);

        // Total count
        int total = getTotal(Arrays.copyOfRange(totalAndLast, 0, 2));
        mTransTotal = total;
        mTransCount = total;

        Intent getTotal = new Intent();
        getTotal.setAction("com.belmerix.android.ble.get_ruid_and_total_from_meter");
        getTotal.putExtra("total_from_meter", total);
        sendBroadcast(getTotal);

        log = "Hex ==> " + HexDump.dumpHexString(totalAndLast) +
                "\nTotal ==> " + total +
                "\nNeed Transmission ==> " + mTransCount;

        appendLog(log);

        log = "============================ START SYNC GLUCOSE RECORD ============================";

        if (mTransCount > 0) {
            // The same Intent is reused, so the syncing broadcast also carries total_from_meter.
            // percent 100.0 is added only when mTransCount is not positive.
            getTotal.setAction("com.belmerix.android.ble.syncing");
        } else {
            getTotal.setAction("com.belmerix.android.ble.syncing");
            getTotal.putExtra("percent", 100.0);
        }
        sendBroadcast(getTotal);

        // Eight or more gives an eight-record request, 1 to 7 a one-record request, and anything
        // else closes PCL and finishes the sync. For example, a total of 10 starts with an
        // eight-record request.
        if (mTransCount >= 8) {
            getEightRecord();
        } else if (mTransCount >= 1 && mTransCount < 8) {
            getOneRecord();
        } else {
            closePCL();
        }
    }

    /**
     * meter_sync_finish is broadcast right after the PCL-off write is queued, not after the write
     * completes.
     */
    private void closePCL() {
        log = "Close PCL";
        appendLog(log);
        mCommand = BgmCommand.SET_PCL_MODE_OFF;
        byte[] command = mCommand.value();
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), command));

        Intent intent = new Intent();
        intent.setAction("com.belmerix.android.ble.meter_sync_finish");
        sendBroadcast(intent);
    }

    @Override
    protected void syncRecordData(byte[] recordCommand) {
        // After the two header bytes, each 6 bytes form one record and a shorter tail is ignored;
        // a reply of 2 + 48 bytes yields eight records.
        byte[] intactResult = Arrays.copyOfRange(recordCommand, 2, recordCommand.length);

        // transmission data count
        for (int i = 0, end = intactResult.length / 6; i < end; i++) {
            byte[] result = Arrays.copyOfRange(intactResult, i * 6, (i + 1) * 6);

            int sequenceCount = syncSequenceCount(result);
            int marker = syncMarker(result);
            int value = syncGlucose(result);
            boolean hi = syncHiFlag(result);
            boolean cs = syncCS(result);
            boolean temperature = syncTemperature(result);
            String dateTime = "INVALID";
            try {
                // A parse failure leaves the date as INVALID and the record is still broadcast.
                dateTime = syncDateTime(result);
            } catch (ParseException pe) {
                // ignored
            }
            NoneSecurityRecord record = new NoneSecurityRecord(mBluetoothDevice.getName(), mModelName, sequenceCount, marker, value, hi, cs, temperature, dateTime);

            log = "Hex ==> " + HexDump.dumpHexString(result) + "\n" + record.toString();
            appendLog(log);

            Intent glucoseValue = new Intent("com.belmerix.android.ble.get_glucose");
            glucoseValue.putExtra("glucose_value", record);
            sendBroadcast(glucoseValue);
        }
        // Called once per reply, after all of its records have been broadcast.
        checkTransCount();
    }

    //region Private Methods

    private int syncSequenceCount(byte[] input) {
        int sequenceCount;
        // Byte 2 bit 7 becomes bit 2 and byte 4 bits 6-7 become bits 0-1, so the count runs 0..7;
        // byte 2 = 0x80 with byte 4 = 0x40 gives 4 + 1 = 5.
        int bit3to7 = (input[2] & 0xFF & 0x80) >> 5;      // 0x0080 -> 0B 0000,0000,0000,0000,0000,0000,1000,0000
        int bit6to7 = (input[4] & 0xFF & 0xC0) >> 6;      // 0x00C0 -> 0B 0000,0000,0000,0000,0000,0000,1100,0000
        sequenceCount = bit3to7 + bit6to7;
        System.out.println(sequenceCount);
        return sequenceCount;
    }

    private boolean syncTemperature(byte[] input) {
        boolean temperature;

        // True only when bit 4 of byte 4 is set, as in 0x10 or 0x30.
        int bit4 = (input[4] & 0xFF & 0x10) >> 4;         // 0x0010 -> 0B 0000,0000,0000,0000,0000,0000,0001,0000
        temperature = bit4 == 1;
        return temperature;
    }

    //endregion
}

/*
 * Handles pairing and record download for soft-security meters by adding handlers to the command
 * tables BaseSecurity builds and overriding some of its steps. Pairing runs as a chain. The serial
 * number must equal the device name. PCL mode is then written and polled until it is on. Next, the
 * meter's hello reply is answered with a UID masked by its random bytes, and a successful UID
 * reply leads to a brand or model name request. Each step that writes a command first stores it in
 * mCommand. Record replies are split into six-byte records, numbered from the shared ruid counter
 * and broadcast one at a time.
 */
package com.belmerix.belmerixBLE.security;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.belmerixBLE.BelmerixBleManager;
import com.belmerix.belmerixBLE.cmd.BgmCommand;
import com.belmerix.belmerixBLE.model.BelmerixBleParameters;
import com.belmerix.belmerixBLE.model.SoftSecurityRecord;
import com.belmerix.belmerixBLE.utils.BroadCastActions;
import com.belmerix.belmerixBLE.utils.BroadCastExtraName;
import com.belmerix.belmerixBLE.utils.ByteUtils;
import com.belmerix.belmerixBLE.utils.HexDump;
import com.belmerix.belmerixBLE.utils.TimeZoneUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Map;

import no.nordicsemi.android.ble.Request;

public class SoftSecurity extends BaseSecurity {

    private static final String TAG = SoftSecurity.class.getSimpleName();
    /**
     * Running record number: loaded from the database at construction, reset from the meter's
     * counts in syncRuidTotalAndLastTransmission, and incremented before each decoded record takes
     * its number.
     */
    private int ruid;

    public SoftSecurity(Context context, BelmerixBleManager ble, BelmerixBleParameters parameters) {
        super(context, ble, parameters);
        ruid = parameters.getRuidFromDb();
    }

    /**
     * Adds the hello and UID-set response handlers on top of the base table; the other entries
     * come from BaseSecurity unchanged.
     */
    @Override
    protected Map<BgmCommand, Check> generateCheckMap() {
        Map<BgmCommand, Check> map = super.generateCheckMap();
        map.put(BgmCommand.SAY_HELLO_TO_METER, this::syncHelloToMeter);
        map.put(BgmCommand.SET_SOFT_SECURITY_UID, this::syncUid);
        return map;
    }

    /**
     * Both record responses share syncRecordData, because it splits whatever payload arrives into
     * as many six-byte records as fit.
     */
    @Override
    protected Map<BgmCommand, Sync> generateSyncMap() {
        Map<BgmCommand, Sync> map = super.generateSyncMap();
        map.put(BgmCommand.GET_SOFT_SECURITY_ONE_RECORD, this::syncRecordData);
        map.put(BgmCommand.GET_SOFT_SECURITY_EIGHT_RECORD, this::syncRecordData);
        return map;
    }

    /**
     * A name equal to the serial number moves on by writing PCL mode on and reading the PCL
     * characteristic back, and that reply goes to checkPCL. A mismatch marks the pair as failed
     * and disconnects.
     */
    @Override
    protected void syncMeterSN(byte[] data) {
        String meterSN = getMeterSN(data);
        if (mBluetoothDevice.getName().equals(meterSN)) {
            mCommand = BgmCommand.SET_PCL_MODE_ON;
            mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), mCommand.value()));
            mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
        } else {
            hasErrorInPair = true;
            mBleManager.disconnect();
        }
    }

    /**
     * Polls the PCL characteristic until it holds exactly one 0x00 byte. An empty value or any
     * other value enqueues another read.
     */
    @Override
    protected void checkPCL(byte[] data) {
        log = "Check PCL";
        appendLog(log);
        if (data.length == 0) {
            mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
            return;
        }
        log = "Hex ==> " + HexDump.dumpHexString(data) + "\n" + "PCL Status ==> " + (data[0] == 0x00 ? "On" : "Off");
        appendLog(log);
        if (data.length == 1 && data[0] == 0x00) {
            Intent intent = new Intent(BroadCastActions.BLE_BONDING);
            intent.putExtra(BroadCastExtraName.BLUETOOTH_DEVICE, mBluetoothDevice);
            sendBroadcast(intent);
            // Names containing "_A" skip the hello and UID exchange: the brand name is requested
            // and pair-finish is broadcast at once. Other names send the hello, whose reply goes
            // to syncHelloToMeter.
            if (mBluetoothDevice.getName().contains("_A")) {
                mCommand = BgmCommand.GET_BRAND_NAME;
                byte[] command = generateCommand(mCommand.value());
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), command));
                Intent pairFinishIntent = new Intent();
                pairFinishIntent.setAction(BroadCastActions.BLE_PAIR_FINISH);
                sendBroadcast(pairFinishIntent);
            } else {
                mCommand = BgmCommand.SAY_HELLO_TO_METER;
                byte[] command = generateCommand(mCommand.value());
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), command));
            }
        } else {
            mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
        }
    }

    private void syncHelloToMeter(byte[] data) {
        // A meter UID of 0 means none is stored, so the parameters' UID is used instead.
        long uid = mBleParameters.getMeterUid();
        if (mBleParameters.getMeterUid() == 0) {
            uid = mBleParameters.getUid();
        }
        log = "Meter Uid ==> " + mBleParameters.getMeterUid() + "\n" +
                "Uid ==> " + mBleParameters.getUid() + "\n" +
                "Set Uid ==> " + uid;
        appendLog(log);
        // Drops the first four bytes and the last one; index 14 is read below, so data must be at
        // least 20 bytes long or an ArrayIndexOutOfBoundsException is thrown.
        byte[] randomCode = Arrays.copyOfRange(data, 4, data.length - 1);
        byte[] validRandomCode = {
                randomCode[1],
                randomCode[4],
                randomCode[5],
                randomCode[9],
                randomCode[11],
                randomCode[14]
        };
        byte[] send = getUidToBytes(uid, validRandomCode);
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), send));
    }

    /**
     * Reverses the UID's eight big-endian bytes to little-endian and XORs the first
     * randomCode.length of them with the random bytes, so randomCode may hold at most eight. For
     * uid 0x0102 the reversed bytes start 0x02, 0x01, 0x00, giving {r0^0x02, r1^0x01, r2, r3, r4,
     * r5}.
     */
    private byte[] getUidToBytes(long uid, byte[] randomCode) {
        Log.d(TAG, "getUidToBytes: " + uid);
        Log.d(TAG, "getUidToBytes: " + HexDump.dumpHexString(randomCode));
        byte[] uidBytes = ByteUtils.longToBytes(uid);
        System.out.println(HexDump.dumpHexString(uidBytes));
        byte[] invertBytes = new byte[uidBytes.length];
        for (int i = 0; i < invertBytes.length; i++) {
            invertBytes[i] = uidBytes[uidBytes.length - 1 - i];
        }
        System.out.println(HexDump.dumpHexString(invertBytes));
        byte[] send = new byte[randomCode.length];
        for (int i = 0; i < randomCode.length; i++) {
            send[i] = (byte) ((randomCode[i]) ^ (invertBytes[i] & 0xFF));
        }
        System.out.println(HexDump.dumpHexString(send));
        mCommand = BgmCommand.SET_SOFT_SECURITY_UID;
        byte[] command = mCommand.value();
        // The masked bytes overwrite the command template from offset 2, so the template needs at
        // least 2 + send.length bytes before generateCommand finishes it.
        System.arraycopy(send, 0, command, 2, send.length);
        send = generateCommand(command);
        System.out.println(HexDump.dumpHexString(send));
        return send;
    }

    @Override
    protected void syncUid(byte[] data) {
        log = "Sync Uid";
        appendLog(log);
        // Only a first byte of 1 counts as success; any other value fails the pairing and
        // disconnects.
        boolean isSyncUidSuccess = data[0] == 1;
        if (isSyncUidSuccess) {
            log = "Pair Finish";
            Intent intent = new Intent();
            intent.setAction(BroadCastActions.BLE_PAIR_FINISH);
            sendBroadcast(intent);
            appendLog(log);
            byte[] send;
            // After success, "_B" names ask for the brand name and all others ask for the model
            // name.
            if (mBluetoothDevice.getName().contains("_B")) {
                mCommand = BgmCommand.GET_BRAND_NAME;
                send = generateCommand(mCommand.value());
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), send));
            } else {
                mCommand = BgmCommand.GET_MODEL_NAME;
                send = generateCommand(mCommand.value());
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), send));
            }
        } else {
            log = "Sync Uid Fail";
            appendLog(log);
            hasErrorInPair = true;
            mBleManager.disconnect();
        }
    }

    @Override
    protected void syncFirmwareVersion(byte[] data) {
        super.syncFirmwareVersion(data);
        mCommand = BgmCommand.SET_TIME_ZONE;
        byte[] send = mCommand.value();
        send[2] = 0x01;
        // Byte 3 carries this device's index from TimeZoneUtils, a value from the 32-entry zone
        // list.
        send[3] = (byte) TimeZoneUtils.getTimeZoneIndex();
        send = generateCommand(send);
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), send));
    }

    @Override
    protected void syncRuidTotalAndLastTransmission(byte[] data) {
        super.syncRuidTotalAndLastTransmission(data);
        // With mRuidFromMeter 120 and mTransTotal 8, ruid becomes 112, so the next eight decoded
        // records are numbered 113 to 120.
        ruid = mRuidFromMeter - mTransTotal;
    }

    @Override
    protected void syncRecordData(byte[] data) {
        // Leftover bytes short of six are ignored, so 48 bytes give 8 records and 10 bytes give 1.
        byte[] recordByte = Arrays.copyOfRange(data, 2, data.length);
        int recordTotal = recordByte.length / 6;
        for (int i = 0; i < recordTotal; i++) {
            byte[] oneRecord = Arrays.copyOfRange(recordByte, i * 6, (i + 1) * 6);
            ruid++;
            int marker = syncMarker(oneRecord);
            int result = syncGlucose(oneRecord);
            int timeZone = syncTimeZone(oneRecord);
            boolean hiFlag = syncHiFlag(oneRecord);
            boolean control = syncCS(oneRecord);
            boolean temperature = syncTemperature(oneRecord);
            // A date that fails to parse stays "INVALID", and the loop goes on to the next record.
            String dateTime = "INVALID";
            try {
                dateTime = syncDateTime(oneRecord);
            } catch (ParseException parseException) {
            }
            SoftSecurityRecord softSecurityRecord = new SoftSecurityRecord(
                    mBluetoothDevice.getName(),
                    mModelName,
                    ruid,
                    marker,
                    result,
                    hiFlag,
                    control,
                    temperature,
                    timeZone,
                    dateTime);
            log = "Hex ==> " + HexDump.dumpHexString(oneRecord) + "\n" +
                    softSecurityRecord.toString();
            appendLog(log);
            Intent intent = new Intent(BroadCastActions.GET_GLUCOSE);
            intent.putExtra(BroadCastExtraName.GLUCOSE_VALUE, softSecurityRecord);
            sendBroadcast(intent);
        }
        checkTransCount();
    }

    /**
     * Builds a 5-bit index from 0 to 31. Bits 7-6 of record[4] become bits 4-3, bits 7-6 of
     * record[2] become bits 2-1, and bit 5 of record[1] becomes bit 0. For 0x80, 0x40, 0x20 the
     * result is 16+2+1 = 19.
     */
    private int syncTimeZone(byte[] oneRecord) {
        int bit7to6 = (oneRecord[4] & 0xFF & 0xC0) >> 3;
        int bit7to6_f = (oneRecord[2] & 0xFF & 0xC0) >> 5;
        int bit5to5_f = (oneRecord[1] & 0xFF & 0x20) >> 5;
        int timeZone = bit7to6 + bit7to6_f + bit5to5_f;
        System.out.println(timeZone);
        return timeZone;
    }

    private boolean syncTemperature(byte[] oneRecord) {
        // Bit 4 of record[4]. It is stored as the record's temperature flag.
        boolean temperature = ((oneRecord[4] & 0xFF & 0x10) >> 4) == 1;
        return temperature;
    }

}

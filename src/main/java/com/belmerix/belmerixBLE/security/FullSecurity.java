/*
 * Drives pairing and record download for a meter that confirms a numeric UID, on top of
 * BaseSecurity's command maps. When the serial-number reply matches the device name, syncMeterSN
 * writes the UID while in WAIT_FEE5. syncUid then accepts the echoed UID and moves to WAIT_FEE2,
 * and a serial-number reply in that state switches PCL on. checkPCL polls until PCL reads on.
 * After the firmware version the target range is sent, and once the meter echoes it, the time zone
 * follows. mCommand and mLastCommand are the shared state telling each callback which step it
 * answers; 16-byte records are decoded and broadcast one by one.
 */
package com.belmerix.belmerixBLE.security;

import android.content.Context;
import android.content.Intent;

import com.belmerix.belmerixBLE.BelmerixBleManager;
import com.belmerix.belmerixBLE.cmd.BgmCommand;
import com.belmerix.belmerixBLE.model.BelmerixBleParameters;
import com.belmerix.belmerixBLE.model.FullSecurityRecord;
import com.belmerix.belmerixBLE.utils.ByteUtils;
import com.belmerix.belmerixBLE.utils.HexDump;
import com.belmerix.belmerixBLE.utils.PackageComplete;
import com.belmerix.belmerixBLE.utils.TimeZoneUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Map;

import no.nordicsemi.android.ble.Request;

public class FullSecurity extends BaseSecurity {

    private static final String TAG = FullSecurity.class.getSimpleName();

    public FullSecurity(Context context, BelmerixBleManager bleManager, BelmerixBleParameters parameters) {
        super(context, bleManager, parameters);
    }

    /**
     * Adds two reply checks to the base map: a reply while in WAIT_FEE5 goes to checkMeterSN, and
     * a reply to SET_FULL_SECURITY_UID goes to syncUid, so both steps of the UID handshake are
     * keyed by mCommand.
     */
    @Override
    protected Map<BgmCommand, Check> generateCheckMap() {
        Map<BgmCommand, Check> checkMap = super.generateCheckMap();

        checkMap.put(BgmCommand.WAIT_FEE5, this::checkMeterSN);
        checkMap.put(BgmCommand.SET_FULL_SECURITY_UID, this::syncUid);

        return checkMap;
    }

    /**
     * Create Commands and Synchronize CallBack method and mapping into mSyncMap
     *
     * @return {@link Map}
     */
    @Override
    protected Map<BgmCommand, Sync> generateSyncMap() {
        // The one-record and eight-record requests share syncRecordData, which decodes however
        // many 16-byte records the reply carries.
        Map<BgmCommand, Sync> syncMap = super.generateSyncMap();

        syncMap.put(BgmCommand.SET_TARGET_RANGE, this::syncTargetRange);
        syncMap.put(BgmCommand.GET_FULL_SECURITY_ONE_RECORD, this::syncRecordData);
        syncMap.put(BgmCommand.GET_FULL_SECURITY_EIGHT_RECORD, this::syncRecordData);

        return syncMap;
    }

    /**
     * The serial number in the reply must equal the device name, or hasErrorInPair is set and the
     * link is dropped. On a match mCommand picks the step: WAIT_FEE5 starts the UID write,
     * WAIT_FEE2 turns PCL on.
     */
    @Override
    protected void syncMeterSN(byte[] input) {
        log = "Sync Meter SN";
        appendLog(log);
        String meterSN = getMeterSN(input);
        String deviceName = mBluetoothDevice.getName();

        if (meterSN.equals(deviceName)) {
            if (mCommand == BgmCommand.WAIT_FEE5) {
                log = "Set Uid ==> " + mBleParameters.getUid();
                appendLog(log);

                // getUidToBytes also sets mCommand to SET_FULL_SECURITY_UID, the key under which
                // generateCheckMap routes the reply to syncUid.
                byte[] command = getUidToBytes(mBleParameters.getUid());
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getUidWriteChara(), command));

            } else if (mCommand == BgmCommand.WAIT_FEE2) {
                log = "Open PCL";
                appendLog(log);

                mCommand = BgmCommand.SET_PCL_MODE_ON;
                byte[] command = mCommand.value();
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getPclChara(), command));
                // This read, queued right after the write, returns the PCL value that checkPCL
                // inspects.
                mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
            }
        } else {
            hasErrorInPair = true;
            mBleManager.disconnect();
        }
    }

    /**
     * The long's bytes from ByteUtils are reversed, the first command.length of them fill the
     * SET_FULL_SECURITY_UID template, and generateCommand wraps the result. The template must be
     * no longer than the array from longToBytes, or arraycopy throws.
     */
    private byte[] getUidToBytes(long uid) {

        byte[] uidTemp = ByteUtils.longToBytes(uid);
        System.out.println(HexDump.dumpHexString(uidTemp));

        byte[] bytesUid = new byte[uidTemp.length];
        for (int i = 0; i < bytesUid.length; i++) {
            bytesUid[i] = uidTemp[uidTemp.length - 1 - i];
        }
        System.out.println(HexDump.dumpHexString(bytesUid));
        mCommand = BgmCommand.SET_FULL_SECURITY_UID;
        byte[] command = mCommand.value();
        System.arraycopy(bytesUid, 0, command, 0, command.length);

        byte[] packet = generateCommand(command);
        System.out.println(HexDump.dumpHexString(packet));
        return packet;
    }

    @Override
    public void syncUid(byte[] input) {
        log = "Sync Uid";
        appendLog(log);

        // Three reply shapes are told apart: a UID frame accepted by PackageComplete.checkUid, a
        // serial-number frame, and anything else, which fails pairing and disconnects.
        if (PackageComplete.checkUid(this, input)) {
            byte[] uidInput = removeExtraByte(input);
            long uid = getUidToLong(uidInput);
            log = "Hex ==> " + HexDump.dumpHexString(input) + "\nUid ==> " + uid;
            appendLog(log);

            // The UID is accepted if it equals either the app's UID or the meter's UID. A match
            // ends pairing, disables UID notifications, moves to WAIT_FEE2 and arms mRetryRunnable
            // to run after NOTIFY_TIME_OUT.
            if (mBleParameters.getUid() == uid || mBleParameters.getMeterUid() == uid) {
                mBleManager.enqueue(Request.newDisableNotificationsRequest(mBleManager.getUidReadChara()));

                Intent finish = new Intent();
                finish.setAction("com.belmerix.android.ble.ble_pair_finish");
                sendBroadcast(finish);

                mCommand = BgmCommand.WAIT_FEE2;
                mBleManager.enqueue(Request.newEnableNotificationsRequest(mBleManager.getNotifyChara()));

                mHandler.postDelayed(mRetryRunnable, NOTIFY_TIME_OUT);

            } else {
                hasErrorInPair = true;
                mBleManager.disconnect();
            }
        } else if (PackageComplete.checkMeterSN(input)) {
            // One leading and one trailing byte are stripped before decoding. If the serial number
            // still names this device, the previous packet in mLastCommand is written again
            // unchanged rather than rebuilt.
            byte[] meterSNInput = Arrays.copyOfRange(input, 1, input.length - 1);
            String meterSN = getMeterSN(meterSNInput);
            log = "Hex ==> " + HexDump.dumpHexString(input) + "\nMeter SN ==> " + meterSN;

            String deviceName = mBluetoothDevice.getName();

            if (deviceName.equals(meterSN)) {
                log = "Resend Uid";
                appendLog(log);
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getUidWriteChara(), mLastCommand));
            } else {
                hasErrorInPair = true;
                mBleManager.disconnect();
            }
        } else {
            log = "Sync Uid Fail";
            appendLog(log);
            hasErrorInPair = true;
            mBleManager.disconnect();
        }
    }

    /**
     * Reverses the bytes before ByteUtils.bytesToLong, mirroring the reversal in getUidToBytes.
     */
    private long getUidToLong(byte[] input) {
        byte[] temp = new byte[input.length];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = input[temp.length - 1 - i];
        }
        return ByteUtils.bytesToLong(temp);
    }

    @Override
    protected void checkPCL(byte[] input) {
        log = "Check PCL";
        appendLog(log);

        // An empty read, or any value other than the single byte 0x00, queues another read. The
        // flow moves on to GET_BRAND_NAME only once PCL reads on.
        if (input.length == 0) {
            mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
        } else {
            // [0x00] -> ON, anything else -> OFF
            log = "Hex ==> " + HexDump.dumpHexString(input) + "\nPCL Status ==> " + (input[0] == 0 ? "On" : "Off");
            appendLog(log);
            if (input.length == 1 && input[0] == 0) {
                log = "Get Brand Name";
                appendLog(log);
                mCommand = BgmCommand.GET_BRAND_NAME;
                byte[] command = generateCommand(mCommand.value());
                mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), command));
            } else {
                mBleManager.enqueue(Request.newReadRequest(mBleManager.getPclChara()));
            }
        }
    }

    /**
     * Get Firmware Version, then set the target range
     *
     * @param input - the firmware version response
     */
    @Override
    protected void syncFirmwareVersion(byte[] input) {
        // Calling setTargetRange here chains firmware version, then target range, then time zone
        // (sent from syncTargetRange).
        super.syncFirmwareVersion(input);
        setTargetRange();
    }

    /**
     * Writes the target range to the meter.
     */
    private void setTargetRange() {
        log = "Set Target Range";
        appendLog(log);

        byte[] targetRange = getTargetRangeToBytes(
                mBleParameters.getBeforeLo(),
                mBleParameters.getBeforeHi(),
                mBleParameters.getAfterLo(),
                mBleParameters.getAfterHi());

        mCommand = BgmCommand.SET_TARGET_RANGE;
        byte[] command = mCommand.value();
        // The five packed bytes go after the command's first two bytes; syncTargetRange compares
        // the reply with mLastCommand from that same offset.
        System.arraycopy(targetRange, 0, command, 2, targetRange.length);
        byte[] packet = generateCommand(command);
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), packet));
    }

    /**
     * Packs the four target values as 10-bit fields into bytes.
     *
     * @param beforeLo low target before meal
     * @param beforeHi high target before meal
     * @param afterLo  low target after meal
     * @param afterHi  high target after meal
     * @return 5 Bytes
     */
    private byte[] getTargetRangeToBytes(int beforeLo, int beforeHi, int afterLo, int afterHi) {
        // Each value becomes a 10-digit binary string and the 40 digits are cut into five bytes,
        // so fields straddle byte edges. Values must lie in 0..1023; a larger or negative one
        // yields more digits and shifts every later field. Example: beforeLo 70 gives 0001000110
        // and beforeHi 130 gives 0010000010, so byte 0 is 00010001 (0x11). Byte 1 is the last two
        // digits of beforeLo plus the first six of beforeHi, 10001000 (0x88).
        byte[] temp = new byte[5];
        StringBuilder builder = new StringBuilder();
        String beforeLoByte = String.format("%10s", Integer.toBinaryString(beforeLo)).replace(" ", "0");
        String beforeHiByte = String.format("%10s", Integer.toBinaryString(beforeHi)).replace(" ", "0");
        String afterLoByte = String.format("%10s", Integer.toBinaryString(afterLo)).replace(" ", "0");
        String afterHiByte = String.format("%10s", Integer.toBinaryString(afterHi)).replace(" ", "0");

        builder.append(beforeLoByte).append(beforeHiByte).append(afterLoByte).append(afterHiByte);

        temp[0] = (byte) Integer.parseInt(builder.substring(0, 8), 2);
        temp[1] = (byte) Integer.parseInt(builder.substring(8, 16), 2);
        temp[2] = (byte) Integer.parseInt(builder.substring(16, 24), 2);
        temp[3] = (byte) Integer.parseInt(builder.substring(24, 32), 2);
        temp[4] = (byte) Integer.parseInt(builder.substring(32, 40), 2);

        return temp;
    }

    private void syncTargetRange(byte[] input) {
        log = "Sync Target Range";
        appendLog(log);

        log = "Hex ==> " + HexDump.dumpHexString(input);

        // The reply must echo the range bytes exactly; on the first mismatch the method returns
        // without sending the time zone, and the sequence stops here.
        for (int i = 0; i < input.length; i++) {
            if (input[i] != mLastCommand[i + 2])
                return;
        }

        log = "Set TimeZone";
        appendLog(log);
        mCommand = BgmCommand.SET_TIME_ZONE;
        byte[] command = mCommand.value();
        command[2] = (byte) 0x01;
        command[3] = (byte) TimeZoneUtils.getTimeZoneIndex();
        byte[] commandPack = generateCommand(command);
        mBleManager.enqueue(Request.newWriteRequest(mBleManager.getWriteChara(), commandPack));
    }

    @Override
    protected void syncRecordData(byte[] input) {
        // Two header bytes are dropped and the rest is read as 16-byte records: 6 bytes of marker,
        // value and date bits, a 4-byte RUID and a 6-byte UID. A tail shorter than 16 bytes is
        // ignored, so 2 + 40 bytes gives two records.
        byte[] intactResult = Arrays.copyOfRange(input, 2, input.length);

        // transmission data count
        for (int i = 0, end = intactResult.length / 16; i < end; i++) {
            byte[] result = Arrays.copyOfRange(intactResult, i * 16, (i + 1) * 16);
            byte[] bytesMarker = Arrays.copyOfRange(result, 0, 6);
            byte[] tempRuid = Arrays.copyOfRange(result, 6, 10);
            byte[] bytesUid = Arrays.copyOfRange(result, 10, 16);

            // reverse the ruid bytes
            byte temp;
            // The RUID bytes are reversed in place before getRuid, while the UID bytes are
            // reversed inside getUidToLong.
            for (int f = 0, b = tempRuid.length - 1; f < b; f++, b--) {
                temp = tempRuid[b];
                tempRuid[b] = tempRuid[f];
                tempRuid[f] = temp;
            }
            long uid = getUidToLong(bytesUid);
            int ruid = getRuid(tempRuid);

            int marker = syncMarker(bytesMarker);
            int value = syncGlucose(bytesMarker);
            int timeZone = syncTimeZone(bytesMarker);
            boolean hi = syncHiFlag(bytesMarker);
            boolean cs = syncCS(bytesMarker);
            String dateTime = "INVALID";
            // A date that fails to parse leaves the record's date as INVALID; the record is still
            // broadcast.
            try {
                dateTime = syncDateTime(bytesMarker);
            } catch (ParseException pe) {
                // ignored
            }
            FullSecurityRecord record = new FullSecurityRecord(mBluetoothDevice.getName(), mModelName, uid, ruid, marker, value, hi, cs, timeZone, dateTime);

            log = "Hex ==> " + HexDump.dumpHexString(result) + "\n" + record.toString();
            appendLog(log);

            Intent glucoseValue = new Intent("com.belmerix.android.ble.get_glucose");
            glucoseValue.putExtra("glucose_value", record);
            sendBroadcast(glucoseValue);
        }
        // checkTransCount runs once per reply, after every record in it has been broadcast.
        checkTransCount();
    }

    @Override
    protected int syncMarker(byte[] input) {
        // Marker is bits 3 to 5 of byte 4, range 0..7; for example 0x28 masks to 0x28 and shifts
        // to 5.
        int marker = (input[4] & 0xFF & 0x38) >> 3;
        System.out.println(marker);
        return marker;
    }

    /**
     * Assembles the time zone index from bits spread over the record.
     *
     * @param input - the record bytes
     * @return time zone index
     */
    private int syncTimeZone(byte[] input) {
        // The 5-bit index is spread over three bytes: byte 1 bit 5 gives bit 0, byte 2 bits 6-7
        // give bits 1-2, and byte 4 bits 6-7 give bits 3-4. The parts never overlap, so the sum
        // acts as a bitwise OR. Example: byte 4 = 0xC0, byte 2 = 0x40, byte 1 = 0x20 gives 24 + 2
        // + 1 = 27.
        int timeZone = 0;
        int bit7to6 = (input[4] & 0xFF & 0xc0) >> 3;
        int bit7to6_f = (input[2] & 0xFF & 0xc0) >> 5;
        int bit5to5_f = (input[1] & 0xFF & 0x20) >> 5;
        timeZone = bit7to6_f + bit7to6 + bit5to5_f;
        System.out.println(timeZone);
        return timeZone;
    }
}

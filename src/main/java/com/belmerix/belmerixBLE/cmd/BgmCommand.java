package com.belmerix.belmerixBLE.cmd;

/**
 * The meter's BLE commands. value() is a fresh copy of the command template, which the security
 * classes fill in and send; getCmd() is the command byte, whose bitwise complement is the command
 * byte of the answer (PackageComplete.check).
 *
 * <pre>
 * GATT: service FEE0. FEE1 = PCL (PC link) state, written and read. FEE2 = notifications with the
 * answers and the serial number. FEE3 = command writes. FEE5 = notifications of the UID exchange,
 * FEE6 = UID writes (both full security only).
 *
 * Checksum ("cs"): the sum of all preceding bytes, modulo 256.
 *
 * Commands on FEE3: B0 cmd [payload] cs  (generateCommand appends cs).
 *
 * Answers on FEE2, as notifications of at most 20 bytes: [i, n, up to 18 bytes], i = 1..n is the
 * fragment number and n the fragment count; the answer is complete at the fragment with i == n.
 * The app joins the fragments without their first two bytes into a frame
 *     4F ~cmd content cs
 * and checks 4F, ~cmd, the content length below and cs; it then reads the content only. An
 * answer that fails the check makes the app send its last command again; no answer within 1 s
 * makes it resend (up to 4 times), then it disconnects.
 *
 * Serial number: when notifications on FEE2 (or, while pairing at full security, FEE5) are
 * enabled, a full- or soft-security meter notifies  [any byte, serial in ASCII, cs]  (the serial
 * must equal the advertised device name; PackageComplete expects 11 characters). A
 * none-security meter sends nothing then: the app opens PCL 5 s later itself, and a notification
 * in between is read as the PCL state.
 *
 * PCL on FEE1 (raw, no checksum): SET_PCL_MODE_ON writes 00, SET_PCL_MODE_OFF writes 01; a read
 * of FEE1 answers the state, exactly [00] when PCL is on.
 *
 * command                                 cmd  request payload             answer ~cmd, content
 * GET_BRAND_NAME                          38   -                          C7, 1: 00 Rightest, 01 GE
 * GET_MODEL_NAME                          3A   -                          C5, 5: ASCII model name
 * GET_FIRMWARE_VERSION                    01   -                          FE, 4: ASCII version
 * GET_METER_SETTING                       06   -                          F9, 6: setting, yy, month-1, day-1, hour, minute
 * SET_METER_SETTING                       06   setting, yy, month-1,      F9, 6: echo of the 6 payload bytes
 *                                              day-1, hour, minute (6)
 *     setting bits: 3 always set, 2 = 24-hour clock, 1 = mmol/L (left as it is when bit 0 is set)
 *     GET/SET_METER_SETTING and GET_BRAND_NAME/SET_SOFT_SECURITY_UID share a cmd byte; the request
 *     length tells them apart (3 bytes without payload, 9 with).
 * SET_TIME_ZONE                           32   01, time zone index (2)    CD, 2: echo
 * SET_TARGET_RANGE                        00   5 bytes: before-meal lo,   FF, 5: echo
 *                                              hi, after-meal lo, hi as
 *                                              10-bit values, MSB first
 * GET_RUID_TOTAL_AND_LAST_TRANSMISSION    33   -                          CC, 8: ruid (4), total (2), last transmission
 *                                                                         (2), each little-endian. ruid = the meter's
 *                                                                         running record number (newest record), total =
 *                                                                         records stored, last transmission = records
 *                                                                         not sent yet (what a soft meter sends when the
 *                                                                         app does not sync all)
 * GET_NONE_RUID_TOTAL_AND_LAST_TRANSMISSION 33 -                          CC, 8: bytes 2-3 total, little-endian; the
 *                                                                         other bytes are not read
 * GET_FULL_SECURITY_ONE_RECORD            61   n (2, little-endian)       9E, 18:  2 bytes (not read), 1 record of 16
 * GET_FULL_SECURITY_EIGHT_RECORD          62   n                          9D, 130: 2 bytes (not read), 8 records of 16
 * GET_SOFT_SECURITY_ONE_RECORD            07   n                          F8, 8:  2 bytes (not read), 1 record of 6
 * GET_SOFT_SECURITY_EIGHT_RECORD          08   n                          F7, 50: 2 bytes (not read), 8 records of 6
 * GET_NONE_SECURITY_ONE_RECORD            07   n                          F8, 8:  as soft
 * GET_NONE_SECURITY_EIGHT_RECORD          08   n                          F7, 50: as soft
 *     n counts back from the newest record (1 = newest); records come oldest first: n, n-1, ...
 *     (the app asks with n = records still to fetch, eight at a time, then one at a time).
 * GET_TEN_ERROR_RECORD_FLAG               34   -                          CB, 1: 01 = error records present
 * GET_TEN_ERROR_RECORD_AND_BATTERY_VOLTAGE 35  -                          CA, 161: 10 error records of 16, battery
 * SET_BLE_STOP_BROADCAST                  36   -                          C9, 1: 78 = accepted (the app then turns PCL off)
 * SAY_HELLO_TO_METER (soft)               30   -                          CF, 15 random bytes r0..r14, sent as ONE
 *                                                                         notification 01 01 4F CF r0..r14 cs (20 bytes)
 * SET_SOFT_SECURITY_UID                   38   6 bytes: uid byte k (low    C7, 1: 01 = accepted. The app reads byte 0 of
 *                                              byte first) XOR r1, r4, r5, the notification as it comes, so a framed
 *                                              r9, r11, r14                answer 01 01 4F C7 xx cs reads as accepted
 * SET_FULL_SECURITY_UID (on FEE6)         -    uid, 6 bytes little-endian, the meter notifies on FEE5 the same 7 bytes back
 *                                              then cs (no B0/cmd)        (uid echo); a serial number notification
 *                                                                         instead makes the app write the UID again
 * WAIT_FEE2, WAIT_FEE5                    -    not sent: the app is waiting for the serial number notification
 *
 * Glucose record, 6 bytes (soft and none; bytes 0-5 of a full record):
 *   b0: bits 7-6 = (month-1) bits 1-0, bits 4-0 = day-1
 *   b1: bits 7-6 = (month-1) bits 3-2, bit 5 = time zone bit 0, bits 4-0 = hour
 *   b2: bits 7-6 = time zone bits 2-1 (none: bit 7 = sequence bit 2), bits 5-0 = minute
 *   b3: bit 7 = HI, bits 6-0 = year - 2000
 *   b4: bits 7-6 = time zone bits 4-3 (none: sequence bits 1-0), marker bits, bit 2 = control
 *       solution, bits 1-0 = glucose bits 9-8. Soft and none: marker = 2 * bit 5 + bit 3
 *       (1 before meal, 3 after meal, 2 average) and bit 4 = temperature flag. Full: marker =
 *       bits 5-3 (0 before meal, 1 after meal, 3 midnight, 4 bedtime, 6 wake-up).
 *   b5: glucose bits 7-0 (mg/dL)
 *   The time zone is the index TimeZoneUtils sends with SET_TIME_ZONE (0 = UTC+12 ... 31 = default).
 * Full record, 16 bytes: b0-b5 as above, b6-b9 ruid big-endian, b10-b15 uid little-endian.
 * Error record, 16 bytes: b0 glucose, b1-b2 thermal in tenths (little-endian), b3-b4 error code
 *   (little-endian), b5 test mode, b6 unlock key, b7-b9 current (little-endian), b10 warning code,
 *   b11 start minute - 1, b12 start hour - 1, b13 error minute, b14 error second, b15 = sum of
 *   b0-b14 modulo 256 (records with a wrong b15 are dropped). The battery byte follows the ten
 *   records.
 * </pre>
 */
public enum BgmCommand {
    WAIT_FEE2(0x00),
    WAIT_FEE5(0x00),
    SET_PCL_MODE_ON(0x00, 0x00),
    SET_PCL_MODE_OFF(0x01, 0x01),
    SET_FULL_SECURITY_UID(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
    SAY_HELLO_TO_METER(0x30, 0xB0, 0x30),
    SET_SOFT_SECURITY_UID(0x38, 0xB0, 0x38, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
    GET_BRAND_NAME(0x38, 0xB0, 0x38),
    GET_MODEL_NAME(0x3A, 0xB0, 0x3A),
    GET_FIRMWARE_VERSION(0x01, 0xB0, 0x01),
    GET_METER_SETTING(0x06, 0xB0, 0x06),
    SET_METER_SETTING(0x06, 0xB0, 0x06, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
    SET_TIME_ZONE(0x32, 0xB0, 0x32, 0x00, 0x00),
    SET_TARGET_RANGE(0x00, 0xB0, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
    GET_RUID_TOTAL_AND_LAST_TRANSMISSION(0x33, 0xB0, 0x33),
    GET_NONE_RUID_TOTAL_AND_LAST_TRANSMISSION(0x33, 0xB0, 0x33),
    GET_FULL_SECURITY_ONE_RECORD(0x61, 0xB0, 0x61, 0x00, 0x00),
    GET_FULL_SECURITY_EIGHT_RECORD(0x62, 0xB0, 0x62, 0x00, 0x00),
    GET_SOFT_SECURITY_ONE_RECORD(0x07, 0xB0, 0x07, 0x00, 0x00),
    GET_SOFT_SECURITY_EIGHT_RECORD(0x08, 0xB0, 0x08, 0x00, 0x00),
    GET_NONE_SECURITY_ONE_RECORD(0x07, 0xB0, 0x07, 0x00, 0x00),
    GET_NONE_SECURITY_EIGHT_RECORD(0x08, 0xB0, 0x08, 0x00, 0x00),
    GET_TEN_ERROR_RECORD_FLAG(0x34, 0xB0, 0x34),
    GET_TEN_ERROR_RECORD_AND_BATTERY_VOLTAGE(0x35, 0xB0, 0x35),
    SET_BLE_STOP_BROADCAST(0x36, 0xB0, 0x36);

    private final byte cmd;
    private final byte[] template;

    BgmCommand(int cmd, int... template) {
        this.cmd = (byte) cmd;
        this.template = new byte[template.length];
        for (int i = 0; i < template.length; i++) {
            this.template[i] = (byte) template[i];
        }
    }

    public byte getCmd() {
        return cmd;
    }

    /**
     * A new copy on every call, so filling in one command never changes the next.
     */
    public byte[] value() {
        return template.clone();
    }
}

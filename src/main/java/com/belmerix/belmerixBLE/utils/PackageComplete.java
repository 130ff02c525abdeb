/*
 * Validates raw meter response packets. A packet is a 0x4F header, a response command byte, a
 * content block and a checksum byte equal to the low byte of the sum of all preceding bytes. check
 * verifies all of these against a table of expected content lengths. checkUid applies per-level
 * length rules to UID replies. checkMeterSN checks only the checksum, and checkComplete compares a
 * fragment's index and count bytes. The table is filled lazily on the first check or checkUid
 * call.
 */
package com.belmerix.belmerixBLE.utils;

import com.belmerix.belmerixBLE.cmd.BgmCommand;
import com.belmerix.belmerixBLE.security.BaseSecurity;
import com.belmerix.belmerixBLE.security.FullSecurity;
import com.belmerix.belmerixBLE.security.SoftSecurity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PackageComplete {

    private static final String TAG = PackageComplete.class.getSimpleName();
    private static final int UID_FULL_SECURITY_LENGTH = 5;
    private static final int UID_SOFT_SECURITY_LENGTH = 1;
    private static final int SAY_HELLO_TO_METER_LENGTH = 15;
    private static final int METER_SN_LENGTH = 11;
    private static final int FIRMWARE_VERSION_LENGTH = 4;
    private static final int MODEL_NAME_LENGTH = 5;
    private static final int BRAND_NAME_LENGTH = 1;
    private static final int METER_SETTING_LENGTH = 6;
    private static final int WRITE_TARGET_RANGE_LENGTH = 5;
    private static final int GET_RUID_TOTAL_AND_LAST_TRANSMISSION_LENGTH = 8;
    private static final int GET_SOFT_SECURITY_ONE_RECORD_LENGTH = 8;
    private static final int GET_SOFT_SECURITY_EIGHT_RECORD_LENGTH = 50;
    private static final int GET_FULL_SECURITY_ONE_RECORD_LENGTH = 18;
    private static final int GET_FULL_SECURITY_EIGHT_RECORD_LENGTH = 130;
    private static final int BLE_STOP_BROADCAST = 1;
    private static final int GET_TEN_ERROR_RECORD_FLAG = 1;
    private static final int GET_TEN_ERROR_RECORD_AND_BATTERY_VOLTAGE = 161;
    private static final int WRITE_TIME_ZONE_LENGTH = 2;

    /**
     * Keys are the response command byte as uppercase hex from %2X; values are the expected count
     * of content bytes between the command byte and the checksum.
     */
    private static Map<String, Integer> mCommandMap = new HashMap<>();

    private static void generateCommandMap() {
        mCommandMap.put("", METER_SN_LENGTH);
        mCommandMap.put("CF", SAY_HELLO_TO_METER_LENGTH);
        mCommandMap.put("C7", UID_SOFT_SECURITY_LENGTH);
        mCommandMap.put("FF", UID_FULL_SECURITY_LENGTH);
        mCommandMap.put("F9", METER_SETTING_LENGTH);
        mCommandMap.put("FE", FIRMWARE_VERSION_LENGTH);
        mCommandMap.put("C5", MODEL_NAME_LENGTH);
        mCommandMap.put("CD", WRITE_TIME_ZONE_LENGTH);
        mCommandMap.put("CC", GET_RUID_TOTAL_AND_LAST_TRANSMISSION_LENGTH);
        mCommandMap.put("9E", GET_FULL_SECURITY_ONE_RECORD_LENGTH);
        mCommandMap.put("9D", GET_FULL_SECURITY_EIGHT_RECORD_LENGTH);
        mCommandMap.put("F8", GET_SOFT_SECURITY_ONE_RECORD_LENGTH);
        mCommandMap.put("F7", GET_SOFT_SECURITY_EIGHT_RECORD_LENGTH);
        mCommandMap.put("CB", GET_TEN_ERROR_RECORD_FLAG);
        mCommandMap.put("CA", GET_TEN_ERROR_RECORD_AND_BATTERY_VOLTAGE);
        mCommandMap.put("C9", BLE_STOP_BROADCAST);
    }

    /**
     * 檢查 Header ("O")、回應指令 (~Cmd)、從02以後到檢查碼之前的長度與 Check Sum
     */
    public static boolean check(BgmCommand command, byte[] data) {
        if (mCommandMap.size() == 0) {
            generateCommandMap();
        }
        boolean complete = true;
        // The expected response byte is the bitwise NOT of the request byte. It is formatted the
        // same way as the received byte so that the two strings compare directly.
        String checkHex = String.format("%2X", (byte) (~command.getCmd()));
        int headerIndex = 0;
        int cmdIndex = 1;
        if (data[headerIndex] != 0x4F) {
            System.out.println("Header Not Correct.");
            return false;
        }
        String cmd = String.format("%2X", data[cmdIndex]);
        // A table length n means a packet of n + 3 bytes; key "FE" with 4 requires a 7-byte
        // packet.
        byte[] content = Arrays.copyOfRange(data, 2, data.length - 1);
        if (mCommandMap.containsKey(cmd)
                && checkHex.equals(cmd)) {
            int length = mCommandMap.get(cmd);
            if (content.length != length) {
                System.out.println("Length Not Correct.");
                return false;
            }
            if (!checkSum(data)) {
                System.out.println("CheckSum Not Correct.");
                return false;
            }
            System.out.println("Correct Response.");
        } else {
            System.out.println("Wrong Response.");
            return false;
        }
        return complete;
    }

    /**
     * data[0] is the fragment index and data[1] the fragment count; index 3 with count 3 returns
     * true, index 2 with count 3 returns false.
     */
    public static boolean checkComplete(byte[] data) {
        int data0 = data[0] & 0xFF;
        int data1 = data[1] & 0xFF;
        System.out.println("Index == > " + data0 + ", Count == > " + data1);
        // index == count => 封包完成，繼續往下動作
        if (data0 == data1) {
            System.out.println("Package Complete.");
            return true;
        } else {
            System.out.println("Package Not Complete.");
            return false;
        }
    }

    /**
     * Check Sum 是否正確
     */
    public static boolean checkMeterSN(byte[] data) {
        if (!checkSum(data)) {
            System.out.println("CheckSum Not Correct.");
            return false;
        }
        System.out.println("Correct Response.");
        return true;
    }

    /**
     * Sums every byte but the last in a byte variable, which wraps modulo 256. For {0x4F, 0xFF,
     * 0x02, 0x50}: 0x4F+0xFF+0x02 = 0x150, whose low byte 0x50 matches. A one-byte array sums to
     * 0.
     */
    private static boolean checkSum(byte[] data) {
        // data 長度 1byte，所以型態是byte
        byte[] check = new byte[data.length - 1];
        System.arraycopy(data, 0, check, 0, data.length - 1);
        int checkSum = 0;
        byte b = 0;
        int temp;
        byte a;
        for (int i = 0; i < check.length; i++) {
            // + 完之後，要取低位byte (1byte)
            b += check[i];
            temp = b;
            temp = temp & 0xFF;
            a = (byte) temp;
            checkSum = a;
        }
        return (byte) checkSum == data[data.length - 1];
    }

    /**
     * Full-security replies count content from index 1 and need 5 bytes, a 7-byte packet.
     * Soft-security replies count from index 2 and need 1 byte, a 4-byte packet. Both must pass
     * the checksum. Any other BaseSecurity type returns true unchecked, and the header byte is not
     * examined.
     */
    public static boolean checkUid(BaseSecurity baseSecurity, byte[] data) {
        /*生成指令長度對象*/
        if (mCommandMap.size() == 0) {
            generateCommandMap();
        }
        if (baseSecurity instanceof FullSecurity) {
            byte[] content = Arrays.copyOfRange(data, 1, data.length - 1);
            if (content.length != UID_FULL_SECURITY_LENGTH) {
                System.out.println("Length Not Correct.");
                return false;
            }
            if (!checkSum(data)) {
                System.out.println("Check Sum Not Correct.");
                return false;
            }
        } else if (baseSecurity instanceof SoftSecurity) {
            byte[] content = Arrays.copyOfRange(data, 2, data.length - 1);
            if (content.length != UID_SOFT_SECURITY_LENGTH) {
                System.out.println("Length Not Correct.");
                return false;
            }
            if (!checkSum(data)) {
                System.out.println("Check Sum Not Correct.");
                return false;
            }
        }
        System.out.println("Correct Response.");
        return true;
    }

}

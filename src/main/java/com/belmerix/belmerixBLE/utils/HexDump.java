package com.belmerix.belmerixBLE.utils;

/**
 * Byte arrays as text for the BLE log.
 */
public class HexDump {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Two uppercase hex digits per byte, separated by spaces: {0x4F, 0x07, 0x56} gives
     * "4F 07 56". An empty array gives "" and null gives "null".
     */
    public static String dumpHexString(byte[] array) {
        if (array == null) return "null";
        StringBuilder builder = new StringBuilder(array.length * 3);
        for (int i = 0; i < array.length; i++) {
            if (i > 0) builder.append(' ');
            builder.append(HEX_DIGITS[(array[i] >> 4) & 0x0F]);
            builder.append(HEX_DIGITS[array[i] & 0x0F]);
        }
        return builder.toString();
    }
}

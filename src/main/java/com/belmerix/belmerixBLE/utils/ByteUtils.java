/*
 * Converts between long values and big-endian byte arrays.
 */
package com.belmerix.belmerixBLE.utils;

public class ByteUtils {

    /**
     * Packs bytes[0..5] as a 48-bit big-endian number. Bytes past index 5 are ignored, and fewer
     * than six throw. {0,0,0,0,1,2} gives 258.
     */
    public static long bytesToLong(byte[] bytes) {
        long result = 0;
        result += ((long) (bytes[0] & 0xFF)) << 40;
        result += 0;
        result += ((long) (bytes[1] & 0xFF)) << 32;
        result += ((long) (bytes[2] & 0xFF)) << 24;
        result += ((long) (bytes[3] & 0xFF)) << 16;
        result += ((long) (bytes[4] & 0xFF)) << 8;
        result += ((long) (bytes[5] & 0xFF));
        return result;
    }

    /**
     * Returns eight bytes, most significant first; SoftSecurity reverses them for its UID mask.
     */
    public static byte[] longToBytes(long x) {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) ((x >> 56) & 0xFF);
        bytes[1] = (byte) ((x >> 48) & 0xFF);
        bytes[2] = (byte) ((x >> 40) & 0xFF);
        bytes[3] = (byte) ((x >> 32) & 0xFF);
        bytes[4] = (byte) ((x >> 24) & 0xFF);
        bytes[5] = (byte) ((x >> 16) & 0xFF);
        bytes[6] = (byte) ((x >> 8) & 0xFF);
        bytes[7] = (byte) ((x >> 0) & 0xFF);
        return bytes;
    }

}

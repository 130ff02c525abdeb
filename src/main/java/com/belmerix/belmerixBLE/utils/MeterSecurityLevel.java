/*
 * Chooses a meter's security tier from its Bluetooth name. The first five characters are searched
 * for model digits. The whole name is also checked against a raw resource list of special meters
 * and for a "(C)" marker. The first matching branch wins, and a name matching none stays
 * NONE_SECURITY.
 */
package com.belmerix.belmerixBLE.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import no.nordicsemi.android.ble.R;

public class MeterSecurityLevel {

    public static SecurityLevel getSecurityLevelFromDevice(Context context, BluetoothDevice device) {
        SecurityLevel securityLevel = SecurityLevel.NONE_SECURITY;
        // Names shorter than five characters use the whole name; unnamed devices stay NONE_SECURITY.
        String deviceName = device.getName();
        if (deviceName == null) {
            return securityLevel;
        }
        String modelName = deviceName.substring(0, Math.min(5, deviceName.length()));
        // Order matters: the special list and "232"/"333" win over everything, and "(C)" turns a
        // "782" name into FULL_SECURITY instead of SOFT_SECURITY.
        if (isSpecialMeter(context, device.getName())
                || modelName.contains("232")
                || modelName.contains("333")) {
            /*無安全性設備*/
            securityLevel = SecurityLevel.NONE_SECURITY;
        } else if (modelName.contains("782")
                && !device.getName().contains("(C)")) {
            /*軟體安全性設備*/
            securityLevel = SecurityLevel.SOFT_SECURITY;
        } else if (modelName.contains("572")
                || modelName.contains("772")
                || modelName.contains("282")
                || modelName.contains("236")
                || device.getName().contains("(C)")) {
            /*全面安全性設備*/
            securityLevel = SecurityLevel.FULL_SECURITY;
        }
        return securityLevel;
    }

    /**
     * Plain substring search over the resource text: a name counts as special if it appears
     * anywhere in the file. The file is re-read on every call.
     */
    private static boolean isSpecialMeter(Context context, String deviceName) {
        String specialMeterJson = getSpecialMeterJson(context);
        return specialMeterJson.contains(deviceName);
    }

    /**
     * Reads the raw resource as UTF-8 in 1024-character chunks; after an IOException the text read
     * so far is returned.
     */
    private static String getSpecialMeterJson(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.special_meter);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            inputStream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return writer.toString();
    }

}

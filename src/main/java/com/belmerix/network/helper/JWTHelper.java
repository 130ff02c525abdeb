/*
 * Builds short-lived JWTs signed with HS256. The signing secret is a SHA-256 Base64 hash of the
 * current UTC date digits joined to a fixed salt, with the salt placed first when that number is
 * odd and last when it is even. The issued-at time comes from an SNTP query, falling back to the
 * device clock, and each token expires 60 seconds later.
 */
package com.belmerix.network.helper;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.belmerix.bionimeutils.DateFormatUtils;
import com.belmerix.bionimeutils.FileUtils;
import com.belmerix.bionimeutils.Logger;
import com.belmerix.bionimeutils.Md5Base64;
import com.belmerix.bionimeutils.SntpClientUtils;
import com.belmerix.bionimeutils.vo.LoggerType;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

public class JWTHelper {
    private final String TAG = "JWTHelper";
    private Context context;

    public JWTHelper(Context context) {
        this.context = context;
    }

    /**
     * Issuer POCT, audience Belmerix and meterSn as the usr claim; the timestamp and the token are
     * written both to logcat and to the API log file.
     */
    public String getJWT(String meterSn) {
        String secret = "";
        // get current UTC date and strip the last six digits (time of day)
        String currentDateString = DateFormatUtils.getCurrentDate("yyyyMMddHHmmss");
        String timeZone = DateFormatUtils.getCustomUTCFormat(currentDateString, "yyyyMMddHHmmss");
        // Dropping six characters from the 14-character yyyyMMddHHmmss string leaves the 8 date
        // digits, which are parsed as a number only to test their parity.
        String minuteString = timeZone.substring(0, timeZone.length() - 6);
        try {
            if (isOdd(Long.valueOf(minuteString))) {
                secret = "<JWT_SALT>" + minuteString;
                // use SHA256 algorithm to encode secret
                secret = Md5Base64.getSHA256Base64(secret);
            } else {
                secret = minuteString + "<JWT_SALT>";
                secret = Md5Base64.getSHA256Base64(minuteString + "<JWT_SALT>");
            }
        } catch (NoSuchAlgorithmException e) {
            // If SHA-256 is unavailable, the secret stays as the unhashed concatenation and
            // signing still goes ahead.
            e.printStackTrace();
        }

        String jwt = null;
        long currentTimeInMillis = getCurrentTimeInMillisFromInternet();
        Log.d(TAG, "current date = " + new Date(currentTimeInMillis));
        String logMessage = "current date = " + new Date(currentTimeInMillis);
        Logger.appendLog(FileUtils.getInstance(context.getApplicationContext()).getLogDirectory(),
                LoggerType.API, TAG, logMessage);

        try {
            jwt = Jwts.builder()
                    .setHeaderParam("typ", "JWT")
                    .setIssuer("POCT")
                    .setAudience("Belmerix")
                    .claim("usr", meterSn)
                    .setIssuedAt(new Date(currentTimeInMillis))
                    .setExpiration(new Date(currentTimeInMillis + 60 * 1000))
                    .signWith(SignatureAlgorithm.HS256, secret.getBytes("UTF-8"))
                    .compact();
        } catch (UnsupportedEncodingException e) {
            // When this is caught, jwt stays null and null is what the method returns.
            e.printStackTrace();
        }

        Log.d(TAG, "MeterSn = " + meterSn);
        Log.d(TAG, "JWT = " + jwt);
        Logger.appendLog(FileUtils.getInstance(context.getApplicationContext()).getLogDirectory(),
                LoggerType.API, TAG, "JWT = " + jwt);
        return jwt;
    }

    /**
     * Same secret and timing as getJWT, but issuer and usr are both fixed to PMD, and only logcat
     * receives the output.
     */
    public String getJWT940() {
        String secret = "";
        // get current UTC date and strip the last six digits (time of day)
        String currentDateString = DateFormatUtils.getCurrentDate("yyyyMMddHHmmss");
        String timeZone = DateFormatUtils.getCustomUTCFormat(currentDateString, "yyyyMMddHHmmss");
        String minuteString = timeZone.substring(0, timeZone.length() - 6);
        try {
            if (isOdd(Long.valueOf(minuteString))) {
                secret = "<JWT_SALT>" + minuteString;
                // use SHA256 algorithm to encode secret
                secret = Md5Base64.getSHA256Base64(secret);
            } else {
                secret = minuteString + "<JWT_SALT>";
                secret = Md5Base64.getSHA256Base64(minuteString + "<JWT_SALT>");
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        String jwt = null;
        long currentTimeInMillis = getCurrentTimeInMillisFromInternet();
        Log.d(TAG, "current date = " + new Date(currentTimeInMillis));

        try {
            jwt = Jwts.builder()
                    .setHeaderParam("typ", "JWT")
                    .setIssuer("PMD")
                    .setAudience("Belmerix")
                    .claim("usr", "PMD")
                    .setIssuedAt(new Date(currentTimeInMillis))
                    .setExpiration(new Date(currentTimeInMillis + 60 * 1000))
                    .signWith(SignatureAlgorithm.HS256, secret.getBytes("UTF-8"))
                    .compact();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "JWT = " + jwt);
        return jwt;
    }


    private long getCurrentTimeInMillisFromInternet() {
        long currentTimeInMillis;
        SntpClientUtils client = new SntpClientUtils();
        String ntpServer = "tick.stdtime.gov.tw";
        // 5000 is passed to requestTime as the query timeout; a false result means no time was
        // obtained.
        if (client.requestTime(ntpServer, 5000)) {
            // Adds the elapsed-realtime ticks since the reply was taken to the NTP time; for
            // example, an NTP time of 1,000,000 taken at reference 50,000, with elapsedRealtime
            // now 50,200, gives 1,000,200.
            long now = client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference();
            currentTimeInMillis = now;
        } else {
            currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
        }
        return currentTimeInMillis;
    }

    private boolean isOdd(long number) {
        // Tests only the lowest bit, so 7 gives true and 8 gives false; negative odd values also
        // give true.
        return (number & 1) != 0;
    }
}

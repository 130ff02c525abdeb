/*
 * Runs the system ping command for a dotted IPv4 address on a worker thread and streams each
 * output line to the callback. ping validates the address, sets isPinging, reports the command,
 * then starts a thread that launches the process while holding the same lock as stopPing. stopPing
 * clears the flag and destroys any process. Validation errors reach the callback on the caller's
 * thread, output and IO errors on the worker thread.
 */
package com.belmerix.pmd.helper;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.regex.Pattern;

public class PingHelper {
    private static final String TAG = "PingHelper";

    private boolean isPinging = false;
    private Process pingProcess;
    private String pattern = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\."
            + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
            + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
            + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
    private OnPingCallback onPingCallback;



    public PingHelper(OnPingCallback onPingCallback) {
        this.onPingCallback = onPingCallback;
    }

    public void ping(String ip) {
        Objects.requireNonNull(onPingCallback, "OnPingCallback is null");
        // A call made while isPinging is set is dropped without any callback.
        if (isPinging) {
            return;
        }
        if (!Pattern.matches(pattern, ip)) {
            onPingCallback.onError("IP format error");
            return;
        }
        isPinging = true;
        final String cmdPing = "ping "  + ip;
        Log.i(TAG, "ping: " + cmdPing);
        onPingCallback.onSuccessMessage(cmdPing);
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                Runtime run = Runtime.getRuntime();
                try {
                    Process process;
                    // Holding the lock while the process starts lets the flag check below see any
                    // stopPing that ran first.
                    synchronized (PingHelper.this) {
                        process = run.exec(cmdPing);
                        pingProcess = process;
                        // stopPing may already have run before the process existed.
                        if (!isPinging) {
                            process.destroy();
                        }
                    }
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                            process.getInputStream()))) {
                        String line = "";
                        // readLine returns null once the process closes its output, either when
                        // ping ends or after destroy.
                        while ((line = bufferedReader.readLine()) != null) {
                            onPingCallback.onSuccessMessage(line);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onPingCallback.onError(e.getMessage());
            }
            }
        };
        thread.start();
    }

    /**
     * Synchronized with the launch block so pingProcess is not destroyed halfway through being
     * assigned.
     */
    public synchronized void stopPing() {
        if (isPinging || null != pingProcess) {
            isPinging = false;
            if (null != pingProcess) {
                pingProcess.destroy();
            }
        }
    }

    public interface OnPingCallback {
        void onSuccessMessage(String message);
        void onError(String error);
    }
}

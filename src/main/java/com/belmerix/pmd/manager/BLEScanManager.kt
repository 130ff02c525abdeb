/*
 * Runs a five-second BLE scan, limited to one advertised service UUID, in either of two modes
 * chosen by the target name passed to startScan. With an empty target, each device that passes the
 * name and pairing checks is collected, and the whole list goes to the listener when the timer
 * fires. With a target, the first device whose name the target contains stops the scan at once.
 * checkBLE fills the bonded-device list that the pairing filter reads, and all state lives in this
 * one shared object.
 */
package com.belmerix.pmd.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.ParcelUuid
import android.util.Log
import com.belmerix.pmd.BuildConfig
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

object BLEScanManager {

    private const val TAG = "BLEScanManager"
    /**
     * Scan length in milliseconds, passed to postDelayed in startScan.
     */
    private const val SCAN_TIME = 5000

    /**
     * The no-argument Handler binds to the looper of the thread that first touches this object, so
     * scanRunnable runs on that thread.
     */
    private val scanHandler = Handler()
    /**
     * scanRunnable reports only while this is true, so a stopScan call or a target match before
     * the timeout suppresses the timeout report.
     */
    private var isScanning = false

    /**
     * Cleared at each startScan; the listener receives this same list instance, so the next scan
     * empties what it was given.
     */
    private val bleDeviceList = mutableListOf<BluetoothDevice>()
    private val pairedDeviceList = mutableListOf<BluetoothDevice>()
    /**
     * Names supplied by the caller; a bonded device is dropped only when its name appears here.
     */
    private var dbDeviceList = listOf<String>()
    private var onBLEScanListener: OnBLEScanListener? = null
    /**
     * When false, bonded and stored status are ignored and only the name-prefix test applies.
     */
    var shouldFilterOutPairedDevice = true

    /**
     * 要pair的BLE name
     */
    private var scanDevice = ""

    /**
     * The callback reads scanner and scanRunnable only when a result arrives, and by then object
     * initialization has set both.
     */
    private val scanCallback: ScanCallback = createScanCallback()
    private val scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()

    private fun createScanCallback(): ScanCallback {
        return object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val device = result.device
                // In target mode checkDevice is skipped; a target "AB282CD" matches a device named
                // "282C" because the match tests the target for the name, not the name for the
                // target.
                if (scanDevice != "") {
                    if (device.name != null && scanDevice.contains(device.name)) {
                        isScanning = false
                        scanner.stopScan(this)
                        scanHandler.removeCallbacks(scanRunnable)
                        onBLEScanListener?.onBLEScanPositionResult(device)
                    }
                } else if (checkDevice(device)) {
                    Log.d(TAG, "Scan : ${device.name}")
                    bleDeviceList.add(device)
                }
            }
        }
    }

    /**
     * 確認BLE需要搜尋的裝置群
     * 1.只搜尋BionIME的血糖機
     * 2.過濾DB和已配對裝置
     */
    private fun checkDevice(device: BluetoothDevice): Boolean {
        // Names of five characters or fewer are rejected here, which keeps substring(0, 5) in
        // checkIsBelmerixMeter from going out of range.
        return if (device.name != null && device.name.length > 5) {
            // Repeat advertisements from a device already collected are rejected, so each device
            // appears once.
            if (!bleDeviceList.contains(device)) {
                if (shouldFilterOutPairedDevice) {
                    filterOutPairedDevice(device)
                } else {
                    checkIsBelmerixMeter(device)
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * For example, a bonded "2821X" is rejected when dbDeviceList holds "2821X"; if dbDeviceList
     * lacks that name, or the device is not bonded, only the prefix test decides.
     */
    private fun filterOutPairedDevice(device: BluetoothDevice): Boolean {
        return if (pairedDeviceList.contains(device)) {
            if (dbDeviceList.contains(device.name)) {
                false
            } else {
                checkIsBelmerixMeter(device)
            }
        } else {
            checkIsBelmerixMeter(device)
        }

    }


    /**
     * A code may sit anywhere in the first five characters: "X2823Q" yields "X2823", which
     * contains "282", so it passes; "233" counts only in the china flavor.
     */
    private fun checkIsBelmerixMeter(device: BluetoothDevice): Boolean {
        //判斷血糖機 rule
        return device.name.substring(0, 5).contains("282") ||
                device.name.substring(0, 5).contains("782") ||
                device.name.substring(0, 5).contains("YDK") ||
                device.name.substring(0, 5).contains("YDP") ||
                device.name.substring(0, 5).contains("232") ||
                device.name.substring(0, 5).contains("333") ||
                device.name.substring(0, 5).contains("572") ||
                device.name.substring(0, 5).contains("772") ||
                device.name.substring(0, 5).contains("236") ||
                (BuildConfig.FLAVOR == "china" && device.name.substring(0, 5).contains("233"))
    }

    private val scanRunnable = Runnable {
        if (isScanning) {
            isScanning = false
            scanner.stopScan(scanCallback)
            // In target mode, reaching the timeout means the target never appeared, so the result
            // is always not-found.
            if (scanDevice == "") {
                if (bleDeviceList.size == 0) {
                    onBLEScanListener?.onBLESCanNoFound()
                } else {
                    onBLEScanListener?.onBLEScanResult(bleDeviceList)
                }
            } else {
                onBLEScanListener?.onBLESCanNoFound()
            }
        }
    }


    /**
     * Returns false when there is no adapter or it is off; otherwise it appends the bonded devices
     * without clearing earlier entries.
     */
    fun checkBLE(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter != null) {
            if (adapter.isEnabled) {
                pairedDeviceList.addAll(adapter.bondedDevices)
                return true
            }
        }
        return false
    }

    fun startScan(
        onBLEScanListener: OnBLEScanListener,
        dbDeviceList: List<String>,
        scanDevice: String = "",
    ) {
        // A call made during a scan is dropped whole, including its listener and target.
        if (isScanning) {
            return
        }

        this.onBLEScanListener = onBLEScanListener
        this.scanDevice = scanDevice

        this.dbDeviceList = dbDeviceList

        bleDeviceList.clear()

        // Hardware filtering is turned off, so the scanner library applies the service filter
        // itself.
        val settings = ScanSettings.Builder() // 連續掃描的話 最好使用 CALLBACK_TYPE_ALL_MATCHES
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setUseHardwareFilteringIfSupported(false)
            .build()
        val filters: MutableList<ScanFilter> = mutableListOf()
        val scanFilter = ScanFilter.Builder()
            // 只掃描此UUID
            .setServiceUuid(ParcelUuid.fromString("0000fee0-0000-1000-8000-00805f9b34fb"))

            .build()
        filters.add(scanFilter)

        scanner.startScan(filters, settings, scanCallback)
        isScanning = true
        // The timer is posted only after the scan has started and the flag is set.
        scanHandler.postDelayed(scanRunnable, SCAN_TIME.toLong()) //掃5秒鐘
    }

    fun stopScan() {
        // Cancelling the timer means the listener gets no callback for a scan stopped this way.
        if (isScanning) {
            isScanning = false
            scanHandler.removeCallbacks(scanRunnable)
            scanner.stopScan(scanCallback)
        }
    }

    /**
     * Collect mode ends in onBLEScanResult or onBLESCanNoFound; target mode ends in
     * onBLEScanPositionResult or onBLESCanNoFound.
     */
    interface OnBLEScanListener {
        fun onBLEScanResult(bluetoothDeviceList: MutableList<BluetoothDevice>)
        fun onBLEScanPositionResult(bluetoothDevice: BluetoothDevice)
        fun onBLESCanNoFound()
    }
}

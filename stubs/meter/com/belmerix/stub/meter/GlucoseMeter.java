// Stands in for the Bluetooth glucose meter, for runs and tests: a device on Robolectric's Bluetooth shadows that
// shows up in a BLE scan (its name, service FEE0), accepts the GATT connection, bonds where its security level needs
// it and answers the commands of com.belmerix.belmerixBLE.cmd.BgmCommand and belmerixBLE/security/* in the byte format
// BgmCommand's header describes, with the records, error records and settings a run or a test gives it.
package com.belmerix.stub.meter;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belmerix.belmerixBLE.utils.MeterSecurityLevel;
import com.belmerix.belmerixBLE.utils.SecurityLevel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class GlucoseMeter {
    public static final String FULL_NAME = "GM572A00001";
    public static final String SOFT_NAME = "GM782A00001";
    public static final String NONE_NAME = "GM232A00001";

    private static final UUID SERVICE = uuid("fee0");
    private static final UUID FEE1 = uuid("fee1");
    private static final UUID FEE2 = uuid("fee2");
    private static final UUID FEE3 = uuid("fee3");
    private static final UUID FEE5 = uuid("fee5");
    private static final UUID FEE6 = uuid("fee6");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Picked from the hello answer's random bytes by SoftSecurity, XOR-ed with the UID bytes. */
    private static final int[] HELLO_PICKS = {1, 4, 5, 9, 11, 14};

    private final BluetoothDevice device;
    private final SecurityLevel level;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<Record> records = new ArrayList<>();
    private final List<ErrorRecord> errorRecords = new ArrayList<>();

    private int brand = 0;
    private String model;
    private String firmware = "1.02";
    private int setting = 0x0C;
    private Calendar clock = Calendar.getInstance();
    private int timeZoneIndex = 31;
    private int[] targetRange = {0, 0, 0, 0};
    private int battery = 100;
    private long uid;
    private int lastSentRuid;
    private ScanResult advertisement;

    // The current connection
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic fee1, fee2, fee3, fee5, fee6;
    private boolean fee2Notifying, fee5Notifying, pclOn;
    private byte[] hello;

    private GlucoseMeter(String address, String name) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        level = MeterSecurityLevel.getSecurityLevelFromDevice(context(), device);
        model = name.substring(0, 5);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
    }

    /** A meter whose security level the app picks from its name (MeterSecurityLevel). */
    public static GlucoseMeter create(String address, String name) {
        return new GlucoseMeter(address, name);
    }

    public static GlucoseMeter full(String address) {
        return full(address, FULL_NAME);
    }

    public static GlucoseMeter full(String address, String name) {
        return withLevel(address, name, SecurityLevel.FULL_SECURITY);
    }

    public static GlucoseMeter soft(String address) {
        return soft(address, SOFT_NAME);
    }

    public static GlucoseMeter soft(String address, String name) {
        return withLevel(address, name, SecurityLevel.SOFT_SECURITY);
    }

    public static GlucoseMeter none(String address) {
        return none(address, NONE_NAME);
    }

    public static GlucoseMeter none(String address, String name) {
        return withLevel(address, name, SecurityLevel.NONE_SECURITY);
    }

    private static GlucoseMeter withLevel(String address, String name, SecurityLevel level) {
        GlucoseMeter meter = new GlucoseMeter(address, name);
        if (meter.level != level) {
            throw new IllegalArgumentException(name + " is a " + meter.level + " meter, not " + level);
        }
        return meter;
    }

    // ===================== What a run or a test gives the meter =====================

    /** Stores a record as the newest one; a record without a ruid gets the next one. */
    public GlucoseMeter addRecord(Record record) {
        if (record.ruid <= 0) {
            record.ruid = getRuid() + 1;
        }
        records.add(record);
        return this;
    }

    /** Keeps the last ten error records, as the meter does. */
    public GlucoseMeter addErrorRecord(ErrorRecord errorRecord) {
        errorRecords.add(errorRecord);
        if (errorRecords.size() > 10) {
            errorRecords.remove(0);
        }
        return this;
    }

    public GlucoseMeter setBattery(int battery) {
        this.battery = battery;
        return this;
    }

    /** 0 Rightest, 1 GE. */
    public GlucoseMeter setBrand(int brand) {
        this.brand = brand;
        return this;
    }

    /** Five ASCII characters; the first five of the name by default. */
    public GlucoseMeter setModel(String model) {
        this.model = model;
        return this;
    }

    /** Four ASCII characters. */
    public GlucoseMeter setFirmware(String firmware) {
        this.firmware = firmware;
        return this;
    }

    /** Setting byte: bit 3 always set, bit 2 = 24-hour clock, bit 1 = mmol/L. */
    public GlucoseMeter setSetting(int setting) {
        this.setting = setting;
        return this;
    }

    public GlucoseMeter setClock(Calendar clock) {
        this.clock = (Calendar) clock.clone();
        return this;
    }

    /** The UID the meter is paired with (full and soft levels); 0 = not paired yet. */
    public GlucoseMeter setUid(long uid) {
        this.uid = uid;
        return this;
    }

    /** Marks all records as sent already (soft meters send only the records not sent yet). */
    public GlucoseMeter markAllSent() {
        lastSentRuid = getRuid();
        return this;
    }

    /** Bonds the phone with the meter beforehand, as a meter paired in an earlier session. */
    public GlucoseMeter setBonded(boolean bonded) {
        shadowOf(device).setBondState(bonded ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE);
        Set<BluetoothDevice> bondedDevices = new HashSet<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        if (bonded) {
            bondedDevices.add(device);
        } else {
            bondedDevices.remove(device);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bondedDevices);
        return this;
    }

    // ===================== What a test reads back =====================

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public String getAddress() {
        return device.getAddress();
    }

    public SecurityLevel getLevel() {
        return level;
    }

    public List<Record> getRecords() {
        return records;
    }

    /** The running record number of the newest record. */
    public int getRuid() {
        return records.isEmpty() ? 0 : records.get(records.size() - 1).ruid;
    }

    public long getUid() {
        return uid;
    }

    public int getSetting() {
        return setting;
    }

    public Calendar getClock() {
        return clock;
    }

    public int getTimeZoneIndex() {
        return timeZoneIndex;
    }

    /** Before-meal low, high, after-meal low, high, as last written (full level). */
    public int[] getTargetRange() {
        return targetRange.clone();
    }

    public boolean isPclOn() {
        return pclOn;
    }

    public boolean isConnected() {
        return gatt != null;
    }

    // ===================== Advertising =====================

    /**
     * Advertises: scans started from now on find the meter, and so do the scans running now (their
     * results arrive on the main looper). The meter stops advertising when the app sends
     * SET_BLE_STOP_BROADCAST; call this again to have it found again.
     */
    public void advertise() {
        ShadowBluetoothLeScanner scanner = shadowOf(leScanner());
        if (advertisement == null) {
            advertisement = new ScanResult(device, ScanRecord.parseFromBytes(advertisingData()), -50,
                    SystemClock.elapsedRealtimeNanos());
        }
        scanner.addScanResult(advertisement);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanCallback callback = scan.scanCallback();
            // No filters (the shadow keeps none as an empty list) match every result
            List<ScanFilter> filters = scan.scanFilters();
            if (callback != null && (filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(advertisement)))) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
        }
    }

    public void stopAdvertising() {
        if (advertisement != null) {
            Set<ScanResult> results = ReflectionHelpers.getField(shadowOf(leScanner()), "scanResults");
            results.remove(advertisement);
        }
    }

    /** Flags, the complete list of 16-bit service UUIDs (FEE0) and the complete local name. */
    private byte[] advertisingData() {
        byte[] name = getName().getBytes(StandardCharsets.US_ASCII);
        byte[] data = new byte[3 + 4 + 2 + name.length];
        int i = 0;
        data[i++] = 2;
        data[i++] = 0x01;
        data[i++] = 0x06;
        data[i++] = 3;
        data[i++] = 0x03;
        data[i++] = (byte) 0xE0;
        data[i++] = (byte) 0xFE;
        data[i++] = (byte) (name.length + 1);
        data[i++] = 0x09;
        System.arraycopy(name, 0, data, i, name.length);
        return data;
    }

    private static BluetoothLeScanner leScanner() {
        return BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
    }

    // ===================== The GATT link =====================

    /** The link drops (the meter walks out of range). */
    public void dropLink() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(getAddress());
        }
    }

    /** Runs inside connectGatt, after the app's callback is set. */
    private void onConnect(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        fee1 = characteristic(service, FEE1, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE);
        fee2 = characteristic(service, FEE2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        fee3 = characteristic(service, FEE3, BluetoothGattCharacteristic.PROPERTY_WRITE);
        if (level == SecurityLevel.FULL_SECURITY) {
            fee5 = characteristic(service, FEE5, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            fee6 = characteristic(service, FEE6, BluetoothGattCharacteristic.PROPERTY_WRITE);
        } else {
            fee5 = fee6 = null;
        }
        pclOn = false;
        fee1.setValue(new byte[]{1});
        fee2Notifying = fee5Notifying = false;
        hello = null;

        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(fee2);
        if (fee5 != null) {
            shadowGatt.allowCharacteristicNotification(fee5);
        }
        app = shadowGatt.getGattCallback();
        this.gatt = gatt;
        shadowGatt.setGattCallback(new Link(gatt, app));
        shadowGatt.notifyConnection(getAddress());
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties, 0);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    /** Hands each GATT event to the app first, then lets the meter react to it. */
    private class Link extends BluetoothGattCallback {
        private final BluetoothGatt own;
        private final BluetoothGattCallback app;

        Link(BluetoothGatt own, BluetoothGattCallback app) {
            this.own = own;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
            if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == own) {
                gatt = null;
                pclOn = false;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
            // A full-security meter asks for a bond on a new link
            if (level == SecurityLevel.FULL_SECURITY && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                bond();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(g, c, value, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
            if (g != gatt) return;
            byte[] value = d.getValue();
            boolean on = value != null && value.length > 0 && value[0] != 0;
            BluetoothGattCharacteristic c = d.getCharacteristic();
            if (c == fee2) {
                fee2Notifying = on;
            } else if (c == fee5) {
                fee5Notifying = on;
            }
            // Full and soft meters tell their serial number when notifications are turned on
            if (on && level != SecurityLevel.NONE_SECURITY) {
                sendNotification(c, serialNumber());
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (g != gatt) return;
            byte[] value = c.getValue();
            if (c == fee1) {
                pclOn = value.length > 0 && value[0] == 0;
                fee1.setValue(new byte[]{(byte) (pclOn ? 0 : 1)});
            } else if (c == fee3) {
                command(value);
            } else if (c == fee6) {
                writeUid(value);
            }
        }
    }

    private void bond() {
        Context context = context();
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDING);
        sendBondState(context, BluetoothDevice.BOND_BONDING);
        handler.post(() -> {
            setBonded(true);
            sendBondState(context, BluetoothDevice.BOND_BONDED);
        });
    }

    private void sendBondState(Context context, int state) {
        Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, state);
        context.sendBroadcast(intent);
    }

    @SuppressWarnings("deprecation")
    private void sendNotification(BluetoothGattCharacteristic c, byte[] value) {
        if ((c == fee2 && !fee2Notifying) || (c == fee5 && !fee5Notifying)) return;
        c.setValue(value);
        app.onCharacteristicChanged(gatt, c, value.clone());
    }

    /** [length, serial number in ASCII, cs]. */
    private byte[] serialNumber() {
        byte[] name = getName().getBytes(StandardCharsets.US_ASCII);
        byte[] sn = new byte[name.length + 2];
        sn[0] = (byte) name.length;
        System.arraycopy(name, 0, sn, 1, name.length);
        sn[sn.length - 1] = checkSum(sn, sn.length - 1);
        return sn;
    }

    /** SET_FULL_SECURITY_UID on FEE6: the UID little-endian, then cs; echoed on FEE5 as 6 UID bytes and cs. */
    private void writeUid(byte[] value) {
        if (value.length < 7 || value[value.length - 1] != checkSum(value, value.length - 1)) {
            // Not understood: the meter tells its serial number again, and the app writes the UID again
            sendNotification(fee5, serialNumber());
            return;
        }
        uid = littleEndian(value, 0, 6);
        byte[] echo = new byte[7];
        System.arraycopy(value, 0, echo, 0, 6);
        echo[6] = checkSum(echo, 6);
        sendNotification(fee5, echo);
    }

    // ===================== Commands on FEE3 =====================

    /** B0 cmd [payload] cs; answered while PCL is on, as 4F ~cmd content cs in fragments on FEE2. */
    private void command(byte[] value) {
        if (value.length < 3 || value[0] != (byte) 0xB0 || value[value.length - 1] != checkSum(value, value.length - 1)
                || !pclOn) {
            return;
        }
        int cmd = value[1] & 0xFF;
        byte[] payload = new byte[value.length - 3];
        System.arraycopy(value, 2, payload, 0, payload.length);
        byte[] content = answer(cmd, payload);
        if (content != null) {
            send(cmd, content);
        }
    }

    private byte[] answer(int cmd, byte[] payload) {
        boolean full = level == SecurityLevel.FULL_SECURITY;
        switch (cmd) {
            case 0x38:
                if (payload.length == 0) {
                    return new byte[]{(byte) brand};
                }
                return level == SecurityLevel.SOFT_SECURITY && payload.length == 6 ? softUid(payload) : null;
            case 0x3A:
                return ascii(model, 5);
            case 0x01:
                return ascii(firmware, 4);
            case 0x06:
                if (payload.length == 6) {
                    setting = payload[0] & 0xFF;
                    clock = Calendar.getInstance();
                    clock.set(2000 + (payload[1] & 0xFF), payload[2] & 0xFF, (payload[3] & 0xFF) + 1,
                            payload[4] & 0xFF, payload[5] & 0xFF, 0);
                    return payload;
                }
                return new byte[]{(byte) setting, (byte) (clock.get(Calendar.YEAR) % 100),
                        (byte) clock.get(Calendar.MONTH), (byte) (clock.get(Calendar.DAY_OF_MONTH) - 1),
                        (byte) clock.get(Calendar.HOUR_OF_DAY), (byte) clock.get(Calendar.MINUTE)};
            case 0x32:
                if (payload.length != 2) return null;
                timeZoneIndex = payload[1] & 0xFF;
                return payload;
            case 0x00:
                if (!full || payload.length != 5) return null;
                long bits = bigEndian(payload);
                for (int i = 0; i < 4; i++) {
                    targetRange[i] = (int) ((bits >> (30 - 10 * i)) & 0x3FF);
                }
                return payload;
            case 0x33:
                return totals();
            case 0x61:
            case 0x62:
                return full && payload.length == 2 ? records(payload, cmd == 0x62 ? 8 : 1, 16) : null;
            case 0x07:
            case 0x08:
                return !full && payload.length == 2 ? records(payload, cmd == 0x08 ? 8 : 1, 6) : null;
            case 0x34:
                return new byte[]{(byte) (errorRecords.isEmpty() ? 0 : 1)};
            case 0x35:
                return errors();
            case 0x36:
                stopAdvertising();
                return new byte[]{0x78};
            case 0x30:
                if (level != SecurityLevel.SOFT_SECURITY) return null;
                hello = new byte[15];
                random.nextBytes(hello);
                return hello.clone();
            default:
                return null;
        }
    }

    /**
     * SET_SOFT_SECURITY_UID: each payload byte is a UID byte (low byte first) XOR a picked byte of the
     * hello answer. An unpaired meter takes the UID; a paired one accepts only its own.
     */
    private byte[] softUid(byte[] payload) {
        if (hello == null) return new byte[]{0};
        byte[] uidBytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            uidBytes[i] = (byte) (payload[i] ^ hello[HELLO_PICKS[i]]);
        }
        long sent = littleEndian(uidBytes, 0, 6);
        if (uid == 0) {
            uid = sent;
        }
        return new byte[]{(byte) (uid == sent ? 1 : 0)};
    }

    /** ruid (4), total (2), last transmission (2), little-endian; a none-security meter tells the total in bytes 2-3. */
    private byte[] totals() {
        byte[] content = new byte[8];
        int total = records.size();
        if (level == SecurityLevel.NONE_SECURITY) {
            putLittleEndian(content, 2, 2, total);
            return content;
        }
        int notSent = 0;
        for (Record record : records) {
            if (record.ruid > lastSentRuid) notSent++;
        }
        putLittleEndian(content, 0, 4, getRuid());
        putLittleEndian(content, 4, 2, total);
        putLittleEndian(content, 6, 2, notSent);
        return content;
    }

    /** n (2), then the records n, n-1, ... counted back from the newest (1 = newest); a missing one is all FF. */
    private byte[] records(byte[] payload, int count, int size) {
        int n = (int) littleEndian(payload, 0, 2);
        byte[] content = new byte[2 + count * size];
        content[0] = payload[0];
        content[1] = payload[1];
        for (int i = 0; i < count; i++) {
            int index = records.size() - (n - i);
            byte[] bytes;
            if (index >= 0 && index < records.size()) {
                Record record = records.get(index);
                bytes = encode(record, index);
                lastSentRuid = Math.max(lastSentRuid, record.ruid);
            } else {
                bytes = new byte[size];
                Arrays.fill(bytes, (byte) 0xFF);
            }
            System.arraycopy(bytes, 0, content, 2 + i * size, size);
        }
        return content;
    }

    private byte[] encode(Record record, int index) {
        int month = record.month - 1;
        int day = record.day - 1;
        int timeZone = record.timeZone >= 0 ? record.timeZone : timeZoneIndex;
        int glucose = Math.min(record.glucose, 0x3FF);
        int upper = level == SecurityLevel.NONE_SECURITY ? sequence(index) : timeZone >> 3;
        byte[] b = new byte[level == SecurityLevel.FULL_SECURITY ? 16 : 6];
        b[0] = (byte) (((month & 0x03) << 6) | (day & 0x1F));
        b[1] = (byte) ((((month >> 2) & 0x03) << 6) | (level == SecurityLevel.NONE_SECURITY ? 0 : (timeZone & 1) << 5)
                | (record.hour & 0x1F));
        b[2] = (byte) ((level == SecurityLevel.NONE_SECURITY ? ((sequence(index) >> 2) & 1) << 7 : ((timeZone >> 1) & 0x03) << 6)
                | (record.minute & 0x3F));
        b[3] = (byte) ((record.glucose > 600 ? 0x80 : 0) | ((record.year - 2000) & 0x7F));
        int markerBits = level == SecurityLevel.FULL_SECURITY
                ? (record.marker & 0x07) << 3
                : ((record.marker >> 1) & 1) << 5 | (record.marker & 1) << 3 | (record.temperature ? 0x10 : 0);
        b[4] = (byte) (((upper & 0x03) << 6) | markerBits | (record.controlSolution ? 0x04 : 0) | ((glucose >> 8) & 0x03));
        b[5] = (byte) glucose;
        if (level == SecurityLevel.FULL_SECURITY) {
            for (int i = 0; i < 4; i++) {
                b[6 + i] = (byte) (record.ruid >> (8 * (3 - i)));
            }
            putLittleEndian(b, 10, 6, record.uid >= 0 ? record.uid : uid);
        }
        return b;
    }

    /** A none-security record's sequence: how many earlier records carry the same minute (0..7). */
    private int sequence(int index) {
        Record record = records.get(index);
        int sequence = 0;
        for (int i = 0; i < index; i++) {
            Record other = records.get(i);
            if (other.year == record.year && other.month == record.month && other.day == record.day
                    && other.hour == record.hour && other.minute == record.minute) {
                sequence++;
            }
        }
        return sequence & 0x07;
    }

    /** Ten error records of 16 bytes (unused ones all FF), then the battery byte. */
    private byte[] errors() {
        byte[] content = new byte[161];
        Arrays.fill(content, 0, 160, (byte) 0xFF);
        for (int i = 0; i < errorRecords.size(); i++) {
            ErrorRecord e = errorRecords.get(i);
            byte[] b = new byte[16];
            b[0] = (byte) e.glucoseIndex;
            putLittleEndian(b, 1, 2, Math.round(e.thermal * 10));
            putLittleEndian(b, 3, 2, e.errorCode);
            b[5] = (byte) e.testMode;
            b[6] = (byte) e.unlockKey;
            putLittleEndian(b, 7, 3, e.current);
            b[10] = (byte) e.warningCode;
            b[11] = (byte) (e.startMinute - 1);
            b[12] = (byte) (e.startHour - 1);
            b[13] = (byte) e.errorMinute;
            b[14] = (byte) e.errorSecond;
            b[15] = checkSum(b, 15);
            System.arraycopy(b, 0, content, i * 16, 16);
        }
        content[160] = (byte) battery;
        return content;
    }

    /** Frames 4F ~cmd content cs and notifies it on FEE2 as fragments [i, n, up to 18 bytes]. */
    private void send(int cmd, byte[] content) {
        byte[] frame = new byte[content.length + 3];
        frame[0] = 0x4F;
        frame[1] = (byte) ~cmd;
        System.arraycopy(content, 0, frame, 2, content.length);
        frame[frame.length - 1] = checkSum(frame, frame.length - 1);
        int count = (frame.length + 17) / 18;
        for (int i = 0; i < count; i++) {
            int from = i * 18;
            int length = Math.min(18, frame.length - from);
            byte[] fragment = new byte[length + 2];
            fragment[0] = (byte) (i + 1);
            fragment[1] = (byte) count;
            System.arraycopy(frame, from, fragment, 2, length);
            sendNotification(fee2, fragment);
        }
    }

    // ===================== Bytes =====================

    private static byte checkSum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i];
        }
        return (byte) sum;
    }

    private static byte[] ascii(String text, int length) {
        byte[] bytes = new byte[length];
        byte[] source = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(source, 0, bytes, 0, Math.min(length, source.length));
        return bytes;
    }

    private static long littleEndian(byte[] bytes, int from, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value |= (long) (bytes[from + i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /** The bytes as one number, most significant first. */
    private static long bigEndian(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    private static void putLittleEndian(byte[] bytes, int from, int length, long value) {
        for (int i = 0; i < length; i++) {
            bytes[from + i] = (byte) (value >> (8 * i));
        }
    }

    private static UUID uuid(String shortUuid) {
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    // ===================== Records =====================

    /**
     * One glucose record. marker is the number the app reads for the meter's level: soft and none
     * 0 none, 1 before meal, 2 average, 3 after meal; full 0 before meal, 1 after meal, 3 midnight,
     * 4 bedtime, 6 wake-up. A value above 600 is stored with the HI flag.
     */
    public static class Record {
        final int glucose;
        final int year, month, day, hour, minute;
        int marker;
        boolean controlSolution;
        boolean temperature;
        int ruid;
        int timeZone = -1;
        long uid = -1;

        /** dateTime as "yyyyMMddHHmm", the meter's local time. */
        public Record(int glucose, String dateTime) {
            this.glucose = glucose;
            year = Integer.parseInt(dateTime.substring(0, 4));
            month = Integer.parseInt(dateTime.substring(4, 6));
            day = Integer.parseInt(dateTime.substring(6, 8));
            hour = Integer.parseInt(dateTime.substring(8, 10));
            minute = Integer.parseInt(dateTime.substring(10, 12));
        }

        public Record marker(int marker) {
            this.marker = marker;
            return this;
        }

        public Record controlSolution(boolean controlSolution) {
            this.controlSolution = controlSolution;
            return this;
        }

        /** Soft and none levels only. */
        public Record temperature(boolean temperature) {
            this.temperature = temperature;
            return this;
        }

        /** Running record number; by default the newest one's + 1. */
        public Record ruid(int ruid) {
            this.ruid = ruid;
            return this;
        }

        /** TimeZoneUtils index; by default the one the app last set. Full and soft levels only. */
        public Record timeZone(int timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        /** Full level only: the UID stored with the record; by default the meter's UID when it is read. */
        public Record uid(long uid) {
            this.uid = uid;
            return this;
        }

        public int getGlucose() {
            return glucose;
        }

        public int getRuid() {
            return ruid;
        }
    }

    /** One error record, with the fields of the app's ErrorData. */
    public static class ErrorRecord {
        final int errorCode;
        int glucoseIndex, testMode, unlockKey, current, warningCode, errorMinute, errorSecond;
        int startMinute = 1, startHour = 1;
        float thermal;

        public ErrorRecord(int errorCode) {
            this.errorCode = errorCode;
        }

        public ErrorRecord(float thermal, int glucoseIndex, int errorCode, int testMode, int unlockKey, int current,
                           int warningCode, int startMinute, int startHour, int errorMinute, int errorSecond) {
            this.thermal = thermal;
            this.glucoseIndex = glucoseIndex;
            this.errorCode = errorCode;
            this.testMode = testMode;
            this.unlockKey = unlockKey;
            this.current = current;
            this.warningCode = warningCode;
            this.startMinute = startMinute;
            this.startHour = startHour;
            this.errorMinute = errorMinute;
            this.errorSecond = errorSecond;
        }
    }
}

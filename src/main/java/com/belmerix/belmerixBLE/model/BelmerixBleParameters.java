/*
 * Carries the settings of one meter connection. The public constructor serves pairing; Builder
 * serves collection and adds the stored ruid, the sync-all flag and the target range. uid,
 * meterUid, isPair, is12Hr and unit are final. build sets ruidFromDb, isSyncAll and the four
 * limits after construction, and any of them the Builder was not given stays 0 or false.
 * securityLevel is set by neither path, so it stays null until setSecurityLevel runs.
 */
package com.belmerix.belmerixBLE.model;

import com.belmerix.belmerixBLE.utils.SecurityLevel;

/**
 * What one meter connection needs: the UID to pair with, the meter's own UID, pair or collect
 * mode, the clock and unit to set on the meter, the last ruid already stored, and, for
 * full-security meters, the target range to write. BelmerixBleManager.connect sets the security
 * level from the device.
 */
public class BelmerixBleParameters {

    public enum Unit {
        MG_DL,
        MMOL_L
    }

    private final long uid;
    private final long meterUid;
    private final boolean isPair;
    private final boolean is12Hr;
    private final Unit unit;
    private int ruidFromDb;
    private boolean isSyncAll;
    /**
     * Null until setSecurityLevel; code that reads it before the connection sets it gets null.
     */
    private SecurityLevel securityLevel;
    /**
     * All four stay 0 unless Builder.setTargetRange was called. SET_TARGET_RANGE carries each
     * limit as a 10-bit value, which holds 0 to 1023.
     */
    private int beforeLo, beforeHi, afterLo, afterHi;

    /**
     * Pairing form: no stored ruid, no target range.
     */
    public BelmerixBleParameters(long uid, int meterUid, boolean isPair, boolean is12Hr, Unit unit) {
        // The int meterUid is widened with its sign: -1 becomes -1L, not 0xFFFFFFFFL. Builder
        // takes a long and does no widening.
        this(uid, (long) meterUid, isPair, is12Hr, unit);
    }

    /**
     * Private, so only the pairing constructor and Builder.build create instances.
     */
    private BelmerixBleParameters(long uid, long meterUid, boolean isPair, boolean is12Hr, Unit unit) {
        this.uid = uid;
        this.meterUid = meterUid;
        this.isPair = isPair;
        this.is12Hr = is12Hr;
        this.unit = unit;
    }

    public long getUid() {
        return uid;
    }

    public long getMeterUid() {
        return meterUid;
    }

    public boolean isPair() {
        return isPair;
    }

    public boolean is12Hr() {
        return is12Hr;
    }

    public Unit getUnit() {
        return unit;
    }

    public int getRuidFromDb() {
        return ruidFromDb;
    }

    public boolean isSyncAll() {
        return isSyncAll;
    }

    /**
     * Still mutable after build; a later call changes the flag for whoever holds this object.
     */
    public void setSyncAll(boolean syncAll) {
        isSyncAll = syncAll;
    }

    public SecurityLevel getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(SecurityLevel securityLevel) {
        this.securityLevel = securityLevel;
    }

    public int getBeforeLo() {
        return beforeLo;
    }

    public int getBeforeHi() {
        return beforeHi;
    }

    public int getAfterLo() {
        return afterLo;
    }

    public int getAfterHi() {
        return afterHi;
    }

    public static class Builder {
        private final long uid;
        private final long meterUid;
        private final boolean isPair;
        private final boolean is12Hr;
        private final Unit unit;
        private int ruidFromDb;
        private boolean isSyncAll;
        private int beforeLo, beforeHi, afterLo, afterHi;

        /**
         * Only the five values every connection needs are required here; the rest are optional
         * setters.
         */
        public Builder(long uid, long meterUid, boolean isPair, boolean is12Hr, Unit unit) {
            this.uid = uid;
            this.meterUid = meterUid;
            this.isPair = isPair;
            this.is12Hr = is12Hr;
            this.unit = unit;
        }

        public Builder setRuidFromDb(int ruidFromDb) {
            this.ruidFromDb = ruidFromDb;
            return this;
        }

        public Builder isSyncAll(boolean isSyncAll) {
            this.isSyncAll = isSyncAll;
            return this;
        }

        /**
         * Before-meal and after-meal limits in mg/dL.
         */
        public Builder setTargetRange(int beforeLo, int beforeHi, int afterLo, int afterHi) {
            this.beforeLo = beforeLo;
            this.beforeHi = beforeHi;
            this.afterLo = afterLo;
            this.afterHi = afterHi;
            return this;
        }

        /**
         * Copies the builder's current primitives into a new object. Setter calls made on the
         * builder afterwards do not reach this object, and each later build gives an independent
         * one.
         */
        public BelmerixBleParameters build() {
            BelmerixBleParameters parameters = new BelmerixBleParameters(uid, meterUid, isPair, is12Hr, unit);
            parameters.ruidFromDb = ruidFromDb;
            parameters.isSyncAll = isSyncAll;
            parameters.beforeLo = beforeLo;
            parameters.beforeHi = beforeHi;
            parameters.afterLo = afterLo;
            parameters.afterHi = afterHi;
            return parameters;
        }
    }
}

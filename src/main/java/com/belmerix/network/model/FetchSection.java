/*
 * Mutable holder for seven integer settings, all supplied together through the constructor and
 * afterwards read or replaced one at a time through getters and setters that do no range checks.
 */
package com.belmerix.network.model;

/**
 * With no no-argument constructor, every instance starts with all seven values given by the
 * caller.
 */
public class FetchSection {
    private int lockConf;
    private int timeConf;
    private int stationConf;
    private int networkConf;
    private int noteConf;
    private int periodConf;
    private int serverConf;

    /**
     * The arguments are positional and all int, so swapping two of them still compiles; their
     * order follows the fields: lock, time, station, network, note, period, server.
     */
    public FetchSection(int lockConf, int timeConf, int stationConf, int networkConf, int noteConf, int periodConf, int serverConf) {
        this.lockConf = lockConf;
        this.timeConf = timeConf;
        this.stationConf = stationConf;
        this.networkConf = networkConf;
        this.noteConf = noteConf;
        this.periodConf = periodConf;
        this.serverConf = serverConf;
    }

    public int getLockConf() {
        return lockConf;
    }

    public void setLockConf(int lockConf) {
        this.lockConf = lockConf;
    }

    public int getTimeConf() {
        return timeConf;
    }

    public void setTimeConf(int timeConf) {
        this.timeConf = timeConf;
    }

    public int getStationConf() {
        return stationConf;
    }

    public void setStationConf(int stationConf) {
        this.stationConf = stationConf;
    }

    public int getNetworkConf() {
        return networkConf;
    }

    public void setNetworkConf(int networkConf) {
        this.networkConf = networkConf;
    }

    public int getNoteConf() {
        return noteConf;
    }

    public void setNoteConf(int noteConf) {
        this.noteConf = noteConf;
    }

    public int getPeriodConf() {
        return periodConf;
    }

    public void setPeriodConf(int periodConf) {
        this.periodConf = periodConf;
    }

    public int getServerConf() {
        return serverConf;
    }

    public void setServerConf(int serverConf) {
        this.serverConf = serverConf;
    }
}

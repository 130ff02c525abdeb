/*
 * Immutable holder for one Operator row. All six fields are set in the constructor and exposed
 * through getters only.
 */
package com.belmerix.bionimedatabase.data.model;

/**
 * An operator stored in the Operator table, keyed by serverID. identity is the profession code.
 */
public class OperatorEntity {

    private String serverID;
    private String account;
    private String name;
    private int identity;
    private String pictureUrl;
    private String picturePath;

    /**
     * The only way to set values; a changed operator needs a new object.
     */
    public OperatorEntity(String serverID, String account, String name, int identity, String pictureUrl, String picturePath) {
        this.serverID = serverID;
        this.account = account;
        this.name = name;
        this.identity = identity;
        this.pictureUrl = pictureUrl;
        this.picturePath = picturePath;
    }

    public String getServerID() {
        return serverID;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public int getIdentity() {
        return identity;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPicturePath() {
        return picturePath;
    }
}

package com.belmerix.network.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the token refresh (PUT integrate/profession/v1/clinic/{cid}/token); the tokens use the
 * same keys as the login answer.
 */
class RefreshTokenRes {
    var result: Int = 0
    var errMsg: String? = null
    var uid: Int = 0
    var data: Data? = null

    class Data {
        @SerializedName("access_token")
        var accessToken: String? = null

        @SerializedName("refresh_token")
        var refreshToken: String? = null
    }
}

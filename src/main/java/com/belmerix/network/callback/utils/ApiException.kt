/*
 * RuntimeException carrying an API error code and a non-null message.
 */
package com.belmerix.network.callback.utils

class ApiException(message: String = "", val errorCode: Int): RuntimeException(message) {
    override val message: String
        get() = super.message ?: ""
}

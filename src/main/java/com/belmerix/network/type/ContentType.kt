/*
 * Maps each kind of request body to the media-type string held in value.
 */
package com.belmerix.network.type

enum class ContentType(val value: String) {

    Text("text/plain"),
    FormData("multipart/form-data"),
    JsonUTF8("application/json; charset=utf-8"),
    Json("application/json"),
    Urlencoded("application/x-www-form-urlencoded; charset=utf-8");

}

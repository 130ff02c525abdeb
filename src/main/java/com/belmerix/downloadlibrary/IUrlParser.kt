/*
 * Supplies the download address that DownloadService parses into a Uri before it enqueues the
 * request.
 */
package com.belmerix.downloadlibrary

interface IUrlParser {
    val url: String
}

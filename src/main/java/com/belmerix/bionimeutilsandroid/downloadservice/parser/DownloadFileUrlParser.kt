/*
 * Supplies the download URL unchanged, returning the path given at construction.
 */
package com.belmerix.bionimeutilsandroid.downloadservice.parser

import com.belmerix.downloadlibrary.IUrlParser

class DownloadFileUrlParser(private val path: String) : IUrlParser {
    override val url: String get() {
        return path
    }
}

package com.belmerix.bionimeutilsandroid.downloadservice.parser

import com.belmerix.downloadlibrary.IUrlParser

/**
 * Returns the given path unchanged; no lookup or network access happens.
 */
class DownloadFileUrlParser(private val path: String) : IUrlParser {
    override fun getUrl(): String {
        return path
    }
}

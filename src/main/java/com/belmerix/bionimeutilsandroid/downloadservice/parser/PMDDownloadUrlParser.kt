package com.belmerix.bionimeutilsandroid.downloadservice.parser

import com.belmerix.downloadlibrary.IUrlParser

import org.jsoup.Jsoup

/**
 * Reads the PMD download link from the "data-apkurl" attribute of the given page.
 */
class PMDDownloadUrlParser(private val path: String = DOWNLOAD_PATH) : IUrlParser {

    companion object {
        const val DOWNLOAD_PATH = "https://android.myapp.com/myapp/detail.htm?apkName=com.belmerix.pmd"
    }

    override val url: String get() {
        // Fetches and parses the page synchronously, so call it off the main thread; the value
        // comes from the first element carrying the attribute.
        return Jsoup.connect(path).get().getElementsByAttribute("data-apkurl").attr("data-apkurl").takeIf { it.isNotEmpty() }
            ?: throw NullPointerException("Can not find correct xml path.")
    }
}

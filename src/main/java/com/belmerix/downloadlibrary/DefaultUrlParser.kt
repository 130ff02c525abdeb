/*
 * Finds an APK download link by fetching an HTML page with Jsoup and reading its data-apkurl
 * attribute; each read of url fetches the page again.
 */
package com.belmerix.downloadlibrary

import java.util.Objects

import org.jsoup.Jsoup

/**
 * 預設的 xml Url Parser
 */
class DefaultUrlParser(private val path: String = URL_ANDROID_GP920) : IUrlParser {

    /**
     * Throws NullPointerException when no element has a non-empty data-apkurl value.
     */
    override val url: String
        get() = Objects.requireNonNull<String>(
            Jsoup.connect(path).get().getElementsByAttribute("data-apkurl").attr("data-apkurl")
                .takeIf { it.isNotEmpty() },
            "Can not find correct xml path."
        )

    companion object {
        private const val URL_ANDROID_GP920 =
            "https://android.myapp.com/myapp/detail.htm?apkName=com.belmerix.gp920"
    }

}

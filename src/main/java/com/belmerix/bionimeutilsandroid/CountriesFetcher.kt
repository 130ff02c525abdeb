/*
 * Loads the country list from the countries raw JSON resource with Gson and answers lookups by ISO
 * code, by dial code or by a set of ISO patterns. Every lookup re-reads and re-parses the resource
 * through readJson. That call turns any read or parse failure into an empty CountryList.
 * Single-country lookups fall back to a built-in Taiwan entry when nothing matches.
 */
package com.belmerix.bionimeutilsandroid

import android.content.Context
import com.belmerix.bionimeutilsandroid.vo.Country
import com.belmerix.bionimeutilsandroid.vo.type.CountryIso
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CountriesFetcher {

    private val TAG = CountriesFetcher::class.java.simpleName
    /**
     * A public, mutable list of ISO codes that starts as TW and ID. Callers can change it or
     * replace it.
     */
    var ZEN_DESK_OPEN_COUNTRY_ISO = mutableListOf("TW", "ID")

    /**
     * Returns the resource decoded as UTF-8 text, or an empty string if an IOException occurs.
     */
    fun getJsonFromRaw(context: Context, resource: Int): String {
        try {
            val stream = context.resources.openRawResource(resource)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            return String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Gson uses this type to build a CountryList of Country elements rather than a plain list.
     */
    private val type = object : TypeToken<CountryList>() {
    }.type

    /**
     * use closes the reader. A null parse result, such as from empty input, or any exception gives
     * an empty list.
     */
    fun readJson(context: Context, resource: Int): CountryList {
        try {
            val inputStream = context.resources.openRawResource(resource)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val countries: CountryList? = reader.use { Gson().fromJson<CountryList>(it, type) }
            return countries ?: CountryList()
        } catch (e: Exception) {
            e.printStackTrace()
            return CountryList()
        }
    }

    fun getCountries(context: Context): CountryList {
        return readJson(context, R.raw.countries)
    }

    /**
     * ISO codes are compared without regard to case. The scan goes on after a hit, so the last
     * match wins. With no match, the Taiwan default is returned.
     */
    fun getCountry(context: Context, iso: String): Country {
        var result = createTaiwan()
        try {
            readJson(context, R.raw.countries).forEach { aCountry ->
                if (aCountry.iso.uppercase() == iso.uppercase()) {
                    result = aCountry
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Works like the ISO lookup but by dial code. If several countries share a code, the last one
     * in the file is returned.
     */
    fun getCountry(context: Context, dialCode: Int): Country {
        var result = createTaiwan()
        try {
            readJson(context, R.raw.countries).forEach { aCountry ->
                if (aCountry.dialCode == dialCode) {
                    result = aCountry
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Results follow the order of iso2s, with at most one country per pattern. A pattern that
     * matches nothing adds nothing. Two patterns that match the same country add it twice.
     */
    fun getCountries(context: Context, iso2s: ArrayList<CountryIso>): CountryList {
        val countries = CountryList()
        try {
            val allCountries = readJson(context, R.raw.countries)
            for (iso2 in iso2s) {
                for (i in 0 until allCountries.size) {
                    try {
                        val aCountry = allCountries[i]
                        val isoUpper = aCountry.isoUpper
                        // Each CountryIso value is a pattern; take the first country it matches
                        if (Regex(iso2.value).matches(isoUpper)) {
                            countries.add(aCountry)
                            break
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return countries
    }

    /**
     * The fallback country, with its fields passed to Country by position.
     */
    private fun createTaiwan(): Country {
        return Country(
            "Taiwan (台灣)", 886, 0, 0, ArrayList(), 0, "TW", "台灣",
            "https://api.glucometer.example", "Asia/Taipei", "台灣(+886)"
        )
    }

    /**
     * An ArrayList of Country whose index lookups scan in order and return the first match, or -1
     * if none matches.
     */
    class CountryList : ArrayList<Country>() {

        fun indexOfIso(iso: String): Int {
            for (index in 0 until this.size) {
                if (this[index].iso.uppercase() == iso.uppercase()) {
                    return index
                }
            }
            return -1
        }

        fun indexOfDialCode(dialCode: Int): Int {
            for (index in 0 until this.size) {
                if (this[index].dialCode == dialCode) {
                    return index
                }
            }
            return -1
        }
    }
}

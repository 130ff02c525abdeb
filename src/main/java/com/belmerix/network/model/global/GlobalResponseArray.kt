/*
 * Response model carrying a list of T items as data.
 */
package com.belmerix.network.model.global

import com.google.gson.annotations.Expose

open class GlobalResponseArray<T> : GlobalElement() {

    @Expose
    @JvmField var data: List<T>? = null

    fun getData(): List<T>? {
        return data
    }

    fun setData(list: List<T>?) {
        this.data = list
    }
}

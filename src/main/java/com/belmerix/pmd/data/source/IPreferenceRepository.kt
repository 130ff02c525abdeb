/*
 * Reads and saves three separate login flags (medical, operator and Ct), and can clear all stored
 * values.
 */
package com.belmerix.pmd.data.source

interface IPreferenceRepository {

    fun isMedicalLogin(): Boolean

    fun isOperatorLogin(): Boolean

    fun isCtLogin(): Boolean

    fun saveMedicalLogin(isLogin: Boolean)

    fun saveOperatorLogin(isLogin: Boolean)

    fun saveCtLogin(isLogin: Boolean)

    fun clearAll()

}

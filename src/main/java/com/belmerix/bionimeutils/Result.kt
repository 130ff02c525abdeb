/*
 * Sealed outcome type: Success and Loading carry a non-null value, and Error's Result<Nothing>
 * fits any Result<T>. toString tags each case.
 */
package com.belmerix.bionimeutils

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val value: T) : Result<T>()
    data class Loading<out T : Any>(val value: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$value]"
            is Loading<*> -> "Loading[data=$value]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

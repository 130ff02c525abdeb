@file:JvmName("UseCaseKt")

package com.belmerix.pmd.data.usecase

/**
 * Lets Unit-parameter use cases be called with only a result callback.
 */
operator fun <R> UseCase<in Unit, out R>.invoke(result: (R) -> Unit) {
    this(Unit, result)
}

/*
 * Lets callers run a use case like a function, recording each call as a pending flag in queueList
 * until its callback arrives; cancel drops the next delivered result, then the flag resets.
 */
package com.belmerix.pmd.data.usecase

import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutils.excutor.IAppExecutors

abstract class UseCase<T, R> : IAppExecutors by AppExecutors {

    private val queueList: MutableList<Boolean> = mutableListOf()

    operator fun invoke(params: T, result: (R) -> Unit = {}) {
        // The list size before adding becomes this call's slot, so the callback marks its own
        // entry done.
        val nowSequence = queueList.size

        queueList.add(false)

        execute(params) {
            if (!cancel) {
                result(it)
            }

            cancel = false
            queueList[nowSequence] = true
        }
    }

    private var cancel = false

    protected abstract fun execute(params: T, result: (R) -> Unit)

    fun cancel() {
        cancel = true
    }

    // Cancels when a call is still pending, otherwise clears the cancel flag.
    fun cancelByCheck() {
        queueList.find { !it }?.let {
            cancel()
            return
        }

        cancel = false
    }
}

operator fun <R> UseCase<in Unit, out R>.invoke(result: (R) -> Unit) {
    this(Unit, result)
}

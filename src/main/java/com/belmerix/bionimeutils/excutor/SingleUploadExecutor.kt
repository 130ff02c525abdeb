/*
 * Runs tasks on one lazily created worker thread, so they execute one at a time in the order they
 * were submitted.
 */
package com.belmerix.bionimeutils.excutor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SingleUploadExecutor: Executor {
    private val singleUpload by lazy {
        Executors.newFixedThreadPool(1)
    }

    override fun execute(command: Runnable?) {
        singleUpload.execute(command)
    }
}

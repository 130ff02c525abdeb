/*
 * Runs tasks concurrently on a fixed pool of four threads, which is created on the first execute
 * call.
 */
package com.belmerix.bionimeutils.excutor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DiskIOThreadExecutor : Executor {

    private val diskIO by lazy {
        Executors.newFixedThreadPool(4)
    }

    override fun execute(command: Runnable) {
        diskIO.execute(command)
    }

}

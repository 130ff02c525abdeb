/*
 * Posts each task to a Handler on the main Looper, so it runs later on the main thread, even when
 * called from there.
 */
package com.belmerix.bionimeutils.excutor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {

    private val mainThreadHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun execute(command: Runnable) {
        mainThreadHandler.post(command)
    }
}

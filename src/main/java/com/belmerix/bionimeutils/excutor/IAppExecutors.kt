/*
 * Contract for the three executors that AppExecutors hands out.
 */
package com.belmerix.bionimeutils.excutor

import java.util.concurrent.Executor

interface IAppExecutors {
    val diskIO: Executor
    val main: Executor
    val singleUpload: Executor
}

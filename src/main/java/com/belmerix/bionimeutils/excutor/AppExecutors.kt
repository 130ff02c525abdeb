/*
 * Shared singleton that hands out lazily created disk, main-thread and single-upload executors.
 */
package com.belmerix.bionimeutils.excutor

object AppExecutors : IAppExecutors {
    override val diskIO by lazy {
        DiskIOThreadExecutor()
    }
    override val main by lazy {
        MainThreadExecutor()
    }
    override val singleUpload by lazy {
        SingleUploadExecutor()
    }
}

/*
 * Lazily builds a single instance from a three-argument factory. A volatile field gives a
 * lock-free read once the instance is set, and a re-check under the lock stops a second creation.
 */
package com.belmerix.pmd.data.modles

open class SingletonHolder<out T: Any, in A, in B, in C>(private var creator: ((A, B, C) -> T)?) {
    @Volatile private var instance: T? = null

    fun getInstance(arg: A, arg2: B, arg3: C): T {
        val i = instance
        if (i != null)
            return i

        return synchronized(this) {
            val i2 = instance
            if (i2 != null)
                i2
            else {
                val created = creator!!(arg, arg2, arg3)
                instance = created
                // Dropping the factory lets it be collected; any later calls ignore their
                // arguments.
                creator = null
                created
            }
        }
    }
}

package com.belmerix.network.type

/**
 * Where a reading on the server came from (the "src" of a test); ResultEntity.resultFrom keeps the
 * name.
 */
enum class PatientResultFromType(val value: Int) {
    UserKeyIn(1),
    POCT(2),
    WebKeyIn(4);

    companion object {
        /**
         * The name for a src value, or "" for a source not listed here.
         */
        @JvmStatic
        fun gerString(value: Int): String = values().find { it.value == value }?.name ?: ""
    }
}

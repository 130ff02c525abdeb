package com.belmerix.bionimedatabase.data.type

/**
 * Type of a measurement.
 * - [TESTTYPE_NONE] measuring data is none
 * - [TESTTYPE_PT] measuring data from PT test
 * - [TESTTYPE_QC] control solution test, alias "LQC"
 * - [TESTTYPE_LQC] control solution test, alias "CAL"
 * - [TESTTYPE_EQC] control solution test, alias "PRF"
 * - [TESTTYPE_MAINTAIN]
 * - [TESTTYPE_STRIP]
 */
enum class TestType(var value: Int) {
    TESTTYPE_NONE(0),
    TESTTYPE_PT(1),
    TESTTYPE_QC(2),     //LQC
    TESTTYPE_LQC(3),    //CAL
    TESTTYPE_EQC(4),    //PRF
    TESTTYPE_MAINTAIN(5),
    TESTTYPE_STRIP(6);

    companion object {
        @Throws(IllegalArgumentException::class)
        fun fromValue(value: Int): TestType {
            var type: TestType = try {
                // Looks up by position, not by `value`, so it is correct only while the constants
                // stay numbered 0..6 in order. Input 7 or -1 becomes an IllegalArgumentException.
                values()[value]
            } catch (e: ArrayIndexOutOfBoundsException) {
                throw IllegalArgumentException("Unknown enum type : " + value)
            }
            return type
        }

        fun getCSTestTypeAlias(testType: TestType): String {
            // Only the control solution types have an alias; every other type gives "".
            return when (testType) {
                TESTTYPE_QC -> "LQC"
                TESTTYPE_LQC -> "CAL"
                TESTTYPE_EQC -> "PRF"
                else -> ""
            }
        }
    }
}

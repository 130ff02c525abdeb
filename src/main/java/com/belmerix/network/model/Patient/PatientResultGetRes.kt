/*
 * Mutable holder classes for a result code, an error message, a uid and an optional data block,
 * where DataBean nests paging counts and a list of TestsBean records. Every property has a
 * default, so an instance built with no arguments holds zeros, nulls, empty strings or an empty
 * list.
 */
package com.belmerix.network.model.Patient

class PatientResultGetRes {
    var result: Int = 0
    var errMsg: String? = null
    var uid: Int = 0
    /**
     * Null by default, so callers must check it before reading pageable or tests, which are
     * themselves non-null by default.
     */
    var data: DataBean? = null

    class DataBean {
        var pageable: PageableBean = PageableBean()
        var tests: List<TestsBean> = emptyList()

        class PageableBean {
            var showPageSize: Int = 0
            var visitPage: Int = 0
            var showResultSize: Int = 0
            var totalResult: Int = 0
            var totalPage: Int = 0
        }

        class TestsBean {
            /**
             * Declared as Long, unlike the other whole-number fields here, which are Int.
             */
            var ruid: Long = 0
            var sn: String? = null
            var period: Int = 0
            var periodId: Int = 0
            var displayPeriod: Int = 0
            var lat: Double = 0.0
            var lon: Double = 0.0
            /**
             * Time-related values stay as nullable strings, and nothing here parses them.
             */
            var update: String? = null
            var time: String? = null
            var timezone: String? = null
            var utcTime: String? = null
            var displayTime: String? = null
            var src: Int = 0
            var key: String = ""
            var deleteTag: Int = 0
            var result: Int = 0
            var displayResult: Int = 0
            var acLo: Int = 0
            var acHi: Int = 0
            var pcLo: Int = 0
            var pcHi: Int = 0
            var bedLo: Int = 0
            var bedHi: Int = 0
            var hi: Int = 0
            var lo: Int = 0
            var avg: Int = 0
            var displayHi: Int = 0
            var displayLo: Int = 0
            var cs: Int = 0
            var errCode: Int = 0
            var vestingDay: String = ""
            var note: Int = 0
            var medicine: Int = 0
            var insulin: Int = 0
            var mark: Int = 0
            var sport: Int = 0
            var displayMark: Int = 0
            var carbohydrates: Int = 0
            var temp: Int = 0
            var photo: Int = 0
            var comment: Int = 0
            var hasMedicalOrder: Int = 0
        }
    }
}

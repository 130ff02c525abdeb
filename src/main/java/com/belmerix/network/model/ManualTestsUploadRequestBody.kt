/*
 * Mutable body for uploading a manual test; every field starts at zero or an empty string.
 */
package com.belmerix.network.model

class ManualTestsUploadRequestBody {

    var testValue = 0
    var operatorId: String = ""
    var meterId: String = ""
    var testDate: String = ""
    var testUtcDate: String = ""
    var timezone: String = ""
    var testPeriodId: String = ""
    var dispatchNo: String = ""
    var stripId: String = ""
    var locationId: String = ""
}

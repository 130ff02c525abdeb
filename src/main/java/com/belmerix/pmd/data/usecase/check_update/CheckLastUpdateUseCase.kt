/*
 * Checks whether a remote version string is newer than a fixed local version, running the check on
 * diskIO and passing any exception to the callback as Result.Error. Versions are compared by
 * stripping "V" and dots and reading the remaining digits as one integer.
 */
package com.belmerix.pmd.data.usecase.check_update

import com.belmerix.bionimeutils.Result
import com.belmerix.network.INetworkController
import com.belmerix.pmd.data.usecase.UseCase

class CheckLastUpdateUseCase(
    networkController: INetworkController
) : UseCase<CheckLastUpdateUseCase.CheckLastUpdateUseCaseParameter, Result<CheckLastUpdateUseCase.CheckLastUpdateResult>>(), INetworkController by networkController {
    data class CheckLastUpdateUseCaseParameter(val versionName: String)
    data class CheckLastUpdateResult(val shouldUpdate: Boolean, val versionName: String)

    // 檢查是否需要更新
    override fun execute(
        params: CheckLastUpdateUseCaseParameter,
        result: (Result<CheckLastUpdateResult>) -> Unit
    ) {
        /**
         * The work runs on diskIO's executor, so the error callback is invoked from that
         * executor's thread.
         */
        diskIO.execute {
            try {
                checkAppVersionForChina(params.versionName)
            } catch (exception: Exception) {
                val error = Result.Error(exception)
                result(error)
            }
        }
    }

    private fun createUpdateResult(
        shouldUpdate: Boolean,
        version: String
    ): Result.Success<CheckLastUpdateResult> {
        val result = CheckLastUpdateResult(shouldUpdate, version)
        return Result.Success(result)
    }

    private fun checkShouldUpdate(version: String): Boolean {
        val currentVersion = "1.0.6.31".replace(".", "").toInt()
        val remoteVersion = version
            .replace("V" to "", "." to "")
            .toInt()

        return remoteVersion > currentVersion
    }

    // 如果輸入字串有符合 [a] 裡面的字，就取代成 [b]
    fun String.replace(vararg replacements: Pair<String, String>): String {
        // Pairs apply in the given order, each one working on the previous result.
        return replacements.fold(this) { str: String, (a: String, b: String) ->
            str.replace(a, b)
        }
    }
}

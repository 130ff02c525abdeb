/*
 * Checks that UploadResultByCheckDuplicate sends each pending reading from a meter without
 * security once, even one the server already holds. The first run reports 2 sent and the second
 * reports 0, with the server's counts unchanged.
 */
package com.belmerix.pmd.data.usecase.bg_readings

import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.NetworkController
import com.belmerix.pmd.data.repository.result.ResultRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UploadResultByCheckDuplicateTest {
    @Test
    fun withoutTheDuplicateCheckEveryPendingReadingIsSentOnceAndNotAgain() {
        val server = PatientWorkspace.open()
        val app = RuntimeEnvironment.getApplication()
        val results = ResultRepository.getInstance(DatabaseController.getDatabase(app).provideResultLocalDataSource(), NetworkController.getInstance(app).provideResultRemoteDataSource(), AppExecutors)
        val upload = UploadResultByCheckDuplicate(results, PatientWorkspace.configRepository(), SyncPatientResultUseCase(results))
        val parameters = UploadResultByCheckDuplicateUseCaseParameters(PatientWorkspace.CLINIC, "pt-2001", "John Smith")
        // Today's date as yyyyMMdd, joined with HHmm to give the twelve-digit times that
        // readFromMeter takes.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // a meter without security hands over 07:10 142, which the server already has, and 12:34 123: it asks for no check
        PatientWorkspace.readFromMeter("GM7001000001", soft = false, "${today}0710" to 142, "${today}1234" to 123)

        assertEquals(Result.Success(2), PatientWorkspace.await<Result<Int>> { upload(parameters, it) })
        val onServer = { value: Int -> server.results("pt-2001").count { it["result"].asInt == value } }
        // 142 is there twice because no duplicate check ran: once from before and once just sent.
        // 123 is there once.
        assertEquals(listOf(2, 1), listOf(onServer(142), onServer(123)))
        // The second upload must wait for this step, or the pending list could still hold both
        // readings and send them again.
        idleUntil { results.getShouldUploadResult("pt-2001").isEmpty() } // marked as uploaded in the background
        // Nothing is pending, so the count is 0 and the server's counts stay at 2 and 1.
        assertEquals(Result.Success(0), PatientWorkspace.await<Result<Int>> { upload(parameters, it) })
        assertEquals(listOf(2, 1), listOf(onServer(142), onServer(123)))
    }
}

/*
 * Runs one background sync pass under WorkManager. It calls the injected coordinator's syncAll,
 * then WeldeniaFriendWidgetProvider.updateAll, and reports success only when both finish without
 * throwing.
 */
package com.weldenia.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.weldenia.widget.WeldeniaFriendWidgetProvider

class DataSyncWorker(
    appContext: Context,
    params: WorkerParameters,
    private val dataSyncCoordinator: DataSyncCoordinator,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            dataSyncCoordinator.syncAll()
            WeldeniaFriendWidgetProvider.updateAll(applicationContext)
            Result.success()
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so failing attempts 0, 1 and 2 ask for a retry and the
            // fourth failure gives up; an exception from the widget update counts the same way.
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }
}

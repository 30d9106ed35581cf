/*
 * Enqueues DataSyncWorker through WorkManager, either as a one-off run or as a run repeating every
 * 15 minutes, and both require a connected network. Each kind has its own unique work name, so
 * scheduling one never cancels or replaces the other.
 */
package com.weldenia.data.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class SyncScheduler {
    fun enqueueImmediateSync(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequestBuilder<DataSyncWorker>()
            .setConstraints(constraints)
            .build()
        // REPLACE cancels any pending or running immediate sync and starts this request instead,
        // so repeated calls leave a single fresh run.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "weldenia_data_sync_immediate",
                ExistingWorkPolicy.REPLACE,
                request,
            )
    }

    fun schedulePeriodicSync(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // 15 minutes is WorkManager's minimum allowed periodic interval.
        val request = PeriodicWorkRequestBuilder<DataSyncWorker>(
            15,
            TimeUnit.MINUTES,
        ).setConstraints(constraints).build()

        // KEEP leaves an already scheduled periodic chain untouched, so calling this repeatedly
        // does not reset its timer.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "weldenia_data_sync",
                ExistingPeriodicWorkPolicy.KEEP,
                request,
            )
    }

    /**
     * These names equal the literals passed to WorkManager above.
     */
    companion object {
        const val WORK_NAME = "weldenia_data_sync"
        const val IMMEDIATE_WORK_NAME = "weldenia_data_sync_immediate"
    }
}

package com.weldenia.domain.usecase.sync

import com.weldenia.data.sync.DataSyncCoordinator
import com.weldenia.data.sync.SyncResult

class SyncDataUseCase(private val dataSyncCoordinator: DataSyncCoordinator) {
    /**
     * Runs one full sync: feed, then the changes since the last sync.
     */
    suspend operator fun invoke(): SyncResult = dataSyncCoordinator.syncAll()
}

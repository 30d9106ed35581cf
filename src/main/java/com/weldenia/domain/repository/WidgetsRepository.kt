/*
 * Widgets are observed as a Flow. Adding a widget or marking one installed by type yields the
 * AppWidget, while the calls by id and the homescreen sync return only Unit.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.WidgetType
import kotlinx.coroutines.flow.Flow

interface WidgetsRepository {
    fun observeWidgets(): Flow<List<AppWidget>>

    suspend fun addWidget(widgetType: WidgetType): Result<AppWidget>

    suspend fun markWidgetInstalled(widgetId: String): Result<Unit>

    suspend fun markWidgetInstalledByType(widgetType: WidgetType): Result<AppWidget>

    suspend fun syncHomescreenInstalledStatus(): Result<Unit>

    suspend fun removeWidget(widgetId: String): Result<Unit>
}

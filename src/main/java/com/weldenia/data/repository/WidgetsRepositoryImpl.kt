/*
 * Keeps the user's list of app widgets in local storage: it adds one widget per type, removes
 * widgets, marks them installed and syncs the installed flag with whether a home-screen widget is
 * pinned. Each write takes one snapshot of the list from the local data source's flow, builds an
 * edited copy and saves the whole list back. Only the two type-based updates hold widgetsMutex.
 * Every failure is caught and returned as Result.Error, with text from ApiErrorParser and the
 * exception kept.
 */
package com.weldenia.data.repository

import android.content.Context
import com.weldenia.AppResources
import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.Result
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.WidgetType
import com.weldenia.domain.repository.FriendsRepository
import com.weldenia.domain.repository.WidgetsRepository
import com.weldenia.widget.WidgetHomescreenHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WidgetsRepositoryImpl(
    @ApplicationContext private val context: Context,
    private val socialLocalDataSource: SocialLocalDataSource,
    private val friendsRepository: FriendsRepository,
) : WidgetsRepository {
    // Marking and syncing each read the list and save an edited copy, so they take turns; else the
    // pinned widget's receiver, syncing while the screen marks, could save over the mark.
    private val widgetsMutex = Mutex()

    override fun observeWidgets(): Flow<List<AppWidget>> = socialLocalDataSource.observeWidgets()

    override suspend fun addWidget(type: WidgetType): Result<AppWidget> {
        return try {
            val widgets = socialLocalDataSource.observeWidgets().first().toMutableList()
            val cachedFriends = friendsRepository.observeFriends().first()
            // The count comes from the cached friends list, so with three cached friends the
            // subtitle is "3" followed by a space and the suffix string.
            val friendCount = cachedFriends.size

            val newWidget = when (type) {
                WidgetType.ALL_FRIENDS -> AppWidget(
                    id = UUID.randomUUID().toString(),
                    title = context.getString(AppResources.string.widget_all_friends_title),
                    subtitle = "$friendCount ${context.getString(AppResources.string.friends_count_suffix)}",
                    type = type,
                    emoji = "📱",
                )
                WidgetType.CAMERA -> AppWidget(
                    id = UUID.randomUUID().toString(),
                    title = context.getString(AppResources.string.widget_camera_title),
                    subtitle = context.getString(AppResources.string.widget_camera_subtitle),
                    type = type,
                    emoji = "📷",
                )
                WidgetType.FAVORITES -> AppWidget(
                    id = UUID.randomUUID().toString(),
                    title = context.getString(AppResources.string.widget_favorites_title),
                    // The favorites widget shows the first friend's name
                    subtitle = friendsRepository.observeFriends().first().firstOrNull()?.name ?: "",
                    type = type,
                    emoji = "⭐",
                )
                WidgetType.MOMENTS -> AppWidget(
                    id = UUID.randomUUID().toString(),
                    title = context.getString(AppResources.string.widget_moments_title),
                    subtitle = context.getString(AppResources.string.widget_moments_subtitle),
                    type = type,
                    emoji = "\uD83D\uDDBC\uFE0F",
                )
                WidgetType.CUSTOM -> AppWidget(
                    id = UUID.randomUUID().toString(),
                    title = context.getString(AppResources.string.widget_custom_title),
                    subtitle = context.getString(AppResources.string.widget_custom_subtitle),
                    type = type,
                    emoji = "⭐",
                )
            }

            // The new widget is built before this check, so a duplicate still reads the friends
            // cache. A type already in the list, e.g. adding CAMERA when a CAMERA row exists,
            // throws here. The catch below turns that into an error, and nothing is saved.
            if (widgets.any { it.type == type }) {
                throw IllegalArgumentException(context.getString(AppResources.string.widgets_already_added))
            }

            widgets.add(newWidget)
            socialLocalDataSource.saveWidgets(widgets)
            Result.Success(newWidget)
        } catch (e: Exception) {
            // Duplicate-type and storage failures both go through ApiErrorParser with the
            // application context, so callers tell them apart only by the message or the kept
            // exception.
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.getAppContext(), e), e)
        }
    }

    override suspend fun removeWidget(id: String): Result<Unit> {
        return try {
            val widgets = socialLocalDataSource.observeWidgets().first()
            // An id that is not in the list saves the list unchanged and still returns success. If
            // several rows share the id, all of them are dropped.
            socialLocalDataSource.saveWidgets(widgets.filter { it.id != id })
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.getAppContext(), e), e)
        }
    }

    override suspend fun markWidgetInstalled(id: String): Result<Unit> {
        return try {
            // This only ever sets isInstalled to true. An unknown id saves the same list and
            // reports success.
            val widgets = socialLocalDataSource.observeWidgets().first()
            socialLocalDataSource.saveWidgets(
                widgets.map { if (it.id == id) it.copy(isInstalled = true) else it }
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.getAppContext(), e), e)
        }
    }

    override suspend fun markWidgetInstalledByType(type: WidgetType): Result<AppWidget> {
        return widgetsMutex.withLock {
            try {
                val widgets = socialLocalDataSource.observeWidgets().first()
                // The list holds one row (ALL_FRIENDS) for the home-screen widget, which stands for a
                // widget of any type, e.g. one for chosen friends (FAVORITES). With no row at all,
                // first throws and an error is returned.
                val row = widgets.firstOrNull { it.type == type } ?: widgets.first()
                val updated = widgets.map {
                    if (it.id == row.id) it.copy(isInstalled = true) else it
                }
                socialLocalDataSource.saveWidgets(updated)
                Result.Success(updated.first { it.id == row.id })
            } catch (e: Exception) {
                Result.Error(ApiErrorParser.parse(WeldeniaApplication.getAppContext(), e), e)
            }
        }
    }

    override suspend fun syncHomescreenInstalledStatus(): Result<Unit> {
        return widgetsMutex.withLock {
            try {
                // The pinned state comes from the system, and the pinned widget's type comes from
                // the shared preferences. When the preference key is missing, ALL_FRIENDS is used.
                val isPinned = WidgetHomescreenHelper.isHomescreenWidgetInstalled(context)
                val typeName = context
                    .getSharedPreferences("weldenia_home_widget", Context.MODE_PRIVATE)
                    .getString("widget_type", "ALL_FRIENDS")
                // A stored name that matches no WidgetType makes valueOf throw. The catch then
                // returns an error, and the list is not saved.
                val pinnedType = WidgetType.valueOf(typeName ?: "ALL_FRIENDS")
                val widgets = socialLocalDataSource.observeWidgets().first()
                socialLocalDataSource.saveWidgets(
                    widgets.map { widget ->
                        when {
                            // A row of the pinned type always follows isPinned. For example, if
                            // FAVORITES is pinned and still present, its row becomes true; once
                            // the widget is removed, it becomes false.
                            widget.type == pinnedType -> widget.copy(isInstalled = isPinned)
                            // This keeps the ALL_FRIENDS row as it is while a FAVORITES widget is
                            // pinned, since that row can stand for a widget of any type. Without
                            // this branch, the row would fall through to the remaining cases and
                            // could be cleared.
                            isPinned && widget.type == WidgetType.ALL_FRIENDS && pinnedType == WidgetType.FAVORITES -> widget
                            // When nothing is pinned, every other row still marked installed is
                            // cleared. When a widget is pinned, rows of other types keep their
                            // flag through the else branch.
                            !isPinned && widget.isInstalled -> widget.copy(isInstalled = false)
                            else -> widget
                        }
                    }
                )
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(ApiErrorParser.parse(WeldeniaApplication.getAppContext(), e), e)
            }
        }
    }
}

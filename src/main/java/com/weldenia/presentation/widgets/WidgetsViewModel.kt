/*
 * Holds the state and actions for the widgets screen: widget list, friends and feed posts are
 * collected from their use cases into one state, and navigation and snackbar messages go out as
 * one-shot events. Pinning or editing a widget turns a friend selection into content from the
 * feed, falling back to the friend's avatar, then into a HomeWidgetConfig. The config is saved to
 * the config store, a post is written to the room widget cache, and home-screen widgets are
 * resized and refreshed. Last, the widget type is marked installed and the installed status is
 * synced.
 */
package com.weldenia.presentation.widgets

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.data.storage.WidgetRoomCacheManager
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.WidgetType
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase
import com.weldenia.domain.usecase.social.MarkWidgetInstalledByTypeUseCase
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase
import com.weldenia.domain.usecase.social.ObserveWidgetsUseCase
import com.weldenia.domain.usecase.social.SyncHomescreenWidgetStatusUseCase
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.navigation.Screen
import com.weldenia.widget.HomeWidgetConfig
import com.weldenia.widget.WeldeniaFriendWidgetProvider
import com.weldenia.widget.WidgetConfigStore
import com.weldenia.widget.WidgetPinHelper
import com.weldenia.widget.WidgetSizeHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WidgetsViewModel @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val observeWidgetsUseCase: ObserveWidgetsUseCase,
    private val observeFriendsUseCase: ObserveFriendsUseCase,
    private val observeFeedUseCase: ObserveFeedUseCase,
    private val refreshFeedUseCase: RefreshFeedUseCase,
    private val markWidgetInstalledByTypeUseCase: MarkWidgetInstalledByTypeUseCase,
    private val syncHomescreenWidgetStatusUseCase: SyncHomescreenWidgetStatusUseCase,
    private val widgetConfigStore: WidgetConfigStore,
    private val widgetPinHelper: WidgetPinHelper,
    private val widgetRoomCacheManager: WidgetRoomCacheManager,
) : ViewModel() {

    /**
     * Single state object; each collector in init changes only its own fields through update, so
     * one emission does not overwrite fields set by another.
     */
    private val _uiState = MutableStateFlow(WidgetsUiState())
    val uiState: StateFlow<WidgetsUiState> = _uiState.asStateFlow()

    /**
     * No replay or buffer is configured, so events emitted while nothing is collecting are dropped
     * rather than delivered later.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    /**
     * Set before the coroutine starts, so repeated calls while the first refresh is running do not
     * start a second one; it is never reset for this instance.
     */
    private var hasLoaded = false

    /**
     * Each collector runs in viewModelScope for the ViewModel's lifetime; friendCount is kept
     * equal to the size of the latest friends list.
     */
    init {
        viewModelScope.launch {
            observeWidgetsUseCase().collect { widgets ->
                _uiState.update { it.copy(widgets = widgets) }
            }
        }
        viewModelScope.launch {
            observeFriendsUseCase().collect { friends ->
                _uiState.update { it.copy(friends = friends, friendCount = friends.size) }
            }
        }
        viewModelScope.launch {
            observeFeedUseCase().collect { posts ->
                _uiState.update { it.copy(feedPosts = posts) }
            }
        }
    }

    fun ensureLoaded() {
        if (hasLoaded) return
        hasLoaded = true
        viewModelScope.launch {
            // The feed refresh comes first and the status sync runs only after it returns, inside
            // the same coroutine.
            refreshFeedUseCase(0)
            syncHomescreenWidgetStatusUseCase()
        }
    }

    fun onWidgetCardClick(widget: AppWidget) {
        // With no friends, any card click shows the add-friends prompt and routes to Add Friends,
        // whether or not the widget is installed.
        if (_uiState.value.friends.isEmpty()) {
            emitSnackbar(appContext.getString(R.string.moments_add_friends_title))
            emitNavigate(Screen.AddFriends.route)
            return
        }
        if (widget.isInstalled) {
            openManage(widget.id)
        } else {
            pinCatalogWidget(widget)
        }
    }

    fun openManage(widgetId: String): Job =
        emitNavigate(Screen.WidgetManage.createRoute(widgetId))

    fun openAddWidget() {
        if (_uiState.value.friends.isEmpty()) {
            emitSnackbar(appContext.getString(R.string.moments_add_friends_title))
            emitNavigate(Screen.AddFriends.route)
        } else {
            emitNavigate(Screen.WidgetAdd.createRoute())
        }
    }

    /**
     * Builds the selection before pinning. Example with friends [a, b, c]: FAVORITES selects {a},
     * any other type selects {a, b, c}. Because pinHomeScreenWidget derives the type again from
     * the selection, a FAVORITES card with only one friend in the list is stored as ALL_FRIENDS.
     */
    fun pinCatalogWidget(widget: AppWidget) {
        val friends = _uiState.value.friends
        val friendIds = when (widget.type) {
            WidgetType.FAVORITES -> friends.take(1).map { it.id }.toSet()
            else -> friends.map { it.id }.toSet()
        }
        pinHomeScreenWidget(friendIds)
    }

    fun widgetById(widgetId: String): AppWidget? =
        _uiState.value.widgets.find { it.id == widgetId }

    fun loadWidgetConfig(): HomeWidgetConfig = widgetConfigStore.load()

    fun isPinSupported(): Boolean = widgetPinHelper.isPinSupported()

    /**
     * New pins always start with the heart shown, not liked and no reaction; size defaults to
     * "2x2" when the caller gives none.
     */
    fun pinHomeScreenWidget(
        selectedFriendIds: Set<String>,
        size: String = "2x2",
    ) {
        val content = resolveContent(selectedFriendIds)
        val widgetType = widgetTypeForSelection(selectedFriendIds)
        val config = HomeWidgetConfig(
            imageUrl = content.imageUrl,
            caption = content.caption,
            friendName = displayNameForSelection(selectedFriendIds),
            friendId = content.friendId,
            selectedFriendIds = selectedFriendIds.toList(),
            postId = content.postId,
            widgetType = widgetType,
            widgetSize = size,
            showHeart = true,
            isLiked = false,
            reactionEmoji = null,
        )
        saveAndPin(config, widgetType)
    }

    /**
     * The config is saved synchronously before the size preset and provider refresh below. The
     * cache write runs in its own coroutine and is not awaited, so updateAll may run before it
     * finishes. Content is resolved again inside it from the state at that moment, and a blank
     * post id is replaced by one built from the current time.
     */
    private fun saveAndPin(config: HomeWidgetConfig, widgetType: WidgetType) {
        widgetConfigStore.save(config)
        viewModelScope.launch {
            val content = resolveContent(config.selectedFriendIds.toSet())
            widgetRoomCacheManager.updateFromPost(
                post = FeedPost(
                    id = content.postId.ifBlank { "widget_${System.currentTimeMillis()}" },
                    userId = content.friendId.orEmpty(),
                    username = content.friendName,
                    userAvatarUrl = "",
                    imageUrl = content.imageUrl,
                    caption = content.caption,
                    likeCount = 0,
                    commentCount = 0,
                    isLiked = config.isLiked,
                    createdAt = System.currentTimeMillis(),
                    null,
                ),
                friendName = config.friendName,
                friendId = config.friendId,
                showHeart = config.showHeart,
                liked = config.isLiked,
                reactionEmoji = config.reactionEmoji,
            )
        }
        WidgetSizeHelper.applyPresetToAllWidgets(appContext, config.widgetSize)
        WeldeniaFriendWidgetProvider.updateAll(appContext)
        viewModelScope.launch {
            // The pin request is awaited first, but the widget type is marked installed whether or
            // not the pin started. An Error shows its message and ends here; Loading ends silently
            // without a snackbar or sync.
            val pinStarted = widgetPinHelper.requestPinWidget(widgetSize = config.widgetSize)
            when (val result = markWidgetInstalledByTypeUseCase(widgetType)) {
                is Result.Success -> syncHomescreenWidgetStatusUseCase()
                is Result.Error -> {
                    emitSnackbar(result.message)
                    return@launch
                }
                Result.Loading -> return@launch
            }
            // Started pin gives the confirmation text; a launcher that supports pinning but did
            // not start it gives the manual-ready text; no pin support gives the saved-manual
            // text.
            val message = when {
                pinStarted -> appContext.getString(R.string.widgets_confirm_add)
                widgetPinHelper.isPinSupported() ->
                    appContext.getString(R.string.widgets_ready_manual)
                else -> appContext.getString(R.string.widgets_saved_manual)
            }
            emitSnackbar(message)
        }
    }

    /**
     * Like pinning, but keeps isLiked and reactionEmoji from the previously stored config and asks
     * for no pin; widgetId is used only as the cache post id when no post was found.
     */
    fun applyWidgetSettings(
        widgetId: String,
        selectedFriendIds: Set<String>,
        size: String,
    ) {
        val content = resolveContent(selectedFriendIds)
        val widgetType = widgetTypeForSelection(selectedFriendIds)
        val previous = widgetConfigStore.load()
        val config = HomeWidgetConfig(
            imageUrl = content.imageUrl,
            caption = content.caption,
            friendName = displayNameForSelection(selectedFriendIds),
            friendId = content.friendId,
            selectedFriendIds = selectedFriendIds.toList(),
            postId = content.postId,
            widgetType = widgetType,
            widgetSize = size,
            showHeart = true,
            isLiked = previous.isLiked,
            reactionEmoji = previous.reactionEmoji,
        )
        widgetConfigStore.save(config)
        WidgetSizeHelper.applyPresetToAllWidgets(appContext, size)
        viewModelScope.launch {
            val current = resolveContent(selectedFriendIds)
            widgetRoomCacheManager.updateFromPost(
                post = FeedPost(
                    id = current.postId.ifBlank { widgetId },
                    userId = current.friendId.orEmpty(),
                    username = current.friendName,
                    userAvatarUrl = "",
                    imageUrl = current.imageUrl,
                    caption = current.caption,
                    likeCount = 0,
                    commentCount = 0,
                    isLiked = previous.isLiked,
                    createdAt = System.currentTimeMillis(),
                    null,
                ),
                friendName = displayNameForSelection(selectedFriendIds),
                friendId = current.friendId,
                showHeart = true,
                liked = previous.isLiked,
                reactionEmoji = previous.reactionEmoji,
            )
        }
        WeldeniaFriendWidgetProvider.updateAll(appContext)
        // The result of marking installed is not checked here; sync and the updated snackbar
        // always follow.
        viewModelScope.launch {
            markWidgetInstalledByTypeUseCase(widgetType)
            syncHomescreenWidgetStatusUseCase()
            emitSnackbar(appContext.getString(R.string.widgets_updated))
        }
    }

    /**
     * An explicit friend wins; ALL_FRIENDS with a non-empty friend list uses every friend.
     * Otherwise only MOMENTS draws from the feed, taking its first post in list order rather than
     * the newest by createdAt.
     */
    fun resolveContent(friend: Friend?, widgetType: WidgetType): WidgetContent {
        val friends = _uiState.value.friends
        val selectedIds = when {
            friend != null -> setOf(friend.id)
            widgetType == WidgetType.ALL_FRIENDS && friends.isNotEmpty() ->
                friends.map { it.id }.toSet()
            else -> emptySet()
        }
        if (selectedIds.isNotEmpty()) {
            return resolveContent(selectedIds)
        }
        val feedPosts = _uiState.value.feedPosts
        return when (widgetType) {
            WidgetType.MOMENTS -> {
                val post = feedPosts.firstOrNull()
                if (post != null) {
                    WidgetContent(
                        imageUrl = post.imageUrl,
                        caption = post.caption,
                        postId = post.id,
                        friendName = post.username,
                        friendId = post.userId,
                    )
                } else {
                    defaultWidgetContent()
                }
            }
            else -> defaultWidgetContent()
        }
    }

    /**
     * A post belongs to a selected friend when the username matches the friend's name ignoring
     * case, or the user id matches. Example: selected {b}, feed has b's posts with createdAt 100
     * and 250, so the 250 post is used. Ids not in the friends list are ignored; if none remain,
     * the default content is returned.
     */
    fun resolveContent(selectedFriendIds: Set<String>): WidgetContent {
        if (selectedFriendIds.isEmpty()) return defaultWidgetContent()
        val feed = _uiState.value.feedPosts
        val friends = _uiState.value.friends
        val selectedFriends = friends.filter { it.id in selectedFriendIds }
        val latest = feed
            .filter { post ->
                selectedFriends.any { friend ->
                    post.username.equals(friend.name, ignoreCase = true) ||
                        post.userId == friend.id
                }
            }
            .maxByOrNull { it.createdAt }
        if (latest != null) {
            // The match is repeated to prefer the friend's own name and id over the post's,
            // keeping the post's values only if no friend matches.
            val friend = selectedFriends.find {
                latest.username.equals(it.name, ignoreCase = true) ||
                    latest.userId == it.id
            }
            return WidgetContent(
                imageUrl = latest.imageUrl,
                caption = latest.caption,
                postId = latest.id,
                friendName = friend?.name ?: latest.username,
                friendId = friend?.id ?: latest.userId,
            )
        }
        // Without a matching post, the first selected friend in friends-list order provides the
        // avatar as the image, with blank caption and post id.
        val fallbackFriend = selectedFriends.firstOrNull()
        if (fallbackFriend != null) {
            return WidgetContent(
                imageUrl = fallbackFriend.avatarUrl,
                caption = "",
                postId = "",
                friendName = displayNameForSelection(selectedFriendIds),
                friendId = fallbackFriend.id,
            )
        }
        return defaultWidgetContent()
    }

    fun widgetTypeForSelection(selectedFriendIds: Set<String>): WidgetType {
        val friends = _uiState.value.friends
        // Extra ids not in the friends list do not matter; an empty friends list always yields
        // FAVORITES.
        val allFriendsSelected = friends.isNotEmpty() && friends.all { it.id in selectedFriendIds }
        return if (allFriendsSelected) WidgetType.ALL_FRIENDS else WidgetType.FAVORITES
    }

    /**
     * Example with friends [Ana, Ben, Cy]: {Ben} gives "Ben", all three give the all-friends
     * string, {Ana, Cy} gives "Ana, Cy". The single-friend case is checked first, so with one
     * friend in total the name is used instead of the all-friends string.
     */
    private fun displayNameForSelection(selectedFriendIds: Set<String>): String =
        when (val selected = _uiState.value.friends.filter { it.id in selectedFriendIds }) {
            // Compares by list equality, so this branch is taken when no friend matches the
            // selection.
            emptyList<Friend>() -> ""
            else -> when {
                selected.size == 1 -> selected.first().name
                selected.size == _uiState.value.friends.size ->
                    appContext.getString(R.string.widgets_all_friends)
                else -> selected.joinToString(", ") { it.name }
            }
        }

    /**
     * Used whenever nothing can be resolved; all text fields are blank and friendId is null.
     */
    private fun defaultWidgetContent(): WidgetContent = WidgetContent(
        imageUrl = "",
        caption = "",
        postId = "",
        friendName = "",
        friendId = null,
    )

    /**
     * Each event is emitted in its own coroutine, and the returned Job lets callers wait for or
     * cancel that one emission.
     */
    private fun emitNavigate(route: String): Job =
        viewModelScope.launch { _events.emit(UiEvent.Navigate(route)) }

    private fun emitSnackbar(message: String): Job =
        viewModelScope.launch { _events.emit(UiEvent.Snackbar(message)) }
}

/*
 * Drives the feed screen by folding four observed streams (posts, notifications, friends and the
 * current user) into one FeedUiState and sending one-shot UiEvents for navigation, snackbars and
 * sharing. Posts reach the state only through the observed feed stream; refresh and loadMore
 * request pages and record only the page number, hasMore, the loading flags and any error.
 * Refreshes and page loads are chained through pagingJob, so each one waits for the one before it.
 * Closing the notification panel also marks notifications read.
 */
package com.weldenia.presentation.feed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.domain.model.AppNotification
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase
import com.weldenia.domain.usecase.feed.AddCommentUseCase
import com.weldenia.domain.usecase.feed.LikePostUseCase
import com.weldenia.domain.usecase.feed.LoadMoreFeedUseCase
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase
import com.weldenia.domain.usecase.social.MarkNotificationsReadUseCase
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase
import com.weldenia.domain.usecase.social.ObserveNotificationsUseCase
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.navigation.Screen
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
class FeedViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val observeFeedUseCase: ObserveFeedUseCase,
    private val refreshFeedUseCase: RefreshFeedUseCase,
    private val loadMoreFeedUseCase: LoadMoreFeedUseCase,
    private val likePostUseCase: LikePostUseCase,
    private val addCommentUseCase: AddCommentUseCase,
    private val observeNotificationsUseCase: ObserveNotificationsUseCase,
    private val markNotificationsReadUseCase: MarkNotificationsReadUseCase,
    private val observeFriendsUseCase: ObserveFriendsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(FeedUiState())
    val uiState: StateFlow<FeedUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost, and emit suspends until
     * every active collector has taken it.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // This is the only place posts are written; the first emission clears isLoading, even
            // if a refresh is still running.
            observeFeedUseCase().collect { posts ->
                _uiState.update { it.copy(posts = posts, isLoading = false) }
            }
        }
        // The first page request starts as soon as the view model is built; a refresh that the
        // friends stream triggers later chains behind it.
        refresh()
        viewModelScope.launch {
            observeNotificationsUseCase().collect { n ->
                _uiState.update { it.copy(notifications = n) }
            }
        }
        viewModelScope.launch {
            observeFriendsUseCase().collect { friends ->
                val ids = friends.map { f -> f.id }.toSet()
                // The feed's audience filter reads the stored friends: a refresh that ran before the
                // server's list was stored dropped their posts, so a changed list refreshes again.
                val changed = ids != _uiState.value.friendIds
                // For example, if the stored set is {a} and the stream emits {a, b}, changed is
                // true, so another refresh is queued behind whichever paging job is running.
                _uiState.update { it.copy(friendIds = ids, friendsLoaded = true) }
                if (changed) refresh()
            }
        }
        viewModelScope.launch {
            getCurrentUserUseCase().collect { user ->
                _uiState.update { it.copy(currentUserId = user?.id) }
            }
        }
    }

    // The last refresh or page load started. Each waits for the one before it: a refresh replaces
    // the cached feed with page 0, so overlapping a page load it could leave a page missing from
    // the cache while currentPage counts it.
    private var pagingJob: Job? = null

    fun refresh() {
        val running = pagingJob
        pagingJob = viewModelScope.launch {
            // Waiting here keeps this refresh from overlapping an earlier refresh or page load.
            running?.join()
            // Turning on the full-screen loading state only when there are no posts keeps an
            // existing list visible during a refresh; the page is reset before the request is
            // made.
            _uiState.update {
                it.copy(
                    isLoading = it.posts.isEmpty(),
                    error = null,
                    currentPage = 0
                )
            }
            when (val result = refreshFeedUseCase(page = 0)) {
                is Result.Success -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        currentPage = 0,
                        hasMore = result.data.hasMore
                    )
                }
                is Result.Error -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = result.message
                    )
                }
                // A Loading result changes nothing, so the flags set above stay as they are.
                Result.Loading -> Unit
            }
        }
    }

    fun loadMore() {
        // Returns early while a page load is pending or once the server reports no further pages.
        if (_uiState.value.isLoadingMore || !_uiState.value.hasMore) return
        val running = pagingJob
        pagingJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }
            // The next page is read after the join, so it reflects a refresh queued earlier; for
            // example, if currentPage is 3 and a pending refresh resets it to 0, this loads page
            // 1.
            running?.join()
            val nextPage = _uiState.value.currentPage + 1
            when (val result = loadMoreFeedUseCase(page = nextPage)) {
                is Result.Success -> _uiState.update {
                    it.copy(
                        isLoadingMore = false,
                        currentPage = nextPage,
                        hasMore = result.data.hasMore
                    )
                }
                is Result.Error -> _uiState.update {
                    // On error currentPage is left as it was, so the next loadMore asks for the
                    // same page again.
                    it.copy(isLoadingMore = false, error = result.message)
                }
                Result.Loading -> Unit
            }
        }
    }

    fun toggleLike(postId: String) {
        viewModelScope.launch {
            // The result is not checked, so a failed like is not reported to the user.
            likePostUseCase(postId)
        }
    }

    fun showCommentDialog(postId: String) {
        _uiState.update { it.copy(commentDialogPostId = postId) }
    }

    fun hideCommentDialog() {
        // Clearing the text means a dialog opened for the next post starts empty.
        _uiState.update { it.copy(commentDialogPostId = null, commentText = "") }
    }

    fun onCommentTextChange(text: String) {
        _uiState.update { it.copy(commentText = text) }
    }

    fun submitComment() {
        // Does nothing unless a dialog is open; the text is trimmed, and blank text is rejected,
        // so "  hi " is sent as "hi".
        val postId = _uiState.value.commentDialogPostId ?: return
        val text = _uiState.value.commentText.trim()
        if (text.isBlank()) return
        viewModelScope.launch {
            when (val result = addCommentUseCase(postId, text)) {
                is Result.Success -> hideCommentDialog()
                is Result.Error -> _events.emit(UiEvent.Snackbar(result.message))
                Result.Loading -> Unit
            }
        }
    }

    fun openPost(postId: String) {
        viewModelScope.launch { _events.emit(UiEvent.Navigate(Screen.PostDetail.createRoute(postId))) }
    }

    fun openAddFriends() {
        viewModelScope.launch { _events.emit(UiEvent.Navigate(Screen.AddFriends.route)) }
    }

    fun shareFeed() {
        viewModelScope.launch {
            // The count is the number of posts currently held in the state, and it is formatted
            // into the share string resource.
            val count = _uiState.value.posts.size
            val text = context.getString(R.string.feed_share_text, count)
            _events.emit(UiEvent.Share(text, "Weldenia"))
        }
    }

    fun openNotifications() {
        _uiState.update { it.copy(showNotifications = true) }
    }

    fun closeNotifications() {
        _uiState.update { it.copy(showNotifications = false) }
        // The mark-read call runs in a separate coroutine, so the panel closes without waiting for
        // it.
        viewModelScope.launch { markNotificationsReadUseCase() }
    }

    fun openNotification(notification: AppNotification) {
        closeNotifications()
        // Like, comment and new-post notifications open their post when refId is non-blank and
        // fall back to Moments otherwise; unknown types also go to Moments.
        val route = when (notification.type) {
            "friend_request" -> Screen.AddFriends.route
            "friend_accept" -> Screen.Friends.route
            "like", "comment", "new_post" ->
                notification.refId?.takeIf { it.isNotBlank() }
                    ?.let { Screen.PostDetail.createRoute(it) }
                    ?: Screen.Moments.route
            "voice" -> Screen.WalkieTalkie.route
            "poke" -> Screen.Friends.route
            else -> Screen.Moments.route
        }
        // closeNotifications has already hidden the panel by the time this navigation event is
        // emitted.
        viewModelScope.launch { _events.emit(UiEvent.Navigate(route)) }
    }
}

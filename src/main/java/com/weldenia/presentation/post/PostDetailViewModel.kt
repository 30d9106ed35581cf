/*
 * Builds the post detail screen state from one post id read from the saved state. Three one-shot
 * loads fill in the post, its comments and its likes, while a feed collection keeps replacing the
 * post as new feed lists arrive. All screen state lives in one immutable PostDetailUiState held by
 * a StateFlow and changed only through update, so each coroutine applies its copy atomically.
 * One-off effects such as snackbars and share requests go out through a separate shared flow. User
 * intents either edit the comment text, tab and sheet flags directly or launch requests whose
 * results feed back into the same state.
 */
package com.weldenia.presentation.post

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.domain.usecase.feed.AddCommentUseCase
import com.weldenia.domain.usecase.feed.GetCommentsUseCase
import com.weldenia.domain.usecase.feed.GetLikesUseCase
import com.weldenia.domain.usecase.feed.GetPostUseCase
import com.weldenia.domain.usecase.feed.LikePostUseCase
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase
import com.weldenia.presentation.common.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the post detail screen and its details sheet: loading the post,
 * its comments and likes, comment input, liking, tab switching and sharing.
 */
@HiltViewModel
class PostDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val observeFeedUseCase: ObserveFeedUseCase,
    private val likePostUseCase: LikePostUseCase,
    private val addCommentUseCase: AddCommentUseCase,
    private val getCommentsUseCase: GetCommentsUseCase,
    private val getPostUseCase: GetPostUseCase,
    private val getLikesUseCase: GetLikesUseCase,
) : ViewModel() {

    /**
     * Every load and the feed filter are keyed by this id, which is read once at construction
     * under the "postId" key.
     */
    private val postId: String = savedStateHandle["postId"] ?: ""

    private val _uiState = MutableStateFlow(PostDetailUiState())
    val uiState: StateFlow<PostDetailUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an event emitted while no collector is subscribed is
     * dropped rather than delivered later.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events = _events.asSharedFlow()

    init {
        // Load the one-shot data, then keep the post in sync with the live feed.
        loadPost()
        loadComments()
        loadLikes()
        // This collection runs until viewModelScope is cancelled. Each feed emission that contains
        // the post replaces it; a post absent from the feed keeps its last value.
        viewModelScope.launch {
            observeFeedUseCase().collect { posts ->
                val current = posts.firstOrNull { it.id == postId }
                // If the post is found, isLoading drops to false. If it is missing, isLoading
                // keeps its current value, so a feed without the post cannot end the loading state
                // on its own.
                _uiState.update { it.copy(post = current ?: it.post, isLoading = current == null && it.isLoading) }
            }
        }
    }

    // --- load post / comments / likes --------------------------------

    private fun loadComments() {
        viewModelScope.launch {
            // The flag is set before the request so the screen can show progress, and both result
            // branches clear it.
            _uiState.update { it.copy(isCommentsLoading = true) }
            when (val result = getCommentsUseCase(postId)) {
                is Result.Success -> _uiState.update {
                    it.copy(
                        isCommentsLoading = false,
                        comments = result.data.map { c ->
                            CommentItem(c.id, c.username, c.text, c.createdAt)
                        },
                    )
                }
                is Result.Error -> {
                    _uiState.update { it.copy(isCommentsLoading = false) }
                    _events.emit(UiEvent.Snackbar(result.message))
                }
                Result.Loading -> Unit
            }
        }
    }

    /**
     * On success this replaces the whole likes list. Unlike comments, it tracks no loading flag,
     * and toggleLike calls it again to refresh the list.
     */
    private fun loadLikes() {
        viewModelScope.launch {
            when (val result = getLikesUseCase(postId)) {
                is Result.Success -> _uiState.update {
                    it.copy(
                        likes = result.data.map { like ->
                            LikeItem(like.id, like.username, like.avatarUrl, like.likedAt)
                        },
                    )
                }
                is Result.Error -> _events.emit(UiEvent.Snackbar(result.message))
                Result.Loading -> Unit
            }
        }
    }

    private fun loadPost() {
        viewModelScope.launch {
            when (val result = getPostUseCase(postId)) {
                is Result.Success -> _uiState.update {
                    // Whichever of this result and the feed collector writes last decides the
                    // shown post, and both end the loading state when they carry a post.
                    it.copy(isLoading = false, post = result.data)
                }
                is Result.Error -> {
                    // The loading state ends even on failure, leaving post as it was, which may
                    // still be null.
                    _uiState.update { it.copy(isLoading = false) }
                    _events.emit(UiEvent.Snackbar(result.message))
                }
                Result.Loading -> Unit
            }
        }
    }

    // --- comment / like / share / tab intents ----------------------------

    /** Closes the details sheet. */
    fun hideDetailsSheet() {
        _uiState.update { it.copy(showDetailsSheet = false) }
    }

    fun onCommentChange(text: String) {
        _uiState.update { it.copy(commentText = text) }
    }

    fun replyTo(username: String) {
        // This overwrites any draft rather than appending to it: replyTo("ana") leaves the input
        // as "@ana ", with a trailing space ready for typing.
        _uiState.update { it.copy(commentText = "@$username ") }
    }

    fun selectTab(index: Int) {
        // Choosing a tab also opens the sheet, and the index is stored as given without a range
        // check.
        _uiState.update { it.copy(selectedTab = index, showDetailsSheet = true) }
    }

    fun sharePost() {
        val post = _uiState.value.post ?: return
        viewModelScope.launch {
            // A post with username ana, caption Hi and image url u is shared as "ana: Hi" followed
            // by a newline and u.
            _events.emit(UiEvent.Share(
                text = "${post.username}: ${post.caption}\n${post.imageUrl}",
                title = context.getString(R.string.post_share_title),
            ))
        }
    }

    fun submitComment() {
        val post = _uiState.value.post ?: return
        val postTargetId = post.id ?: return
        val text = _uiState.value.commentText.trim()
        // Input is trimmed before the blank check and before sending, so "  hi " goes out as "hi"
        // and whitespace-only text sends nothing.
        if (text.isBlank()) return

        viewModelScope.launch {
            when (val result = addCommentUseCase(postTargetId, text)) {
                is Result.Success -> {
                    val newComment = CommentItem(
                        id = result.data.id,
                        username = result.data.username,
                        text = result.data.text,
                        createdAt = result.data.createdAt,
                    )
                    // The server's copy of the comment is appended to the end of the list, and the
                    // draft is cleared only on success, so a failed send keeps the typed text for
                    // a retry.
                    _uiState.update {
                        it.copy(
                            commentText = "",
                            comments = it.comments + newComment,
                        )
                    }
                }
                is Result.Error -> _events.emit(UiEvent.Snackbar(result.message))
                Result.Loading -> Unit
            }
        }
    }

    fun toggleLike() {
        val post = _uiState.value.post ?: return
        val postTargetId = post.id ?: return

        viewModelScope.launch {
            when (val result = likePostUseCase(postTargetId)) {
                // Refresh the likes list after a successful toggle.
                is Result.Success -> loadLikes()
                is Result.Error -> {
                    // Failures show a fixed localized message rather than the error's own message.
                    _events.emit(
                        UiEvent.Snackbar(context.getString(R.string.post_like_failed)),
                    )
                }
                Result.Loading -> Unit
            }
        }
    }

}

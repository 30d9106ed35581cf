/*
 * Shows a paged feed of posts from FeedViewModel's uiState, choosing between skeleton
 * placeholders, an error screen, an empty message and the post list. The list's scroll state feeds
 * isNearListEnd, and each time that result turns true the screen asks the view model for the next
 * page. Pull to refresh and the error retry both call refresh. Like and comment taps on each
 * FeedPostItem go back to the view model with the post id. A non-null commentDialogPostId opens
 * the comment dialog, whose text is kept in the state and not in the composable.
 */
package com.weldenia.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.domain.model.FeedPost
import com.weldenia.presentation.components.EmptyState
import com.weldenia.presentation.components.ErrorScreen
import com.weldenia.presentation.components.FeedSkeletonItem
import com.weldenia.presentation.theme.WeldeniaColors

/** The full-width feed on its own (Moments shows the same posts as a grid). */
@Composable
fun HomeScreen(viewModel: FeedViewModel = hiltViewModel()) {
    FeedScreen(viewModel)
}

/**
 * Posts one under another with likes and comments; pull to refresh, the next page near the end
 * of the list, and a dialog to comment on a post.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedScreen(viewModel: FeedViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Only the post list uses this state; before that list is first laid out it has no visible
    // items, so isNearListEnd returns false.
    val listState = rememberLazyListState()
    // derivedStateOf turns every scroll change into a Boolean that changes only when the list
    // enters or leaves its last items, so the effect below restarts on those flips rather than on
    // each frame.
    val shouldLoadMore by remember { derivedStateOf { listState.isNearListEnd() } }

    LaunchedEffect(shouldLoadMore) {
        // Runs on the first composition and after each flip; the false case does nothing, so
        // loadMore is called once per arrival near the end, and never before a first page exists.
        if (shouldLoadMore && state.posts.isNotEmpty()) viewModel.loadMore()
    }

    Box(Modifier.fillMaxSize().background(WeldeniaColors.background)) {
        // Order matters: a first load shows skeletons even if an old error is set, and the error
        // or empty message replaces the list only while there are no posts; once posts exist,
        // loading and errors stay behind the list.
        when {
            state.isLoading && state.posts.isEmpty() -> LazyColumn { addFeedListContent() }
            // The !! holds because this branch's own condition just checked error != null.
            state.error != null && state.posts.isEmpty() -> ErrorScreen(state.error!!, viewModel::refresh)
            state.posts.isEmpty() -> EmptyState(stringResource(R.string.feed_no_posts))
            else -> PullToRefreshBox(
                isRefreshing = state.isLoading,
                onRefresh = viewModel::refresh,
                modifier = Modifier.fillMaxSize(),
            ) {
                LazyColumn(Modifier.fillMaxSize(), state = listState) {
                    // Keys tie each row to its post id so rows keep their place when posts are
                    // inserted or reordered; ids must be unique, since LazyColumn rejects
                    // duplicate keys.
                    items(state.posts, key = { it.id }) { post ->
                        FeedPostItem(
                            post = post,
                            onLike = { viewModel.toggleLike(post.id) },
                            onComment = { viewModel.showCommentDialog(post.id) },
                        )
                    }
                    // The spinner row counts in totalItemsCount: with 10 posts loading more, the
                    // list has 11 items and isNearListEnd accepts index 9 and up.
                    if (state.isLoadingMore) {
                        item {
                            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(color = WeldeniaColors.orange)
                            }
                        }
                    }
                }
            }
        }
    }

    // Drawn outside the Box, so it opens over whichever branch is showing. The field is
    // controlled: each keystroke goes to onCommentTextChange and comes back as state.commentText.
    // submitComment takes no arguments, so the post id and text are whatever the view model holds.
    if (state.commentDialogPostId != null) {
        AlertDialog(
            onDismissRequest = viewModel::hideCommentDialog,
            title = { Text(stringResource(R.string.feed_add_comment)) },
            text = {
                OutlinedTextField(
                    value = state.commentText,
                    onValueChange = viewModel::onCommentTextChange,
                    placeholder = { Text(stringResource(R.string.feed_comment_hint)) },
                )
            },
            confirmButton = {
                TextButton(onClick = viewModel::submitComment) { Text(stringResource(R.string.feed_comment_post)) }
            },
            dismissButton = {
                TextButton(onClick = viewModel::hideCommentDialog) { Text(stringResource(R.string.feed_comment_cancel)) }
            },
            containerColor = WeldeniaColors.surfaceElevated,
        )
    }
}

/** One post: author, photo, like and comment counts, caption. */
@Composable
fun FeedPostItem(post: FeedPost, onLike: () -> Unit, onComment: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The surface background fills the 36dp circle while the avatar loads or if it fails.
            AsyncImage(
                model = post.userAvatarUrl,
                contentDescription = null,
                modifier = Modifier.size(36.dp).clip(CircleShape).background(WeldeniaColors.surface),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = post.username,
                modifier = Modifier.padding(start = 10.dp),
                color = WeldeniaColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // aspectRatio(1f) makes the photo as tall as it is wide whatever the source size, and Crop
        // fills that square by trimming the longer side.
        AsyncImage(
            model = post.imageUrl,
            contentDescription = post.caption,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(WeldeniaColors.surface),
            contentScale = ContentScale.Crop,
        )
        Row(Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onLike) {
                // Icon and tint both follow isLiked; the heart changes only when a new post value
                // arrives after onLike.
                Icon(
                    if (post.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                    tint = if (post.isLiked) WeldeniaColors.orange else WeldeniaColors.textPrimary,
                )
            }
            Text("${post.likeCount}", color = WeldeniaColors.textPrimary)
            IconButton(onClick = onComment) {
                Icon(Icons.Filled.ChatBubbleOutline, contentDescription = null)
            }
            Text("${post.commentCount}", color = WeldeniaColors.textPrimary)
        }
        if (post.caption.isNotBlank()) {
            Text(
                text = post.caption,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = WeldeniaColors.textPrimary,
                fontSize = 15.sp,
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}

/** True once the last visible item is within two items of the end of the list. */
fun LazyListState.isNearListEnd(): Boolean {
    // No visible items, as in an empty list, counts as not near the end.
    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    // With 12 items (indices 0 to 11) this is true once index 10 or 11 is visible; with 1 item the
    // bound is -1, so any visible item matches.
    return lastVisible.index >= layoutInfo.totalItemsCount - 2
}

/** Placeholders while the first page loads. */
private fun LazyListScope.addFeedListContent() {
    // Two fixed rows with no keys, since they stand for no post.
    items(2) { FeedSkeletonItem() }
}

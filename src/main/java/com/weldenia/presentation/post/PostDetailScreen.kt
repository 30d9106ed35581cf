/*
 * Renders one post from PostDetailViewModel's uiState and sends every user action back to the view
 * model as a method reference or lambda, so the screen keeps no state of its own. The body picks a
 * loading indicator, a not-found message or the post itself, depending on whether a post is
 * present and whether loading is in progress. The post content is a weighted LazyColumn above a
 * fixed comment row, so the input stays at the bottom while the list scrolls, and imePadding lifts
 * both above the keyboard. The tab section appears only when showDetailsSheet is set. In that
 * section selectedTab 0 means comments and 1 means likes, and the like count and the comment icon
 * also switch between them. CommentsTab and LikesTab are stateless lists filled from the same
 * state.
 */
package com.weldenia.presentation.post

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.presentation.components.EmptyState
import com.weldenia.presentation.components.LoadingScreen
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * One post: the photo, its like and comment counts and caption, then the comments and likes tabs
 * and the comment field.
 */
@Composable
fun PostDetailScreen(onBack: () -> Unit, viewModel: PostDetailViewModel) {
    // Each new uiState value recomposes the screen. Collection pauses while the lifecycle is below
    // STARTED and resumes with the current value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The post is read once into a local so that the null checks below smart-cast it to non-null
    // inside the else branch.
    val post = state.post

    Column(Modifier.fillMaxSize().background(WeldeniaColors.background).imePadding()) {
        // The title is an empty string while the post is null. The share action is added only once
        // a post exists, so sharePost is never offered for a missing post.
        WeldeniaTopBar(post?.username.orEmpty(), onBack) {
            if (post != null) {
                IconButton(onClick = viewModel::sharePost) {
                    Icon(Icons.Filled.Share, contentDescription = null, tint = WeldeniaColors.textPrimary)
                }
            }
        }
        when {
            // The loading check comes first, so a post that is still loading shows the spinner
            // rather than the not-found message. A post that is already present is shown even
            // while isLoading is true.
            post == null && state.isLoading -> LoadingScreen()
            post == null -> EmptyState(stringResource(R.string.post_not_found))
            else -> {
                // weight(1f) gives the list all the height left after the top bar and the comment
                // row, so a long list cannot push the row off screen.
                LazyColumn(Modifier.weight(1f)) {
                    item {
                        // The image fills the width in a 1:1 box and is cropped to it whatever its
                        // own ratio. The surface color shows until the image loads.
                        AsyncImage(
                            model = post.imageUrl,
                            contentDescription = post.caption,
                            modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(WeldeniaColors.surface),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    item {
                        Row(Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The icon shape and its tint are both read from post.isLiked, so
                            // after toggleLike the heart shows whatever value the view model puts
                            // into state.
                            IconButton(onClick = viewModel::toggleLike) {
                                Icon(
                                    if (post.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                                    contentDescription = stringResource(R.string.post_likes),
                                    tint = if (post.isLiked) WeldeniaColors.orange else WeldeniaColors.textPrimary,
                                )
                            }
                            // Tapping the like count selects tab 1 (likes), and the comment icon
                            // below selects tab 0. Neither sets showDetailsSheet, so the tabs show
                            // only once the view model has turned it on.
                            Text(
                                "${post.likeCount}",
                                modifier = Modifier.clickable { viewModel.selectTab(1) },
                                color = WeldeniaColors.textPrimary,
                            )
                            IconButton(onClick = { viewModel.selectTab(0) }) {
                                Icon(Icons.Filled.ChatBubbleOutline, contentDescription = null, tint = WeldeniaColors.textSecondary)
                            }
                            Text("${post.commentCount}", color = WeldeniaColors.textPrimary)
                        }
                    }
                    // A caption that is empty or only whitespace gets no list item at all.
                    if (post.caption.isNotBlank()) {
                        item {
                            Text(
                                text = post.caption,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                                color = WeldeniaColors.textPrimary,
                                fontSize = 15.sp,
                            )
                        }
                    }
                    if (state.showDetailsSheet) {
                        item {
                            // TabRow looks up its indicator position with selectedTabIndex, so
                            // state must keep it at 0 or 1 to match the two tabs declared below.
                            TabRow(
                                selectedTabIndex = state.selectedTab,
                                containerColor = WeldeniaColors.background,
                                contentColor = WeldeniaColors.orange,
                            ) {
                                Tab(
                                    selected = state.selectedTab == 0,
                                    onClick = { viewModel.selectTab(0) },
                                    text = { Text(stringResource(R.string.post_comments_tab)) },
                                )
                                Tab(
                                    selected = state.selectedTab == 1,
                                    onClick = { viewModel.selectTab(1) },
                                    text = { Text(stringResource(R.string.post_likes_tab)) },
                                )
                            }
                        }
                        // The whole comments or likes list is a single lazy item, so all its rows
                        // are composed together rather than one by one as they scroll in.
                        item {
                            if (state.selectedTab == 0) {
                                // The spinner shows only when nothing has loaded yet. Once some
                                // comments are present, a reload keeps them on screen instead of
                                // replacing them with the spinner.
                                if (state.isCommentsLoading && state.comments.isEmpty()) {
                                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator(color = WeldeniaColors.orange)
                                    }
                                } else {
                                    // replyTo receives only the author's username from the tapped
                                    // comment.
                                    CommentsTab(state.comments, viewModel::replyTo)
                                }
                            } else {
                                LikesTab(state.likes)
                            }
                        }
                    }
                }
                // A blank comment is not sent: submitComment ignores it.
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The field has no text of its own. Every keystroke goes through
                    // onCommentChange and comes back as state.commentText, so the field shows only
                    // what the view model stores.
                    OutlinedTextField(
                        value = state.commentText,
                        onValueChange = viewModel::onCommentChange,
                        modifier = Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.post_add_comment)) },
                        singleLine = true,
                    )
                    IconButton(onClick = viewModel::submitComment) {
                        Icon(
                            Icons.AutoMirrored.Filled.Send,
                            contentDescription = stringResource(R.string.post_send_comment),
                            tint = WeldeniaColors.orange,
                        )
                    }
                }
            }
        }
    }
}

/** The post's comments, oldest first, each with a reply button that quotes its author. */
@Composable
fun CommentsTab(comments: List<CommentItem>, onReply: (String) -> Unit, modifier: Modifier = Modifier) {
    // A plain Column with forEach composes every comment at once. That suits the single LazyColumn
    // item that hosts it, where a vertically scrolling lazy list would be measured with unbounded
    // height.
    Column(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        comments.forEach { comment ->
            Row(
                Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the name and text all the row's free width, where they wrap.
                // The reply button keeps its own width at the end of the row.
                Column(Modifier.weight(1f)) {
                    Text(comment.username, color = WeldeniaColors.textPrimary, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                    Text(comment.text, color = WeldeniaColors.textPrimary, fontSize = 15.sp)
                }
                // The callback gets the username only, not the comment, so no comment identity
                // reaches onReply from here.
                TextButton(onClick = { onReply(comment.username) }) {
                    Text(stringResource(R.string.post_reply), color = WeldeniaColors.textSecondary, fontSize = 13.sp)
                }
            }
        }
    }
}

/** Who liked the post. */
@Composable
fun LikesTab(likes: List<LikeItem>, modifier: Modifier = Modifier) {
    // This list uses the same all-at-once Column as CommentsTab, for the same reason: it is hosted
    // inside a single lazy item.
    Column(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        likes.forEach { like ->
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar is a fixed 32dp circle. Its surface-colored background shows until
                // the image is drawn.
                AsyncImage(
                    model = like.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).clip(CircleShape).background(WeldeniaColors.surface),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    like.username,
                    modifier = Modifier.padding(start = 10.dp),
                    color = WeldeniaColors.textPrimary,
                    fontSize = 15.sp,
                )
            }
        }
    }
}

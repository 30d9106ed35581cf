/*
 * Shows a feed of image posts from FeedViewModel's UI state, limited to the current user and
 * friends, laid out as day sections of three-column image rows. Data flows one way: uiState is
 * collected, filtered into visiblePosts, grouped by groupPostsByDate and rendered in a LazyColumn,
 * while taps, pulls and scrolling call back into the view model. Paging depends on the shared
 * listState, whose layout info drives shouldLoadMore and, through a LaunchedEffect, loadMore. A
 * lifecycle observer refreshes on every resume, and a bottom sheet lists notifications while
 * showNotifications is set.
 */
package com.weldenia.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.domain.model.FeedPost
import com.weldenia.presentation.components.ErrorScreen
import com.weldenia.presentation.components.FeedSkeletonItem
import com.weldenia.presentation.components.WeldeniaScreenHeader
import com.weldenia.presentation.theme.WeldeniaColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picks one body by checking conditions in order: skeletons while friends are unknown or a first
 * load has no posts yet, then the error screen, then the add-friends prompt, then the no-moments
 * message, and otherwise the grid. Because the error check comes first, a failed load with no
 * friends shows the error, not the prompt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MomentsScreen(viewModel: FeedViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Own and friends' posts only, skipping placeholder and Telegram-hosted images
    val visiblePosts = remember(state.posts, state.friendIds, state.currentUserId) {
        // With friends {a, b} and current user c this gives {a, b, c}, so a post by d is dropped.
        // A null currentUserId adds nothing and leaves only friends.
        val allowedIds = state.friendIds + listOfNotNull(state.currentUserId)
        // Recomputed only when posts, friendIds or currentUserId change, so recompositions caused
        // by other fields reuse the last list.
        state.posts.filter { post ->
            post.userId in allowedIds &&
                !post.imageUrl.isBlank() &&
                !post.imageUrl.contains("picsum.photos", ignoreCase = true) &&
                !post.imageUrl.startsWith("tg://")
        }
    }
    // Created above the branches, so it survives recompositions, but only the grid LazyColumn uses
    // it; while another branch shows, its layout info is empty.
    val listState = rememberLazyListState()

    // True once the last visible item is within two items of the end of the list
    val shouldLoadMore by remember {
        // derivedStateOf notifies readers only when the boolean flips, not on every scroll frame.
        // With 20 items the flag turns true once index 18 is visible, and false at 17. The count
        // covers headers, rows, spacers and the loading row, not posts. With no grid composed it
        // is 0 >= -2, so the flag is true.
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisible?.index ?: 0) >= listState.layoutInfo.totalItemsCount - 2
        }
    }

    // Keyed also on the posts, the page and whether friends are known, so a page that arrives and
    // still fits on the screen (the flag staying true), or friends that arrive after the first
    // page, ask for the next one; a failed page is not asked again by itself.
    LaunchedEffect(shouldLoadMore, state.posts.size, state.currentPage, state.friendIds.isNotEmpty()) {
        // With no friends, nothing is loaded, even though the flag is true whenever the grid is
        // not composed.
        if (shouldLoadMore && state.friendIds.isNotEmpty()) {
            viewModel.loadMore()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a fresh observer, and onDispose removes it so
    // refresh is not called after the screen leaves. An observer added to an already resumed
    // lifecycle receives ON_RESUME right away, so this also refreshes on first display.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refresh()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(WeldeniaColors.background)) {
        WeldeniaScreenHeader(stringResource(R.string.feed_moments)) {
            IconButton(onClick = viewModel::openNotifications) {
                Icon(Icons.Default.Notifications, contentDescription = null, tint = WeldeniaColors.textPrimary)
            }
        }

        // A skeleton list has its own scroll state, so it never affects shouldLoadMore.
        if (!state.friendsLoaded || (state.isLoading && state.posts.isEmpty())) {
            LazyColumn {
                items(2) { FeedSkeletonItem() }
            }
        } else if (state.error != null && visiblePosts.isEmpty()) {
            // A failed load with nothing cached to show.
            ErrorScreen(state.error!!, viewModel::refresh)
        } else if (state.friendsLoaded && state.friendIds.isEmpty() && visiblePosts.isEmpty()) {
            // Empty state: show add friends prompt
            MomentsEmptyState(
                title = stringResource(R.string.moments_add_friends_title),
                message = stringResource(R.string.moments_add_friends_message),
                ctaLabel = stringResource(R.string.moments_add_friends_action),
                onCtaClick = viewModel::openAddFriends
            )
        } else if (visiblePosts.isEmpty()) {
            // Friends exist but no moments posted yet
            MomentsEmptyState(
                title = stringResource(R.string.feed_no_moments),
                message = stringResource(R.string.moments_empty_message)
            )
        } else {
            // The indicator follows isLoading, so it also spins for refreshes started by resume or
            // by the error screen, not only for pulls.
            PullToRefreshBox(
                isRefreshing = state.isLoading,
                onRefresh = viewModel::refresh,
                modifier = Modifier.fillMaxSize()
            ) {
                // Regroups only when visiblePosts is a new list.
                val groupedPosts = remember(visiblePosts) { groupPostsByDate(visiblePosts) }
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    // Date strings are unique because groupBy produced them, so the header and
                    // spacer keys do not collide across days. A row's key is its post ids joined
                    // with the default ", " separator, for example "1, 2, 3".
                    groupedPosts.forEach { (date, posts) ->
                        item(key = "header_$date") {
                            Text(
                                text = date,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                color = WeldeniaColors.textSecondary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        // Three images per row
                        items(posts.chunked(3), key = { row -> row.joinToString { it.id } }) { row ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 3.dp),
                                horizontalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                row.forEach { post ->
                                    MomentImage(
                                        post = post,
                                        modifier = Modifier.weight(1f).aspectRatio(1f),
                                        onClick = { viewModel.openPost(post.id) }
                                    )
                                }
                                // Seven posts give rows of 3, 3 and 1; the last row gets two
                                // spacers, so its single image keeps a third of the width instead
                                // of stretching.
                                repeat(3 - row.size) {
                                    Spacer(modifier = Modifier.weight(1f).aspectRatio(1f))
                                }
                            }
                        }
                        item(key = "spacer_$date") {
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                    // This row counts in totalItemsCount, so the shouldLoadMore threshold moves by
                    // one while it shows.
                    if (state.isLoadingMore) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(color = WeldeniaColors.orange)
                            }
                        }
                    }
                    item {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }

    // Dismissal goes through the view model, and the sheet stays composed only while
    // showNotifications is true.
    if (state.showNotifications) {
        // Remembered inside the if, so every opening starts with a fresh sheet state.
        val sheetState = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = viewModel::closeNotifications,
            sheetState = sheetState,
            containerColor = WeldeniaColors.surfaceElevated
        ) {
            Text(
                text = stringResource(R.string.feed_notifications),
                modifier = Modifier.padding(16.dp),
                color = WeldeniaColors.textPrimary,
                fontWeight = FontWeight.Bold
            )
            // Notifications are laid out in a plain Column, not lazily, so every entry is composed
            // at once.
            state.notifications.forEach { notification ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.openNotification(notification) }
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    Text(
                        text = notification.title,
                        color = WeldeniaColors.textPrimary,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = notification.message,
                        color = WeldeniaColors.textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Crops each image to fill its square cell, with the caption as the content description. Clipping
 * before clickable keeps the touch ripple inside the rounded corners.
 */
@Composable
private fun MomentImage(post: FeedPost, modifier: Modifier, onClick: () -> Unit) {
    AsyncImage(
        model = post.imageUrl,
        contentDescription = post.caption,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop
    )
}

/**
 * Centres an icon, title and message in the available space. The button appears only when both
 * ctaLabel and onCtaClick are given, so the no-moments branch, which passes neither, shows text
 * only.
 */
@Composable
private fun MomentsEmptyState(
    title: String,
    message: String,
    ctaLabel: String? = null,
    onCtaClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.AutoStories,
                contentDescription = null,
                tint = WeldeniaColors.textSecondary,
                modifier = Modifier.size(76.dp)
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 20.dp),
                color = WeldeniaColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = message,
                modifier = Modifier.padding(top = 8.dp),
                color = WeldeniaColors.textSecondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
            if (ctaLabel != null && onCtaClick != null) {
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(WeldeniaColors.orange)
                        .clickable(onClick = onCtaClick)
                        .padding(horizontal = 22.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.PersonAdd, contentDescription = null, tint = WeldeniaColors.textPrimary)
                    Text(
                        text = ctaLabel,
                        color = WeldeniaColors.textPrimary,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

// Groups posts by day, newest day first
private fun groupPostsByDate(posts: List<FeedPost>): List<Pair<String, List<FeedPost>>> {
    // createdAt is read as epoch milliseconds and formatted in the device's default locale and
    // time zone, so two posts fall into one group when they share a local calendar day. Within a
    // day, posts keep their input order. Days are ordered by their newest post: if day B's latest
    // post is later than day A's, B comes first. An empty input gives an empty list, and maxOf
    // never sees an empty group.
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return posts
        .groupBy { format.format(Date(it.createdAt)) }
        .toList()
        .sortedByDescending { (_, dayPosts) -> dayPosts.maxOf { it.createdAt } }
}

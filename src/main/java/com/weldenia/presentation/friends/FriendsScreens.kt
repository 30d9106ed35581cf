/*
 * Builds three friend screens: the friends list with an invite code card and a filter field, the
 * add-friends page with a lookup by invite code and tabs of incoming and sent requests, and the
 * contacts page, which asks for READ_CONTACTS and lists contacts in letter sections with a side
 * index. Each screen reads its view model's uiState through collectAsState and hands text changes,
 * taps and tab choices back to that view model, so fields and tabs show only what the state holds.
 * AddFriendsScreen and ContactsScreen start their loading once per view model through
 * LaunchedEffect. SearchField serves all three screens; PersonRow, ActionText and TabLabel build
 * the add-friends rows and tabs.
 */
package com.weldenia.presentation.friends

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.R
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.FriendRequest
import com.weldenia.presentation.components.InviteCodeCard
import com.weldenia.presentation.components.OrangeButton
import com.weldenia.presentation.components.ShareLoadingOverlay
import com.weldenia.presentation.components.WeldeniaScreenHeader
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.theme.WeldeniaColors
import image.AvatarImage

/**
 * The Friends tab: invite code card with copy and share, a search over the friends list, and one
 * [FriendRowContent] per friend (poke button and the menu with add widget and remove). The header
 * leads to Contacts and Add friends.
 */
@Composable
fun FriendsScreen(viewModel: FriendsViewModel) {
    // The State object is kept as well as its value because FriendRowContent receives it too;
    // reading .value here makes the whole screen recompose on every uiState change.
    val stateDelegate = viewModel.uiState.collectAsState()
    val uiState = stateDelegate.value
    // Row count, keys, content types and each row's index all come from this one list, so they
    // stay in step.
    val friends = uiState.filteredFriends
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(WeldeniaColors.background)
        ) {
            WeldeniaScreenHeader(title = stringResource(R.string.friends_title)) {
                IconButton(onClick = OpenContactsAction(viewModel)) {
                    Icon(Icons.Default.Contacts, stringResource(R.string.contacts_title), tint = WeldeniaColors.textPrimary)
                }
                IconButton(onClick = { viewModel.openAddFriends() }) {
                    Icon(Icons.Default.PersonAdd, stringResource(R.string.add_friends_title), tint = WeldeniaColors.orange)
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    // Arguments are positional, so their order must follow InviteCodeCard's
                    // parameters; copy and share are forwarded to the view model as method
                    // references.
                    InviteCodeCard(
                        uiState.inviteCode,
                        stringResource(R.string.profile_invite_code_subtitle),
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        false,
                        viewModel::copyInviteCode,
                        viewModel::shareInviteCode,
                    )
                }
                item {
                    // Without onSearch the field has no trailing button and a Done key; every
                    // keystroke goes to onSearchChange, and the rows below come from
                    // filteredFriends.
                    SearchField(
                        query = uiState.searchQuery,
                        onQueryChange = viewModel::onSearchChange,
                        placeholder = stringResource(R.string.contacts_search),
                    )
                }
                // Count-based items: the key and content-type functions get the same friends list,
                // and each row gets that list with its index, so the key and the row at one index
                // describe the same friend. Friend ids must be unique, since LazyColumn rejects
                // duplicate keys.
                items(
                    count = friends.size,
                    key = friendsKeyFn(Friend::id, friends),
                    contentType = friendsContentTypeFn(FriendsNullContentType, friends),
                ) { index ->
                    FriendRowContent(friends, index, viewModel, stateDelegate)
                }
                // Room for the bottom bar drawn over the list's end.
                item { Spacer(Modifier.height(80.dp)) }
            }
        }
        // Drawn over the list while the share text is being prepared.
        if (uiState.isSharing) {
            ShareLoadingOverlay()
        }
    }
}

/**
 * Add friends: search by invite code (IME search or the trailing button), the found user with a
 * send button, and the incoming (tab 0) and sent (tab 1) requests with accept, reject and cancel.
 */
@Composable
fun AddFriendsScreen(onBack: () -> Unit, onOpenContacts: () -> Unit, viewModel: AddFriendsViewModel) {
    val uiState = viewModel.uiState.collectAsState().value
    // The request lists come from the local store; this fetches what arrived on the server.
    LaunchedEffect(viewModel) { viewModel.refreshRequests() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
    ) {
        WeldeniaTopBar(title = stringResource(R.string.add_friends_title), onBack = onBack) {
            IconButton(onClick = onOpenContacts) {
                Icon(Icons.Default.Contacts, stringResource(R.string.contacts_title), tint = WeldeniaColors.textPrimary)
            }
        }
        // Passing onSearch makes the IME key Search and shows the trailing button once the query
        // is not blank; both call searchByCode, while typing only updates the query.
        SearchField(
            query = uiState.searchQuery,
            onQueryChange = viewModel::onSearchChange,
            placeholder = stringResource(R.string.add_friends_search_hint),
            onSearch = viewModel::searchByCode,
        )
        // Shown under the field while a lookup runs; the found user and the tabs stay in place
        // below it.
        if (uiState.isSearching) {
            CircularProgressIndicator(
                color = WeldeniaColors.orange,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp)
            )
        }
        // Nothing is drawn while foundUser is null. sendFriendRequest is called without arguments,
        // so it works from whatever the view model holds.
        uiState.foundUser?.let { user ->
            PersonRow(user.avatarUrl, user.name, user.inviteCode) {
                ActionText(stringResource(R.string.common_send), WeldeniaColors.orange, viewModel::sendFriendRequest)
            }
        }
        // tabPositions has one entry per tab, so selectedTab must stay 0 or 1; any other value
        // would index past the two tabs.
        TabRow(
            selectedTabIndex = uiState.selectedTab,
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[uiState.selectedTab]),
                    color = WeldeniaColors.orange
                )
            },
        ) {
            TabLabel(stringResource(R.string.add_friends_requests), uiState.selectedTab == 0) { viewModel.selectTab(0) }
            TabLabel(stringResource(R.string.add_friends_sent_requests), uiState.selectedTab == 1) { viewModel.selectTab(1) }
        }
        // Tab 0 picks incoming requests and every other value picks sent ones; the same test
        // chooses the row actions below.
        val requests = if (uiState.selectedTab == 0) uiState.incomingRequests else uiState.outgoingRequests
        // The message sits above the LazyColumn, which then has no rows, rather than replacing it.
        if (requests.isEmpty()) {
            Text(
                text = stringResource(R.string.add_friends_nothing),
                color = WeldeniaColors.textSecondary,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(24.dp)
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Keyed by request id so that when a request leaves the list, the other rows keep
            // their state; ids must be unique.
            items(requests, key = FriendRequest::id) { request ->
                PersonRow(request.avatarUrl, request.name, request.inviteCode) {
                    // Incoming requests are accepted or rejected; sent ones can be cancelled.
                    if (uiState.selectedTab == 0) {
                        // remember keyed on the view model and the request keeps the same action
                        // object across recompositions until either changes, so clickable is not
                        // handed a new lambda each time.
                        ActionText(
                            stringResource(R.string.friends_accept),
                            WeldeniaColors.orange,
                            remember(viewModel, request) { AcceptRequestAction(viewModel, request) },
                            Modifier.padding(end = 12.dp),
                        )
                        ActionText(
                            stringResource(R.string.friends_reject),
                            WeldeniaColors.textSecondary,
                            remember(viewModel, request) { RejectRequestAction(viewModel, request) },
                        )
                    } else {
                        ActionText(
                            stringResource(R.string.friends_cancel),
                            WeldeniaColors.orange,
                            remember(viewModel, request) { CancelRequestAction(viewModel, request) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The phone's contacts, asked for with READ_CONTACTS, in sections by first letter with a letter
 * index at the side; each row invites its contact by SMS.
 */
@Composable
fun ContactsScreen(onBack: () -> Unit, viewModel: ContactsViewModel) {
    val uiState = viewModel.uiState.collectAsState().value
    // RequestPermission reports a Boolean granted flag, passed straight to onPermissionResult. The
    // launcher is created unconditionally, before the branch below, so it exists whenever the
    // button launches it.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        viewModel::onPermissionResult
    )
    // Runs once per view model instance: recomposition does not recheck the permission or reload,
    // while a new view model does both again.
    LaunchedEffect(viewModel) { viewModel.checkPermissionAndLoad() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
    ) {
        WeldeniaTopBar(title = stringResource(R.string.contacts_title), onBack = onBack)
        // Without the permission the list is replaced by an explanation and a button that opens
        // the system request; the answer returns through the launcher above.
        if (!uiState.hasPermission) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(R.string.contacts_used),
                    color = WeldeniaColors.textSecondary,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                OrangeButton(
                    text = stringResource(R.string.contacts_allow),
                    onClick = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) }
                )
            }
        } else {
            // The filter field appears only with permission, so no query can be typed before
            // contacts can load.
            SearchField(
                query = uiState.searchQuery,
                onQueryChange = viewModel::onSearchChange,
                placeholder = stringResource(R.string.contacts_search),
            )
            ContactsList(uiState, viewModel)
        }
    }
}

/**
 * Chooses a spinner, a not-found message or the sectioned list, and lays the letter index over the
 * list's right edge; the index scrolls the same list state the LazyColumn uses.
 */
@Composable
private fun ContactsList(uiState: ContactsUiState, viewModel: ContactsViewModel) {
    // Shared by the LazyColumn and the index letters, so a letter tap scrolls this exact list.
    val listState = rememberLazyListState()
    // Scrolling suspends, so letter taps launch it in this scope, which is tied to this
    // composable's lifetime.
    val scope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxSize()) {
        when {
            // Loading is tested first, so an empty list during a load shows the spinner, not the
            // not-found text.
            uiState.isLoading -> CircularProgressIndicator(
                color = WeldeniaColors.orange,
                modifier = Modifier.align(Alignment.Center)
            )
            uiState.contacts.isEmpty() -> Text(
                text = stringResource(R.string.contacts_not_found),
                color = WeldeniaColors.textSecondary,
                modifier = Modifier.align(Alignment.Center)
            )
            else -> {
                // groupBy keeps each section's contacts in the order of uiState.contacts; a
                // contact whose section is not in sectionLetters gets no row, since only those
                // letters are walked.
                val bySection = uiState.contacts.groupBy { it.section }
                // One header and then its contacts per section, in sectionLetters' order, so
                // that ContactsViewModel.sectionIndex gives each header's position.
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    for (section in uiState.sectionLetters) {
                        // A letter with no contacts still gets its header, followed by zero rows.
                        val contacts = bySection[section].orEmpty()
                        // The prefix keeps header keys apart from contact keys: section "A"
                        // becomes "section_A". A letter repeated in sectionLetters would repeat
                        // the key, which LazyColumn rejects.
                        item(key = "section_$section", content = ContactsSectionHeader(section))
                        items(
                            count = contacts.size,
                            key = contactsKeyFn(ContactItem::id, contacts),
                            contentType = contactsContentTypeFn(ContactsNullContentType, contacts),
                            itemContent = contactsItemContent(contacts, viewModel),
                        )
                    }
                    item { Spacer(Modifier.height(40.dp)) }
                }
                // Drawn after the LazyColumn in the same Box, so it sits over the list, centred at
                // the right edge; ContactRow's 28dp end padding keeps the invite button clear of
                // it.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp)
                ) {
                    // Each letter scrolls to viewModel.sectionIndex(section). With section A
                    // holding three contacts followed by B, the list puts A's header at 0, its
                    // rows at 1 to 3 and B's header at 4, so B's index must be 4 for the tap to
                    // land on its header.
                    for (section in uiState.sectionLetters) {
                        Text(
                            text = section,
                            color = WeldeniaColors.orange,
                            fontSize = 11.sp,
                            modifier = Modifier
                                .clickable { scope.scrollContactsToIndex(listState, viewModel.sectionIndex(section)) }
                                .padding(horizontal = 6.dp, vertical = 1.dp)
                        )
                    }
                }
            }
        }
    }
}

/** One phone contact: name and number, and an invite button, or the invited mark once used. */
@Composable
fun ContactRow(contact: ContactItem, onInvite: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 28.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives name and number the width left after the button, so long names wrap
        // instead of pushing the button off.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = contact.name, color = WeldeniaColors.textPrimary, fontSize = 16.sp)
            Text(text = contact.phone, color = WeldeniaColors.textSecondary, fontSize = 12.sp)
        }
        // Once a contact is marked used the invite button is not drawn, so onInvite cannot be
        // tapped again from this row.
        if (contact.isUsed) {
            Text(
                text = stringResource(R.string.add_friends_invite_success),
                color = WeldeniaColors.textSecondary,
                fontSize = 13.sp
            )
        } else {
            // Modifier order matters: clip before background rounds the orange fill, and clickable
            // before padding makes the padded area part of the tap target.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(WeldeniaColors.orange)
                    .clickable(onClick = onInvite)
                    .padding(horizontal = 14.dp, vertical = 6.dp)
            ) {
                Text(text = stringResource(R.string.contacts_invite), color = Color.White, fontSize = 13.sp)
            }
        }
    }
}

/**
 * With onSearch null the IME key is Done and the keyboard's search handler calls nothing; with it,
 * both the Search key and the trailing button call onSearch.
 */
@Composable
private fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    onSearch: (() -> Unit)? = null,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            // Searching by code is a server lookup, started only on request.
            if (onSearch != null && query.isNotBlank()) {
                // The button is hidden for a blank query, but the IME Search key still calls
                // onSearch then.
                IconButton(onClick = onSearch) {
                    Icon(Icons.Default.Search, contentDescription = null, tint = WeldeniaColors.orange)
                }
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = if (onSearch != null) ImeAction.Search else ImeAction.Done),
        keyboardActions = KeyboardActions(onSearch = { onSearch?.invoke() }),
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = WeldeniaColors.textPrimary,
            unfocusedTextColor = WeldeniaColors.textPrimary,
            focusedBorderColor = WeldeniaColors.orange,
            unfocusedBorderColor = WeldeniaColors.divider,
            cursorColor = WeldeniaColors.orange,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/** Avatar, name and invite code, followed by the row's [actions]. */
@Composable
private fun PersonRow(avatarUrl: String, name: String, inviteCode: String, actions: @Composable () -> Unit) {
    // The middle column takes weight(1f), so actions are pushed to the right end and the name and
    // code wrap in the space left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(avatarUrl, name, Modifier.size(48.dp).clip(CircleShape))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            Text(text = name, color = WeldeniaColors.textPrimary, fontWeight = FontWeight.SemiBold)
            Text(text = inviteCode, color = WeldeniaColors.textSecondary, fontSize = 12.sp)
        }
        actions()
    }
}

/**
 * The caller's modifier comes before clickable, so padding passed in sits outside the tap area:
 * Accept's 12dp end gap is not clickable.
 */
@Composable
private fun ActionText(text: String, color: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(text = text, color = color, modifier = modifier.clickable(onClick = onClick))
}

/**
 * selected drives both the Tab's own state and the label colour: orange when selected, secondary
 * otherwise.
 */
@Composable
private fun TabLabel(text: String, selected: Boolean, onClick: () -> Unit) {
    Tab(
        selected = selected,
        onClick = onClick,
        text = { Text(text, color = if (selected) WeldeniaColors.orange else WeldeniaColors.textSecondary) }
    )
}

/*
 * Serves every WeldeniaApi call from in-memory collections, with most calls suspending briefly
 * before answering. Auth calls add or find users and set currentUserId, and most later calls read
 * that field to decide whose posts, profile, feed or friends are meant. Posts, comments and liked
 * post ids are kept in separate collections; withLikeState overlays the liked flag onto posts
 * whenever they are returned. Friend data comes from DemoSocialSeed rather than the user map,
 * while voice, presence and notification calls return empty or freshly built results without
 * storing anything.
 */
package com.weldenia.data.remote.fake

import com.weldenia.data.local.DemoSocialSeed
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.AddFriendResponseDto
import com.weldenia.data.remote.dto.AuthResponseDto
import com.weldenia.data.remote.dto.AvatarUpdateRequestDto
import com.weldenia.data.remote.dto.AvatarUpdateResponseDto
import com.weldenia.data.remote.dto.CommentDto
import com.weldenia.data.remote.dto.CommentRequestDto
import com.weldenia.data.remote.dto.DeviceRegisterRequestDto
import com.weldenia.data.remote.dto.FeedPostDto
import com.weldenia.data.remote.dto.FeedResponseDto
import com.weldenia.data.remote.dto.FriendRequestActionDto
import com.weldenia.data.remote.dto.FriendRequestDto
import com.weldenia.data.remote.dto.FriendRequestIdDto
import com.weldenia.data.remote.dto.FriendRequestResponseDto
import com.weldenia.data.remote.dto.FriendRequestsResponseDto
import com.weldenia.data.remote.dto.FriendUserDto
import com.weldenia.data.remote.dto.FriendsResponseDto
import com.weldenia.data.remote.dto.GoogleLoginRequestDto
import com.weldenia.data.remote.dto.InviteCodeResponseDto
import com.weldenia.data.remote.dto.LikeRequestDto
import com.weldenia.data.remote.dto.LikeResponseDto
import com.weldenia.data.remote.dto.LikesResponseDto
import com.weldenia.data.remote.dto.LoginRequestDto
import com.weldenia.data.remote.dto.PokeFriendRequestDto
import com.weldenia.data.remote.dto.PostLikeDto
import com.weldenia.data.remote.dto.PostResponseDto
import com.weldenia.data.remote.dto.PresenceHeartbeatResponseDto
import com.weldenia.data.remote.dto.PresenceResponseDto
import com.weldenia.data.remote.dto.ProfileResponseDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.dto.StatsDto
import com.weldenia.data.remote.dto.SyncResponseDto
import com.weldenia.data.remote.dto.TelegramUploadRequestDto
import com.weldenia.data.remote.dto.UploadResponseDto
import com.weldenia.data.remote.dto.UserDto
import com.weldenia.data.remote.dto.UsernameCheckResponseDto
import com.weldenia.data.remote.dto.UsernameUpdateRequestDto
import com.weldenia.data.remote.dto.VoiceDeliveredRequestDto
import com.weldenia.data.remote.dto.VoiceInboxResponseDto
import com.weldenia.data.remote.dto.VoiceMessageDto
import com.weldenia.data.remote.dto.VoiceMessageResponseDto
import com.weldenia.data.remote.dto.VoiceMessagesSettingDto
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * In-memory implementation of WeldeniaApi. All state lives in this instance and is lost with it. Most
 * calls delay to simulate network latency.
 */
class FakeWeldeniaApi : WeldeniaApi {

    /**
     * Keyed by user id; mutableMapOf keeps insertion order, so the users.keys.first() and
     * users.values.first() fallbacks pick the earliest added user still present, and throw
     * NoSuchElementException while the map is empty.
     */
    private val users = mutableMapOf<String, UserDto>()
    /**
     * Uploads insert at index 0, so the list runs newest first, but getFeed still sorts by
     * createdAt before paging.
     */
    private val posts = mutableListOf<FeedPostDto>()
    private val comments = mutableListOf<CommentDto>()
    /**
     * One set of liked post ids for the whole instance, not per user, so switching currentUserId
     * keeps the same liked flags.
     */
    private val likedPosts = ConcurrentHashMap.newKeySet<String>()
    /**
     * Null means signed out; register, both logins and setCurrentUser set it, and deleteAccount
     * clears it.
     */
    private var currentUserId: String? = null

    init {
        seedData()
    }

    fun setCurrentUser(userId: String?) {
        currentUserId = userId
    }

    private fun seedData() {
        // Leaves the user map empty, so until register or loginWithGoogle adds someone, calls that
        // fall back to the first user throw.
        users.clear()
    }

    /**
     * Stored posts may carry a stale isLiked; this copy takes the flag from likedPosts, which is
     * what every read path returns.
     */
    private fun withLikeState(dto: FeedPostDto): FeedPostDto =
        dto.copy(isLiked = likedPosts.contains(dto.id))

    override suspend fun register(request: RegisterRequestDto): AuthResponseDto {
        delay(1000)
        if (users.values.any { it.email.equals(request.email, ignoreCase = true) })
            throw IllegalArgumentException("Email already registered")
        if (users.values.any { it.username.equals(request.username, ignoreCase = true) })
            throw IllegalArgumentException("Username already taken")
        val user = UserDto(
            id = UUID.randomUUID().toString(),
            username = request.username,
            email = request.email,
            avatarUrl = ""
        )
        users[user.id] = user
        // Registering also signs the new user in, so following calls act as this user.
        currentUserId = user.id
        return AuthResponseDto(
            token = "mock_jwt_${user.id}_${System.currentTimeMillis()}",
            user = user
        )
    }

    override suspend fun login(request: LoginRequestDto): AuthResponseDto {
        delay(800)
        // Finds the user by a case-insensitive email match and makes them the current user.
        val user = users.values.find { it.email.equals(request.email, ignoreCase = true) }
            ?: throw IllegalArgumentException("Invalid credentials")
        currentUserId = user.id
        return AuthResponseDto(
            token = "mock_jwt_${user.id}_${System.currentTimeMillis()}",
            user = user
        )
    }

    override suspend fun loginWithGoogle(request: GoogleLoginRequestDto): AuthResponseDto {
        delay(900)
        // An existing account with the same email wins, and the response marks isNewUser false.
        users.values.find { it.email.equals(request.email, ignoreCase = true) }?.let { existing ->
            currentUserId = existing.id
            return AuthResponseDto(
                token = "mock_jwt_${existing.id}_${System.currentTimeMillis()}",
                user = existing,
                isNewUser = false
            )
        }

        val baseName = request.displayName.ifBlank { request.email.substringBefore("@") }
        // Strips every character outside ASCII letters, digits and underscore, so "ann.lee"
        // becomes "annlee"; if nothing remains the base is "user".
        val safeBase = baseRegex.matcher(baseName).replaceAll("").ifBlank { "user" }
        var username = safeBase
        if (users.values.any { it.username.equals(username, ignoreCase = true) }) {
            // On a case-insensitive clash the name gets an underscore and the last four digits of
            // the clock, e.g. millis ending in 4821 turn "annlee" into "annlee_4821".
            username = "${safeBase}_${System.currentTimeMillis() % 10000}"
        }
        val user = UserDto(
            id = UUID.randomUUID().toString(),
            username = username,
            email = request.email,
            avatarUrl = ""
        )
        users[user.id] = user
        currentUserId = user.id
        return AuthResponseDto(
            token = "mock_jwt_${user.id}_${System.currentTimeMillis()}",
            user = user,
            isNewUser = true
        )
    }

    override suspend fun checkUsername(username: String): UsernameCheckResponseDto {
        delay(300)
        // The name is trimmed before comparing, matching what updateUsername will store.
        val normalized = username.trim()
        val currentUser = currentUserId?.let { users[it] }
        val taken = users.values.any {
            // The current user's own name is excluded, so re-checking the name they already hold
            // reports it available.
            it.username.equals(normalized, ignoreCase = true) && it.id != currentUser?.id
        }
        return UsernameCheckResponseDto(available = !taken)
    }

    override suspend fun updateUsername(request: UsernameUpdateRequestDto): AuthResponseDto {
        delay(500)
        val userId = currentUserId ?: throw IllegalArgumentException("Unauthorized")
        val user = users[userId] ?: throw IllegalArgumentException("User not found")
        val normalized = request.username.trim()
        // Same rule as checkUsername: a case-insensitive clash with any other user rejects the
        // change.
        if (users.values.any { it.username.equals(normalized, ignoreCase = true) && it.id != userId }) {
            throw IllegalArgumentException("Username already taken")
        }
        val updated = user.copy(username = normalized)
        users[userId] = updated
        // Rewrites the denormalized username on this user's existing posts so feed and profile
        // show the new name.
        posts.replaceAll { post ->
            if (post.userId == userId) post.copy(username = normalized) else post
        }
        return AuthResponseDto(
            token = "mock_jwt_${userId}_${System.currentTimeMillis()}",
            user = updated
        )
    }

    override suspend fun getProfile(userId: String?): ProfileResponseDto {
        delay(500)
        // Resolves the target as the given id, then the current user, then the first stored user;
        // an id with no user makes the !! below throw.
        val targetId = userId ?: currentUserId ?: users.keys.first()
        val user = users[targetId]!!
        val userPosts = posts.filter { it.userId == user.id }
        return ProfileResponseDto(
            user = user.copy(postsCount = userPosts.size),
            posts = userPosts
        )
    }

    override suspend fun upload(
        file: MultipartBody.Part,
        caption: RequestBody?,
        recipientIds: RequestBody?
    ): UploadResponseDto {
        delay(1500)
        val userId = currentUserId ?: users.keys.first()
        val user = users[userId]!!
        // A null caption becomes an empty string; a present one is read fully as UTF-8 text.
        val captionText = caption?.readUtf8().orEmpty()
        val telegramFileId = "mock_file_${UUID.randomUUID()}"
        val post = FeedPostDto(
            id = UUID.randomUUID().toString(),
            userId = user.id,
            username = user.username,
            userAvatarUrl = user.avatarUrl,
            imageUrl = "tg://file/$telegramFileId",
            telegramFileId = telegramFileId,
            caption = captionText,
            likeCount = 0,
            commentCount = 0,
            isLiked = false,
            createdAt = System.currentTimeMillis()
        )
        // Inserted at the front so the newest post comes first in the list.
        posts.add(0, post)
        return UploadResponseDto(post = post)
    }

    override suspend fun createPostFromTelegram(request: TelegramUploadRequestDto): UploadResponseDto {
        delay(800)
        // Same user fallback and post shape as upload, but the file id and caption come from the
        // request instead of a multipart body.
        val userId = currentUserId ?: users.keys.first()
        val user = users[userId]!!
        val post = FeedPostDto(
            id = UUID.randomUUID().toString(),
            userId = user.id,
            username = user.username,
            userAvatarUrl = user.avatarUrl,
            imageUrl = "tg://file/${request.telegramFileId}",
            telegramFileId = request.telegramFileId,
            caption = request.caption,
            likeCount = 0,
            commentCount = 0,
            isLiked = false,
            createdAt = System.currentTimeMillis()
        )
        posts.add(0, post)
        return UploadResponseDto(post = post)
    }

    override suspend fun updateAvatar(request: AvatarUpdateRequestDto): AvatarUpdateResponseDto {
        delay(500)
        val userId = currentUserId ?: users.keys.first()
        val user = users[userId]!!
        val avatarUrl = ""
        users[userId] = user.copy(avatarUrl = avatarUrl)
        // The request's telegramFileId is echoed back in the response but not stored on the user.
        return AvatarUpdateResponseDto(avatarUrl = avatarUrl, telegramFileId = request.telegramFileId)
    }

    override suspend fun getFeed(page: Int): FeedResponseDto {
        delay(600)
        // A signed-out caller gets an empty first page-shaped response with hasMore false.
        val userId = currentUserId ?: return FeedResponseDto(emptyList(), page, false)
        // The feed shows only the current user's posts and those of the friends DemoSocialSeed
        // lists for that user.
        val allowed = buildSet {
            add(userId)
            DemoSocialSeed.defaultFriendsForUserId(userId).forEach { add(it.id) }
        }
        val sorted = posts.filter { it.userId in allowed }.sortedByDescending { it.createdAt }
        val pageSize = 10
        // Pages are zero-based and ten long: with 23 posts, page 1 covers indexes 10 to 19 with
        // hasMore true, page 2 covers 20 to 22 with hasMore false, and page 3 starts at 30, so it
        // is empty.
        val start = page * pageSize
        val end = minOf(start + pageSize, sorted.size)
        val pagePosts = if (start < sorted.size) sorted.subList(start, end) else emptyList()
        return FeedResponseDto(
            posts = pagePosts.map { withLikeState(it) },
            page = page,
            hasMore = end < sorted.size
        )
    }

    /**
     * Unlike most calls this one returns at once with no delay.
     */
    override suspend fun getPost(postId: String): PostResponseDto {
        val post = posts.find { it.id == postId } ?: throw IllegalArgumentException("Post not found")
        return PostResponseDto(post = withLikeState(post))
    }

    override suspend fun like(request: LikeRequestDto): LikeResponseDto {
        delay(300)
        val index = posts.indexOfFirst { it.id == request.postId }
        if (index == -1) throw IllegalArgumentException("Post not found")
        val post = posts[index]
        val liked: Boolean
        // Each call toggles the post's liked state: a liked post becomes unliked and the other way
        // round.
        if (likedPosts.contains(post.id)) {
            likedPosts.remove(post.id)
            liked = false
        } else {
            likedPosts.add(post.id)
            liked = true
        }
        // A count of 3 becomes 4 on like and 2 on unlike; maxOf keeps an unlike at 0 from going
        // negative.
        val newCount = if (liked) post.likeCount + 1 else maxOf(0, post.likeCount - 1)
        posts[index] = post.copy(likeCount = newCount, isLiked = liked)
        return LikeResponseDto(postId = post.id, likeCount = newCount, isLiked = liked)
    }

    override suspend fun getLikes(postId: String): LikesResponseDto {
        val liked = likedPosts.contains(postId)
        val currentUser = currentUserId?.let { users[it] }
        // The only possible liker is the current user, since likedPosts stores ids without who
        // liked them; likedAt is the time of this call.
        val likes = if (liked && currentUser != null) {
            listOf(
                PostLikeDto(
                    id = currentUser.id,
                    username = currentUser.username,
                    avatarUrl = currentUser.avatarUrl,
                    likedAt = System.currentTimeMillis()
                )
            )
        } else {
            emptyList()
        }
        return LikesResponseDto(likes = likes)
    }

    override suspend fun getComments(postId: String): List<CommentDto> {
        delay(250)
        return comments.filter { it.postId == postId }
    }

    override suspend fun addComment(request: CommentRequestDto): CommentDto {
        delay(400)
        val index = posts.indexOfFirst { it.id == request.postId }
        if (index == -1) throw IllegalArgumentException("Post not found")
        // With no current user the lookup returns null and the comment is credited to the first
        // stored user.
        val user = users[currentUserId] ?: users.values.first()
        // The post's commentCount is bumped alongside storing the comment so feed counts stay in
        // step with getComments.
        val post = posts[index].copy(commentCount = posts[index].commentCount + 1)
        posts[index] = post
        val comment = CommentDto(
            id = UUID.randomUUID().toString(),
            postId = request.postId,
            userId = user.id,
            username = user.username,
            text = request.text,
            createdAt = System.currentTimeMillis()
        )
        comments.add(comment)
        return comment
    }

    override suspend fun sync(since: Long): SyncResponseDto {
        delay(400)
        // The comparison is strict, so items created exactly at since are left out; users are
        // always returned in full.
        val newPosts = posts.filter { it.createdAt > since }.map { withLikeState(it) }
        val newComments = comments.filter { it.createdAt > since }
        return SyncResponseDto(
            posts = newPosts,
            comments = newComments,
            users = users.values.toList(),
            stats = StatsDto(posts.size, posts.sumOf { it.likeCount }, comments.size),
            serverTime = System.currentTimeMillis()
        )
    }

    /**
     * Every user gets the same fixed invite code.
     */
    override suspend fun getMyInviteCode(): InviteCodeResponseDto = InviteCodeResponseDto("WELDENIA-DEMO22")

    /**
     * Searching by code is the same lookup as adding, so it returns a friend without storing any
     * friendship.
     */
    override suspend fun searchFriend(inviteCode: String): AddFriendResponseDto =
        addFriendByInviteCode(AddFriendRequestDto(inviteCode))

    override suspend fun addFriendByInviteCode(request: AddFriendRequestDto): AddFriendResponseDto {
        delay(200)
        // Unknown codes throw, and sendFriendRequest relies on this to reject bad codes too.
        val profile = DemoSocialSeed.findProfileByInviteCode(request.inviteCode)
            ?: throw IllegalArgumentException("User not found")
        return AddFriendResponseDto(
            friend = FriendUserDto(
                profile.id,
                profile.name,
                profile.avatarUrl,
                profile.inviteCode
            )
        )
    }

    override suspend fun sendFriendRequest(request: AddFriendRequestDto): FriendRequestResponseDto {
        // Reuses the invite-code lookup, then wraps the found profile in a request with a fresh
        // random id; nothing is stored, so getFriendRequests stays empty.
        val friend = addFriendByInviteCode(request).friend
        return FriendRequestResponseDto(
            request = FriendRequestDto(
                id = UUID.randomUUID().toString(),
                username = friend.username,
                avatarUrl = friend.avatarUrl,
                inviteCode = friend.inviteCode,
                createdAt = System.currentTimeMillis()
            )
        )
    }

    override suspend fun getFriendRequests(): FriendRequestsResponseDto =
        FriendRequestsResponseDto()

    override suspend fun cancelFriendRequest(request: FriendRequestIdDto) {
    }

    override suspend fun respondFriendRequest(request: FriendRequestActionDto): AddFriendResponseDto {
        // Ignores which request is answered and returns the first default friend DemoSocialSeed
        // lists for the current user, throwing when that list is empty.
        val friend = DemoSocialSeed.defaultFriendsForUserId(currentUserId.orEmpty()).firstOrNull()
            ?: throw IllegalArgumentException("Request not found")
        return AddFriendResponseDto(
            friend = FriendUserDto(
                friend.id,
                friend.name,
                friend.avatarUrl,
                friend.inviteCode
            )
        )
    }

    override suspend fun getFriends(): FriendsResponseDto {
        delay(200)
        // Friends come solely from DemoSocialSeed's defaults for this user.
        val userId = currentUserId ?: return FriendsResponseDto(emptyList())
        val friends = DemoSocialSeed.defaultFriendsForUserId(userId).map { friend ->
            FriendUserDto(
                friend.id,
                friend.name,
                friend.avatarUrl,
                friend.inviteCode
            )
        }
        return FriendsResponseDto(friends)
    }

    override suspend fun removeFriend(request: PokeFriendRequestDto) {
    }

    override suspend fun pokeFriend(request: PokeFriendRequestDto) {
        delay(200)
    }

    override suspend fun getPresence(): PresenceResponseDto {
        delay(100)
        return PresenceResponseDto(emptyList())
    }

    override suspend fun sendPresenceHeartbeat(): PresenceHeartbeatResponseDto {
        delay(50)
        return PresenceHeartbeatResponseDto(ok = true, lastSeenAt = System.currentTimeMillis())
    }

    override suspend fun getVoiceInbox(since: Long): VoiceInboxResponseDto =
        VoiceInboxResponseDto()

    override suspend fun sendVoice(
        audioPart: MultipartBody.Part,
        conversationKey: RequestBody,
        duration: RequestBody
    ): VoiceMessageResponseDto {
        // When signed out, the sender id falls back to the literal "mock".
        val friendId = currentUserId ?: "mock"
        return VoiceMessageResponseDto(
            message = VoiceMessageDto(
                id = UUID.randomUUID().toString(),
                senderId = friendId,
                receiverId = conversationKey.readUtf8(),
                senderName = users[friendId]?.username ?: "user",
                durationMs = duration.readUtf8().toLongOrNull() ?: 0L,
                createdAt = System.currentTimeMillis()
            )
        )
    }

    override suspend fun downloadVoice(messageId: String): ResponseBody =
        ByteArray(0).toResponseBody()

    override suspend fun markVoiceDelivered(request: VoiceDeliveredRequestDto) {
    }

    override suspend fun updateVoiceMessagesSetting(request: VoiceMessagesSettingDto) {
    }

    override suspend fun registerDevice(request: DeviceRegisterRequestDto) {
        delay(50)
    }

    override suspend fun markNotificationsRead() {
        delay(50)
    }

    override suspend fun deleteAccount() {
        val userId = currentUserId
        if (userId != null) {
            // Removes the user and their posts; comments they wrote and entries in likedPosts
            // stay.
            users.remove(userId)
            posts.removeAll { it.userId == userId }
        }
        // Cleared even when nobody was signed in, leaving the instance signed out.
        currentUserId = null
    }

    private companion object {
        /**
         * Matches any single character outside ASCII letters, digits and underscore, so replaceAll
         * removes each one.
         */
        val baseRegex: Pattern = Pattern.compile("[^A-Za-z0-9_]")
    }
}

// Reads the whole request body as UTF-8 text.
private fun RequestBody.readUtf8(): String {
    val buffer = Buffer()
    // writeTo copies the whole body into an in-memory okio Buffer before it is decoded.
    writeTo(buffer)
    return buffer.readUtf8()
}

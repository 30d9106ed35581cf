/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions for feed and posts, likes and
 * comments, auth, friends, presence, voice messages and account settings. Paths have no leading
 * slash, so each one resolves relative to the base URL's path. Functions that return Unit ignore
 * the response body. A non-2xx status surfaces as an exception in the calling coroutine.
 */
package com.weldenia.data.remote.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.AddFriendResponseDto
import com.weldenia.data.remote.dto.AuthResponseDto
import com.weldenia.data.remote.dto.AvatarUpdateRequestDto
import com.weldenia.data.remote.dto.AvatarUpdateResponseDto
import com.weldenia.data.remote.dto.CommentDto
import com.weldenia.data.remote.dto.CommentRequestDto
import com.weldenia.data.remote.dto.DeviceRegisterRequestDto
import com.weldenia.data.remote.dto.FeedResponseDto
import com.weldenia.data.remote.dto.FriendRequestActionDto
import com.weldenia.data.remote.dto.FriendRequestIdDto
import com.weldenia.data.remote.dto.FriendRequestResponseDto
import com.weldenia.data.remote.dto.FriendRequestsResponseDto
import com.weldenia.data.remote.dto.FriendsResponseDto
import com.weldenia.data.remote.dto.GoogleLoginRequestDto
import com.weldenia.data.remote.dto.InviteCodeResponseDto
import com.weldenia.data.remote.dto.LikeRequestDto
import com.weldenia.data.remote.dto.LikeResponseDto
import com.weldenia.data.remote.dto.LikesResponseDto
import com.weldenia.data.remote.dto.LoginRequestDto
import com.weldenia.data.remote.dto.PokeFriendRequestDto
import com.weldenia.data.remote.dto.PostResponseDto
import com.weldenia.data.remote.dto.PresenceHeartbeatResponseDto
import com.weldenia.data.remote.dto.PresenceResponseDto
import com.weldenia.data.remote.dto.ProfileResponseDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.dto.SyncResponseDto
import com.weldenia.data.remote.dto.TelegramUploadRequestDto
import com.weldenia.data.remote.dto.UploadResponseDto
import com.weldenia.data.remote.dto.UsernameCheckResponseDto
import com.weldenia.data.remote.dto.UsernameUpdateRequestDto
import com.weldenia.data.remote.dto.VoiceDeliveredRequestDto
import com.weldenia.data.remote.dto.VoiceInboxResponseDto
import com.weldenia.data.remote.dto.VoiceMessageResponseDto
import com.weldenia.data.remote.dto.VoiceMessagesSettingDto
import java.io.FileNotFoundException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

interface WeldeniaApi {
    @GET("feed")
    suspend fun getFeed(@Query("page") page: Int): FeedResponseDto

    /**
     * A null userId drops the user_id parameter entirely, because Retrofit omits null query
     * values, so the request goes out as a bare profile call.
     */
    @GET("profile")
    suspend fun getProfile(
        @Query("user_id") userId: String? = null
    ): ProfileResponseDto

    @GET("post")
    suspend fun getPost(@Query("post_id") postId: String): PostResponseDto

    @GET("likes")
    suspend fun getLikes(@Query("post_id") postId: String): LikesResponseDto

    @POST("like")
    suspend fun like(@Body body: LikeRequestDto): LikeResponseDto

    @GET("comments")
    suspend fun getComments(@Query("post_id") postId: String): List<CommentDto>

    @POST("comments")
    suspend fun addComment(@Body body: CommentRequestDto): CommentDto

    /**
     * since is a Long sent unchanged as a query value; the voice inbox below takes its cursor the
     * same way.
     */
    @GET("sync")
    suspend fun sync(@Query("since") since: Long): SyncResponseDto

    /**
     * The file part carries its own name and headers through MultipartBody.Part. Retrofit leaves
     * out a part whose value is null, so a call with no caption and no recipient_ids sends the
     * file alone.
     */
    @POST("upload")
    @Multipart
    @Throws(FileNotFoundException::class)
    suspend fun upload(
        @Part file: MultipartBody.Part,
        @Part("caption") caption: RequestBody?,
        @Part("recipient_ids") recipientIds: RequestBody?
    ): UploadResponseDto

    /**
     * Takes Telegram data in a JSON body instead of a multipart file, yet answers with the same
     * UploadResponseDto as upload.
     */
    @POST("posts/telegram")
    suspend fun createPostFromTelegram(@Body body: TelegramUploadRequestDto): UploadResponseDto

    @POST("register")
    suspend fun register(@Body body: RegisterRequestDto): AuthResponseDto

    @POST("login")
    suspend fun login(@Body body: LoginRequestDto): AuthResponseDto

    @POST("auth/google")
    suspend fun loginWithGoogle(@Body body: GoogleLoginRequestDto): AuthResponseDto

    /**
     * A username change answers with a full AuthResponseDto, token included, just as register and
     * login do.
     */
    @POST("profile/username")
    suspend fun updateUsername(@Body body: UsernameUpdateRequestDto): AuthResponseDto

    @GET("username/check")
    suspend fun checkUsername(@Query("username") username: String): UsernameCheckResponseDto

    @POST("devices/register")
    suspend fun registerDevice(@Body body: DeviceRegisterRequestDto)

    @POST("notifications/read")
    suspend fun markNotificationsRead()

    @GET("friends")
    suspend fun getFriends(): FriendsResponseDto

    @GET("profile/invite-code")
    suspend fun getMyInviteCode(): InviteCodeResponseDto

    /**
     * Search and add both take the invite code and return AddFriendResponseDto. Search puts the
     * code in the query string; add sends it as a JSON body.
     */
    @GET("friends/search")
    suspend fun searchFriend(@Query("invite_code") inviteCode: String): AddFriendResponseDto

    @POST("friends/add")
    suspend fun addFriendByInviteCode(@Body body: AddFriendRequestDto): AddFriendResponseDto

    /**
     * Posts the same invite-code body as friends/add but answers with FriendRequestResponseDto
     * instead of a friend.
     */
    @POST("friends/request")
    suspend fun sendFriendRequest(@Body body: AddFriendRequestDto): FriendRequestResponseDto

    @GET("friends/requests")
    suspend fun getFriendRequests(): FriendRequestsResponseDto

    @POST("friends/requests/respond")
    suspend fun respondFriendRequest(@Body body: FriendRequestActionDto): AddFriendResponseDto

    @POST("friends/requests/cancel")
    suspend fun cancelFriendRequest(@Body body: FriendRequestIdDto)

    /**
     * Removal reuses the poke body type, so both endpoints identify the friend with the same
     * payload.
     */
    @POST("friends/remove")
    suspend fun removeFriend(@Body body: PokeFriendRequestDto)

    @POST("friends/poke")
    suspend fun pokeFriend(@Body body: PokeFriendRequestDto)

    @POST("settings/voice-messages")
    suspend fun updateVoiceMessagesSetting(@Body body: VoiceMessagesSettingDto)

    /**
     * The presence path is a body-less POST for the heartbeat here and a GET for reading presence
     * below.
     */
    @POST("presence")
    suspend fun sendPresenceHeartbeat(): PresenceHeartbeatResponseDto

    @GET("presence")
    suspend fun getPresence(): PresenceResponseDto

    // ── Voice messages (HTTP) ──────────────────────────────────────────────

    @Multipart
    @POST("voice/send")
    @Throws(FileNotFoundException::class)
    suspend fun sendVoice(
        @Part file: MultipartBody.Part,
        @Part("friend_id") friendId: RequestBody,
        @Part("duration_ms") durationMs: RequestBody
    ): VoiceMessageResponseDto

    @GET("voice/inbox")
    suspend fun getVoiceInbox(@Query("since") since: Long): VoiceInboxResponseDto

    @POST("voice/delivered")
    suspend fun markVoiceDelivered(@Body body: VoiceDeliveredRequestDto)

    @GET("voice/file")
    @Streaming
    suspend fun downloadVoice(@Query("message_id") messageId: String): ResponseBody

    /**
     * The avatar is set by Telegram file id, not by uploading image bytes.
     */
    @POST("avatar")
    suspend fun updateAvatar(@Body body: AvatarUpdateRequestDto): AvatarUpdateResponseDto

    @POST("account/delete")
    suspend fun deleteAccount()
}

// A small in-memory stand-in for the app's backend (the server at BuildConfig.BASE_URL that WeldeniaApi
// talks to), for the tests and the start command only. It does the real work over loopback HTTP:
// accounts and bearer tokens, profiles, usernames, invite codes, friends and requests, posts with image
// upload, likes, comments, sync, notifications, presence, voice messages, avatar, account deletion.
package com.weldenia.stubs.server;

import static com.weldenia.stubs.server.StubHttp.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.weldenia.stubs.server.StubHttp.HttpError;
import com.weldenia.stubs.server.StubHttp.Part;
import com.weldenia.stubs.server.StubHttp.Raw;
import com.weldenia.stubs.server.StubHttp.Req;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {
    /** Same path shape as BuildConfig.BASE_URL ("https://host/api/index.php/"). */
    static final String API_PREFIX = "/api/index.php/";
    static final String UPLOADS_PREFIX = "/uploads/";
    static final int FEED_PAGE_SIZE = 10;
    static final long ONLINE_WINDOW_MS = 120_000L;
    private static final Pattern USERNAME = Pattern.compile("[\\p{L}\\p{N}_.-]{3,30}");
    private static final String CODE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static final class User {
        String id, username, email, passwordHash, salt, googleId, inviteCode;
        String avatarUrl = "", bio = "", deviceToken, devicePlatform;
        boolean voiceMessagesEnabled = true;
        long lastSeenAt;
    }

    static final class Post {
        String id, userId, imageUrl, telegramFileId, caption, blobName;
        long createdAt, updatedAt;
        Set<String> recipients = new LinkedHashSet<>();
        Map<String, Long> likes = new LinkedHashMap<>(); // user id -> liked at
    }

    static final class Comment {
        String id, postId, userId, text;
        long createdAt;
    }

    static final class FriendRequest {
        String id, fromId, toId;
        long createdAt;
    }

    static final class Notification {
        String id, userId, title, message, type, refId, actorId;
        boolean read;
        long createdAt;
    }

    static final class Voice {
        String id, senderId, receiverId, contentType;
        long durationMs, createdAt;
        byte[] audio;
        boolean delivered;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> user id
    private final Map<String, Map<String, Long>> friends = new HashMap<>(); // user id -> friend id -> since
    private final Map<String, FriendRequest> requests = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<String, Voice> voices = new LinkedHashMap<>();
    private final Map<String, Raw> blobs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long clock;
    private HttpServer http;

    private BackendServer() {}

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = StubHttp.serve(port, server, server::route,
                (status, message) -> obj("success", false, "error", message, "message", message));
        return server;
    }

    /** E.g. http://127.0.0.1:PORT/api/index.php/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API_PREFIX;
    }

    public void stop() {
        StubHttp.stop(http);
    }

    // ── Test helpers: what a look into the backend's database would show ─────────────────────────

    public synchronized boolean hasAccount(String username) {
        return findByName(username) != null;
    }

    /** The id of the account with this username, or null. */
    public synchronized String userIdOf(String username) {
        User user = findByName(username);
        return user == null ? null : user.id;
    }

    /** The stored voice-messages setting, or null when there is no such account. */
    public synchronized Boolean voiceMessagesEnabled(String userId) {
        User user = users.get(userId);
        return user == null ? null : user.voiceMessagesEnabled;
    }

    public synchronized boolean isOnline(String userId) {
        User user = users.get(userId);
        return user != null && user.lastSeenAt > 0 && serverTime() - user.lastSeenAt <= ONLINE_WINDOW_MS;
    }

    /** Types of the notifications recorded for a user, oldest first. */
    public synchronized List<String> notificationTypes(String userId) {
        return notifications.stream().filter(n -> n.userId.equals(userId)).map(n -> n.type).collect(Collectors.toList());
    }

    // ── Routing ──────────────────────────────────────────────────────────────────────────────────

    private Object route(Req r) throws Exception {
        if (r.path.startsWith(UPLOADS_PREFIX) && r.method.equals("GET")) {
            Raw blob = blobs.get(r.path.substring(UPLOADS_PREFIX.length()));
            if (blob == null) throw new HttpError(404, "File not found");
            return blob;
        }
        if (!r.path.startsWith(API_PREFIX)) throw new HttpError(404, "Not found");
        String endpoint = r.method + " " + r.path.substring(API_PREFIX.length());
        switch (endpoint) {
            case "POST register": return register(r.json());
            case "POST login": return login(r.json());
            case "POST auth/google": return googleLogin(r.json());
            case "GET username/check": return checkUsername(r);
            default: break;
        }
        User me = authenticate(r);
        switch (endpoint) {
            case "GET profile": return profile(me, r.query.get("user_id"));
            case "POST profile/username": return updateUsername(me, r.json());
            case "GET profile/invite-code": return obj("invite_code", me.inviteCode);
            case "POST avatar": return updateAvatar(me, r.json());
            case "POST devices/register": return registerDevice(me, r.json());
            case "POST account/delete": deleteAccount(me); return ok();
            case "GET feed": return feed(me, r.query.get("page"));
            case "GET post": return obj("post", postJson(visiblePost(me, requireQuery(r, "post_id")), me));
            case "GET likes": return likes(me, requireQuery(r, "post_id"));
            case "POST like": return like(me, r.json());
            case "GET comments": return commentsOf(me, requireQuery(r, "post_id"));
            case "POST comments": return addComment(me, r.json());
            case "GET sync": return sync(me, r.query.get("since"));
            case "POST upload": return upload(me, r.multipart());
            case "POST posts/telegram": return postFromTelegram(me, r.json());
            case "POST notifications/read": notifications.stream().filter(n -> n.userId.equals(me.id)).forEach(n -> n.read = true); return ok();
            case "GET friends": return obj("friends", friendIds(me.id).stream().map(id -> friendJson(users.get(id))).collect(Collectors.toList()));
            case "GET friends/search": return obj("friend", friendJson(userByInviteCode(me, requireQuery(r, "invite_code"))));
            case "POST friends/add": return addFriend(me, r.json());
            case "POST friends/request": return sendRequest(me, r.json());
            case "GET friends/requests": return requestsOf(me);
            case "POST friends/requests/respond": return respond(me, r.json());
            case "POST friends/requests/cancel": return cancelRequest(me, r.json());
            case "POST friends/remove": return removeFriend(me, r.json());
            case "POST friends/poke": return poke(me, r.json());
            case "POST settings/voice-messages": return voiceSetting(me, r.json());
            case "POST presence": me.lastSeenAt = serverTime(); return obj("ok", true, "last_seen_at", me.lastSeenAt);
            case "GET presence": return presence(me);
            case "POST voice/send": return sendVoice(me, r.multipart());
            case "GET voice/inbox": return voiceInbox(me, r.query.get("since"));
            case "GET voice/file": return voiceFile(me, requireQuery(r, "message_id"));
            case "POST voice/delivered": return voiceDelivered(me, r.json());
            default: throw new HttpError(404, "Unknown endpoint: " + endpoint);
        }
    }

    // ── Accounts ─────────────────────────────────────────────────────────────────────────────────

    private Object register(JsonObject body) {
        String username = requireString(body, "username").trim();
        String email = requireString(body, "email").trim();
        String password = requireString(body, "password");
        if (!email.contains("@")) throw new HttpError(400, "Invalid email");
        if (password.isEmpty()) throw new HttpError(400, "Password is required");
        checkUsernameFormat(username);
        if (findByEmail(email) != null) throw new HttpError(409, "Email already registered");
        if (findByName(username) != null) throw new HttpError(409, "Username already taken");
        User user = newUser(username, email);
        user.salt = randomHex(8);
        user.passwordHash = hash(user.salt, password);
        return authResponse(user, true);
    }

    private Object login(JsonObject body) {
        String login = requireString(body, "email").trim();
        String password = requireString(body, "password");
        User user = findByEmail(login);
        if (user == null) user = findByName(login);
        if (user == null || user.passwordHash == null || !user.passwordHash.equals(hash(user.salt, password))) {
            throw new HttpError(401, "Invalid credentials");
        }
        return authResponse(user, false);
    }

    private Object googleLogin(JsonObject body) {
        String email = requireString(body, "email").trim();
        String displayName = optString(body, "display_name");
        String googleId = optString(body, "google_id");
        if (!email.contains("@")) throw new HttpError(400, "Invalid email");
        User user = null;
        if (googleId != null && !googleId.isBlank()) {
            user = users.values().stream().filter(u -> googleId.equals(u.googleId)).findFirst().orElse(null);
        }
        if (user == null) user = findByEmail(email);
        if (user != null) {
            if (user.googleId == null && googleId != null && !googleId.isBlank()) user.googleId = googleId;
            return authResponse(user, false);
        }
        String base = (displayName == null ? "" : displayName).replaceAll("[^\\p{L}\\p{N}_]", "").toLowerCase();
        if (base.length() < 3) base = email.substring(0, email.indexOf('@')).replaceAll("[^\\p{L}\\p{N}_]", "").toLowerCase();
        if (base.length() < 3) base = "user";
        if (base.length() > 24) base = base.substring(0, 24);
        String username = base;
        for (int n = 2; findByName(username) != null; n++) username = base + "_" + n;
        user = newUser(username, email);
        user.googleId = googleId == null || googleId.isBlank() ? null : googleId;
        return authResponse(user, true);
    }

    private User newUser(String username, String email) {
        User user = new User();
        user.id = UUID.randomUUID().toString();
        user.username = username;
        user.email = email;
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) code.append(CODE_ALPHABET.charAt(random.nextInt(CODE_ALPHABET.length())));
            user.inviteCode = code.toString();
        } while (findByInviteCode(user.inviteCode) != null);
        users.put(user.id, user);
        return user;
    }

    private Map<String, Object> authResponse(User user, boolean isNew) {
        String token = randomHex(32);
        tokens.put(token, user.id);
        return obj("token", token, "user", userJson(user, user), "is_new_user", isNew);
    }

    private User authenticate(Req r) {
        String header = r.header("Authorization");
        if (header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String userId = tokens.get(header.substring(7).trim());
            User user = userId == null ? null : users.get(userId);
            if (user != null) return user;
        }
        throw new HttpError(401, "Unauthorized");
    }

    private Object checkUsername(Req r) {
        String name = requireQuery(r, "username").trim();
        String header = r.header("Authorization");
        String selfId = header != null && header.length() > 7 ? tokens.get(header.substring(7).trim()) : null;
        User holder = findByName(name);
        boolean available = USERNAME.matcher(name).matches() && (holder == null || holder.id.equals(selfId));
        return obj("available", available);
    }

    private Object updateUsername(User me, JsonObject body) {
        String name = requireString(body, "username").trim();
        checkUsernameFormat(name);
        User holder = findByName(name);
        if (holder != null && holder != me) throw new HttpError(409, "Username already taken");
        me.username = name;
        return authResponse(me, false);
    }

    private Object updateAvatar(User me, JsonObject body) {
        String fileId = requireString(body, "telegram_file_id").trim();
        if (fileId.isEmpty()) throw new HttpError(400, "telegram_file_id is required");
        me.avatarUrl = "tg://file/" + fileId;
        return obj("avatar_url", me.avatarUrl, "telegram_file_id", fileId);
    }

    private Object registerDevice(User me, JsonObject body) {
        String token = requireString(body, "token").trim();
        if (token.isEmpty()) throw new HttpError(400, "token is required");
        me.deviceToken = token;
        String platform = optString(body, "platform");
        me.devicePlatform = platform == null ? "android" : platform;
        return ok();
    }

    private void deleteAccount(User me) {
        String id = me.id;
        users.remove(id);
        tokens.values().removeIf(id::equals);
        for (String friendId : friendIds(id)) friends.getOrDefault(friendId, new HashMap<>()).remove(id);
        friends.remove(id);
        requests.values().removeIf(q -> q.fromId.equals(id) || q.toId.equals(id));
        posts.values().removeIf(p -> {
            if (p.userId.equals(id) && p.blobName != null) blobs.remove(p.blobName);
            return p.userId.equals(id);
        });
        comments.removeIf(c -> c.userId.equals(id) || !posts.containsKey(c.postId));
        for (Post p : posts.values()) {
            if (p.likes.remove(id) != null) p.updatedAt = stamp();
            p.recipients.remove(id);
        }
        notifications.removeIf(n -> n.userId.equals(id) || id.equals(n.actorId));
        voices.values().removeIf(v -> v.senderId.equals(id) || v.receiverId.equals(id));
    }

    // ── Profile, posts, likes, comments ──────────────────────────────────────────────────────────

    private Object profile(User me, String userId) {
        User target = userId == null || userId.isBlank() ? me : users.get(userId);
        if (target == null) throw new HttpError(404, "User not found");
        List<Object> list = posts.values().stream().filter(p -> p.userId.equals(target.id) && canSee(me, p))
                .sorted(NEWEST_FIRST).map(p -> postJson(p, me)).collect(Collectors.toList());
        return obj("user", userJson(target, me), "posts", list);
    }

    private Object feed(User me, String pageParam) {
        int page = parseInt(pageParam == null ? "0" : pageParam, "page");
        if (page < 0) throw new HttpError(400, "page must not be negative");
        List<Post> visible = posts.values().stream().filter(p -> canSee(me, p)).sorted(NEWEST_FIRST).collect(Collectors.toList());
        int start = (int) Math.min((long) page * FEED_PAGE_SIZE, visible.size());
        int end = Math.min(start + FEED_PAGE_SIZE, visible.size());
        List<Object> list = visible.subList(start, end).stream().map(p -> postJson(p, me)).collect(Collectors.toList());
        return obj("posts", list, "page", page, "has_more", end < visible.size());
    }

    private Object likes(User me, String postId) {
        Post post = visiblePost(me, postId);
        List<Object> list = new ArrayList<>();
        post.likes.forEach((userId, at) -> {
            User u = users.get(userId);
            if (u != null) list.add(obj("id", u.id, "username", u.username, "avatar_url", u.avatarUrl, "liked_at", at));
        });
        return obj("likes", list);
    }

    private Object like(User me, JsonObject body) {
        String postId = optString(body, "postId");
        if (postId == null) postId = requireString(body, "post_id");
        Post post = visiblePost(me, postId);
        boolean liked = post.likes.remove(me.id) == null;
        if (liked) {
            post.likes.put(me.id, stamp());
            notify(post.userId, me, "like", post.id, "New like", me.username + " liked your post");
        }
        post.updatedAt = stamp();
        return obj("postId", post.id, "like_count", post.likes.size(), "is_liked", liked);
    }

    private Object commentsOf(User me, String postId) {
        Post post = visiblePost(me, postId);
        return comments.stream().filter(c -> c.postId.equals(post.id)).map(this::commentJson).collect(Collectors.toList());
    }

    private Object addComment(User me, JsonObject body) {
        Post post = visiblePost(me, requireString(body, "post_id"));
        String text = requireString(body, "text").trim();
        if (text.isEmpty()) throw new HttpError(400, "Comment text is required");
        Comment c = new Comment();
        c.id = UUID.randomUUID().toString();
        c.postId = post.id;
        c.userId = me.id;
        c.text = text;
        c.createdAt = stamp();
        comments.add(c);
        post.updatedAt = c.createdAt;
        notify(post.userId, me, "comment", post.id, "New comment", me.username + ": " + text);
        return commentJson(c);
    }

    private Object upload(User me, Map<String, Part> parts) {
        Part image = parts.get("image");
        if (image == null) image = parts.values().stream().filter(p -> p.filename != null).findFirst().orElse(null);
        if (image == null || image.data.length == 0) throw new HttpError(400, "Image file is required");
        String type = image.contentType == null ? "image/jpeg" : image.contentType;
        String blobName = UUID.randomUUID() + (type.contains("png") ? ".png" : ".jpg");
        blobs.put(blobName, new Raw(image.data, type));
        Part caption = parts.get("caption");
        Part recipients = parts.get("recipient_ids");
        Post post = newPost(me, caption == null ? "" : caption.text(), recipients == null ? List.of() : idList(recipients.text()));
        post.imageUrl = "http://127.0.0.1:" + http.getAddress().getPort() + UPLOADS_PREFIX + blobName;
        post.blobName = blobName;
        return obj("post", postJson(post, me));
    }

    private Object postFromTelegram(User me, JsonObject body) {
        String fileId = requireString(body, "telegram_file_id").trim();
        if (fileId.isEmpty()) throw new HttpError(400, "telegram_file_id is required");
        List<String> recipients = new ArrayList<>();
        if (body.has("recipient_ids") && body.get("recipient_ids").isJsonArray()) {
            body.getAsJsonArray("recipient_ids").forEach(e -> recipients.add(e.getAsString()));
        }
        Post post = newPost(me, optString(body, "caption") == null ? "" : optString(body, "caption"), recipients);
        post.telegramFileId = fileId;
        post.imageUrl = "tg://file/" + fileId;
        return obj("post", postJson(post, me));
    }

    /**
     * recipient ids that name the author's friends narrow the audience to them; other values are
     * ignored, and with none left every friend sees the post.
     */
    private Post newPost(User me, String caption, List<String> recipientIds) {
        Post post = new Post();
        post.id = UUID.randomUUID().toString();
        post.userId = me.id;
        post.caption = caption;
        post.createdAt = stamp();
        post.updatedAt = post.createdAt;
        Set<String> myFriends = friendIds(me.id);
        recipientIds.stream().filter(myFriends::contains).forEach(post.recipients::add);
        posts.put(post.id, post);
        for (String friendId : post.recipients.isEmpty() ? myFriends : post.recipients) {
            notify(friendId, me, "new_post", post.id, "New post", me.username + " shared a new photo");
        }
        return post;
    }

    private Object sync(User me, String sinceParam) {
        long since = sinceParam == null ? 0L : parseLong(sinceParam, "since");
        List<Post> visible = posts.values().stream().filter(p -> canSee(me, p)).sorted(NEWEST_FIRST).collect(Collectors.toList());
        Set<String> visibleIds = visible.stream().map(p -> p.id).collect(Collectors.toSet());
        List<Object> changedPosts = visible.stream().filter(p -> p.updatedAt > since).map(p -> postJson(p, me)).collect(Collectors.toList());
        List<Object> newComments = comments.stream().filter(c -> c.createdAt > since && visibleIds.contains(c.postId))
                .map(this::commentJson).collect(Collectors.toList());
        List<Object> people = new ArrayList<>();
        people.add(userJson(me, me));
        List<Object> subscriptions = new ArrayList<>();
        friends.getOrDefault(me.id, Map.of()).forEach((friendId, at) -> {
            people.add(userJson(users.get(friendId), me));
            subscriptions.add(obj("id", me.id + ":" + friendId, "follower_id", me.id, "following_id", friendId, "created_at", at));
            subscriptions.add(obj("id", friendId + ":" + me.id, "follower_id", friendId, "following_id", me.id, "created_at", at));
        });
        List<Object> news = notifications.stream().filter(n -> n.userId.equals(me.id) && n.createdAt > since)
                .map(n -> obj("id", n.id, "user_id", n.userId, "title", n.title, "message", n.message, "type", n.type,
                        "ref_id", n.refId, "actor_id", n.actorId, "is_read", n.read, "created_at", n.createdAt))
                .collect(Collectors.toList());
        List<Post> mine = posts.values().stream().filter(p -> p.userId.equals(me.id)).collect(Collectors.toList());
        Map<String, Object> stats = obj("total_posts", mine.size(),
                "total_likes", mine.stream().mapToInt(p -> p.likes.size()).sum(),
                "total_comments", (int) comments.stream().filter(c -> mine.stream().anyMatch(p -> p.id.equals(c.postId))).count());
        return obj("posts", changedPosts, "comments", newComments, "users", people, "notifications", news,
                "subscriptions", subscriptions, "stats", stats, "server_time", serverTime());
    }

    // ── Friends ──────────────────────────────────────────────────────────────────────────────────

    private Object addFriend(User me, JsonObject body) {
        User target = userByInviteCode(me, requireString(body, "invite_code"));
        if (friendIds(me.id).contains(target.id)) throw new HttpError(409, "Already friends");
        requests.values().removeIf(q -> (q.fromId.equals(me.id) && q.toId.equals(target.id)) || (q.fromId.equals(target.id) && q.toId.equals(me.id)));
        befriend(me, target);
        return obj("friend", friendJson(target));
    }

    private Object sendRequest(User me, JsonObject body) {
        User target = userByInviteCode(me, requireString(body, "invite_code"));
        if (friendIds(me.id).contains(target.id)) throw new HttpError(409, "Already friends");
        for (FriendRequest q : requests.values()) {
            if (q.fromId.equals(me.id) && q.toId.equals(target.id)) throw new HttpError(409, "Friend request already sent");
            if (q.fromId.equals(target.id) && q.toId.equals(me.id)) throw new HttpError(409, "This user has already sent you a friend request");
        }
        FriendRequest q = new FriendRequest();
        q.id = UUID.randomUUID().toString();
        q.fromId = me.id;
        q.toId = target.id;
        q.createdAt = stamp();
        requests.put(q.id, q);
        notify(target.id, me, "friend_request", q.id, "New friend request", me.username + " wants to be your friend");
        return obj("request", requestJson(q, target, "outgoing"));
    }

    private Object requestsOf(User me) {
        List<Object> incoming = new ArrayList<>();
        List<Object> outgoing = new ArrayList<>();
        for (FriendRequest q : requests.values()) {
            if (q.toId.equals(me.id)) incoming.add(requestJson(q, users.get(q.fromId), "incoming"));
            if (q.fromId.equals(me.id)) outgoing.add(requestJson(q, users.get(q.toId), "outgoing"));
        }
        return obj("incoming", incoming, "outgoing", outgoing);
    }

    private Object respond(User me, JsonObject body) {
        FriendRequest q = requests.get(requireString(body, "request_id"));
        if (q == null || !q.toId.equals(me.id)) throw new HttpError(404, "Friend request not found");
        String action = requireString(body, "action").trim().toLowerCase();
        if (!action.equals("accept") && !action.equals("reject")) throw new HttpError(400, "action must be accept or reject");
        requests.remove(q.id);
        User sender = users.get(q.fromId);
        if (action.equals("accept")) {
            befriend(me, sender);
            notify(sender.id, me, "friend_accept", me.id, "Friend request accepted", me.username + " accepted your friend request");
        }
        return obj("friend", friendJson(sender));
    }

    private Object cancelRequest(User me, JsonObject body) {
        FriendRequest q = requests.get(requireString(body, "request_id"));
        if (q == null || !q.fromId.equals(me.id)) throw new HttpError(404, "Friend request not found");
        requests.remove(q.id);
        notifications.removeIf(n -> n.type.equals("friend_request") && q.id.equals(n.refId));
        return ok();
    }

    private Object removeFriend(User me, JsonObject body) {
        User friend = requireFriend(me, requireString(body, "friend_id"));
        friends.get(me.id).remove(friend.id);
        friends.get(friend.id).remove(me.id);
        return ok();
    }

    private Object poke(User me, JsonObject body) {
        User friend = requireFriend(me, requireString(body, "friend_id"));
        notify(friend.id, me, "poke", me.id, "Poke", me.username + " poked you");
        return ok();
    }

    private Object voiceSetting(User me, JsonObject body) {
        if (!body.has("enabled") || !body.get("enabled").isJsonPrimitive()) throw new HttpError(400, "enabled is required");
        me.voiceMessagesEnabled = body.get("enabled").getAsBoolean();
        return obj("success", true, "enabled", me.voiceMessagesEnabled);
    }

    private Object presence(User me) {
        long now = serverTime();
        List<Object> online = friendIds(me.id).stream().map(users::get)
                .filter(u -> u.lastSeenAt > 0 && now - u.lastSeenAt <= ONLINE_WINDOW_MS)
                .map(u -> obj("id", u.id, "invite_code", u.inviteCode, "last_seen_at", u.lastSeenAt))
                .collect(Collectors.toList());
        return obj("online", online, "online_window_ms", ONLINE_WINDOW_MS, "server_time", now);
    }

    private void befriend(User a, User b) {
        long at = stamp();
        friends.computeIfAbsent(a.id, k -> new LinkedHashMap<>()).put(b.id, at);
        friends.computeIfAbsent(b.id, k -> new LinkedHashMap<>()).put(a.id, at);
    }

    private Set<String> friendIds(String userId) {
        return new LinkedHashSet<>(friends.getOrDefault(userId, Map.of()).keySet());
    }

    private User requireFriend(User me, String friendId) {
        if (!friendIds(me.id).contains(friendId)) throw new HttpError(404, "Friend not found");
        return users.get(friendId);
    }

    private User userByInviteCode(User me, String code) {
        User target = findByInviteCode(code);
        if (target == null) throw new HttpError(404, "User not found");
        if (target == me) throw new HttpError(400, "You cannot add yourself");
        return target;
    }

    // ── Voice messages ───────────────────────────────────────────────────────────────────────────

    private Object sendVoice(User me, Map<String, Part> parts) {
        Part audio = parts.get("audio");
        if (audio == null) audio = parts.values().stream().filter(p -> p.filename != null).findFirst().orElse(null);
        if (audio == null || audio.data.length == 0) throw new HttpError(400, "Audio file is required");
        Part friendPart = parts.get("friend_id");
        Part durationPart = parts.get("duration_ms");
        if (friendPart == null || durationPart == null) throw new HttpError(400, "friend_id and duration_ms are required");
        User friend = requireFriend(me, friendPart.text().trim());
        if (!friend.voiceMessagesEnabled) throw new HttpError(403, "Voice messages are disabled for this user");
        Voice v = new Voice();
        v.id = UUID.randomUUID().toString();
        v.senderId = me.id;
        v.receiverId = friend.id;
        v.durationMs = parseLong(durationPart.text().trim(), "duration_ms");
        v.audio = audio.data;
        v.contentType = audio.contentType == null ? "audio/mp4" : audio.contentType;
        v.createdAt = stamp();
        voices.put(v.id, v);
        notify(friend.id, me, "voice", v.id, "Voice message", me.username + " sent you a voice message");
        return obj("message", voiceJson(v));
    }

    private Object voiceInbox(User me, String sinceParam) {
        long since = sinceParam == null ? 0L : parseLong(sinceParam, "since");
        List<Object> list = voices.values().stream().filter(v -> v.receiverId.equals(me.id) && !v.delivered && v.createdAt > since)
                .map(this::voiceJson).collect(Collectors.toList());
        return obj("messages", list, "server_time", serverTime());
    }

    private Object voiceFile(User me, String messageId) {
        Voice v = voices.get(messageId);
        if (v == null || !(v.receiverId.equals(me.id) || v.senderId.equals(me.id))) throw new HttpError(404, "Voice message not found");
        return new Raw(v.audio, v.contentType);
    }

    private Object voiceDelivered(User me, JsonObject body) {
        if (!body.has("message_ids") || !body.get("message_ids").isJsonArray()) throw new HttpError(400, "message_ids is required");
        int count = 0;
        for (JsonElement e : body.getAsJsonArray("message_ids")) {
            Voice v = voices.get(e.getAsString());
            if (v != null && v.receiverId.equals(me.id) && !v.delivered) {
                v.delivered = true;
                count++;
            }
        }
        return obj("success", true, "delivered", count);
    }

    // ── JSON shapes (the app's DTOs) ─────────────────────────────────────────────────────────────

    private Map<String, Object> userJson(User u, User viewer) {
        long postCount = posts.values().stream().filter(p -> p.userId.equals(u.id)).count();
        int friendCount = friendIds(u.id).size();
        return obj("id", u.id, "username", u.username, "email", u == viewer ? u.email : "", "avatar_url", u.avatarUrl,
                "bio", u.bio, "posts_count", postCount, "followers_count", friendCount, "following_count", friendCount);
    }

    private Map<String, Object> friendJson(User u) {
        return obj("id", u.id, "username", u.username, "avatar_url", u.avatarUrl, "invite_code", u.inviteCode,
                "walkie_talkie_enabled", u.voiceMessagesEnabled);
    }

    private Map<String, Object> requestJson(FriendRequest q, User other, String direction) {
        return obj("id", q.id, "username", other.username, "avatar_url", other.avatarUrl, "invite_code", other.inviteCode,
                "created_at", q.createdAt, "direction", direction);
    }

    private Map<String, Object> postJson(Post p, User viewer) {
        User author = users.get(p.userId);
        return obj("id", p.id, "user_id", p.userId, "username", author.username, "user_avatar_url", author.avatarUrl,
                "image_url", p.imageUrl, "telegram_file_id", p.telegramFileId, "caption", p.caption,
                "like_count", p.likes.size(), "comment_count", comments.stream().filter(c -> c.postId.equals(p.id)).count(),
                "is_liked", p.likes.containsKey(viewer.id), "created_at", p.createdAt, "updated_at", p.updatedAt,
                "status", "active");
    }

    private Map<String, Object> commentJson(Comment c) {
        User author = users.get(c.userId);
        return obj("id", c.id, "post_id", c.postId, "user_id", c.userId, "username", author == null ? "" : author.username,
                "text", c.text, "created_at", c.createdAt);
    }

    private Map<String, Object> voiceJson(Voice v) {
        User sender = users.get(v.senderId);
        return obj("id", v.id, "sender_id", v.senderId, "receiver_id", v.receiverId,
                "sender_name", sender == null ? "" : sender.username, "duration_ms", v.durationMs, "created_at", v.createdAt);
    }

    private static Map<String, Object> ok() {
        return obj("success", true);
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────────────────────

    private static final Comparator<Post> NEWEST_FIRST = Comparator.comparingLong((Post p) -> p.createdAt).reversed();

    private boolean canSee(User viewer, Post p) {
        if (p.userId.equals(viewer.id)) return true;
        return friendIds(viewer.id).contains(p.userId) && (p.recipients.isEmpty() || p.recipients.contains(viewer.id));
    }

    private Post visiblePost(User viewer, String postId) {
        Post post = posts.get(postId);
        if (post == null || !canSee(viewer, post)) throw new HttpError(404, "Post not found");
        return post;
    }

    private void notify(String userId, User actor, String type, String refId, String title, String message) {
        if (userId.equals(actor.id)) return;
        Notification n = new Notification();
        n.id = UUID.randomUUID().toString();
        n.userId = userId;
        n.actorId = actor.id;
        n.type = type;
        n.refId = refId;
        n.title = title;
        n.message = message;
        n.createdAt = stamp();
        notifications.add(n);
    }

    private User findByName(String username) {
        String name = username.trim();
        return users.values().stream().filter(u -> u.username.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private User findByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User findByInviteCode(String code) {
        String normalized = code.replaceAll("\\s", "").toUpperCase();
        return users.values().stream().filter(u -> u.inviteCode.equals(normalized)).findFirst().orElse(null);
    }

    private static void checkUsernameFormat(String username) {
        if (!USERNAME.matcher(username).matches()) {
            throw new HttpError(400, "Username must be 3-30 letters, digits, '_', '.' or '-'");
        }
    }

    /** A strictly increasing millisecond clock, so items created later always sort and sync later. */
    private long stamp() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    /** The current server time; every item stamped afterwards is later than it. */
    private long serverTime() {
        clock = Math.max(System.currentTimeMillis(), clock);
        return clock;
    }

    private static List<String> idList(String text) {
        List<String> out = new ArrayList<>();
        String trimmed = text.trim();
        if (trimmed.isEmpty()) return out;
        try {
            JsonElement parsed = JsonParser.parseString(trimmed);
            if (parsed.isJsonArray()) {
                for (JsonElement e : (JsonArray) parsed) out.add(e.getAsString());
                return out;
            }
        } catch (RuntimeException ignored) {
            // not JSON: a comma-separated list
        }
        for (String id : trimmed.split(",")) if (!id.isBlank()) out.add(id.trim());
        return out;
    }

    private static String requireQuery(Req r, String name) {
        String value = r.query.get(name);
        if (value == null || value.isBlank()) throw new HttpError(400, name + " is required");
        return value;
    }

    private static String requireString(JsonObject body, String name) {
        String value = optString(body, name);
        if (value == null) throw new HttpError(400, name + " is required");
        return value;
    }

    private static String optString(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int parseInt(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }

    private static long parseLong(String value, String name) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return HexFormat.of().formatHex(data);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// A small in-memory stand-in for Telegram's Bot API (https://api.telegram.org), for the tests and the
// start command only: sendPhoto/sendMessage to a chat, getFile, and file download at
// /file/bot<token>/<file_path>, with Bot API answer shapes ({"ok":..., "result":...}).
package com.weldenia.stubs.server;

import static com.weldenia.stubs.server.StubHttp.obj;

import com.sun.net.httpserver.HttpServer;
import com.weldenia.stubs.server.StubHttp.HttpError;
import com.weldenia.stubs.server.StubHttp.Part;
import com.weldenia.stubs.server.StubHttp.Raw;
import com.weldenia.stubs.server.StubHttp.Req;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class TelegramServer {
    static final class StoredFile {
        String fileId, uniqueId, path, contentType;
        byte[] data;
    }

    private final String acceptedToken; // null: any non-blank token
    private final Map<String, StoredFile> filesById = new HashMap<>();
    private final Map<String, StoredFile> filesByPath = new HashMap<>();
    private final Map<String, Long> lastMessageIdByChat = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    private TelegramServer(String acceptedToken) {
        this.acceptedToken = acceptedToken;
    }

    /** Starts on 127.0.0.1 (port 0 = a free port), accepting any bot token. */
    public static TelegramServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on 127.0.0.1 accepting only the given bot token (others get 401 Unauthorized). */
    public static TelegramServer start(int port, String token) throws IOException {
        TelegramServer server = new TelegramServer(token);
        server.http = StubHttp.serve(port, server, server::route,
                (status, message) -> obj("ok", false, "error_code", status, "description", message));
        return server;
    }

    /** Stands in for "https://api.telegram.org": e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        StubHttp.stop(http);
    }

    /** Number of files (photos) the bot has stored. */
    public synchronized int fileCount() {
        return filesById.size();
    }

    private Object route(Req r) {
        boolean download = r.path.startsWith("/file/bot");
        String rest = r.path.substring(download ? 9 : r.path.startsWith("/bot") ? 4 : 0);
        int slash = rest.indexOf('/');
        if ((!download && !r.path.startsWith("/bot")) || slash <= 0) throw new HttpError(404, "Not Found");
        String token = rest.substring(0, slash);
        if (acceptedToken != null ? !acceptedToken.equals(token) : token.isBlank()) throw new HttpError(401, "Unauthorized");
        String tail = rest.substring(slash + 1);
        if (download) {
            StoredFile file = filesByPath.get(tail);
            if (file == null || !r.method.equals("GET")) throw new HttpError(404, "Not Found");
            return new Raw(file.data, file.contentType);
        }
        Map<String, String> fields = new HashMap<>(r.query);
        Map<String, Part> parts = Map.of();
        if (r.contentType().startsWith("multipart/")) {
            parts = r.multipart();
            parts.forEach((name, part) -> { if (part.filename == null) fields.put(name, part.text()); });
        } else if (r.contentType().startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(r.form());
        } else if (r.contentType().startsWith("application/json")) {
            r.json().entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString()); });
        }
        switch (tail.toLowerCase()) {
            case "sendphoto": return sendPhoto(fields, parts);
            case "sendmessage": return sendMessage(fields);
            case "getfile": return getFile(fields);
            default: throw new HttpError(404, "Not Found");
        }
    }

    private Object sendPhoto(Map<String, String> fields, Map<String, Part> parts) {
        String chatId = requireChat(fields);
        String caption = fields.getOrDefault("caption", "");
        if (caption.length() > 1024) throw new HttpError(400, "Bad Request: message caption is too long");
        Part photo = parts.get("photo");
        StoredFile file;
        int width;
        int height;
        if (photo != null && photo.filename != null) {
            int[] size = imageSize(photo.data);
            if (size == null) throw new HttpError(400, "Bad Request: IMAGE_PROCESS_FAILED");
            width = size[0];
            height = size[1];
            file = new StoredFile();
            file.fileId = "AgAC" + randomId(30);
            file.uniqueId = "AQAD" + randomId(9);
            file.path = "photos/file_" + filesById.size() + ".jpg";
            file.contentType = photo.contentType == null ? "image/jpeg" : photo.contentType;
            file.data = photo.data;
            filesById.put(file.fileId, file);
            filesByPath.put(file.path, file);
        } else {
            // A photo sent again by its file_id.
            file = fields.get("photo") == null ? null : filesById.get(fields.get("photo"));
            if (file == null) throw new HttpError(400, "Bad Request: there is no photo in the request");
            int[] size = imageSize(file.data);
            width = size[0];
            height = size[1];
        }
        Map<String, Object> photoSize = obj("file_id", file.fileId, "file_unique_id", file.uniqueId,
                "file_size", file.data.length, "width", width, "height", height);
        Map<String, Object> message = message(chatId);
        message.put("photo", List.of(photoSize));
        if (!caption.isEmpty()) message.put("caption", caption);
        return obj("ok", true, "result", message);
    }

    private Object sendMessage(Map<String, String> fields) {
        String chatId = requireChat(fields);
        String text = fields.get("text");
        if (text == null || text.isBlank()) throw new HttpError(400, "Bad Request: message text is empty");
        if (text.length() > 4096) throw new HttpError(400, "Bad Request: message is too long");
        Map<String, Object> message = message(chatId);
        message.put("text", text);
        return obj("ok", true, "result", message);
    }

    private Object getFile(Map<String, String> fields) {
        String fileId = fields.get("file_id");
        if (fileId == null || fileId.isBlank()) throw new HttpError(400, "Bad Request: file_id is empty");
        StoredFile file = filesById.get(fileId);
        if (file == null) throw new HttpError(400, "Bad Request: invalid file_id");
        return obj("ok", true, "result", obj("file_id", file.fileId, "file_unique_id", file.uniqueId,
                "file_size", file.data.length, "file_path", file.path));
    }

    private Map<String, Object> message(String chatId) {
        long messageId = lastMessageIdByChat.merge(chatId, 1L, Long::sum);
        Object chat = chatId.startsWith("@")
                ? obj("id", -1000000000000L - Math.abs((long) chatId.hashCode()), "title", chatId.substring(1), "username", chatId.substring(1), "type", "channel")
                : obj("id", Long.parseLong(chatId), "type", chatId.startsWith("-") ? "channel" : "private");
        return obj("message_id", messageId, "date", System.currentTimeMillis() / 1000, "chat", chat);
    }

    private static String requireChat(Map<String, String> fields) {
        String chatId = fields.get("chat_id");
        if (chatId == null || chatId.isBlank()) throw new HttpError(400, "Bad Request: chat_id is empty");
        chatId = chatId.trim();
        if (!chatId.matches("@\\w{5,}|-?\\d{1,18}")) throw new HttpError(400, "Bad Request: chat not found");
        return chatId;
    }

    /** Width and height read from the image header, or null when the bytes are no image. */
    private static int[] imageSize(byte[] data) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) return null;
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                return new int[] {reader.getWidth(0), reader.getHeight(0)};
            } finally {
                reader.dispose();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private String randomId(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}

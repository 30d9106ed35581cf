// Plumbing of the backend stand-in (BackendServer), for tests and the start command only: a loopback
// HttpServer, query/JSON/multipart reading and JSON answers.
package com.weldenia.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

final class StubHttp {
    static final Gson GSON = new Gson();

    private StubHttp() {}

    /** An error answered with the given HTTP status. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer (file bytes). */
    static final class Raw {
        final byte[] data;
        final String contentType;

        Raw(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        private final HttpExchange exchange;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            this.path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!element.isJsonObject()) throw new HttpError(400, "Request body must be a JSON object");
                return element.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof HttpError) throw e;
                throw new HttpError(400, "Malformed JSON body");
            }
        }

        Map<String, Part> multipart() {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.toLowerCase().indexOf("boundary=");
            if (at < 0 || !type.toLowerCase().startsWith("multipart/")) {
                throw new HttpError(400, "Expected a multipart/form-data body");
            }
            String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
            return parseMultipart(body, boundary);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new HttpError(400, "Malformed multipart body");
        pos += delimiter.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, headerEnd, pos);
            if (headersEnd < 0) throw new HttpError(400, "Malformed multipart body");
            String name = null;
            String filename = null;
            String contentType = null;
            for (String line : new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionParam(line, "name");
                    filename = dispositionParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            int dataStart = headersEnd + headerEnd.length;
            int dataEnd = indexOf(body, nextDelimiter, dataStart);
            if (dataEnd < 0) throw new HttpError(400, "Malformed multipart body");
            if (name != null) {
                parts.put(name, new Part(name, filename, contentType, Arrays.copyOfRange(body, dataStart, dataEnd)));
            }
            pos = dataEnd + nextDelimiter.length;
        }
        return parts;
    }

    private static String dispositionParam(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                String value = p.substring(key.length() + 1).trim();
                return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return out;
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 = a free port). Each request is handled under the lock
     * object, so the handlers may use plain collections. errorBody turns (status, message) into the
     * JSON error shape of the server stood in for.
     */
    static HttpServer serve(int port, Object lock, Handler handler, BiFunction<Integer, String, Object> errorBody)
            throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http-" + server.getAddress().getPort());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try {
                Object result;
                try {
                    Req req = new Req(exchange);
                    synchronized (lock) {
                        result = handler.handle(req);
                    }
                } catch (HttpError e) {
                    respond(exchange, e.status, "application/json; charset=utf-8",
                            GSON.toJson(errorBody.apply(e.status, e.getMessage())).getBytes(StandardCharsets.UTF_8));
                    return;
                } catch (Exception e) {
                    String message = "Internal server error: " + e;
                    respond(exchange, 500, "application/json; charset=utf-8",
                            GSON.toJson(errorBody.apply(500, message)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (result instanceof Raw) {
                    respond(exchange, 200, ((Raw) result).contentType, ((Raw) result).data);
                } else {
                    respond(exchange, 200, "application/json; charset=utf-8",
                            GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void stop(HttpServer server) {
        server.stop(0);
        if (server.getExecutor() instanceof ExecutorService) ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

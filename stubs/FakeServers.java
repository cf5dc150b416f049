/*
 * Stand-ins for the two servers of the exam-practice app, written for local runs and tests:
 *
 *  - the question server (app base URL .../api/):
 *        GET /api/putme/questions?school_name=..&offset=..&limit=..
 *    answers with a JSON array of that school's questions taken from stubs/questions.json,
 *    sliced by offset and limit ([] for an unknown school or an offset past the end);
 *  - the licence/login server (app base URL .../new_fyb/):
 *        POST /new_fyb/login.php
 *    ALWAYS REFUSES: whatever the body, it answers HTTP 200 with {"status": 401, "message": "invalid pin"}.
 *    Nothing here grants a PIN.
 *
 * Any other path gets 404. JDK only (Java 17), no external libraries.
 *
 * Run from the project root:   java stubs/FakeServers.java [port]      (default port 8080)
 * Point the app at http://127.0.0.1:PORT/api/ and http://127.0.0.1:PORT/new_fyb/.
 *
 * stubs/questions.json has the shape {"school": [ {question}, {question}, ... ], ...}. It is read
 * without a JSON library: a small bracket-depth scanner (aware of strings and escapes) finds each
 * school key and the raw text of each top-level item of its array; items are sent unchanged.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FakeServers {

    static final String QUESTIONS_PATH = "/api/putme/questions";
    static final String LOGIN_PATH = "/new_fyb/login.php";
    static final String REFUSAL = "{\"status\": 401, \"message\": \"invalid pin\"}";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Path.of(System.getProperty("questions.file", "stubs/questions.json"));
        if (!Files.exists(dataFile)) {
            // Also allow running from inside stubs/.
            dataFile = Path.of("questions.json");
        }
        Map<String, List<String>> bySchool = parseSchools(Files.readString(dataFile, StandardCharsets.UTF_8));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                String method = exchange.getRequestMethod();
                if (path.equals(QUESTIONS_PATH)) {
                    if (!method.equals("GET")) {
                        send(exchange, 405, "{\"error\": \"use GET\"}");
                    } else {
                        questions(exchange, bySchool);
                    }
                } else if (path.equals(LOGIN_PATH)) {
                    if (!method.equals("POST")) {
                        send(exchange, 405, "{\"error\": \"use POST\"}");
                    } else {
                        // Read (and ignore) the LoginRequest body; every login is refused.
                        try (InputStream in = exchange.getRequestBody()) {
                            in.readAllBytes();
                        }
                        send(exchange, 200, REFUSAL);
                    }
                } else {
                    send(exchange, 404, "{\"error\": \"not found\"}");
                }
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"error\": \"internal error\"}");
            } finally {
                exchange.close();
            }
        });
        server.start();
        int total = bySchool.values().stream().mapToInt(List::size).sum();
        System.out.println("FakeServers listening on http://127.0.0.1:" + port
                + "/ (questions: /api/putme/questions, login: /new_fyb/login.php; "
                + total + " questions from " + dataFile + ")");
    }

    static void questions(HttpExchange exchange, Map<String, List<String>> bySchool) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int offset;
        int limit;
        try {
            offset = Integer.parseInt(query.getOrDefault("offset", "0").trim());
            limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit").trim()) : Integer.MAX_VALUE;
        } catch (NumberFormatException e) {
            send(exchange, 400, "{\"error\": \"offset and limit must be integers\"}");
            return;
        }
        if (offset < 0 || limit < 0) {
            send(exchange, 400, "{\"error\": \"offset and limit must not be negative\"}");
            return;
        }
        List<String> items = bySchool.getOrDefault(query.getOrDefault("school_name", ""), List.of());
        int from = Math.min(offset, items.size());
        int to = (int) Math.min((long) from + limit, items.size());
        send(exchange, 200, "[" + String.join(",\n", items.subList(from, to)) + "]");
    }

    /** Splits a raw query string into URL-decoded names and values (the first value of a name wins). */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(name, value);
        }
        return out;
    }

    /**
     * Reads {"school": [ {...}, {...} ], ...}: strings at depth 1 are school keys (written without
     * escapes), and each object opened at depth 2 is one item, kept as its raw JSON text.
     */
    static Map<String, List<String>> parseSchools(String json) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        List<String> current = null;
        int depth = 0;
        int itemStart = -1;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                int start = i + 1;
                for (i = start; json.charAt(i) != '"'; i++) {
                    if (json.charAt(i) == '\\') {
                        i++;
                    }
                }
                if (depth == 1) {
                    current = new ArrayList<>();
                    out.put(json.substring(start, i), current);
                }
            } else if (c == '{' || c == '[') {
                if (depth == 2 && c == '{') {
                    itemStart = i;
                }
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
                if (depth == 2 && itemStart >= 0 && current != null) {
                    current.add(json.substring(itemStart, i + 1));
                    itemStart = -1;
                }
            }
        }
        if (depth != 0) {
            throw new IllegalArgumentException("questions file: unbalanced brackets");
        }
        return out;
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

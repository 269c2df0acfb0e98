/*
 * The backend's plumbing that every desk shares: reading a call's JSON body and query, and sending a
 * JSON answer, and the result envelope that the app's Volley calls read. Part of the stand-in backend (ShopServer and its desks).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Replies {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Replies() {
    }

    /** The call's JSON object, or an empty one when it sends none. */
    static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The call's query parameters, decoded, in their order. */
    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** A Volley call's success: result 1 with its datas. */
    static JsonObject success(JsonElement datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("datas", datas);
        return answer;
    }

    /** A Volley call's refusal: result 2 with the message key the app shows. */
    static JsonObject failure(String msgKey) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 2);
        answer.addProperty("msgKey", msgKey);
        return answer;
    }

    static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

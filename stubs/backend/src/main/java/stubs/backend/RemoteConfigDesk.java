/*
 * Stands in for Firebase Remote Config's server: the app's Remote Config stand-in fetches
 * its values here (POST v1/namespaces/firebase:fetch) and activates them. The answer holds the seed's
 * remoteConfig map as the template's entries, each value a string as Remote Config sends it; an empty
 * map is no template. The app's own flag service (remoteconfig/v1/flags) reads featureFlags instead.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

final class RemoteConfigDesk {

    private static final Pattern FETCH = Pattern.compile(".*/v1/namespaces/firebase:fetch$");

    private final Shop shop;

    RemoteConfigDesk(Shop shop) {
        this.shop = shop;
    }

    /** Answers a Remote Config fetch and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!"POST".equals(method) || !FETCH.matcher(path).matches()) {
            return false;
        }
        JsonObject entries = new JsonObject();
        for (Map.Entry<String, Object> entry : shop.remoteConfig.entrySet()) {
            entries.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
        JsonObject answer = new JsonObject();
        answer.add("entries", entries);
        answer.addProperty("state", entries.size() == 0 ? "NO_TEMPLATE" : "UPDATE");
        send(exchange, 200, answer);
        return true;
    }
}

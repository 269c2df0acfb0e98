/*
 * Stands in for the address recommender behind the backend: street suggestions for what a member
 * types in the address form, computed from the streets the in-memory shop knows (shop.json's
 * "streets").
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

final class AddressDesk {

    static final Pattern SUGGEST = Pattern.compile(".*/api/recommender/suggest");
    /** At most this many streets are suggested for one query. */
    static final int MAX_SUGGESTIONS = 5;

    private final Shop shop;
    private final Gson gson;

    AddressDesk(Shop shop, Gson gson) {
        this.shop = shop;
        this.gson = gson;
    }

    /** GET api/recommender/suggest?address=...: the known streets holding every word typed, in the shop's order. */
    JsonElement suggest(String rawQuery) {
        String typed = param(rawQuery, "address").toLowerCase(Locale.ROOT).trim();
        List<Shop.Street> found = new ArrayList<>();
        if (!typed.isEmpty()) {
            for (Shop.Street street : shop.streets) {
                String known = (street.address + " " + street.zipCode + " " + street.city).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : typed.split("\\s+")) {
                    all &= known.contains(word);
                }
                if (all && found.size() < MAX_SUGGESTIONS) {
                    found.add(street);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("suggested_address_outputs", gson.toJsonTree(found));
        return answer;
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0 && pair.substring(0, equals).equals(name)) {
                    return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}

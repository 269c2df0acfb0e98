/*
 * Stands in for the shop's brand-alert services behind the backend (alerting a member of brands by
 * name, stopping those alerts, the search of the brands one can be alerted of): answers computed from
 * the in-memory Shop. The shop's brands are its sales' names and its products' brands; a member's
 * alerts are his brandAlerts. ShopServer hands it each call; it answers the brand-alert calls and
 * leaves the rest (the alert list and the alert from a sale's code stay with ShopServer).
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AlertsDesk {

    private static final Pattern CREATE = Pattern.compile(".*/2\\.0/alerts/createbrandsalerts");
    private static final Pattern DELETE = Pattern.compile(".*/2\\.0/alerts/deletebrandsalerts");
    private static final Pattern SEARCH = Pattern.compile(".*/2\\.1/alerts/searchbrands/(.*)");

    private final Shop shop;
    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    AlertsDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers a brand-alert call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        boolean post = "POST".equals(method);
        Matcher search = SEARCH.matcher(path);
        boolean searching = "GET".equals(method) && search.matches();
        if (!searching && !(post && (CREATE.matcher(path).matches() || DELETE.matcher(path).matches()))) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        JsonObject answer = new JsonObject();
        if (member == null) {
            answer.addProperty("result", 0);
            answer.addProperty("msgKey", "UNAUTHORIZED");
            send(exchange, 401, answer);
            return true;
        }
        if (searching) {
            answer.addProperty("result", 1);
            answer.add("datas", search(member, search.group(1)));
        } else {
            List<String> brands = new ArrayList<>();
            for (JsonElement brand : body(exchange).getAsJsonArray("brands")) {
                brands.add(brand.getAsString());
            }
            if (CREATE.matcher(path).matches()) {
                if (!brands().containsAll(brands)) {
                    answer.addProperty("result", 2);
                    answer.addProperty("msgKey", "UNKNOWN_BRAND");
                    send(exchange, 200, answer);
                    return true;
                }
                shop.alertOfBrands(member, brands);
            } else {
                synchronized (shop) {
                    member.brandAlerts.removeAll(brands);
                }
            }
            answer.addProperty("result", 1);
        }
        send(exchange, 200, answer);
        return true;
    }

    /** The shop's brands whose name holds the term (any case), each with 1 when the member is alerted of it. */
    private JsonArray search(Shop.Member member, String term) {
        String wanted = term.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (String brand : brands()) {
            if (!wanted.isEmpty() && brand.toLowerCase(Locale.ROOT).contains(wanted)) {
                JsonObject item = new JsonObject();
                item.addProperty("brandName", brand);
                item.addProperty("value", member.brandAlerts.contains(brand) ? 1 : 0);
                found.add(item);
            }
        }
        return found;
    }

    private Set<String> brands() {
        Set<String> brands = new LinkedHashSet<>();
        for (Shop.Sale sale : shop.sales) {
            brands.add(sale.name);
        }
        for (Shop.SearchProduct product : shop.searchProducts) {
            brands.add(product.brand);
        }
        return brands;
    }
}

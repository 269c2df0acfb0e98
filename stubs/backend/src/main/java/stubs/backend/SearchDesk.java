/*
 * Stands in for the shop's search engine behind the backend: autocomplete suggestions, search
 * results, computed from the in-memory shop (its sales and its searchProducts); the sales lists the
 * search screen falls back on are SaleDesk's, and so is a product found that its sale's catalog holds.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class SearchDesk {

    static final Pattern AUTOCOMPLETE = Pattern.compile(".*/2\\.1/salespace/autocomplete/?");
    static final Pattern SEARCH = Pattern.compile(".*/2\\.1/salespace/search/?");

    private final Shop shop;
    private final SaleDesk saleDesk;

    SearchDesk(Shop shop, SaleDesk saleDesk) {
        this.shop = shop;
        this.saleDesk = saleDesk;
    }

    /** Suggestions for the typed term: products, then sales, each section and list cut to the limits asked for. */
    JsonElement autocomplete(JsonObject body) {
        String term = text(body, "searchTerm");
        int sectionLimit = number(body, "sectionLimit");
        int suggestionLimit = number(body, "suggestionLimit");
        LocalDateTime now = now();
        List<String> saleNames = new ArrayList<>();
        for (Shop.Sale sale : shop.sales) {
            if (!closed(sale, now) && matches(term, sale.name, sale.description)) {
                saleNames.add(sale.name);
            }
        }
        List<String> productNames = new ArrayList<>();
        for (Shop.SearchProduct product : shop.searchProducts) {
            Shop.Sale sale = shop.sale(product.saleId);
            if (sale != null && !closed(sale, now) && matches(term, product.title, product.brand)) {
                productNames.add(product.title);
            }
        }
        JsonArray sections = new JsonArray();
        addSection(sections, "Products", productNames, term, suggestionLimit);
        addSection(sections, "Sales", saleNames, term, suggestionLimit);
        while (sectionLimit > 0 && sections.size() > sectionLimit) {
            sections.remove(sections.size() - 1);
        }
        return sections;
    }

    /**
     * The search: sales open now and upcoming whose name, description or products match, the
     * matching products by sale; with no match at all, the sales open today as suggestions. A
     * blank term is refused as the service refuses it.
     */
    JsonObject search(JsonObject body, Shop.Member member, String base) {
        String term = text(body, "searchTerms").trim();
        JsonObject answer = new JsonObject();
        if (term.isEmpty()) {
            answer.addProperty("result", 2);
            answer.addProperty("msgKey", "SEARCH_EMPTY_TERM");
            return answer;
        }
        LocalDateTime now = now();
        Map<Integer, JsonArray> productsBySale = new LinkedHashMap<>();
        for (Shop.SearchProduct product : shop.searchProducts) {
            Shop.Sale sale = shop.sale(product.saleId);
            if (sale != null && open(sale, now) && matches(term, product.title, product.brand)) {
                productsBySale.computeIfAbsent(sale.id, id -> new JsonArray()).add(family(product, member, base));
            }
        }
        JsonArray current = new JsonArray();
        JsonArray upcoming = new JsonArray();
        JsonArray today = new JsonArray();
        for (Shop.Sale sale : shop.sales) {
            boolean found = matches(term, sale.name, sale.description) || productsBySale.containsKey(sale.id);
            if (open(sale, now)) {
                today.add(sale.id);
                if (found) {
                    current.add(sale.id);
                }
            } else if (!closed(sale, now) && found) {
                upcoming.add(sale.id);
            }
        }
        JsonArray products = new JsonArray();
        productsBySale.forEach((saleId, families) -> {
            JsonObject group = new JsonObject();
            group.addProperty("operationId", saleId);
            group.addProperty("operationFullName", shop.sale(saleId).name);
            group.add("productsDetails", families);
            products.add(group);
        });
        JsonObject operations = new JsonObject();
        operations.add("current", current);
        operations.add("upcomming", upcoming);
        JsonObject noResult = new JsonObject();
        noResult.add("today", current.size() + upcoming.size() == 0 ? today : new JsonArray());
        operations.add("noResult", noResult);

        JsonObject data = new JsonObject();
        data.addProperty("searchTerm", term);
        data.addProperty("alternativeSearchTerm", "");
        data.addProperty("activeTab", products.size() > 0 ? 0 : 1);
        data.add("brands", new JsonArray());
        data.add("operations", operations);
        data.add("productsDetails", products);
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        answer.add("datas", data);
        return answer;
    }

    /** A product found: the family of that name in its sale's catalog, as the catalog sends it (sizes, stock), else its own line. */
    private JsonObject family(Shop.SearchProduct product, Shop.Member member, String base) {
        Shop.SaleCatalog catalog = shop.saleCatalog(product.saleId);
        for (Shop.SaleFamily each : catalog == null ? List.<Shop.SaleFamily>of() : Shop.families(catalog.root)) {
            if (each.title.equals(product.title)) {
                return saleDesk.family(each, product.saleId, member, base);
            }
        }
        JsonObject family = new JsonObject();
        family.addProperty("id", product.id);
        family.addProperty("operationId", product.saleId);
        family.addProperty("title", product.title);
        family.addProperty("brandName", product.brand);
        family.addProperty("price", product.price);
        family.addProperty("retailPrice", product.retailPrice);
        family.addProperty("mainPictureUrl", "/media/products/" + product.id + ".png");
        return family;
    }

    private static void addSection(JsonArray sections, String title, List<String> names, String term, int limit) {
        if (names.isEmpty()) {
            return;
        }
        JsonArray suggestions = new JsonArray();
        for (String name : names) {
            if (limit > 0 && suggestions.size() >= limit) {
                break;
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("text", name);
            suggestion.addProperty("displayText", bold(name, term));
            suggestion.addProperty("appendText", "");
            suggestion.addProperty("linkUrl", "");
            suggestion.addProperty("searchHistory", false);
            suggestions.add(suggestion);
        }
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.add("suggestions", suggestions);
        sections.add(section);
    }

    /** The name with the typed part in bold tags, as the app's suggestion rows format them. */
    private static String bold(String name, String term) {
        int at = name.toLowerCase(Locale.ROOT).indexOf(term.toLowerCase(Locale.ROOT).trim());
        if (term.isBlank() || at < 0) {
            return name;
        }
        int end = at + term.trim().length();
        return name.substring(0, at) + "<b>" + name.substring(at, end) + "</b>" + name.substring(end);
    }

    private static boolean matches(String term, String... texts) {
        String wanted = term.toLowerCase(Locale.ROOT).trim();
        if (wanted.isEmpty()) {
            return false;
        }
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static boolean open(Shop.Sale sale, LocalDateTime now) {
        return !now.isBefore(LocalDateTime.parse(sale.beginDate)) && now.isBefore(LocalDateTime.parse(sale.endDate));
    }

    private static boolean closed(Shop.Sale sale, LocalDateTime now) {
        return !now.isBefore(LocalDateTime.parse(sale.endDate));
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC);
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static int number(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsInt() : 0;
    }
}

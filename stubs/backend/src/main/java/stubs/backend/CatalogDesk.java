/*
 * Stands in for the catalog service's catalog content of the new flash-sales flow behind the
 * backend: POST api/catalog/v1/sale/{saleId}/catalogContent[/{catalogId}] with the query's sort,
 * inStock, offset (the page), limit and requestId, and the selected filters as the body
 * ([{id, selectedValues}]). It answers the families of the catalog (the sale's root without a
 * catalog id) that match every selected filter, sorted (0 as seeded, 1 price up, 2 price down),
 * those with a size in stock first and the sold-out ones after them; inStock=false pages through
 * the sold-out ones only. The filters are the families' filter values of the catalog, the selected
 * ones checked; total counts all matching families. Only a sale with a new catalog is served.
 * Also the options (sizes) of a family for the size picker: GET api/catalog/v1/item/{familyId}/options,
 * each with its units left as the quantity one can pick.
 */
package stubs.backend;

import static stubs.backend.Replies.query;
import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CatalogDesk {

    private static final Pattern CONTENT = Pattern.compile(".*/api/catalog/v1/sale/(-?\\d+)/catalogContent(?:/(-?\\d+))?");
    private static final Pattern OPTIONS = Pattern.compile(".*/api/catalog/v1/item/(-?\\d+)/options");
    private static final String[] SORTS = {"Relevance", "Price: low to high", "Price: high to low"};

    private final Shop shop;
    private final Gson gson;

    CatalogDesk(Shop shop, Gson gson) {
        this.shop = shop;
        this.gson = gson;
    }

    /** Answers a catalog content call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher m = OPTIONS.matcher(path);
        if ("GET".equals(method) && m.matches()) {
            Shop.SaleFamily family = shop.saleFamily(Integer.parseInt(m.group(1)));
            if (family == null) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Item not found");
                send(exchange, 404, error);
            } else {
                send(exchange, 200, options(family));
            }
            return true;
        }
        m = CONTENT.matcher(path);
        if (!"POST".equals(method) || !m.matches()) {
            return false;
        }
        int saleId = Integer.parseInt(m.group(1));
        Shop.SaleCatalog catalog = shop.saleCatalog(saleId);
        Shop.SaleUniverse universe = catalog == null ? null
                : m.group(2) == null ? catalog.root : Shop.universe(catalog.root, Integer.parseInt(m.group(2)));
        if (catalog == null || !catalog.newCatalog || universe == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Catalog not found");
            send(exchange, 404, error);
            return true;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Map<String, Set<String>> selected = selected(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        send(exchange, 200, content(saleId, universe, query, selected, base));
        return true;
    }

    private JsonObject content(int saleId, Shop.SaleUniverse universe, Map<String, String> query,
                               Map<String, Set<String>> selected, String base) {
        List<Shop.SaleFamily> all = Shop.families(universe);
        List<Shop.SaleFamily> matching = new ArrayList<>();
        for (Shop.SaleFamily family : all) {
            if (matches(family, selected)) {
                matching.add(family);
            }
        }
        int sort = parse(query.get("sort"), 0);
        if (sort == 1) {
            matching.sort(Comparator.comparingDouble(family -> family.price));
        } else if (sort == 2) {
            matching.sort(Comparator.comparingDouble((Shop.SaleFamily family) -> family.price).reversed());
        }
        List<Shop.SaleFamily> inStock = new ArrayList<>();
        List<Shop.SaleFamily> soldOut = new ArrayList<>();
        for (Shop.SaleFamily family : matching) {
            (stock(family) > 0 ? inStock : soldOut).add(family);
        }
        List<Shop.SaleFamily> listed = new ArrayList<>(soldOut);
        if (!"false".equals(query.get("inStock"))) {
            listed = new ArrayList<>(inStock);
            listed.addAll(soldOut);
        }
        int limit = Math.max(1, parse(query.get("limit"), 50));
        int from = Math.min(listed.size(), Math.max(0, parse(query.get("offset"), 0)) * limit);
        JsonArray items = new JsonArray();
        for (Shop.SaleFamily family : listed.subList(from, Math.min(listed.size(), from + limit))) {
            items.add(item(family, universe, base));
        }
        JsonObject json = new JsonObject();
        json.addProperty("total", matching.size());
        json.add("filters", filters(all, selected));
        String requestId = query.get("requestId");
        json.addProperty("requestId", requestId == null || requestId.isEmpty() ? UUID.randomUUID().toString() : requestId);
        json.add("mentions", new JsonArray());
        JsonArray sorts = new JsonArray();
        for (int id = 0; id < SORTS.length; id++) {
            JsonObject one = new JsonObject();
            one.addProperty("name", SORTS[id]);
            one.addProperty("id", id);
            one.addProperty("selected", id == sort);
            sorts.add(one);
        }
        json.add("sort", sorts);
        json.add("items", items);
        JsonObject inserts = new JsonObject();
        inserts.add("banners", new JsonArray());
        json.add("inserts", inserts);
        return json;
    }

    /** The family's sizes: their units left, a warning when few or none are left, the family's price. */
    static JsonArray options(Shop.SaleFamily family) {
        JsonArray options = new JsonArray();
        for (Shop.SaleProduct product : family.products) {
            JsonObject option = new JsonObject();
            option.addProperty("stockLabel", product.stock == 0 ? "Sold out"
                    : product.stock <= 3 ? "Only " + product.stock + " left" : null);
            option.addProperty("quantity", product.stock);
            option.addProperty("name", product.size);
            JsonObject tooltip = new JsonObject();
            tooltip.addProperty("warning", "");
            tooltip.addProperty("title", "");
            option.add("tooltip", tooltip);
            option.addProperty("id", String.valueOf(product.id));
            option.add("pricing", pricing(family));
            options.add(option);
        }
        return options;
    }

    /** A family matches when, for each selected filter, its value of that filter is one selected. */
    private static boolean matches(Shop.SaleFamily family, Map<String, Set<String>> selected) {
        for (Map.Entry<String, Set<String>> filter : selected.entrySet()) {
            String value = family.filters.get(filter.getKey());
            if (filter.getValue().isEmpty()) {
                continue;
            }
            if (value == null || !filter.getValue().contains(valueId(filter.getKey(), value))) {
                return false;
            }
        }
        return true;
    }

    static String valueId(String filter, String value) {
        return filter + ":" + value;
    }

    static int stock(Shop.SaleFamily family) {
        int units = 0;
        for (Shop.SaleProduct product : family.products) {
            units += product.stock;
        }
        return units;
    }

    /** One filter a filter name of the catalog's families, its values (checked when selected). */
    private static JsonArray filters(List<Shop.SaleFamily> families, Map<String, Set<String>> selected) {
        Map<String, Set<String>> values = new LinkedHashMap<>();
        for (Shop.SaleFamily family : families) {
            for (Map.Entry<String, String> filter : family.filters.entrySet()) {
                values.computeIfAbsent(filter.getKey(), key -> new LinkedHashSet<>()).add(filter.getValue());
            }
        }
        JsonArray filters = new JsonArray();
        for (Map.Entry<String, Set<String>> filter : values.entrySet()) {
            JsonArray props = new JsonArray();
            for (String value : filter.getValue()) {
                JsonObject prop = new JsonObject();
                String id = valueId(filter.getKey(), value);
                prop.addProperty("id", id);
                prop.addProperty("state", selected.getOrDefault(filter.getKey(), Set.of()).contains(id) ? 1 : 0);
                prop.addProperty("title", value);
                props.add(prop);
            }
            JsonObject subFilters = new JsonObject();
            subFilters.add(filter.getKey(), props);
            JsonObject json = new JsonObject();
            json.addProperty("name", filter.getKey().substring(0, 1).toUpperCase() + filter.getKey().substring(1));
            json.add("subFilters", subFilters);
            json.addProperty("id", filter.getKey());
            json.addProperty("type", "checkbox");
            filters.add(json);
        }
        return filters;
    }

    private static JsonObject item(Shop.SaleFamily family, Shop.SaleUniverse universe, String base) {
        JsonObject json = new JsonObject();
        JsonArray medias = new JsonArray();
        JsonObject media = new JsonObject();
        media.addProperty("type", 0);
        media.addProperty("url", base + "/media/products/" + family.id + ".png");
        medias.add(media);
        json.add("medias", medias);
        json.addProperty("catalogId", String.valueOf(universe.id));
        json.addProperty("name", family.title);
        json.addProperty("description", family.description);
        JsonArray filters = new JsonArray();
        family.filters.values().forEach(filters::add);
        json.add("filters", filters);
        json.addProperty("id", String.valueOf(family.id));
        json.addProperty("brand", family.brand);
        json.add("pricing", pricing(family));
        json.addProperty("displayMode", 0);
        return json;
    }

    /** The family's discount on its retail price, in whole percent (0 without one). */
    static long discount(Shop.SaleFamily family) {
        return family.retailPrice > family.price
                ? Math.round(100 * (family.retailPrice - family.price) / family.retailPrice) : 0;
    }

    /** The family's price, its retail price and the discount between them, in euros. */
    static JsonObject pricing(Shop.SaleFamily family) {
        JsonObject pricing = new JsonObject();
        JsonObject price = new JsonObject();
        price.addProperty("postfix", "");
        price.addProperty("value", family.price);
        pricing.add("price", price);
        pricing.addProperty("discount", discount(family));
        JsonObject currency = new JsonObject();
        currency.addProperty("symbol", "€");
        currency.addProperty("code", "EUR");
        pricing.add("currency", currency);
        if (family.retailPrice > family.price) {
            JsonObject retail = new JsonObject();
            retail.addProperty("postfix", "");
            retail.addProperty("value", family.retailPrice);
            pricing.add("retailPrice", retail);
        }
        return pricing;
    }

    /** The selected values by filter id, from the body [{id, selectedValues}]. */
    private static Map<String, Set<String>> selected(String body) {
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        if (body.isBlank()) {
            return selected;
        }
        for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject filter = element.getAsJsonObject();
            Set<String> values = new LinkedHashSet<>();
            if (filter.has("selectedValues")) {
                filter.getAsJsonArray("selectedValues").forEach(value -> values.add(value.getAsString()));
            }
            selected.put(filter.get("id").getAsString(), values);
        }
        return selected;
    }

    private static int parse(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

/*
 * Stands in for the shop's marketplace catalogue services behind the backend: a theme's marketplace
 * home (mkt/catalog/3.1/getthemehome/{theme}/{device}/{site}: the theme's meta and the categories of
 * its universe filter that hold its products), a thematic or merchant catalogue
 * (3.0/mkt/getthemeproducts|getmerchantproducts/{id}/{device}/{site}/{page}/{pageSize}, the query
 * giving the selected filter values as {filterId}={valueId} and the sort as sortby={key}) and a
 * theme's cross-sell (3.0/mkt/getthemecrosssell/{theme}/{site}: the merchants selling in it).
 * Everything is computed from the in-memory Shop's marketplace data (seed key "marketplace": its
 * themes, merchants, products and filters): a catalogue lists the products of the theme or merchant
 * matching every selected filter (any of a filter's values; a price range's two values as its
 * bounds), sorted, one page of them; its filters tell which values still find products. ShopServer
 * hands it each call before its own; it answers these and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MktCatalogDesk {

    static final Pattern PRODUCTS = Pattern.compile(
            ".*/3\\.0/mkt/get(theme|merchant)products/(-?\\d+)/(-?\\d+)/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    static final Pattern HOME = Pattern.compile(".*/mkt/catalog/3\\.1/getthemehome/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    static final Pattern CROSS_SELL = Pattern.compile(".*/3\\.0/mkt/getthemecrosssell/(-?\\d+)/(-?\\d+)");

    /** The sorts a catalogue offers, key and label; the first is the seed's order. */
    private static final String[][] SORTS = {
            {"relevance", "Relevance"},
            {"price_asc", "Price: low to high"},
            {"price_desc", "Price: high to low"},
            {"discount", "Biggest discount"}};
    /** Filter templates: the universe (categories and their subcategories) and the price range. */
    private static final int UNIVERSE = 1;
    private static final int RANGE = 6;
    /** Kinds of cross-sold catalogue, as the app tells them apart: a merchant's, a theme's. */
    private static final int MERCHANT_CATALOG = 1;

    private final Shop shop;
    private final Function<HttpExchange, Shop.Member> signer;

    MktCatalogDesk(Shop shop, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.signer = signer;
    }

    /** Answers a marketplace catalogue call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher products = PRODUCTS.matcher(path);
        Matcher home = HOME.matcher(path);
        Matcher crossSell = CROSS_SELL.matcher(path);
        if (!"GET".equals(method) || !(products.matches() || home.matches() || crossSell.matches())) {
            return false;
        }
        if (signer.apply(exchange) == null) {
            send(exchange, 401, failure(0, "INVALID_SESSION"));
            return true;
        }
        JsonObject answer;
        if (products.matches()) {
            boolean merchant = "merchant".equals(products.group(1));
            JsonObject owner = find(merchant ? "merchants" : "themes", products.group(2));
            String query = exchange.getRequestURI().getRawQuery();
            answer = owner == null ? null : catalog(owner, merchant, selected(query), Replies.query(query).get("sortby"),
                    Integer.parseInt(products.group(5)), Integer.parseInt(products.group(6)), base);
        } else if (home.matches()) {
            JsonObject theme = find("themes", home.group(1));
            answer = theme == null ? null : home(theme, base);
        } else {
            JsonObject theme = find("themes", crossSell.group(1));
            answer = theme == null ? null : crossSell(theme, base);
        }
        if (answer == null) {
            send(exchange, 404, failure(2, "UNKNOWN_CATALOG"));
        } else {
            send(exchange, 200, answer);
        }
        return true;
    }

    /** A theme's marketplace home: its meta (with its universe filter) and the categories holding its products. */
    private JsonObject home(JsonObject theme, String base) {
        List<JsonObject> products = productsOf(theme, false);
        JsonObject universe = universeFilter();
        JsonObject metas = meta(theme, products, base);
        metas.addProperty("filterId", universe == null ? -1 : universe.get("id").getAsInt());
        JsonArray categories = new JsonArray();
        if (universe != null) {
            for (JsonElement each : universe.getAsJsonArray("values")) {
                JsonObject category = each.getAsJsonObject();
                if (products.stream().noneMatch(product -> inUniverse(product, category.get("id").getAsInt()))) {
                    continue;
                }
                JsonArray subCategories = new JsonArray();
                for (JsonElement value : values(category)) {
                    JsonObject sub = value.getAsJsonObject();
                    if (products.stream().anyMatch(product -> has(product, sub.get("id").getAsInt()))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", sub.get("id").getAsInt());
                        row.addProperty("name", sub.get("name").getAsString());
                        row.addProperty("imageUrl", base + "/media/marketplace/categories/" + sub.get("id").getAsInt() + ".png");
                        subCategories.add(row);
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", category.get("id").getAsInt());
                row.addProperty("name", category.get("name").getAsString());
                row.add("subCategories", subCategories);
                categories.add(row);
            }
        }
        JsonObject datas = new JsonObject();
        datas.add("metas", metas);
        datas.add("categories", categories);
        datas.add("blocks", blocks(theme));
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        return answer;
    }

    /**
     * One page of a theme's or merchant's catalogue: the products matching every selected filter,
     * sorted, with the catalogue's meta (counting the matching products), sorts and filters.
     */
    private JsonObject catalog(JsonObject owner, boolean merchant, Map<Integer, List<Integer>> selected,
                               String sortKey, int page, int pageSize, String base) {
        List<JsonObject> all = productsOf(owner, merchant);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject product : all) {
            if (matches(product, selected, -1)) {
                matching.add(product);
            }
        }
        sort(matching, sortKey);
        JsonArray products = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < matching.size() && i < from + pageSize; i++) {
            products.add(family(matching.get(i), base));
        }
        JsonObject metas = meta(owner, all, base);
        metas.addProperty("nbProducts", matching.size());
        if (merchant) {
            metas.addProperty("highLight", text(owner, "highlight"));
            metas.addProperty("aboutUrl", owner.has("aboutPage") ? base + "/legal/" + owner.get("aboutPage").getAsString() : null);
        }
        JsonObject datas = new JsonObject();
        datas.add("products", products);
        datas.add("metas", metas);
        datas.add("sorts", sorts());
        datas.add("filters", filters(all, selected, base));
        datas.add("rankingLegalInfo", null);
        datas.add("blocks", blocks(owner));
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        return answer;
    }

    /** The merchants selling in a theme, as catalogues to cross-sell. */
    private JsonObject crossSell(JsonObject theme, String base) {
        Set<String> merchantIds = new LinkedHashSet<>();
        for (JsonObject product : productsOf(theme, false)) {
            merchantIds.add(product.get("merchantId").getAsString());
        }
        JsonArray datas = new JsonArray();
        for (String id : merchantIds) {
            JsonObject merchant = find("merchants", id);
            if (merchant == null) {
                continue;
            }
            List<JsonObject> products = productsOf(merchant, true);
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(id));
            row.addProperty("type", MERCHANT_CATALOG);
            row.addProperty("pictureUrl", base + "/media/marketplace/merchants/" + id + ".png");
            row.addProperty("name", merchant.get("name").getAsString());
            row.addProperty("description", text(merchant, "highlight"));
            row.addProperty("sectorType", theme.has("sectorType") ? theme.get("sectorType").getAsInt() : 0);
            row.add("merchantNames", names(products, "merchants", "merchantId"));
            row.add("brandNames", brands(products));
            datas.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        return answer;
    }

    /** The meta of a theme's or merchant's catalogue, from its products. */
    private JsonObject meta(JsonObject owner, List<JsonObject> products, String base) {
        String id = owner.get("id").getAsString();
        JsonObject metas = new JsonObject();
        metas.addProperty("id", Integer.parseInt(id));
        metas.addProperty("merchandisingContextId", "mkt-" + id);
        metas.addProperty("coverUrl", base + "/media/marketplace/covers/" + id + ".png");
        metas.addProperty("logoUrl", base + "/media/marketplace/logos/" + id + ".png");
        metas.addProperty("name", owner.get("name").getAsString());
        metas.addProperty("highLight", text(owner, "highlight"));
        metas.addProperty("hasCrossSell", false);
        metas.addProperty("nbProducts", products.size());
        metas.addProperty("sectorType", owner.has("sectorType") ? owner.get("sectorType").getAsInt() : 0);
        metas.add("merchantNames", names(products, "merchants", "merchantId"));
        metas.add("brandNames", brands(products));
        return metas;
    }

    /** The banner and reassurance blocks: the catalogue's highlight and the marketplace's reassurance. */
    private JsonObject blocks(JsonObject owner) {
        JsonObject blocks = new JsonObject();
        blocks.add("welcomePopin", null);
        JsonObject banner = new JsonObject();
        banner.addProperty("title", owner.get("name").getAsString());
        banner.addProperty("content", text(owner, "highlight"));
        blocks.add("headerBanner", banner);
        blocks.add("reassuranceBanner", shop.marketplace.has("reassurance") ? shop.marketplace.get("reassurance") : null);
        blocks.add("promotionalCampaign", owner.has("insert") ? owner.get("insert") : null);
        return blocks;
    }

    private static JsonArray sorts() {
        JsonArray sorts = new JsonArray();
        for (String[] sort : SORTS) {
            JsonObject row = new JsonObject();
            row.addProperty("label", sort[1]);
            row.addProperty("key", sort[0]);
            sorts.add(row);
        }
        return sorts;
    }

    private static void sort(List<JsonObject> products, String key) {
        if ("price_asc".equals(key)) {
            products.sort(Comparator.comparingDouble(product -> product.get("price").getAsDouble()));
        } else if ("price_desc".equals(key)) {
            products.sort(Comparator.comparingDouble((JsonObject product) -> product.get("price").getAsDouble()).reversed());
        } else if ("discount".equals(key)) {
            products.sort(Comparator.comparingDouble((JsonObject product) -> discount(product)).reversed());
        }
    }

    private static double discount(JsonObject product) {
        double retail = retailPrice(product);
        return retail <= 0 ? 0 : 1 - product.get("price").getAsDouble() / retail;
    }

    private static double retailPrice(JsonObject product) {
        return product.has("retailPrice") ? product.get("retailPrice").getAsDouble() : product.get("price").getAsDouble();
    }

    /** Whether a product shows its discount rate: its retail price above its price. */
    static boolean showsDiscountRate(JsonObject product) {
        return retailPrice(product) > product.get("price").getAsDouble();
    }

    /**
     * The seeded filters as the catalogue shows them: a value is enabled while, with the other
     * filters' selections, it still finds products; values that no product of the catalogue has are
     * left out, and a filter left without values too. The price range spans the catalogue's prices.
     */
    private JsonArray filters(List<JsonObject> all, Map<Integer, List<Integer>> selected, String base) {
        JsonArray filters = new JsonArray();
        if (!shop.marketplace.has("filters")) {
            return filters;
        }
        for (JsonElement each : shop.marketplace.getAsJsonArray("filters")) {
            JsonObject seeded = each.getAsJsonObject();
            int id = seeded.get("id").getAsInt();
            int template = seeded.get("template").getAsInt();
            JsonObject filter = new JsonObject();
            filter.addProperty("id", id);
            filter.addProperty("name", seeded.get("name").getAsString());
            filter.addProperty("template", template);
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject product : all) {
                if (matches(product, selected, id)) {
                    others.add(product);
                }
            }
            JsonArray values = new JsonArray();
            if (template == RANGE) {
                if (all.isEmpty()) {
                    continue;
                }
                int interval = seeded.has("interval") ? seeded.get("interval").getAsInt() : 1;
                double min = all.stream().mapToDouble(product -> product.get("price").getAsDouble()).min().getAsDouble();
                double max = all.stream().mapToDouble(product -> product.get("price").getAsDouble()).max().getAsDouble();
                filter.addProperty("minValue", (int) Math.floor(min / interval) * interval);
                filter.addProperty("maxValue", (int) Math.ceil(max / interval) * interval);
                filter.addProperty("interval", interval);
            } else {
                for (JsonElement value : values(seeded)) {
                    JsonObject item = value.getAsJsonObject();
                    int valueId = item.get("id").getAsInt();
                    if (all.stream().noneMatch(product -> holds(product, item))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("id", valueId);
                    row.addProperty("name", item.get("name").getAsString());
                    row.addProperty("index", item.get("name").getAsString().substring(0, 1).toUpperCase());
                    if (item.has("colorUrl")) {
                        row.addProperty("colorUrl", base + item.get("colorUrl").getAsString());
                    }
                    row.addProperty("isEnabled", others.stream().anyMatch(product -> holds(product, item)));
                    JsonArray nested = new JsonArray();
                    for (JsonElement sub : values(item)) {
                        int subId = sub.getAsJsonObject().get("id").getAsInt();
                        if (all.stream().anyMatch(product -> has(product, subId))) {
                            JsonObject subRow = new JsonObject();
                            subRow.addProperty("id", subId);
                            subRow.addProperty("name", sub.getAsJsonObject().get("name").getAsString());
                            subRow.addProperty("isEnabled", others.stream().anyMatch(product -> has(product, subId)));
                            nested.add(subRow);
                        }
                    }
                    row.add("values", nested);
                    values.add(row);
                }
                if (values.isEmpty()) {
                    continue;
                }
            }
            filter.add("values", values);
            filters.add(filter);
        }
        return filters;
    }

    /**
     * Whether a product passes every selected filter but the one left out (-1: none): one of a
     * filter's selected values (a universe's category holds its subcategories), between a price
     * range's two values.
     */
    private boolean matches(JsonObject product, Map<Integer, List<Integer>> selected, int leftOut) {
        for (Map.Entry<Integer, List<Integer>> filter : selected.entrySet()) {
            if (filter.getKey() == leftOut) {
                continue;
            }
            JsonObject seeded = filter(filter.getKey());
            int template = seeded == null ? 0 : seeded.get("template").getAsInt();
            List<Integer> values = filter.getValue();
            if (template == RANGE) {
                double price = product.get("price").getAsDouble();
                int low = values.stream().min(Integer::compare).get();
                int high = values.stream().max(Integer::compare).get();
                if (price < low || (values.size() > 1 && price > high)) {
                    return false;
                }
            } else if (values.stream().noneMatch(value -> template == UNIVERSE ? inUniverse(product, value) : has(product, value))) {
                return false;
            }
        }
        return true;
    }

    /** Whether a product is in a universe value: the value itself, or a category holding the product's subcategory. */
    private boolean inUniverse(JsonObject product, int valueId) {
        if (has(product, valueId)) {
            return true;
        }
        JsonObject universe = universeFilter();
        if (universe == null) {
            return false;
        }
        for (JsonElement each : universe.getAsJsonArray("values")) {
            JsonObject category = each.getAsJsonObject();
            if (category.get("id").getAsInt() == valueId && holds(product, category)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a product has a value or one of the values it groups (a universe's category, a facette's group). */
    private static boolean holds(JsonObject product, JsonObject value) {
        if (has(product, value.get("id").getAsInt())) {
            return true;
        }
        for (JsonElement sub : values(value)) {
            if (has(product, sub.getAsJsonObject().get("id").getAsInt())) {
                return true;
            }
        }
        return false;
    }

    private static boolean has(JsonObject product, int valueId) {
        if (product.has("filterValues")) {
            for (JsonElement value : product.getAsJsonArray("filterValues")) {
                if (value.getAsInt() == valueId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray values(JsonObject filterOrValue) {
        return filterOrValue.has("values") ? filterOrValue.getAsJsonArray("values") : new JsonArray();
    }

    private JsonObject universeFilter() {
        if (shop.marketplace.has("filters")) {
            for (JsonElement each : shop.marketplace.getAsJsonArray("filters")) {
                if (each.getAsJsonObject().get("template").getAsInt() == UNIVERSE) {
                    return each.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject filter(int id) {
        if (shop.marketplace.has("filters")) {
            for (JsonElement each : shop.marketplace.getAsJsonArray("filters")) {
                if (each.getAsJsonObject().get("id").getAsInt() == id) {
                    return each.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A product as the catalogue lists it. */
    private static JsonObject family(JsonObject product, String base) {
        String id = product.get("id").getAsString();
        JsonObject family = new JsonObject();
        family.addProperty("id", id);
        family.addProperty("version", 1);
        family.addProperty("isExpressBuyAvailable", product.has("expressBuy") && product.get("expressBuy").getAsBoolean());
        family.addProperty("description", text(product, "description"));
        family.addProperty("title", product.get("name").getAsString());
        family.addProperty("merchantName", product.has("merchantName") ? product.get("merchantName").getAsString() : null);
        family.addProperty("brandName", text(product, "brand"));
        family.addProperty("price", product.get("price").getAsDouble());
        family.addProperty("retailPrice", retailPrice(product));
        family.addProperty("hasStock", !product.has("stock") || product.get("stock").getAsInt() > 0);
        JsonArray pictures = new JsonArray();
        pictures.add(base + "/media/products/" + id + ".png");
        family.add("pictures", pictures);
        family.addProperty("hasDeee", false);
        family.addProperty("showDiscountRate", showsDiscountRate(product));
        family.addProperty("hasPrivateCopy", false);
        family.addProperty("hasEcoPart", false);
        family.addProperty("trackingProductVariationId", id);
        return family;
    }

    /** The products of a theme or a merchant, in the seed's order, each with its merchant's name. */
    private List<JsonObject> productsOf(JsonObject owner, boolean merchant) {
        String key = merchant ? "merchantId" : "themeId";
        String id = owner.get("id").getAsString();
        List<JsonObject> products = new ArrayList<>();
        if (shop.marketplace.has("products")) {
            for (JsonElement each : shop.marketplace.getAsJsonArray("products")) {
                JsonObject product = each.getAsJsonObject();
                if (product.has(key) && product.get(key).getAsString().equals(id)) {
                    JsonObject listed = product.deepCopy();
                    JsonObject seller = find("merchants", product.get("merchantId").getAsString());
                    listed.addProperty("merchantName", seller == null ? null : seller.get("name").getAsString());
                    products.add(listed);
                }
            }
        }
        return products;
    }

    private JsonArray names(List<JsonObject> products, String list, String key) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject product : products) {
            JsonObject owner = find(list, product.get(key).getAsString());
            if (owner != null) {
                names.add(owner.get("name").getAsString());
            }
        }
        JsonArray array = new JsonArray();
        names.forEach(array::add);
        return array;
    }

    private static JsonArray brands(List<JsonObject> products) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject product : products) {
            if (product.has("brand")) {
                names.add(product.get("brand").getAsString());
            }
        }
        JsonArray array = new JsonArray();
        names.forEach(array::add);
        return array;
    }

    private JsonObject find(String list, String id) {
        if (shop.marketplace.has(list)) {
            for (JsonElement each : shop.marketplace.getAsJsonArray(list)) {
                if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return each.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    /** The query's selected filters ({filterId}={valueId}, a filter's values in their order); sortby is the sort. */
    private static Map<Integer, List<Integer>> selected(String rawQuery) {
        Map<Integer, List<Integer>> selected = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (key.matches("-?\\d+") && value.matches("-?\\d+")) {
                    selected.computeIfAbsent(Integer.parseInt(key), k -> new ArrayList<>()).add(Integer.parseInt(value));
                }
            }
        }
        return selected;
    }

    private static JsonObject failure(int result, String msgKey) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("msgKey", msgKey);
        return answer;
    }
}

/*
 * Stands in for the catalog service of the new flash-sales flow behind the backend: a sale's
 * information (api/catalog/v1/sale/{saleId}) and its catalog tree (.../catalogTree), computed from
 * the in-memory Shop's sales and their catalogs (seed key "saleCatalogs"; only a sale whose catalog
 * is a new catalog is served here, the others go through SaleDesk's legacy calls). A sale's
 * isBrandAlert says whether its brand alert is still offered to the caller (SaleLinksDesk: the sale
 * offers one and the member has not set it). ShopServer hands it each call; it answers these and
 * leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FlashSalesDesk {

    private static final Pattern SALE = Pattern.compile(".*/api/catalog/v1/sale/(-?\\d+)");
    private static final Pattern CATALOG_TREE = Pattern.compile(".*/api/catalog/v1/sale/(-?\\d+)/catalogTree");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private final Shop shop;
    private final Gson gson;
    /** Whether the sale's brand alert is still offered to the caller of the call. */
    private final BiPredicate<HttpExchange, Integer> brandAlert;

    FlashSalesDesk(Shop shop, Gson gson, BiPredicate<HttpExchange, Integer> brandAlert) {
        this.shop = shop;
        this.gson = gson;
        this.brandAlert = brandAlert;
    }

    /** Answers a call of the new flow and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!"GET".equals(method)) {
            return false;
        }
        Matcher m;
        if ((m = SALE.matcher(path)).matches()) {
            answer(exchange, Integer.parseInt(m.group(1)), false);
        } else if ((m = CATALOG_TREE.matcher(path)).matches()) {
            answer(exchange, Integer.parseInt(m.group(1)), true);
        } else {
            return false;
        }
        return true;
    }

    /** A sale the new flow doesn't know (no new catalog) is not found. */
    private void answer(HttpExchange exchange, int saleId, boolean tree) throws IOException {
        Shop.Sale sale = shop.sale(saleId);
        Shop.SaleCatalog catalog = shop.saleCatalog(saleId);
        if (sale == null || catalog == null || !catalog.newCatalog) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Sale " + saleId + " not found");
            send(exchange, 404, error);
        } else {
            send(exchange, 200, tree ? catalogTree(catalog) : sale(sale, catalog, brandAlert.test(exchange, saleId)));
        }
    }

    private static String utc(String localDate) {
        return LocalDateTime.parse(localDate).atOffset(ZoneOffset.UTC).format(DATE);
    }

    private static boolean open(Shop.Sale sale) {
        String now = LocalDateTime.now(ZoneOffset.UTC).toString();
        return sale.beginDate.compareTo(now) <= 0 && sale.endDate.compareTo(now) > 0;
    }

    private JsonObject sale(Shop.Sale sale, Shop.SaleCatalog catalog, boolean brandAlertOffered) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(sale.id));
        json.addProperty("code", sale.code);
        json.addProperty("name", sale.name);
        json.addProperty("description", sale.description);
        json.addProperty("template", catalog.template);
        json.addProperty("sectorId", sale.sector);
        json.addProperty("subSectorId", 0);
        json.addProperty("siteId", 1);
        json.addProperty("businessUnit", sale.businessUnit);
        json.addProperty("beginDate", utc(sale.beginDate));
        json.addProperty("endDate", utc(sale.endDate));
        json.addProperty("isActive", open(sale));
        json.addProperty("isPreopening", false);
        json.addProperty("isDeliveryPassEligible", sale.deliveryPassEligible);
        json.addProperty("isBrandAlert", brandAlertOffered);
        JsonArray brands = new JsonArray();
        for (Shop.SaleFamily family : Shop.families(catalog.root)) {
            if (!brands.contains(new com.google.gson.JsonPrimitive(family.brand))) {
                brands.add(family.brand);
            }
        }
        json.add("brands", brands);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("beginDate", utc(sale.deliveryBegins().toString()));
        delivery.addProperty("endDate", utc(sale.deliveryEnds().toString()));
        json.add("deliveryInfo", delivery);
        return json;
    }

    /** The catalogs under the sale's root, each with its sub catalogs; "all products" opens the root. */
    private static JsonObject catalogTree(Shop.SaleCatalog catalog) {
        JsonArray catalogs = new JsonArray();
        for (Shop.SaleUniverse universe : catalog.root.children) {
            JsonArray subCatalogs = new JsonArray();
            for (Shop.SaleUniverse child : universe.children) {
                JsonObject sub = new JsonObject();
                sub.addProperty("id", String.valueOf(child.id));
                sub.addProperty("name", child.name);
                subCatalogs.add(sub);
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", String.valueOf(universe.id));
            json.addProperty("name", universe.name);
            json.add("subCatalogs", subCatalogs);
            json.addProperty("showViewAll", subCatalogs.size() > 0);
            catalogs.add(json);
        }
        JsonObject tree = new JsonObject();
        tree.addProperty("mainId", String.valueOf(catalog.root.id));
        tree.add("catalogs", catalogs);
        tree.addProperty("showViewAll", true);
        return tree;
    }
}

/*
 * Stands in for the shop's services behind the sales that do not open as a classic catalog (the
 * sale's template): a voucher sale's (rosedeal) products and the stores that take them, a one-page
 * sale's products, a special event's products, stock and filters, the stock of a list of families, the
 * specific terms of an external seller's sale, the legacy product sheet's cross-sell, and the pages
 * an external or minisite sale opens. Answers computed from the in-memory Shop's sales and catalogs
 * (seed keys "sales", "saleCatalogs"); ShopServer hands it each call after SaleDesk.
 */
package stubs.backend;

import static stubs.backend.Replies.failure;
import static stubs.backend.Replies.send;
import static stubs.backend.Replies.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TemplatesDesk {

    private static final Pattern ONE_PAGE = Pattern.compile(".*/2\\.0/salespace/getonepageproducts/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    private static final Pattern ROSEDEAL = Pattern.compile(".*/2\\.0/salespace/getrzdproducts/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    private static final Pattern SPECIAL_EVENT =
            Pattern.compile(".*/2\\.0/salespace/getproductsbyspecialeventuniverse/(-?\\d+)/(-?\\d+)");
    private static final Pattern SPECIAL_EVENT_STOCK = Pattern.compile(".*/2\\.1/stock/getstockbyspecialeventuniverse/(-?\\d+)/(-?\\d+)");
    private static final Pattern FAMILIES_STOCK = Pattern.compile(".*/2\\.1/stock/getstockbyproductfamilies");
    private static final Pattern STORES = Pattern.compile(".*/2\\.0/poiinterest/loadpointofinterestforproduct/(-?\\d+)/(-?\\d+)");
    private static final Pattern ALERT = Pattern.compile(".*/2\\.0/salespace/getalertforoperation/(-?\\d+)/(-?\\d+)");
    private static final Pattern CROSS_SELL =
            Pattern.compile(".*/2\\.1/salespace/getcrosssellproductfamilies/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    private static final Pattern SALE_PAGE = Pattern.compile("/sales/(\\d+)/page");
    private static final Pattern PARTNER_PAGE = Pattern.compile("/sales/(\\d+)/partner/(\\d+)");

    /** A family's stock status: some size left, none left but some held in carts, none at all. */
    private static final int STOCK_OK = 1;
    private static final int STOCK_IN_CART = 2;
    private static final int STOCK_TOO_LATE = 0;

    private final Shop shop;
    private final SaleDesk saleDesk;
    /** The member who signed a request (null when none), as ShopServer checks it. */
    private final Function<HttpExchange, Shop.Member> signer;

    TemplatesDesk(Shop shop, SaleDesk saleDesk, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.saleDesk = saleDesk;
        this.signer = signer;
    }

    /** A page of the shop as the app gets it: a path of this backend made absolute, any other link as it is. */
    static String absolute(String link, String base) {
        return link.startsWith("/") ? base + link : link;
    }

    /** The page a sale's banner sends the app to (its external or minisite page), null for a sale that has none. */
    static JsonElement externalLink(Shop shop, Shop.Sale sale, String base) {
        Shop.SaleCatalog catalog = shop.saleCatalog(sale.id);
        return catalog == null || catalog.externalLink == null
                ? JsonNull.INSTANCE : new JsonPrimitive(absolute(catalog.externalLink, base));
    }

    /** Answers a call of these sales and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher m;
        if ("POST".equals(method) && match(FAMILIES_STOCK, path) != null) {
            send(exchange, 200, familiesStock(exchange));
        } else if (!"GET".equals(method)) {
            return false;
        } else if ((m = match(ONE_PAGE, path)) != null) {
            send(exchange, 200, onePageProducts(Integer.parseInt(m.group(2)), signer.apply(exchange), base));
        } else if ((m = match(ROSEDEAL, path)) != null) {
            send(exchange, 200, rosedealProducts(Integer.parseInt(m.group(2)), signer.apply(exchange), base));
        } else if ((m = match(SPECIAL_EVENT, path)) != null) {
            send(exchange, 200, specialEventProducts(Integer.parseInt(m.group(2)), signer.apply(exchange), base));
        } else if ((m = match(SPECIAL_EVENT_STOCK, path)) != null) {
            send(exchange, 200, specialEventStock(Integer.parseInt(m.group(1)), signer.apply(exchange)));
        } else if ((m = match(STORES, path)) != null) {
            send(exchange, 200, stores(Integer.parseInt(m.group(1))));
        } else if ((m = match(ALERT, path)) != null) {
            send(exchange, 200, alert(Integer.parseInt(m.group(1))));
        } else if ((m = match(CROSS_SELL, path)) != null) {
            send(exchange, 200, crossSell(Integer.parseInt(m.group(1)), signer.apply(exchange), base));
        } else if ((m = match(SALE_PAGE, path)) != null) {
            salePage(exchange, Integer.parseInt(m.group(1)), base);
        } else if ((m = match(PARTNER_PAGE, path)) != null) {
            partnerPage(exchange, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    exchange.getRequestURI().getQuery());
        } else {
            return false;
        }
        return true;
    }

    /** The catalog of an open sale of this template family, or null. */
    private Shop.SaleCatalog openCatalog(int saleId) {
        Shop.Sale sale = shop.sale(saleId);
        return sale == null ? null : shop.saleCatalog(saleId);
    }

    /** A one-page sale's products: each family with its selling points, its picture as the page's media. */
    private JsonObject onePageProducts(int saleId, Shop.Member member, String base) {
        Shop.SaleCatalog catalog = openCatalog(saleId);
        if (catalog == null) {
            return failure("UNKNOWN_OPERATION");
        }
        JsonArray families = new JsonArray();
        for (Shop.SaleFamily family : Shop.families(catalog.root)) {
            JsonObject each = saleDesk.family(family, saleId, member, base);
            JsonArray phrases = new JsonArray();
            family.catchPhrases.forEach(phrases::add);
            each.add("catchPhrases", phrases);
            each.addProperty("highLightTitle", family.title);
            each.addProperty("onepageType", 1);
            each.addProperty("optionType", 0);
            JsonObject media = new JsonObject();
            media.addProperty("url", each.get("mainPictureUrl").getAsString());
            media.addProperty("type", 0);
            media.addProperty("zoomable", true);
            JsonArray medias = new JsonArray();
            medias.add(media);
            each.add("medias", medias);
            each.add("mediaUrls", new JsonObject());
            families.add(each);
        }
        return success(families);
    }

    /** A voucher sale's products: each family with its offer line; the vouchers are sold by the unit. */
    private JsonObject rosedealProducts(int saleId, Shop.Member member, String base) {
        Shop.SaleCatalog catalog = openCatalog(saleId);
        if (catalog == null) {
            return failure("UNKNOWN_OPERATION");
        }
        JsonArray families = new JsonArray();
        for (Shop.SaleFamily family : Shop.families(catalog.root)) {
            JsonObject each = saleDesk.family(family, saleId, member, base);
            if (family.offerPhrase != null) {
                each.addProperty("offerPhrase", family.offerPhrase);
            }
            each.addProperty("discountOfferType", 0);
            each.addProperty("nbSeccable", 1);
            // a voucher used in its stores (typology 2) while the sale runs
            each.addProperty("typology", family.stores.isEmpty() ? 1 : 2);
            each.addProperty("validityTo", shop.sale(saleId).endDate);
            families.add(each);
        }
        return success(families);
    }

    /** A special event's universe: its families and those of its sub-universes. */
    private JsonObject specialEventProducts(int universeId, Shop.Member member, String base) {
        Shop.SaleCatalog catalog = shop.catalogOfUniverse(universeId);
        JsonArray families = new JsonArray();
        if (catalog != null) {
            for (Shop.SaleFamily family : Shop.families(Shop.universe(catalog.root, universeId))) {
                families.add(saleDesk.family(family, catalog.saleId, member, base));
            }
        }
        return success(families);
    }

    private int stockStatus(Shop.SaleFamily family, Shop.Member member) {
        int status = STOCK_TOO_LATE;
        for (Shop.SaleProduct product : family.products) {
            if (product.stock > 0) {
                return STOCK_OK;
            }
            if (member != null && shop.inCart(member.memberId, product.id) > 0) {
                status = STOCK_IN_CART;
            }
        }
        return status;
    }

    private JsonObject specialEventStock(int universeId, Shop.Member member) {
        Shop.SaleCatalog catalog = shop.catalogOfUniverse(universeId);
        JsonObject stock = new JsonObject();
        JsonArray filters = new JsonArray();
        if (catalog != null) {
            for (Shop.SaleFamily family : Shop.families(Shop.universe(catalog.root, universeId))) {
                stock.addProperty(String.valueOf(family.id), stockStatus(family, member));
            }
            for (Shop.SaleFilter filter : catalog.filters) {
                JsonObject each = new JsonObject();
                each.addProperty("id", filter.id);
                each.addProperty("name", filter.name);
                each.addProperty("template", filter.template);
                each.addProperty("isCategoryBase", !filter.categories.isEmpty());
                each.add("items", filterItems(filter.items, stock));
                JsonArray categories = new JsonArray();
                for (Shop.SaleFilterCategory category : filter.categories) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", category.id);
                    row.addProperty("name", category.name);
                    row.add("items", filterItems(category.items, stock));
                    categories.add(row);
                }
                each.add("itemByCategories", categories);
                filters.add(each);
            }
        }
        JsonObject datas = new JsonObject();
        datas.add("filters", filters);
        datas.add("stock", stock);
        return success(datas);
    }

    /** A filter's values that keep some family of the universe (whose stock is given): those families, and whether one is in stock. */
    private static JsonArray filterItems(List<Shop.SaleFilterItem> items, JsonObject stock) {
        JsonArray values = new JsonArray();
        for (Shop.SaleFilterItem item : items) {
            JsonArray families = new JsonArray();
            boolean inStock = false;
            for (int family : item.families) {
                if (stock.has(String.valueOf(family))) {
                    families.add(family);
                    inStock |= stock.get(String.valueOf(family)).getAsInt() == STOCK_OK;
                }
            }
            if (families.size() > 0) {
                JsonObject value = new JsonObject();
                value.addProperty("id", item.id);
                value.addProperty("name", item.name);
                value.add("productFamilies", families);
                value.addProperty("hasStock", inStock);
                values.add(value);
            }
        }
        return values;
    }

    /** The units left of each size of the families asked for (body: families), and those in the member's cart. */
    private JsonObject familiesStock(HttpExchange exchange) throws IOException {
        Shop.Member member = signer.apply(exchange);
        JsonObject body = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject datas = new JsonObject();
        if (body.has("families") && body.get("families").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("families")) {
                Shop.SaleFamily family = shop.saleFamily(id.getAsInt());
                if (family == null) {
                    continue;
                }
                JsonObject sizes = new JsonObject();
                for (Shop.SaleProduct product : family.products) {
                    JsonObject inventory = new JsonObject();
                    inventory.addProperty("stock", product.stock);
                    inventory.addProperty("stockInCart", member == null ? 0 : shop.inCart(member.memberId, product.id));
                    sizes.add(String.valueOf(product.id), inventory);
                }
                datas.add(String.valueOf(family.id), sizes);
            }
        }
        return success(datas);
    }

    /** The stores that take a voucher: those of the family the product (size) belongs to. */
    private JsonObject stores(int productId) {
        for (Shop.SaleCatalog catalog : shop.saleCatalogs) {
            for (Shop.SaleFamily family : Shop.families(catalog.root)) {
                for (Shop.SaleProduct product : family.products) {
                    if (product.id == productId) {
                        JsonArray stores = new JsonArray();
                        family.stores.forEach(stores::add);
                        return success(stores);
                    }
                }
            }
        }
        return failure("UNKNOWN_PRODUCT");
    }

    /** The specific terms of a sale sold by another seller; an empty text for a sale that has none. */
    private JsonObject alert(int saleId) {
        Shop.SaleCatalog catalog = openCatalog(saleId);
        if (catalog == null) {
            return failure("UNKNOWN_OPERATION");
        }
        return success(new JsonPrimitive(catalog.alert == null ? "" : catalog.alert));
    }

    /** The product sheet's cross-sell: the other families of its sale that are still in stock. */
    private JsonObject crossSell(int familyId, Shop.Member member, String base) {
        Shop.SaleCatalog catalog = shop.catalogOfFamily(familyId);
        if (catalog == null) {
            return failure("UNKNOWN_PRODUCT_FAMILY");
        }
        JsonArray families = new JsonArray();
        for (Shop.SaleFamily family : Shop.families(catalog.root)) {
            if (family.id != familyId && stockStatus(family, null) == STOCK_OK) {
                families.add(saleDesk.family(family, catalog.saleId, member, base));
            }
        }
        JsonObject datas = new JsonObject();
        if (families.size() > 0) {
            Shop.Sale sale = shop.sale(catalog.saleId);
            JsonObject pf = new JsonObject();
            pf.addProperty("name", "More from " + (sale == null ? catalog.root.name : sale.name));
            pf.add("productFamilies", families);
            datas.add("pf", pf);
        }
        return success(datas);
    }

    /** The page an external or minisite sale opens: the sale's name and description. */
    private void salePage(HttpExchange exchange, int saleId, String base) throws IOException {
        Shop.Sale sale = shop.sale(saleId);
        Shop.SaleCatalog catalog = shop.saleCatalog(saleId);
        if (sale == null || catalog == null || catalog.externalLink == null) {
            html(exchange, 404, "<h1>Not found</h1>");
            return;
        }
        html(exchange, 200, "<h1>" + sale.name + "</h1><p>" + sale.description + "</p>");
    }

    /** An external seller's page for one of its products, for the member the link names. */
    private void partnerPage(HttpExchange exchange, int saleId, int productId, String query) throws IOException {
        Shop.Sale sale = shop.sale(saleId);
        Shop.SaleFamily family = null;
        for (Shop.SaleCatalog catalog : shop.saleCatalogs) {
            for (Shop.SaleFamily each : Shop.families(catalog.root)) {
                for (Shop.SaleProduct product : each.products) {
                    if (product.id == productId && catalog.saleId == saleId) {
                        family = each;
                    }
                }
            }
        }
        if (sale == null || family == null) {
            html(exchange, 404, "<h1>Not found</h1>");
            return;
        }
        html(exchange, 200, "<h1>" + family.brand + "</h1><p>" + family.title + "</p><p>" + (query == null ? "" : query) + "</p>");
    }

    private static void html(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }


    private static Matcher match(Pattern pattern, String path) {
        Matcher m = pattern.matcher(path);
        return m.matches() ? m : null;
    }
}

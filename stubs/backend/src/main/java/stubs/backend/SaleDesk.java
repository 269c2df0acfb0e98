/*
 * Stands in for the shop's sale services behind the backend (the operations list, entering a sale,
 * its catalog tree, products, sizes and stock, and adding a size to the member's cart): answers
 * computed from the in-memory Shop's sales and their catalogs (seed key "saleCatalogs"). ShopServer
 * hands it each call first; it answers the sale calls and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.failure;
import static stubs.backend.Replies.send;
import static stubs.backend.Replies.success;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SaleDesk {

    private static final Pattern OPERATIONS = Pattern.compile(".*/2\\.1/operation/getoperations/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    private static final Pattern CUSTOM_OPERATIONS = Pattern.compile(".*/2\\.6/operation/getcustomoperations/(-?\\d+)/(-?\\d+)");
    private static final Pattern ENTER = Pattern.compile(".*/2\\.1/operation/enteroperation/(-?\\d+)");
    private static final Pattern OPERATION = Pattern.compile(".*/2\\.0/salespace/getoperation/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    private static final Pattern UNIVERSES = Pattern.compile(".*/2\\.0/salespace/getuniverses/(-?\\d+)/(-?\\d+)/(-?\\d+)");
    private static final Pattern PRODUCTS =
            Pattern.compile(".*/2\\.0/salespace/(getproductsbyuniverse|getremainingproducts)/(-?\\d+)/(-?\\d+)(/[^/]*)?");
    private static final Pattern UNIVERSE_STOCK = Pattern.compile(".*/2\\.2/stock/getstockbyuniverse(fromviewall)?/(-?\\d+)/(-?\\d+)");
    private static final Pattern FAMILY_STOCK = Pattern.compile(".*/2\\.1/stock/getstockbyproductfamily/(-?\\d+)");
    private static final Pattern PRODUCT_STOCK = Pattern.compile(".*/2\\.1/stock/getstockbyproduct/(-?\\d+)");
    private static final Pattern ADD_PRODUCT = Pattern.compile(".*/2\\.1/basket/addproduct");

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Stock statuses of a family in a universe's stock: some size left, all sold. */
    private static final int STOCK_OK = 1;
    private static final int STOCK_TOO_LATE = 0;

    private final Shop shop;
    private final Gson gson;
    /** The member who signed a request (null when none), as ShopServer checks it. */
    private final Function<HttpExchange, Shop.Member> signer;
    /** The member's cart's details (the datas of 2.1/basket/getcartdetails), as ShopServer builds them. */
    private final Function<Shop.Member, JsonObject> cartDetails;

    SaleDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer, Function<Shop.Member, JsonObject> cartDetails) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
        this.cartDetails = cartDetails;
    }

    /** Answers a sale call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        if ("POST".equals(method) && match(ADD_PRODUCT, path) != null) {
            addProduct(exchange);
        } else if (!"GET".equals(method)) {
            return false;
        } else if (match(OPERATIONS, path) != null || match(CUSTOM_OPERATIONS, path) != null) {
            send(exchange, 200, operations(match(CUSTOM_OPERATIONS, path) != null));
        } else if ((m = match(ENTER, path)) != null) {
            send(exchange, 200, enter(Integer.parseInt(m.group(1))));
        } else if ((m = match(OPERATION, path)) != null) {
            send(exchange, 200, operationInfo(Integer.parseInt(m.group(2))));
        } else if ((m = match(UNIVERSES, path)) != null) {
            send(exchange, 200, universes(Integer.parseInt(m.group(2))));
        } else if ((m = match(PRODUCTS, path)) != null) {
            send(exchange, 200, products(Integer.parseInt(m.group(3)), signer.apply(exchange),
                    "http://" + exchange.getRequestHeaders().getFirst("Host")));
        } else if ((m = match(UNIVERSE_STOCK, path)) != null) {
            send(exchange, 200, universeStock(Integer.parseInt(m.group(2))));
        } else if ((m = match(FAMILY_STOCK, path)) != null) {
            send(exchange, 200, familyStock(Integer.parseInt(m.group(1)), signer.apply(exchange)));
        } else if ((m = match(PRODUCT_STOCK, path)) != null) {
            send(exchange, 200, productStock(Integer.parseInt(m.group(1)), signer.apply(exchange)));
        } else {
            return false;
        }
        return true;
    }

    private static boolean open(Shop.Sale sale) {
        String now = LocalDateTime.now(ZoneOffset.UTC).toString();
        return sale.beginDate.compareTo(now) <= 0 && sale.endDate.compareTo(now) > 0;
    }

    /** A sale as the operations lists send it: a banner that navigates, new catalog or not, current while open. */
    JsonObject operation(Shop.Sale sale) {
        Shop.SaleCatalog catalog = shop.saleCatalog(sale.id);
        JsonObject operation = new JsonObject();
        operation.addProperty("id", sale.id);
        operation.addProperty("siteId", 1);
        operation.addProperty("operationCode", sale.code);
        operation.addProperty("fullName", sale.name);
        operation.addProperty("description", sale.description);
        operation.addProperty("beginDate", sale.beginDate);
        operation.addProperty("endDate", sale.endDate);
        operation.addProperty("category", sale.sector);
        operation.add("mediaUrls", new JsonObject());
        operation.addProperty("dynamicBanner", true);
        operation.addProperty("manualBanner", false);
        operation.addProperty("isCurrent", open(sale));
        operation.addProperty("isNewCatalog", catalog != null && catalog.newCatalog);
        return operation;
    }

    /** The sales that have a catalog; the custom list holds none (the shop has no custom sales). */
    private JsonObject operations(boolean custom) {
        JsonArray operations = new JsonArray();
        if (!custom) {
            for (Shop.Sale sale : shop.sales) {
                if (shop.saleCatalog(sale.id) != null) {
                    operations.add(operation(sale));
                }
            }
        }
        JsonObject datas = new JsonObject();
        datas.add("operations", operations);
        return success(datas);
    }

    /** Entering a sale: its detail (template, sector) while it is open; result 2 once it is closed or unknown. */
    private JsonObject enter(int saleId) {
        Shop.Sale sale = shop.sale(saleId);
        Shop.SaleCatalog catalog = shop.saleCatalog(saleId);
        JsonObject detail = new JsonObject();
        JsonObject msgKeys = new JsonObject();
        detail.add("msgKeys", msgKeys);
        if (sale == null || catalog == null || !open(sale)) {
            msgKeys.addProperty("2", "");
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 2);
            answer.addProperty("msgKey", "OPERATION_CLOSED");
            answer.add("datas", detail);
            return answer;
        }
        detail.addProperty("template", catalog.template);
        detail.addProperty("isFilter", true);
        detail.addProperty("saleSector", sale.sector);
        detail.addProperty("businessUnit", sale.businessUnit);
        delivery(detail, sale);
        SaleLinksDesk.newsletter(shop, saleId, detail);
        return success(detail);
    }

    /** A sale's delivery range (Sale.deliveryBegins/deliveryEnds) as a legacy detail gives it, shown to the member. */
    static void delivery(JsonObject detail, Shop.Sale sale) {
        detail.addProperty("showMemberDeliveryDate", true);
        detail.addProperty("beginDelivery", sale.deliveryBegins().format(DATE));
        detail.addProperty("endDelivery", sale.deliveryEnds().format(DATE));
    }

    private JsonObject operationInfo(int saleId) {
        Shop.Sale sale = shop.sale(saleId);
        if (sale == null) {
            return failure("UNKNOWN_OPERATION");
        }
        JsonObject info = new JsonObject();
        info.addProperty("operationId", sale.id);
        info.addProperty("operationCode", sale.code);
        info.addProperty("name", sale.name);
        info.addProperty("beginDate", sale.beginDate);
        info.addProperty("endDate", sale.endDate);
        info.addProperty("operationSectorID", sale.sector);
        // how the shop shows its sales: discounts from 10 to 70 %, retail prices, no zero prices
        JsonObject settings = new JsonObject();
        settings.addProperty("showZeroPrices", false);
        settings.addProperty("showRecommendations", false);
        settings.addProperty("isDeliveryPassEligible", sale.deliveryPassEligible);
        settings.addProperty("showDiscounts", true);
        settings.addProperty("isColorFilterDisplayed", true);
        JsonArray range = new JsonArray();
        range.add(0);
        range.add(10);
        range.add(70);
        settings.add("discountDisplayRange", range);
        settings.addProperty("isRetailPriceLinkedToDiscount", false);
        settings.addProperty("showRetailPrice", true);
        settings.addProperty("isAutoRankingActivated", false);
        settings.addProperty("isShippingDisplayed", true);
        settings.addProperty("isAutoCrossSellActivated", false);
        if (sale.quantityHidden) {
            JsonObject vbi = new JsonObject();
            vbi.addProperty("isQuantitySelectionHidden", true);
            settings.add("vbi", vbi);
        }
        info.add("settings", settings);
        info.add("brands", brands(shop.saleCatalog(saleId)));
        info.addProperty("description", sale.description);
        return success(info);
    }

    private static JsonArray brands(Shop.SaleCatalog catalog) {
        JsonArray brands = new JsonArray();
        if (catalog != null) {
            for (Shop.SaleFamily family : Shop.families(catalog.root)) {
                if (!brands.contains(new com.google.gson.JsonPrimitive(family.brand))) {
                    brands.add(family.brand);
                }
            }
        }
        return brands;
    }

    private JsonObject universe(Shop.SaleUniverse universe, int saleId, int parentId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("universeId", universe.id);
        answer.addProperty("siteId", 1);
        answer.addProperty("name", universe.name);
        answer.addProperty("operationId", saleId);
        answer.addProperty("parentUniverseId", parentId);
        JsonArray children = new JsonArray();
        for (Shop.SaleUniverse child : universe.children) {
            children.add(universe(child, saleId, universe.id));
        }
        answer.add("subUniverses", children);
        return answer;
    }

    private JsonObject universes(int saleId) {
        Shop.SaleCatalog catalog = shop.saleCatalog(saleId);
        if (catalog == null) {
            JsonObject answer = success(null);
            answer.remove("datas");
            return answer;
        }
        return success(universe(catalog.root, saleId, 0));
    }

    /** A family with its sizes, each size's units left and the units this member holds in his cart. */
    JsonObject family(Shop.SaleFamily family, int saleId, Shop.Member member, String base) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", family.id);
        answer.addProperty("siteId", 1);
        answer.addProperty("operationId", saleId);
        answer.addProperty("title", family.title);
        answer.addProperty("brandName", family.brand);
        answer.addProperty("longDescription", family.description);
        answer.addProperty("price", family.price);
        answer.addProperty("retailPrice", family.retailPrice);
        answer.addProperty("hasReferencePrice", family.retailPrice > family.price);
        answer.addProperty("isUnique", family.products.size() == 1);
        answer.addProperty("isCartUpdatable", true);
        // one picture of the family, in the sizes the screens ask for
        String picture = base + "/media/products/" + family.id + ".png";
        answer.addProperty("mainPictureUrl", picture);
        JsonObject urls = new JsonObject();
        urls.addProperty("miniatureUrl", picture);
        urls.addProperty("mediumUrl", picture);
        urls.addProperty("largeUrl", picture);
        JsonObject media = new JsonObject();
        media.add("mediaUrls", urls);
        JsonArray pictures = new JsonArray();
        pictures.add(media);
        answer.add("pictures", pictures);
        if (family.video != null) {
            JsonObject videos = new JsonObject();
            videos.addProperty("headerVideo", base + family.video);
            answer.add("videos", videos);
        }
        answer.add("warnings", new JsonObject());
        answer.addProperty("stockStatus", stockStatus(family));
        JsonArray products = new JsonArray();
        for (Shop.SaleProduct product : family.products) {
            JsonObject each = new JsonObject();
            each.addProperty("id", product.id);
            each.addProperty("name", product.size);
            each.addProperty("designation", family.title);
            each.addProperty("price", family.price);
            each.addProperty("retailPrice", family.retailPrice);
            each.addProperty("maxInCart", 5);
            each.addProperty("productFamilyId", family.id);
            each.addProperty("stock", product.stock);
            each.addProperty("stockInCart", member == null ? 0 : shop.inCart(member.memberId, product.id));
            each.add("paymentProductInfo", LegacyPipeDesk.multiPayment(shop.payment, family.price)); // legacypipe: instalments
            if (product.externalDestinationURL != null) { // saletemplates: an external seller's page
                each.addProperty("externalDestinationURL", TemplatesDesk.absolute(product.externalDestinationURL, base));
            }
            products.add(each);
        }
        answer.add("products", products);
        return answer;
    }

    private static int stockStatus(Shop.SaleFamily family) {
        for (Shop.SaleProduct product : family.products) {
            if (product.stock > 0) {
                return STOCK_OK;
            }
        }
        return STOCK_TOO_LATE;
    }

    private JsonObject products(int universeId, Shop.Member member, String base) {
        Shop.SaleCatalog catalog = shop.catalogOfUniverse(universeId);
        JsonArray families = new JsonArray();
        if (catalog != null) {
            for (Shop.SaleFamily family : Shop.families(Shop.universe(catalog.root, universeId))) {
                families.add(family(family, catalog.saleId, member, base));
            }
        }
        return success(families);
    }

    private JsonObject universeStock(int universeId) {
        Shop.SaleCatalog catalog = shop.catalogOfUniverse(universeId);
        JsonObject stock = new JsonObject();
        List<Shop.SaleFamily> families = catalog == null ? List.of() : Shop.families(Shop.universe(catalog.root, universeId));
        for (Shop.SaleFamily family : families) {
            stock.addProperty(String.valueOf(family.id), stockStatus(family));
        }
        JsonObject datas = new JsonObject();
        datas.add("filter", filters(families));
        datas.add("stock", stock);
        return success(datas);
    }

    /**
     * The universe's filters from its families' filter values (seed "filters"): one filter a name, one item a
     * value, listing the families that have it (the catalog keeps those of the values chosen), in stock when one is.
     */
    private static JsonArray filters(List<Shop.SaleFamily> families) {
        Map<String, Map<String, JsonObject>> byName = new LinkedHashMap<>();
        for (Shop.SaleFamily family : families) {
            for (Map.Entry<String, String> value : family.filters.entrySet()) {
                JsonObject item = byName.computeIfAbsent(value.getKey(), name -> new LinkedHashMap<>())
                        .computeIfAbsent(value.getValue(), id -> {
                            JsonObject each = new JsonObject();
                            each.addProperty("id", id);
                            each.addProperty("name", id);
                            each.addProperty("hasStock", false);
                            each.add("productFamilies", new JsonArray());
                            return each;
                        });
                JsonObject listed = new JsonObject();
                listed.addProperty("id", family.id);
                item.getAsJsonArray("productFamilies").add(listed);
                item.addProperty("hasStock", item.get("hasStock").getAsBoolean() || stockStatus(family) == STOCK_OK);
            }
        }
        JsonArray filters = new JsonArray();
        byName.forEach((name, values) -> {
            JsonArray items = new JsonArray();
            values.values().forEach(items::add);
            JsonObject categories = new JsonObject();
            categories.add(name, items);
            JsonObject filter = new JsonObject();
            filter.addProperty("id", name);
            filter.addProperty("name", name);
            filter.add("itemByCategories", categories);
            filters.add(filter);
        });
        return filters;
    }

    private JsonObject inventory(Shop.SaleProduct product, Shop.Member member) {
        JsonObject inventory = new JsonObject();
        inventory.addProperty("stock", product.stock);
        inventory.addProperty("stockInCart", member == null ? 0 : shop.inCart(member.memberId, product.id));
        return inventory;
    }

    private JsonObject familyStock(int familyId, Shop.Member member) {
        Shop.SaleFamily family = shop.saleFamily(familyId);
        if (family == null) {
            return failure("UNKNOWN_PRODUCT_FAMILY");
        }
        JsonObject datas = new JsonObject();
        for (Shop.SaleProduct product : family.products) {
            datas.add(String.valueOf(product.id), inventory(product, member));
        }
        return success(datas);
    }

    private JsonObject productStock(int productId, Shop.Member member) {
        for (Shop.SaleCatalog catalog : shop.saleCatalogs) {
            for (Shop.SaleFamily family : Shop.families(catalog.root)) {
                for (Shop.SaleProduct product : family.products) {
                    if (product.id == productId) {
                        return success(inventory(product, member));
                    }
                }
            }
        }
        return failure("UNKNOWN_PRODUCT");
    }

    /**
     * A size into the signed-in member's cart (body: productId, familyId, quantity): the cart's details
     * as the cart screen reads them; result 2 (PRODUCT_SOLD_OUT) when fewer units are left, 401 without a session.
     */
    private void addProduct(HttpExchange exchange) throws IOException {
        Shop.Member member = signer.apply(exchange);
        JsonObject body = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (member == null) {
            JsonObject error = failure("INVALID_SESSION");
            error.addProperty("result", 0);
            send(exchange, 401, error);
            return;
        }
        Shop.CartItem line = shop.addToSaleCart(member, body.get("familyId").getAsInt(),
                body.get("productId").getAsInt(), body.get("quantity").getAsInt());
        if (line == null) {
            send(exchange, 200, failure("PRODUCT_SOLD_OUT"));
            return;
        }
        JsonObject datas = new JsonObject();
        datas.add("cartDetails", cartDetails.apply(member));
        datas.add("reopenableOrders", new JsonArray());
        send(exchange, 200, success(datas));
    }

    private static Matcher match(Pattern pattern, String path) {
        Matcher m = pattern.matcher(path);
        return m.matches() ? m : null;
    }
}

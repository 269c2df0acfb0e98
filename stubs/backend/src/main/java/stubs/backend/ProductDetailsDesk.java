/*
 * Stands in for the catalog service's product details of the new flash-sales flow behind the
 * backend: GET api/catalog/v1/item/{familyId}. It answers the family of the seeded sale catalogs:
 * its name, brand, description, picture and price, its sizes as the options to choose from (units
 * left as the quantity, as the size picker's options give them) and the families of its catalog as
 * the other products, in the catalog's order. An unknown family is a 404.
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
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProductDetailsDesk {

    private static final Pattern ITEM = Pattern.compile(".*/api/catalog/v1/item/(-?\\d+)");

    private final Shop shop;
    private final Gson gson;

    ProductDetailsDesk(Shop shop, Gson gson) {
        this.shop = shop;
        this.gson = gson;
    }

    /** Answers a product details call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher m = ITEM.matcher(path);
        if (!"GET".equals(method) || !m.matches()) {
            return false;
        }
        int familyId = Integer.parseInt(m.group(1));
        Shop.SaleCatalog catalog = shop.catalogOfFamily(familyId);
        Shop.SaleUniverse universe = catalog == null ? null : universeOf(catalog.root, familyId);
        if (universe == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Item not found");
            send(exchange, 404, error);
            return true;
        }
        Shop.SaleFamily family = shop.saleFamily(familyId);
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(family.id));
        json.addProperty("name", family.title);
        json.addProperty("brand", family.brand);
        json.addProperty("description", family.description);
        json.addProperty("catalogId", String.valueOf(universe.id));
        json.addProperty("displayMode", 0);
        JsonArray filters = new JsonArray();
        family.filters.values().forEach(filters::add);
        json.add("filters", filters);
        JsonArray medias = new JsonArray();
        JsonObject media = new JsonObject();
        media.addProperty("type", 0);
        media.addProperty("url", picture(base, family));
        medias.add(media);
        json.add("medias", medias);
        JsonObject pricing = CatalogDesk.pricing(family);
        if (!family.installments.isEmpty()) {
            pricing.add("payment", payment(family));
        }
        json.add("pricing", pricing);
        JsonObject selection = new JsonObject();
        selection.addProperty("type", 0);
        selection.add("options", CatalogDesk.options(family));
        json.add("selection", selection);
        JsonArray others = new JsonArray();
        for (Shop.SaleFamily other : universe.families) {
            JsonObject product = new JsonObject();
            product.addProperty("itemId", String.valueOf(other.id));
            product.addProperty("mediaUrl", picture(base, other));
            product.addProperty("title", other.title);
            product.add("pricing", CatalogDesk.pricing(other));
            others.add(product);
        }
        json.add("otherProducts", others);
        json.add("properties", new JsonArray());
        json.add("seller", new JsonObject());
        send(exchange, 200, json);
        return true;
    }

    /**
     * Paying the family's price in instalments: for each number of months the seed gives, the
     * monthly payments (the price split in cents, the first taking what is left over) and their
     * total, without fees.
     */
    private static JsonObject payment(Shop.SaleFamily family) {
        long cents = Math.round(family.price * 100);
        JsonArray installments = new JsonArray();
        StringBuilder counts = new StringBuilder();
        for (int count : family.installments) {
            JsonArray payments = new JsonArray();
            for (int month = 0; month < count; month++) {
                long share = cents / count + (month == 0 ? cents % count : 0);
                JsonObject payment = new JsonObject();
                payment.addProperty("name", month == 0 ? "Today" : "In " + (30 * month) + " days");
                payment.addProperty("value", euros(share));
                payments.add(payment);
            }
            JsonObject total = new JsonObject();
            total.addProperty("name", "Total");
            total.addProperty("value", euros(cents));
            JsonObject installment = new JsonObject();
            installment.addProperty("name", count + "x");
            installment.addProperty("label", "Pay in <b>" + count + " instalments</b> of " + euros(cents / count));
            installment.addProperty("costText", "No fees");
            installment.add("total", total);
            installment.add("payment", payments);
            installment.addProperty("mensualityCount", count);
            installments.add(installment);
            counts.append(counts.length() == 0 ? "" : " or ").append(count);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("title", "Pay in instalments");
        payment.addProperty("label", "Pay in " + counts + " instalments");
        payment.addProperty("legalText", "Subject to acceptance by the lender.");
        payment.addProperty("brandText", "Vex Pay");
        payment.addProperty("cartText", "Choose the instalments at checkout.");
        payment.add("installments", installments);
        payment.addProperty("providerName", "Vex Pay");
        return payment;
    }

    private static String euros(long cents) {
        return String.format(Locale.FRANCE, "%d,%02d €", cents / 100, cents % 100);
    }

    /** The universe of the tree that lists this family itself, or null. */
    static Shop.SaleUniverse universeOf(Shop.SaleUniverse universe, int familyId) {
        for (Shop.SaleFamily family : universe.families) {
            if (family.id == familyId) {
                return universe;
            }
        }
        for (Shop.SaleUniverse child : universe.children) {
            Shop.SaleUniverse found = universeOf(child, familyId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String picture(String base, Shop.SaleFamily family) {
        return base + "/media/products/" + family.id + ".png";
    }
}

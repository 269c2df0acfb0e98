/*
 * Stands in for the new order pipe's pickup point choice behind the backend
 * (PUT api/orderpiper/checkout/pickup-point, body {"pickupPointId": ...}): the signed member's cart is
 * to be delivered to that point of the seed's deliveryPickupPoints, held in Shop.chosenPickupPoints
 * for the checkout to read. A point that can't take the cart's parcel (more units than its maxUnits)
 * or that the shop does not have is refused (422) and the member's earlier choice stays.
 * ShopServer hands it each call first; it answers this call and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.regex.Pattern;

final class PickupPointDesk {

    private static final Pattern CHOOSE = Pattern.compile(".*/orderpiper/checkout/pickup-point$");

    private final Shop shop;
    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    PickupPointDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers the pickup point choice and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!("PUT".equals(method) && CHOOSE.matcher(path).matches())) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, error("INVALID_SESSION"));
            return true;
        }
        JsonObject body = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String id = body.has("pickupPointId") ? body.get("pickupPointId").getAsString() : "";
        Shop.DeliveryPickupPoint point = null;
        for (Shop.DeliveryPickupPoint each : shop.deliveryPickupPoints) {
            if (each.id.equals(id)) {
                point = each;
            }
        }
        if (point == null) {
            send(exchange, 422, error("PICKUP_POINT_NOT_FOUND"));
            return true;
        }
        int units = Shop.MemberCart.units(shop.cart(member.memberId).items(false));
        if (point.maxUnits != null && units > point.maxUnits) {
            send(exchange, 422, error("PICKUP_POINT_NOT_AVAILABLE"));
            return true;
        }
        shop.chosenPickupPoints.put(member.memberId, point);
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
        return true;
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        return error;
    }
}

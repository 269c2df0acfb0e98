/*
 * Stands in for the shop's returns services behind the backend (postsales/v1/returns/...: whether
 * an order can be returned in the app, its returnable items, the return reasons, the address book,
 * the label attribution, the pickup points near an address, the declaration and its label PDF):
 * answers computed from the in-memory Shop (the members' orders with their delivery date and
 * "returnDays", "returnMode", seed keys "returnReasons" and "pickupPoints"). ShopServer hands it
 * each call; it answers the returns calls and leaves the rest. Declared returns stay in the shop
 * (Shop.returnDeclarations) and the next calls read them: the items already returned are no longer
 * returnable, the order has its declaration and its label. The revamped flow's calls (api/ares/...:
 * the order's flow step, its return possibilities and fee; declarationV2) read the same order and
 * declarations.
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
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ReturnsDesk {

    private static final Pattern ORDER_CALL =
            Pattern.compile(".*/postsales/v1/returns/(\\d+)/(order|productReturnReasons|hasDeclaration|declaration"
                    + "|hasReturnDocument|getReturnDocument|getLabelAttribution|isAutomatedReturnAvailable)");
    private static final Pattern ADDRESS_BOOK = Pattern.compile(".*/postsales/v1/returns/addressbook");
    private static final Pattern PICKUP_POINTS = Pattern.compile(".*/postsales/v1/returns/pickupPoint");
    private static final Pattern HOURS = Pattern.compile("(\\w{3})(?:-(\\w{3}))? (\\d\\d:\\d\\d)-(\\d\\d:\\d\\d)");
    private static final Pattern ARES_CALL =
            Pattern.compile(".*/api/ares/v\\d/(returnFlowAvailable|returnPossibilities|return-fee)/(\\d+)");
    private static final Pattern DECLARATION_V2 = Pattern.compile(".*/postsales/v1/returns/(\\d+)/declarationV2");
    /** The app reads the last demand's date with this pattern (OrderReturnMapper). */
    private static final DateTimeFormatter DEMAND_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private final Shop shop;
    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    ReturnsDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers a returns call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher aresCall = ARES_CALL.matcher(path);
        Matcher declarationV2 = DECLARATION_V2.matcher(path);
        if (aresCall.matches() || declarationV2.matches() && "POST".equals(method)) {
            revamp(exchange, aresCall.matches() ? aresCall.group(1) : "declarationV2",
                    Long.parseLong(aresCall.matches() ? aresCall.group(2) : declarationV2.group(1)));
            return true;
        }
        Matcher orderCall = ORDER_CALL.matcher(path);
        boolean addressBook = ADDRESS_BOOK.matcher(path).matches();
        boolean pickupPoints = PICKUP_POINTS.matcher(path).matches();
        if (!orderCall.matches() && !addressBook && !pickupPoints) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, error("UNAUTHORIZED"));
        } else if (addressBook) {
            send(exchange, 200, addressBook(member));
        } else if (pickupPoints) {
            send(exchange, 200, pickupPoints(body(exchange)));
        } else {
            Shop.Order order = order(member, Long.parseLong(orderCall.group(1)));
            String call = orderCall.group(2);
            if (order == null) {
                send(exchange, 404, error("UNKNOWN_ORDER"));
            } else if ("order".equals(call)) {
                send(exchange, 200, returnOrder(order));
            } else if ("productReturnReasons".equals(call)) {
                send(exchange, 200, gson.toJsonTree(shop.returnReasons));
            } else if ("isAutomatedReturnAvailable".equals(call)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("isEligibleToReturn", withinLimit(order) && hasReturnableItem(order));
                send(exchange, 200, answer);
            } else if ("hasDeclaration".equals(call)) {
                Shop.ReturnDeclaration last = lastDeclaration(order);
                JsonObject answer = new JsonObject();
                answer.addProperty("hasDeclaration", last != null);
                answer.addProperty("declarationId", last != null ? last.declarationId : 0);
                send(exchange, 200, answer);
            } else if ("hasReturnDocument".equals(call)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("hasReturnDocument", lastDeclaration(order) != null);
                send(exchange, 200, answer);
            } else if ("getReturnDocument".equals(call)) {
                Shop.ReturnDeclaration last = lastDeclaration(order);
                if (last == null) {
                    send(exchange, 404, error("NO_RETURN_DOCUMENT"));
                } else {
                    sendBytes(exchange, label(order, last), "application/pdf");
                }
            } else if ("getLabelAttribution".equals(call)) {
                JsonObject demand = body(exchange);
                String refusal = refusal(order, demand);
                if (refusal != null) {
                    send(exchange, 400, error(refusal));
                } else {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("attributionMode", order.returnMode);
                    answer.addProperty("labelType", "DeduceFromReimboursment");
                    send(exchange, 200, answer);
                }
            } else if ("declaration".equals(call) && "POST".equals(method)) {
                JsonObject demand = body(exchange);
                String refusal = refusal(order, demand);
                if (refusal != null) {
                    send(exchange, 400, error(refusal));
                } else {
                    declare(member, order, demand);
                    exchange.sendResponseHeaders(204, -1);
                    exchange.close();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The revamped flow: the order's step (its product list while something can be returned, the
     * return menu once declared, else not eligible), the return methods for the products sent (the
     * pickup points' carriers at the order's fee), the fee, and declarationV2 taken as a declaration.
     */
    private void revamp(HttpExchange exchange, String call, long orderId) throws IOException {
        Shop.Member member = signer.apply(exchange);
        Shop.Order order = member != null ? order(member, orderId) : null;
        if (member == null) {
            send(exchange, 401, error("UNAUTHORIZED"));
        } else if (order == null) {
            send(exchange, 404, error("UNKNOWN_ORDER"));
        } else if ("returnFlowAvailable".equals(call)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("flowStep", withinLimit(order) && hasReturnableItem(order) ? "ShowProductList"
                    : lastDeclaration(order) != null ? "ReturnMenu" : "NotEligible");
            send(exchange, 200, answer);
        } else if ("return-fee".equals(call)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("returnFee", order.returnFee);
            send(exchange, 200, answer);
        } else {
            JsonObject demand = body(exchange);
            String refusal = refusal(order, demand);
            if (refusal != null) {
                send(exchange, 400, error(refusal));
            } else if ("returnPossibilities".equals(call)) {
                send(exchange, 200, possibilities(order));
            } else {
                JsonObject dropPoint = demand.has("dropPoint") && demand.get("dropPoint").isJsonObject()
                        ? demand.getAsJsonObject("dropPoint") : null;
                if (dropPoint != null && dropPoint.has("deliveryMode")) {
                    demand.add("returnDeliveryMode", dropPoint.get("deliveryMode"));
                }
                declare(member, order, demand);
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        }
    }

    /**
     * The order's label attribution, a pickup at its delivery address on the next three days where the order
     * offers one, and a drop point for each carrier of the shop's pickup points, at the order's fee.
     */
    private JsonObject possibilities(Shop.Order order) {
        JsonArray methods = new JsonArray();
        if (order.homePickup && order.address != null) {
            JsonObject address = new JsonObject();
            address.addProperty("id", String.valueOf(order.orderId));
            address.addProperty("first_name", order.address.firstName);
            address.addProperty("last_name", order.address.lastName);
            address.addProperty("address_details", order.address.address1);
            address.addProperty("zip_code", order.address.zipCode);
            address.addProperty("city", order.address.city);
            address.addProperty("phone", order.address.telephone);
            address.addProperty("favourite", true);
            JsonArray days = new JsonArray();
            long today = Instant.now().truncatedTo(ChronoUnit.DAYS).getEpochSecond();
            for (int day = 1; day <= 3; day++) {
                days.add(today + day * 86400L);
            }
            JsonObject data = new JsonObject();
            data.add("address", address);
            data.add("homePickupAvailableDays", days);
            data.addProperty("timeSlotRequired", false);
            data.addProperty("returnFee", order.returnFee);
            JsonObject homePickup = new JsonObject();
            homePickup.addProperty("type", "HomePickup");
            homePickup.add("data", data);
            methods.add(homePickup);
        }
        JsonArray dropPoints = new JsonArray();
        List<String> carriers = new ArrayList<>();
        for (Shop.PickupPoint point : shop.pickupPoints) {
            if (!carriers.contains(point.carrier)) {
                carriers.add(point.carrier);
                JsonObject dropPoint = new JsonObject();
                dropPoint.addProperty("deliveryMode", point.deliveryMode);
                dropPoint.addProperty("carrierId", point.carrier);
                dropPoint.addProperty("carrierName", point.carrier);
                dropPoint.addProperty("infoLink", point.infoLink);
                dropPoint.addProperty("returnFee", order.returnFee);
                dropPoints.add(dropPoint);
            }
        }
        JsonObject method = new JsonObject();
        method.addProperty("type", "DropPoint");
        method.add("data", dropPoints);
        methods.add(method);
        JsonObject answer = new JsonObject();
        answer.addProperty("attributionMode", order.returnMode);
        answer.add("availableReturnMethods", methods);
        return answer;
    }

    private Shop.Order order(Shop.Member member, long orderId) {
        for (Shop.Order order : shop.orders(member.memberId)) {
            if (order.orderId == orderId) {
                return order;
            }
        }
        return null;
    }

    /** Delivered, not cancelled, and today is no later than the delivery plus the order's return days. */
    private static boolean withinLimit(Shop.Order order) {
        if (order.cancelled || order.deliveryDate == null) {
            return false;
        }
        Instant limit = Instant.parse(order.deliveryDate).plus(order.returnDays, ChronoUnit.DAYS);
        return !Instant.now().isAfter(limit);
    }

    /** The quantity of a product already declared in the order's returns. */
    private int returned(Shop.Order order, int productId) {
        int quantity = 0;
        for (Shop.ReturnDeclaration declaration : shop.returnDeclarations) {
            if (declaration.orderId == order.orderId) {
                for (long[] item : declaration.items) {
                    if (item[0] == productId) {
                        quantity += (int) item[1];
                    }
                }
            }
        }
        return quantity;
    }

    private boolean hasReturnableItem(Shop.Order order) {
        for (Shop.OrderItem item : order.items) {
            if (item.quantity - returned(order, item.productId) > 0) {
                return true;
            }
        }
        return false;
    }

    private Shop.ReturnDeclaration lastDeclaration(Shop.Order order) {
        Shop.ReturnDeclaration last = null;
        for (Shop.ReturnDeclaration declaration : shop.returnDeclarations) {
            if (declaration.orderId == order.orderId) {
                last = declaration;
            }
        }
        return last;
    }

    /** The order as the return screens read it: each item with what can still be returned and what was. */
    private JsonObject returnOrder(Shop.Order order) {
        Shop.Sale sale = shop.sale(order.saleId);
        JsonArray items = new JsonArray();
        for (Shop.OrderItem item : order.items) {
            int returned = returned(order, item.productId);
            JsonObject product = new JsonObject();
            product.addProperty("id", item.productId);
            product.addProperty("orderDetailId", order.orderId * 100 + order.items.indexOf(item));
            product.addProperty("operationId", order.saleId);
            product.addProperty("operationCode", sale != null ? sale.code : null);
            product.addProperty("operationName", sale != null ? sale.name : null);
            product.addProperty("quantity", item.quantity);
            product.addProperty("quantityEligibleToReturn", withinLimit(order) ? item.quantity - returned : 0);
            product.addProperty("price", item.price);
            product.addProperty("retailPrice", item.price);
            product.addProperty("shortName", item.productName);
            product.addProperty("fullName", item.productName);
            JsonObject shipping = new JsonObject();
            shipping.addProperty("shippedQuantity", item.quantity);
            shipping.add("parcelsIdentifiers", new JsonArray());
            product.add("shippingInfos", shipping);
            JsonArray details = new JsonArray();
            for (Shop.ReturnDeclaration declaration : shop.returnDeclarations) {
                for (long[] line : declaration.items) {
                    if (declaration.orderId == order.orderId && line[0] == item.productId) {
                        JsonObject detail = new JsonObject();
                        detail.addProperty("quantity", line[1]);
                        detail.addProperty("returnReasonId", line[2]);
                        details.add(detail);
                    }
                }
            }
            product.add("returnDetails", details);
            items.add(product);
        }
        Shop.ReturnDeclaration last = lastDeclaration(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", order.orderId);
        answer.addProperty("hasAlreadyAReturnDemand", last != null);
        answer.add("items", items);
        if (last != null) {
            answer.addProperty("lastReturnDemandDate", last.declaredAt);
        }
        return answer;
    }

    /** Why a demand can't be taken, or null: past the limit, no item, an item not in the order or beyond what is returnable. */
    private String refusal(Shop.Order order, JsonObject demand) {
        if (!withinLimit(order)) {
            return "RETURN_LIMIT_PASSED";
        }
        JsonArray products = demand.has("returnProducts") && demand.get("returnProducts").isJsonArray()
                ? demand.getAsJsonArray("returnProducts") : new JsonArray();
        if (products.size() == 0) {
            return "NO_PRODUCT_SELECTED";
        }
        for (JsonElement each : products) {
            JsonObject product = each.getAsJsonObject();
            int productId = product.has("productId") ? product.get("productId").getAsInt() : -1;
            int quantity = product.has("quantity") ? product.get("quantity").getAsInt() : 0;
            Shop.OrderItem item = null;
            for (Shop.OrderItem own : order.items) {
                if (own.productId == productId) {
                    item = own;
                }
            }
            if (item == null || quantity <= 0 || quantity > item.quantity - returned(order, productId)) {
                return "PRODUCT_NOT_RETURNABLE";
            }
        }
        return null;
    }

    private void declare(Shop.Member member, Shop.Order order, JsonObject demand) {
        Shop.ReturnDeclaration declaration = new Shop.ReturnDeclaration();
        declaration.declarationId = 7000 + shop.returnDeclarations.size() + 1;
        declaration.orderId = order.orderId;
        declaration.memberId = member.memberId;
        declaration.declaredAt = LocalDateTime.now(ZoneOffset.UTC).format(DEMAND_DATE);
        declaration.returnDeliveryMode = demand.has("returnDeliveryMode") && !demand.get("returnDeliveryMode").isJsonNull()
                ? demand.get("returnDeliveryMode").getAsInt() : null;
        declaration.message = demand.has("message") ? demand.get("message").getAsString() : "";
        for (JsonElement each : demand.getAsJsonArray("returnProducts")) {
            JsonObject product = each.getAsJsonObject();
            JsonObject reason = product.has("returnReason") && product.get("returnReason").isJsonObject()
                    ? product.getAsJsonObject("returnReason") : null;
            long reasonId = reason != null && reason.has("reasonId") ? reason.get("reasonId").getAsLong() : 0;
            declaration.items.add(new long[] {product.get("productId").getAsLong(), product.get("quantity").getAsLong(), reasonId});
        }
        shop.returnDeclarations.add(declaration);
    }

    private JsonArray addressBook(Shop.Member member) {
        JsonArray book = new JsonArray();
        for (Shop.Address address : member.addresses) {
            JsonObject entry = new JsonObject();
            entry.addProperty("isActive", true);
            entry.addProperty("isLastDeliveryAddres", address.favourite);
            entry.addProperty("isLastInvoiceAddress", address.favourite);
            entry.addProperty("addressName", address.addressAlias);
            entry.addProperty("firstName", address.firstName);
            entry.addProperty("lastName", address.lastName);
            entry.addProperty("companyName", address.companyName);
            entry.addProperty("digiCode", address.digicode);
            entry.addProperty("floor", address.floor);
            entry.addProperty("addressId", Long.parseLong(address.id));
            entry.addProperty("address1", address.addressDetails);
            entry.addProperty("address2", address.addressExtras);
            entry.addProperty("zipCode", address.zipCode);
            entry.addProperty("phoneNumber", address.phone);
            entry.addProperty("city", address.city);
            book.add(entry);
        }
        return book;
    }

    /** The pickup points of the address's department, the nearest zip code first (100 m a zip-code step). */
    private JsonArray pickupPoints(JsonObject address) {
        String zipCode = address.has("zipCode") && !address.get("zipCode").isJsonNull() ? address.get("zipCode").getAsString() : "";
        List<Shop.PickupPoint> near = new ArrayList<>();
        for (Shop.PickupPoint point : shop.pickupPoints) {
            if (zipCode.length() >= 2 && point.zipCode.startsWith(zipCode.substring(0, 2))) {
                near.add(point);
            }
        }
        near.sort((a, b) -> Integer.compare(distance(a, zipCode), distance(b, zipCode)));
        JsonArray points = new JsonArray();
        for (Shop.PickupPoint point : near) {
            JsonObject json = new JsonObject();
            json.addProperty("id", point.id);
            json.addProperty("poiId", point.poiId);
            json.addProperty("companyName", point.companyName);
            json.addProperty("address1", point.address1);
            json.addProperty("zipCode", point.zipCode);
            json.addProperty("city", point.city);
            json.addProperty("proximity", distance(point, zipCode));
            json.addProperty("pickUpPictoClassName", point.carrier);
            json.addProperty("deliveryMode", point.deliveryMode);
            json.add("schedules", schedules(point.openingHours));
            points.add(json);
        }
        return points;
    }

    /**
     * A point's opening hours by day, Monday first, as the return's model reads them (weekday 0 Sunday
     * .. 6 Saturday, times HH:mm:ss), from its seed lines ("Mon-Sat 09:00-12:30"; a day's second line
     * is its afternoon, the break between them its lunch time); a day no line names is closed.
     */
    private static JsonArray schedules(List<String> lines) {
        List<String> days = List.of("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
        String[][] open = new String[7][];
        for (String line : lines) {
            Matcher hours = HOURS.matcher(line);
            if (hours.matches()) {
                int from = days.indexOf(hours.group(1));
                int to = hours.group(2) != null ? days.indexOf(hours.group(2)) : from;
                for (int day = from; day <= to; day++) {
                    open[day] = open[day] == null ? new String[] {hours.group(3), hours.group(4)}
                            : new String[] {open[day][0], hours.group(4), open[day][1], hours.group(3)};
                }
            }
        }
        JsonArray schedules = new JsonArray();
        for (int day = 0; day < 7; day++) {
            JsonObject schedule = new JsonObject();
            schedule.addProperty("weekday", (day + 1) % 7);
            schedule.addProperty("closed", open[day] == null);
            schedule.addProperty("opening", (open[day] == null ? "00:00" : open[day][0]) + ":00");
            schedule.addProperty("closing", (open[day] == null ? "00:00" : open[day][1]) + ":00");
            if (open[day] != null && open[day].length > 2) {
                schedule.addProperty("lunchTimeStart", open[day][2] + ":00");
                schedule.addProperty("lunchTimeEnd", open[day][3] + ":00");
            }
            schedules.add(schedule);
        }
        return schedules;
    }

    private static int distance(Shop.PickupPoint point, String zipCode) {
        try {
            return 100 * Math.abs(Integer.parseInt(point.zipCode) - Integer.parseInt(zipCode)) + 50;
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE / 2;
        }
    }

    /** A one-page PDF label naming the order, the declaration and its items. */
    private static byte[] label(Shop.Order order, Shop.ReturnDeclaration declaration) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td (Return label - order " + order.orderId
                + " - declaration " + declaration.declarationId + ") Tj ET");
        int y = 760;
        for (long[] item : declaration.items) {
            text.append(" BT /F1 10 Tf 50 ").append(y).append(" Td (product ").append(item[0])
                    .append(" x ").append(item[1]).append(") Tj ET");
            y -= 16;
        }
        String stream = text.toString();
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JsonObject error(String msgKey) {
        JsonObject error = new JsonObject();
        error.addProperty("msgKey", msgKey);
        return error;
    }

    private static void sendBytes(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

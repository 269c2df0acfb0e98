/*
 * Stands in for the shop's care services behind the backend (the contact form's reasons and
 * orders, the contact ticket a member sends, the live-chat feature configuration, the help pages):
 * answers computed from the in-memory Shop (seed keys "contactReasons", "helpPages", the
 * "live_chat" feature flag and the members' orders). ShopServer hands it each call; it answers the
 * care calls and leaves the rest. The tickets sent stay in the shop, as the care desk would hold them.
 */
package stubs.backend;

import static stubs.backend.Replies.query;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HelpDesk {

    private static final Pattern CONTACT_REASONS = Pattern.compile(".*/api/postsales/v1/Contact/contact-reasons");
    private static final Pattern CONTACT_ORDERS = Pattern.compile(".*/api/postsales/v1/Orders/ContactForm");
    private static final Pattern CONTACT_TICKET = Pattern.compile(".*/2\\.0/member/SendContactTicket");
    private static final Pattern LIVE_CHAT =
            Pattern.compile(".*/api/feature-manager/v1/features/target/postsales/([^/]+)/live-chat");
    /** The body of a message about a past order starts with its ids (the app's ContactFormHelper). */
    private static final Pattern PAST_ORDER_HEADER = Pattern.compile("^orderId: (\\d+)");

    private final Shop shop;
    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    HelpDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers a care call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        if ("POST".equals(method) && CONTACT_TICKET.matcher(path).matches()) {
            Shop.Member member = signer.apply(exchange);
            if (member == null) {
                send(exchange, 401, error("UNAUTHORIZED"), "application/json");
            } else {
                JsonObject message = JsonParser.parseReader(new InputStreamReader(
                        exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                send(exchange, 200, new JsonPrimitive(sendTicket(member, message)), "application/json");
            }
        } else if (!"GET".equals(method)) {
            return false;
        } else if (CONTACT_REASONS.matcher(path).matches()) {
            JsonObject answer = new JsonObject();
            answer.add("contactReasons", gson.toJsonTree(shop.contactReasons));
            send(exchange, 200, answer, "application/json");
        } else if (CONTACT_ORDERS.matcher(path).matches()) {
            Shop.Member member = signer.apply(exchange);
            if (member == null) {
                send(exchange, 401, error("UNAUTHORIZED"), "application/json");
            } else {
                send(exchange, 200, contactOrders(member), "application/json");
            }
        } else if (LIVE_CHAT.matcher(path).matches()) {
            send(exchange, 200, liveChat(base, exchange.getRequestURI().getRawQuery()), "application/json");
        } else if (shop.helpPages.containsKey(path)) {
            send(exchange, 200, new JsonPrimitive(helpPage(path, exchange.getRequestURI().getRawQuery())), "text/html");
        } else {
            return false;
        }
        return true;
    }

    /**
     * Holds the member's message and says true; says false (nothing held) for a subject the shop
     * has no topic for, a blank message, or a topic that needs an order when none of the member's
     * orders is named (by the orderId field or, for a past order, the body's first line).
     */
    private boolean sendTicket(Shop.Member member, JsonObject message) {
        int subjectId = message.has("subjectId") ? message.get("subjectId").getAsInt() : 0;
        String body = text(message, "body");
        Shop.ContactSubReason topic = shop.contactSubReason(subjectId);
        if (topic == null || body == null || body.isBlank()) {
            return false;
        }
        Integer orderId = message.has("orderId") && !message.get("orderId").isJsonNull()
                ? message.get("orderId").getAsInt() : null;
        Matcher header = PAST_ORDER_HEADER.matcher(body);
        Integer named = orderId != null ? orderId : header.find() ? Integer.valueOf(header.group(1)) : null;
        if (named != null && !ownOrder(member, named) || named == null && topic.requiresOrderId) {
            return false;
        }
        Shop.ContactTicket ticket = new Shop.ContactTicket();
        ticket.memberId = member.memberId;
        ticket.subjectId = subjectId;
        ticket.subjectTitle = text(message, "subjectTitle");
        ticket.body = body;
        ticket.operationCode = text(message, "operationCode");
        ticket.orderId = orderId;
        shop.contactTickets.add(ticket);
        return true;
    }

    private boolean ownOrder(Shop.Member member, int orderId) {
        return shop.orders(member.memberId).stream().anyMatch(order -> order.orderId == orderId);
    }

    /** The member's orders the form offers: past ones are older than the shop's recent-order limit. */
    private JsonArray contactOrders(Shop.Member member) {
        Instant recent = Instant.now().minus(shop.recentOrderLimit, ChronoUnit.DAYS);
        JsonArray orders = new JsonArray();
        for (Shop.Order order : shop.orders(member.memberId)) {
            Shop.Sale sale = shop.sale(order.saleId);
            JsonObject item = new JsonObject();
            item.addProperty("orderId", order.orderId);
            item.addProperty("operationName", sale != null ? sale.name : null);
            item.addProperty("operationCode", sale != null ? sale.code : String.valueOf(order.saleId));
            item.addProperty("operationId", String.valueOf(order.saleId));
            item.addProperty("date", order.orderDate.substring(0, 10));
            item.addProperty("price", String.format(Locale.ROOT, "%.2f €", order.totalAmount));
            item.addProperty("isPastOrder", Instant.parse(order.orderDate).isBefore(recent));
            orders.add(item);
        }
        return orders;
    }

    /** The live chat's configuration: on as the shop's "live_chat" flag says, its page on this server. */
    private JsonObject liveChat(String base, String rawQuery) {
        JsonObject details = new JsonObject();
        details.addProperty("liveChatUrl", base + "/help/chat");
        JsonObject answer = new JsonObject();
        answer.addProperty("name", "live-chat");
        answer.addProperty("enabled", Boolean.TRUE.equals(shop.featureFlags.get("live_chat")));
        answer.addProperty("version", query(rawQuery).get("featureVersion"));
        answer.add("configurationDetails", details);
        return answer;
    }

    /** A help page with the navigation bar the app hides; the chat page names the topic and order asked. */
    private String helpPage(String path, String rawQuery) {
        Map<String, String> page = shop.helpPages.get(path);
        StringBuilder html = new StringBuilder("<html><head><title>").append(page.get("title"))
                .append("</title></head><body><nav id=\"mainNav\">Help</nav><h1>").append(page.get("title"))
                .append("</h1><p>").append(page.get("text")).append("</p>");
        Map<String, String> query = query(rawQuery);
        Shop.ContactSubReason topic = query.containsKey("reason")
                ? shop.contactSubReason(Integer.parseInt(query.get("reason"))) : null;
        if (topic != null) {
            html.append("<p>Topic: ").append(topic.label).append("</p>");
        }
        if (query.containsKey("order")) {
            html.append("<p>Order: ").append(query.get("order")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject error(String msgKey) {
        JsonObject error = new JsonObject();
        error.addProperty("result", 0);
        error.addProperty("msgKey", msgKey);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonElement body, String type) throws IOException {
        String text = "text/html".equals(type) ? body.getAsString() : gson.toJson(body);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Stands in for the shop's marketplace order services behind the backend: a member's marketplace
 * orders in his order history (rows with "isMkp" and their "mkpInfo"), one order's details
 * (GET frontservices/3.0/mktorder/order/details/{orderId}) with its products, their delivery steps
 * and tracking, and its invoice (GET .../details/{orderId}/invoicestate/: ready once the merchant
 * has shipped, else the request is noted on the order and the merchant is asked for it; the ready
 * invoice is a small PDF at .../mktorder/invoice/{orderId}.pdf). Everything is computed from the
 * in-memory Shop's marketplace orders (seed key "marketplace"."orders"), which the purchase desk
 * adds to when a marketplace order is paid. ShopServer hands it each call before its own.
 *
 * A stored marketplace order (one object of "marketplace"."orders"; its field names are those of
 * the app's OrderDetailsResult and OrderDetailsResult.OrderProduct, so that its details are the
 * stored order less "memberId" and "invoiceRequested", with its amounts and status computed):
 * {
 *   "orderId": 7700101,               number, unique among marketplace orders (the app's long id)
 *   "memberId": 1003,                 the member who placed it
 *   "orderNumber": "MKP-7700101",
 *   "merchantId": 31, "merchantName": "Maison Verte",   a merchant of "marketplace"."merchants"
 *   "coverImage": "https://...", "profileImage": "https://...",   pictures of the order and merchant
 *   "creationDate": "2026-12-08T14:30:00Z",              ISO date-time, as the app reads it
 *   "currency": {"code": "EUR", "name": "Euro", "symbol": "€"},
 *   "estimatedShippingCost": 9.9,
 *   "billingAddress": {"firstName", "lastName", "address1", "address2", "zipCode", "zipCity", "country"},
 *   "productList": [{
 *     "productId": "MKP-88012",       a product of "marketplace"."products"
 *     "name", "subName", "modelName", "imageUrl", "merchantName",
 *     "quantity": 1, "unitPrice": 189.0,
 *     "status": "60",                 60/70 placed, waiting for the merchant; 80 validated by him;
 *                                     90 shipped; 100 received; 120 returned; 2000 cancelled
 *     "validationDate", "shippingDate", "deliveryDate", "annulationDate",       ISO date-times or absent
 *     "estimatedDeliveryDateMin", "estimatedDeliveryDateMax",
 *     "isShipped", "isTracked", "trackingNumber", "trackingUrl", "carrierType",
 *     "shippingAddressType": "HOME" or "PICKUP_POINT",
 *     "shippingAddress": {same fields as the billing address},
 *     "returnStatus", "returnRequestDate", "returnValidatedDate", "returnRefusedDate",
 *     "returnReceivedPackagedDate", "repaymentStatus" ("complete" once repaid),
 *     "repaymentCompletedDate", "repaymentAmount"
 *   }],
 *   "invoiceRequested": false         set here when the member asks for an invoice not yet issued
 * }
 * Computed, not stored: "orderAmount" (the products' prices by quantity, cancelled ones left out,
 * plus the shipping cost), "amountCancellation" (the cancelled products'), "amountRepayment" (the
 * products' repaid amounts), "amountPaid" (what was paid less what was refunded), "status" (the
 * order's: its least advanced product that is not cancelled, else 2000) and "validationDate" (its
 * first product's validation).
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MktOrdersDesk {

    static final Pattern DETAILS = Pattern.compile(".*/3\\.0/mktorder/order/details/(\\d+)");
    static final Pattern INVOICE_STATE = Pattern.compile(".*/3\\.0/mktorder/order/details/([^/]+)/invoicestate/?");
    static final Pattern INVOICE = Pattern.compile(".*/mktorder/invoice/(\\d+)\\.pdf");

    private static final String CANCELLED = "2000";

    private final Shop shop;
    private final Function<HttpExchange, Shop.Member> signer;

    MktOrdersDesk(Shop shop, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.signer = signer;
    }

    /** Answers a marketplace order call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher details = DETAILS.matcher(path);
        Matcher invoiceState = INVOICE_STATE.matcher(path);
        Matcher invoice = INVOICE.matcher(path);
        if (!"GET".equals(method) || !(details.matches() || invoiceState.matches() || invoice.matches())) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, failure(0, "INVALID_SESSION"));
            return true;
        }
        String id = details.matches() ? details.group(1) : invoiceState.matches() ? invoiceState.group(1) : invoice.group(1);
        JsonObject order = order(member.memberId, id);
        if (order == null) {
            send(exchange, 404, failure(2, "UNKNOWN_ORDER"));
        } else if (details.matches()) {
            send(exchange, 200, details(order));
        } else if (invoiceState.matches()) {
            send(exchange, 200, invoiceState(order, base));
        } else if (shipped(order)) {
            sendInvoice(exchange, order);
        } else {
            send(exchange, 404, failure(2, "NO_INVOICE"));
        }
        return true;
    }

    /** The member's marketplace order of that id, or null (none, or another member's). */
    private JsonObject order(int memberId, String orderId) {
        synchronized (shop) {
            for (JsonObject order : orders()) {
                if (order.get("memberId").getAsInt() == memberId && order.get("orderId").getAsString().equals(orderId)) {
                    return order;
                }
            }
        }
        return null;
    }

    private List<JsonObject> orders() {
        List<JsonObject> orders = new ArrayList<>();
        if (shop.marketplace.has("orders")) {
            for (JsonElement each : shop.marketplace.getAsJsonArray("orders")) {
                orders.add(each.getAsJsonObject());
            }
        }
        return orders;
    }

    private static List<JsonObject> products(JsonObject order) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement each : order.getAsJsonArray("productList")) {
            products.add(each.getAsJsonObject());
        }
        return products;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static double number(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsDouble() : 0;
    }

    /** The order's status: its least advanced product that is not cancelled; cancelled when all are. */
    static String status(JsonObject order) {
        String status = null;
        for (JsonObject product : products(order)) {
            String each = text(product, "status");
            if (!CANCELLED.equals(each) && (status == null || Integer.parseInt(each) < Integer.parseInt(status))) {
                status = each;
            }
        }
        return status != null ? status : CANCELLED;
    }

    /** Shipped by the merchant: one of its products has left (shipped, received or returned). */
    private static boolean shipped(JsonObject order) {
        for (JsonObject product : products(order)) {
            if (text(product, "shippingDate") != null && !CANCELLED.equals(text(product, "status"))) {
                return true;
            }
        }
        return false;
    }

    /** The order's details: the stored order with its amounts and status computed. */
    private JsonObject details(JsonObject order) {
        JsonObject details;
        synchronized (shop) {
            details = order.deepCopy();
        }
        details.remove("memberId");
        details.remove("invoiceRequested");
        details.addProperty("orderId", order.get("orderId").getAsString());
        double ordered = 0;
        double cancelled = 0;
        double repaid = 0;
        for (JsonObject product : products(order)) {
            double price = number(product, "unitPrice") * number(product, "quantity");
            if (CANCELLED.equals(text(product, "status"))) {
                cancelled += price;
            } else {
                ordered += price;
            }
            repaid += number(product, "repaymentAmount");
        }
        double total = ordered + number(order, "estimatedShippingCost");
        details.addProperty("orderAmount", total);
        details.addProperty("amountCancellation", cancelled);
        details.addProperty("amountRepayment", repaid);
        details.addProperty("amountPaid", total - repaid);
        details.addProperty("status", status(order));
        details.addProperty("validationDate", text(products(order).get(0), "validationDate"));
        details.addProperty("result", 1);
        details.addProperty("msgKey", "SUCCESS");
        return details;
    }

    /** The invoice once the merchant has shipped; before that the request is noted for him. */
    private JsonObject invoiceState(JsonObject order, String base) {
        JsonObject answer = new JsonObject();
        boolean ready = shipped(order);
        answer.addProperty("hasInvoice", ready);
        if (ready) {
            answer.addProperty("invoiceUrl", base + "/mktorder/invoice/" + order.get("orderId").getAsString() + ".pdf");
        } else {
            synchronized (shop) {
                order.addProperty("invoiceRequested", true);
            }
        }
        return answer;
    }

    /** A one-page PDF with the order's number, merchant, products and total. */
    private void sendInvoice(HttpExchange exchange, JsonObject order) throws IOException {
        JsonObject details = details(order);
        List<String> lines = new ArrayList<>();
        lines.add("Invoice " + text(order, "orderNumber") + " - " + text(order, "merchantName"));
        for (JsonObject product : products(order)) {
            lines.add(number(product, "quantity") + " x " + text(product, "name") + "  " + number(product, "unitPrice"));
        }
        lines.add("Total " + details.get("orderAmount").getAsDouble());
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            content.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") ' ");
        }
        content.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The member's marketplace orders as rows of his order history, each put among the others by
     * its date (latest first): those still on their way with the running orders, the others archived.
     */
    void addToHistory(int memberId, JsonArray recent, JsonArray archive) {
        synchronized (shop) {
            for (JsonObject order : orders()) {
                if (order.get("memberId").getAsInt() != memberId) {
                    continue;
                }
                int status = Integer.parseInt(status(order));
                JsonObject row = new JsonObject();
                row.addProperty("orderId", order.get("orderId").getAsLong());
                row.addProperty("orderDate", text(order, "creationDate"));
                row.addProperty("status", status);
                row.addProperty("totalAmount", details(order).get("orderAmount").getAsDouble());
                row.addProperty("isMkp", true);
                row.add("mkpInfo", mkpInfo(order));
                insertByDate(status >= 60 && status <= 90 ? recent : archive, row);
            }
        }
    }

    /** The history's summary of a marketplace order: for a single product, that product's progress. */
    private static JsonObject mkpInfo(JsonObject order) {
        List<JsonObject> products = products(order);
        JsonObject first = products.get(0);
        boolean mono = products.size() == 1;
        JsonObject info = new JsonObject();
        info.addProperty("orderNumber", text(order, "orderNumber"));
        info.addProperty("isMonoProduct", mono);
        info.addProperty("merchantName", text(order, "merchantName"));
        info.addProperty("status", mono ? text(first, "status") : status(order));
        info.addProperty("repaymentStatus", mono ? text(first, "repaymentStatus") : null);
        info.addProperty("returnStatus", mono ? text(first, "returnStatus") : null);
        info.addProperty("shippingDate", mono ? text(first, "shippingDate") : null);
        info.addProperty("estimatedDeliveryDateMin", mono ? text(first, "estimatedDeliveryDateMin") : null);
        info.addProperty("estimatedDeliveryDateMax", mono ? text(first, "estimatedDeliveryDateMax") : null);
        info.addProperty("coverImage", text(order, "coverImage"));
        info.addProperty("profileImage", text(order, "profileImage"));
        return info;
    }

    private static void insertByDate(JsonArray rows, JsonObject row) {
        List<JsonElement> list = new ArrayList<>(rows.asList());
        int at = 0;
        while (at < list.size() && list.get(at).getAsJsonObject().has("orderDate")
                && list.get(at).getAsJsonObject().get("orderDate").getAsString().compareTo(row.get("orderDate").getAsString()) > 0) {
            at++;
        }
        list.add(at, row);
        rows.asList().clear();
        rows.asList().addAll(list);
    }

    private static JsonObject failure(int result, String msgKey) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("msgKey", msgKey);
        return answer;
    }
}

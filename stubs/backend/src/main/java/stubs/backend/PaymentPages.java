/*
 * Stands in for the shop's own payment page, for both order pipes: a plain HTML form for the card
 * of a member's cart (GET /securepayment/{token}, handed out by the pipe's pay call). On its post
 * (/securepayment/{token}/pay) the card is checked by the seed's rules (a number passing the Luhn
 * check, a code, an expiry not past, not one of the seed's refused cards); no card network is
 * reached. A good card has the pipe that opened the page place the order, and the browser is sent
 * to the return address the pipe gives; otherwise to the pipe's refusal address or, for a pipe
 * with none, back to the page, which shows the refusal.
 * ShopServer hands it each call first; it answers these calls and leaves the rest.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PaymentPages {

    private static final Pattern PAGE = Pattern.compile("/securepayment/([\\w-]+)$");
    private static final Pattern PAY = Pattern.compile("/securepayment/([\\w-]+)/pay$");
    /** What the page says of a refusal, by its reason. */
    private static final Map<String, String> REFUSALS = Map.of(
            "transactioninvalid", "The card number, its expiry date or its security code is not valid.",
            "bankrefusal", "Your bank refused this card. No payment was made.",
            "redirecttocart", "Your cart has changed since the checkout. No payment was made.");

    /** A payment page handed out for a member's cart, with what the pipe that opened it does. */
    static final class Page {
        final int memberId;
        /** Whether the member's cart is still the one the page was opened for. */
        final Predicate<Shop.MemberCart> sameCart;
        /** What the page charges for the cart. */
        final ToDoubleFunction<Shop.MemberCart> amount;
        /** Places the order of the cart paid with the card (its number); answers the path the browser goes back to. */
        final BiFunction<Shop.MemberCart, String, String> paid;
        /** The path the browser goes back to on a refusal (by its reason); null: back to the page, which shows it. */
        final Function<String, String> refused;
        /** Whether the page pays the cart's marketplace items (else its other items). */
        final boolean marketplace;

        Page(int memberId, Predicate<Shop.MemberCart> sameCart, ToDoubleFunction<Shop.MemberCart> amount,
             BiFunction<Shop.MemberCart, String, String> paid, Function<String, String> refused) {
            this(memberId, sameCart, amount, paid, refused, false);
        }

        Page(int memberId, Predicate<Shop.MemberCart> sameCart, ToDoubleFunction<Shop.MemberCart> amount,
             BiFunction<Shop.MemberCart, String, String> paid, Function<String, String> refused, boolean marketplace) {
            this.memberId = memberId;
            this.sameCart = sameCart;
            this.amount = amount;
            this.paid = paid;
            this.refused = refused;
            this.marketplace = marketplace;
        }
    }

    private final Shop shop;
    private final Map<String, Page> pages = new ConcurrentHashMap<>();

    PaymentPages(Shop shop) {
        this.shop = shop;
    }

    /** Hands out a page for the member's cart; answers its address. */
    String open(String base, Page page) {
        String token = UUID.randomUUID().toString();
        pages.put(token, page);
        return base + "/securepayment/" + token;
    }

    /** Answers a call of the payment page and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher m;
        if ((m = PAY.matcher(path)).matches() && "POST".equals(method)) {
            pay(exchange, m.group(1), form(exchange), base);
            return true;
        } else if ((m = PAGE.matcher(path)).matches()) {
            String query = exchange.getRequestURI().getRawQuery();
            String refused = query != null && query.startsWith("refused=") ? query.substring("refused=".length()) : null;
            paymentPage(exchange, m.group(1), refused);
            return true;
        }
        return false;
    }

    /** The payment page: the amount to pay, the last refusal if any, and a form for the card. */
    private void paymentPage(HttpExchange exchange, String token, String refused) throws IOException {
        Page page = pages.get(token);
        if (page == null) {
            html(exchange, 404, "<html><body><p>This payment page has expired.</p></body></html>");
            return;
        }
        double amount = page.amount.applyAsDouble(shop.cart(page.memberId));
        html(exchange, 200, "<html><body><h1>Payment</h1>"
                + "<p>Amount: " + String.format(java.util.Locale.ROOT, "%.2f", amount) + " EUR</p>"
                + (refused != null && REFUSALS.containsKey(refused) ? "<p class=\"error\">" + REFUSALS.get(refused) + "</p>" : "")
                + "<form method=\"post\" action=\"" + token + "/pay\">"
                + "<input type=\"text\" name=\"cardNumber\" value=\"\">"
                + "<input type=\"text\" name=\"expiry\" value=\"\" placeholder=\"MM/YY\">"
                + "<input type=\"text\" name=\"cvv\" value=\"\">"
                + "<input type=\"hidden\" name=\"amount\" value=\"" + amount + "\">"
                + "<input type=\"submit\" value=\"Pay\">"
                + "</form></body></html>");
    }

    /**
     * Checks the card by the shop's rules and answers with a redirect: to the pipe's return address
     * once the cart is paid, else to its refusal address (or back to the page).
     */
    private void pay(HttpExchange exchange, String token, Map<String, String> form, String base) throws IOException {
        Page page = pages.get(token);
        if (page == null) {
            html(exchange, 404, "<html><body><p>This payment page has expired.</p></body></html>");
            return;
        }
        String returnTo;
        String refusal = null;
        synchronized (shop) {
            Shop.MemberCart cart = shop.cart(page.memberId);
            String card = form.getOrDefault("cardNumber", "").replaceAll("\\s", "");
            if (!page.sameCart.test(cart) || cart.items(page.marketplace).isEmpty()) {
                refusal = "redirecttocart";
            } else if (!card.matches("\\d{12,19}") || !luhn(card) || !form.getOrDefault("cvv", "").matches("\\d{3,4}")
                    || !inFuture(form.getOrDefault("expiry", ""))) {
                refusal = "transactioninvalid";
            } else if (shop.payment.refusedCards.contains(card)) {
                refusal = "bankrefusal";
            }
            if (refusal == null) {
                pages.remove(token);
                returnTo = page.paid.apply(cart, card);
            } else {
                returnTo = page.refused != null ? page.refused.apply(refusal) : "/securepayment/" + token + "?refused=" + refusal;
            }
        }
        exchange.getResponseHeaders().set("Location", base + returnTo);
        exchange.sendResponseHeaders(302, -1);
    }

    /** The Luhn check of a card number. */
    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** An expiry MM/YY not yet past. */
    private static boolean inFuture(String expiry) {
        try {
            return !YearMonth.parse(expiry.trim(), DateTimeFormatter.ofPattern("MM/yy")).isBefore(YearMonth.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static void html(HttpExchange exchange, int status, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Stands in for the legacy cart's and pipe's services behind the backend that LegacyPipeDesk leaves:
 * the promotional code set in a cart and taken out of it (seed key "legacyVouchers": a code
 * of a sale, on a site, for a cart of that sale alone), the one-click payment of a member's cart with a
 * card saved for it (his payment methods with a "oneClickId"; the seed's payment.refusedCards are refused
 * by their last digits) and its confirmation page, a cart's address changed in full (delivery or billing),
 * the cart's cross-sell (the families of its sales' catalogs that it does not hold) and the member's tax code.
 * ShopServer hands it each call before LegacyPipeDesk; it answers these calls and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.failure;
import static stubs.backend.Replies.send;
import static stubs.backend.Replies.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LegacyCartExtrasDesk {

    private static final Pattern SET_VOUCHER = Pattern.compile(".*/2\\.0/basket/setpromotionalcode$");
    private static final Pattern REMOVE_VOUCHER = Pattern.compile(".*/2\\.0/basket/removepromotionalcode$");
    private static final Pattern ONE_CLICK = Pattern.compile(".*/2\\.0/basket/paymentoneclick$");
    private static final Pattern ONE_CLICK_PAGE = Pattern.compile("/mobile/oneclick/confirmation/(\\d+)$");
    private static final Pattern CHANGE_ADDRESS = Pattern.compile(".*/2\\.0/basket/changecartaddress$");
    private static final Pattern CROSS_SELL = Pattern.compile(".*/2\\.0/basket/getcrosssellcart/[^/]+$");
    private static final Pattern GET_TAX_CODE = Pattern.compile(".*/2\\.0/member/gettaxcode$");
    private static final Pattern SET_TAX_CODE = Pattern.compile(".*/2\\.0/member/settaxcode/([^/]*)$");
    /** The type id the app reads as a promotional code among a cart's refunds. */
    private static final int VOUCHER_TYPE_ID = 8;

    private final Shop shop;
    private final Function<HttpExchange, Shop.Member> signer;
    private final BiFunction<Shop.Member, Boolean, JsonObject> cartDetails;
    private final LegacyPipeDesk pipe;
    private final SaleDesk sales;
    /** The promotional code set in a cart (by cart id). */
    private final Map<Integer, Shop.LegacyVoucher> cartVouchers = new ConcurrentHashMap<>();
    /** The members' tax codes (by member id), as they set them. */
    private final Map<Integer, String> taxCodes = new ConcurrentHashMap<>();
    /** The batches paid in one click (by batch id): the member and the card's last digits. */
    private final Map<Integer, String[]> oneClickBatches = new ConcurrentHashMap<>();

    LegacyCartExtrasDesk(Shop shop, Function<HttpExchange, Shop.Member> signer,
                         BiFunction<Shop.Member, Boolean, JsonObject> cartDetails, LegacyPipeDesk pipe, SaleDesk sales) {
        this.shop = shop;
        this.signer = signer;
        this.cartDetails = cartDetails;
        this.pipe = pipe;
        this.sales = sales;
        pipe.extras = this;
    }

    /** Answers a call of these and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher m;
        if ((m = ONE_CLICK_PAGE.matcher(path)).matches()) {
            oneClickPage(exchange, Integer.parseInt(m.group(1)));
            return true;
        }
        boolean known = SET_VOUCHER.matcher(path).matches() || REMOVE_VOUCHER.matcher(path).matches()
                || ONE_CLICK.matcher(path).matches() || CHANGE_ADDRESS.matcher(path).matches()
                || CROSS_SELL.matcher(path).matches() || GET_TAX_CODE.matcher(path).matches()
                || SET_TAX_CODE.matcher(path).matches();
        if (!known) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, failure("INVALID_SESSION"));
            return true;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        if (SET_VOUCHER.matcher(path).matches()) {
            setVoucher(exchange, member, cart, body(exchange).get("voucher").getAsString().trim());
        } else if (REMOVE_VOUCHER.matcher(path).matches()) {
            if (cart.items(false).isEmpty()) {
                send(exchange, 200, failure("CART_NOT_FOUND"));
                return true;
            }
            cartVouchers.remove(cart.cartId);
            send(exchange, 200, refundsAnswer(member, cart, null));
        } else if (ONE_CLICK.matcher(path).matches()) {
            payOneClick(exchange, member, cart, body(exchange), base);
        } else if (CHANGE_ADDRESS.matcher(path).matches()) {
            changeAddress(exchange, member, cart, body(exchange));
        } else if (CROSS_SELL.matcher(path).matches()) {
            send(exchange, 200, success(crossSell(cart, base)));
        } else if (GET_TAX_CODE.matcher(path).matches()) {
            send(exchange, 200, success(new com.google.gson.JsonPrimitive(taxCodes.getOrDefault(member.memberId, ""))));
        } else if ((m = SET_TAX_CODE.matcher(path)).matches()) {
            // the Italian codice fiscale: six letters, two digits, a letter, two digits, a letter, three digits, a letter
            String code = java.net.URLDecoder.decode(m.group(1), StandardCharsets.UTF_8).toUpperCase();
            if (!code.matches("[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]\\d{3}[A-Z]")) {
                send(exchange, 400, failure("INVALID_TAX_CODE"));
                return true;
            }
            taxCodes.put(member.memberId, code);
            exchange.sendResponseHeaders(204, -1);
        }
        return true;
    }

    // ---- the promotional code ----

    /** The seed's code of that name, or null. */
    private Shop.LegacyVoucher voucher(String code) {
        for (Shop.LegacyVoucher voucher : shop.legacyVouchers) {
            if (voucher.code.equalsIgnoreCase(code)) {
                return voucher;
            }
        }
        return null;
    }

    /** The one sale the cart holds items of, or 0 when it holds none or several. */
    private static int singleSale(Shop.MemberCart cart) {
        Set<Integer> saleIds = new HashSet<>();
        for (Shop.CartItem item : cart.items(false)) {
            saleIds.add(item.saleId);
        }
        return saleIds.size() == 1 ? saleIds.iterator().next() : 0;
    }

    /** Whether the code is for this member's site and this cart (its sale alone). */
    private static boolean takes(Shop.LegacyVoucher voucher, Shop.Member member, Shop.MemberCart cart) {
        return voucher.siteId == member.siteId && voucher.saleId == singleSale(cart);
    }

    /** A cart may take a code when it holds none yet and a code of the seed is for it. */
    boolean voucherEligible(Shop.Member member, Shop.MemberCart cart) {
        if (cartVouchers.containsKey(cart.cartId)) {
            return false;
        }
        for (Shop.LegacyVoucher voucher : shop.legacyVouchers) {
            if (takes(voucher, member, cart)) {
                return true;
            }
        }
        return false;
    }

    /** What the code set in the cart takes off its total. */
    double voucherAmount(Shop.MemberCart cart) {
        Shop.LegacyVoucher voucher = cartVouchers.get(cart.cartId);
        return voucher == null ? 0 : voucher.amount;
    }

    /** The code set in the cart as the refunds list gives it (null when none). */
    JsonObject voucherRefund(Shop.MemberCart cart) {
        Shop.LegacyVoucher voucher = cartVouchers.get(cart.cartId);
        if (voucher == null) {
            return null;
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("id", voucher.id);
        refund.addProperty("amount", voucher.amount);
        refund.addProperty("reason", voucher.reason);
        refund.addProperty("expirationDate", voucher.expirationDate + "T23:59:59");
        refund.addProperty("isActive", true);
        refund.addProperty("isSetInCart", true);
        refund.addProperty("canCombine", true);
        refund.addProperty("typeId", VOUCHER_TYPE_ID);
        return refund;
    }

    /** A paid cart spends its code. */
    void paid(Shop.MemberCart cart) {
        cartVouchers.remove(cart.cartId);
    }

    private void setVoucher(HttpExchange exchange, Shop.Member member, Shop.MemberCart cart, String code) throws IOException {
        Shop.LegacyVoucher voucher = voucher(code);
        if (cart.items(false).isEmpty()) {
            send(exchange, 200, failure("CART_NOT_FOUND"));
        } else if (voucher == null) {
            send(exchange, 200, failure("mobile.orderpipe.step2.error.promo_code_unknown"));
        } else if (!takes(voucher, member, cart) || cartVouchers.containsKey(cart.cartId)) {
            send(exchange, 200, failure("mobile.orderpipe.step2.error.promo_code_not_for_cart"));
        } else {
            cartVouchers.put(cart.cartId, voucher);
            send(exchange, 200, refundsAnswer(member, cart, "mobile.orderpipe.step2.text.promo_code_added"));
        }
    }

    /** The refunds of the cart with its eligibility and its details, as setrefundstocart answers them. */
    private JsonObject refundsAnswer(Shop.Member member, Shop.MemberCart cart, String msgKey) {
        JsonObject datas = pipe.refunds(member, cart);
        datas.add("cartDetails", cartDetails.apply(member, false));
        JsonObject answer = success(datas);
        if (msgKey != null) {
            answer.addProperty("msgKey", msgKey);
        }
        return answer;
    }

    // ---- one-click payment ----

    /** For the cart's details: the one-click block of its member's saved cards, with what is left to pay. */
    void cartState(JsonObject datas, Shop.MemberCart cart) {
        for (Shop.Member member : shop.members) {
            if (member.memberId == cart.memberId) {
                JsonObject model = oneClickModel(member, cart, datas.get("totalAmount").getAsDouble());
                if (model != null) {
                    datas.add("oneClickModel", model);
                    datas.addProperty("isOneClickEligible", true);
                }
            }
        }
    }

    /** The member's cards saved for one click, as the cart's details offer them with his addresses (null: none). */
    JsonObject oneClickModel(Shop.Member member, Shop.MemberCart cart, double totalToPay) {
        JsonArray cards = new JsonArray();
        for (Shop.PaymentMethod card : member.paymentMethods) {
            if (card.oneClickId == 0 || card.isExpired || member.addresses.isEmpty()) {
                continue;
            }
            JsonObject wallet = new JsonObject();
            wallet.addProperty("idOneClickCard", card.oneClickId);
            wallet.addProperty("cardPaymentTypeName", card.label);
            wallet.addProperty("maskedNumber", card.maskedLabel);
            wallet.addProperty("name", member.firstName + " " + member.lastName);
            JsonArray addresses = new JsonArray();
            for (Shop.Address address : member.addresses) {
                JsonObject ocpAddress = new JsonObject();
                ocpAddress.addProperty("idOneClickAddress", Integer.parseInt(address.id));
                ocpAddress.addProperty("memberId", member.memberId);
                ocpAddress.addProperty("maskedCardNumber", card.maskedLabel);
                ocpAddress.addProperty("cardExpirationDate", card.expirationDate);
                ocpAddress.addProperty("cardType", card.method);
                ocpAddress.addProperty("firstName", address.firstName);
                ocpAddress.addProperty("lastName", address.lastName);
                ocpAddress.addProperty("address1", address.addressDetails);
                ocpAddress.addProperty("address2", address.addressExtras);
                ocpAddress.addProperty("zipCode", address.zipCode);
                ocpAddress.addProperty("city", address.city);
                addresses.add(ocpAddress);
            }
            JsonObject ocpCard = new JsonObject();
            ocpCard.add("wallet", wallet);
            ocpCard.add("listAddresses", addresses);
            cards.add(ocpCard);
        }
        if (cards.size() == 0 || cart.items(false).isEmpty()) {
            return null;
        }
        JsonObject model = new JsonObject();
        model.add("oneClickCardsAdresses", cards);
        model.addProperty("totalAmount", Shop.MemberCart.total(cart.items(false)));
        model.addProperty("totalAmountToPay", totalToPay);
        return model;
    }

    /**
     * Pays the cart with the saved card to the chosen address: a card the bank refuses (its last digits those
     * of a refused card) is answered with the one-click error; else the cart becomes its orders and the
     * answer is the confirmation page's address.
     */
    private void payOneClick(HttpExchange exchange, Shop.Member member, Shop.MemberCart cart, JsonObject request,
                             String base) throws IOException {
        Shop.PaymentMethod card = null;
        for (Shop.PaymentMethod each : member.paymentMethods) {
            if (each.oneClickId != 0 && !each.isExpired && each.oneClickId == request.get("cardId").getAsInt()) {
                card = each;
            }
        }
        Shop.Address address = null;
        for (Shop.Address each : member.addresses) {
            if (Integer.parseInt(each.id) == request.get("addressId").getAsInt()) {
                address = each;
            }
        }
        if (cart.items(false).isEmpty()) {
            send(exchange, 200, failure("CART_NOT_FOUND"));
            return;
        }
        if (card == null || address == null) {
            send(exchange, 200, failure("mobile.orderpipe.step1.alert.erroroneclick"));
            return;
        }
        String digits = card.maskedLabel.replaceAll("\\D", "");
        for (String refused : shop.payment.refusedCards) {
            if (refused.endsWith(digits)) {
                send(exchange, 200, failure("mobile.orderpipe.step1.alert.erroroneclick"));
                return;
            }
        }
        JsonObject delivery = LegacyPipeDesk.memberAddress(address);
        pipe.cartAddresses.put(cart.cartId, new JsonObject[] {delivery, delivery.deepCopy()});
        int batchId = pipe.order(member.memberId, cart, digits);
        oneClickBatches.put(batchId, new String[] {String.valueOf(member.memberId), digits});
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("datas", base + "/mobile/oneclick/confirmation/" + batchId);
        send(exchange, 200, answer);
    }

    /** The one-click payment's confirmation page: the batch's orders and the card. */
    private void oneClickPage(HttpExchange exchange, int batchId) throws IOException {
        String[] batch = oneClickBatches.get(batchId);
        String html = batch == null
                ? "<html><body><h1>Unknown payment</h1></body></html>"
                : "<html><body><h1>Thank you, your order is confirmed</h1><p>Paid in one click with the card ending "
                + batch[1].substring(Math.max(0, batch[1].length() - 4)) + " (payment " + batchId + ").</p></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(batch == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // ---- the cart's address changed in full ----

    /** Sets the cart's delivery (type 1) or billing (type 2) address to the one sent; a home address replaces a pickup point. */
    private void changeAddress(HttpExchange exchange, Shop.Member member, Shop.MemberCart cart, JsonObject request)
            throws IOException {
        int type = request.get("addressType").getAsInt();
        if (request.get("cartId").getAsInt() != cart.cartId || cart.items(false).isEmpty()) {
            send(exchange, 200, failure("CART_NOT_FOUND"));
            return;
        }
        JsonObject[] chosen = pipe.cartAddresses.get(cart.cartId);
        if (chosen == null || (type != 1 && type != 2)) {
            send(exchange, 200, failure("ADDRESS_NOT_FOUND"));
            return;
        }
        JsonObject address = new JsonObject();
        address.addProperty("sequence", chosen[type - 1].get("sequence").getAsInt());
        address.addProperty("memberId", member.memberId);
        for (String field : List.of("firstName", "lastName", "companyName", "address1", "address2", "address3",
                "zipCode", "city", "digicode", "state", "telephone")) {
            address.add(field, request.get(field));
        }
        address.add("floor", request.get("floor"));
        address.add("phone", request.get("telephone"));
        chosen[type - 1] = address;
        send(exchange, 200, success(cartDetails.apply(member, false)));
    }

    // ---- cross-sell ----

    /** Beside each sale of the cart, the families of its catalog that the cart does not hold and that have stock. */
    private JsonObject crossSell(Shop.MemberCart cart, String base) {
        Set<Integer> saleIds = new LinkedHashSet<>();
        Set<String> held = new HashSet<>();
        for (Shop.CartItem item : cart.items(false)) {
            saleIds.add(item.saleId);
            held.add(item.name);
        }
        JsonArray bySale = new JsonArray();
        for (int saleId : saleIds) {
            Shop.Sale sale = shop.sale(saleId);
            Shop.SaleCatalog catalog = shop.saleCatalog(saleId);
            if (sale == null || catalog == null) {
                continue;
            }
            JsonArray families = new JsonArray();
            for (Shop.SaleFamily family : Shop.families(catalog.root)) {
                if (!held.contains(family.title) && family.products.stream().anyMatch(product -> product.stock > 0)) {
                    families.add(sales.family(family, saleId, null, base));
                }
            }
            if (families.size() > 0) {
                JsonObject operation = new JsonObject();
                JsonObject operationInfo = sales.operation(sale);
                // the details the product page opened from here reads (none of the shop's sales has electric goods or a pre-opening)
                JsonObject detail = new JsonObject();
                detail.addProperty("template", catalog.template);
                detail.addProperty("isDEEE", false);
                detail.addProperty("isPreopening", false);
                SaleDesk.delivery(detail, sale);
                operationInfo.add("operationDetail", detail);
                operation.add("operation", operationInfo);
                operation.add("productFamilies", families);
                bySale.add(operation);
            }
        }
        JsonObject crossSell = new JsonObject();
        crossSell.addProperty("name", "Also in these sales");
        crossSell.add("cart", bySale);
        return crossSell;
    }

}

/*
 * Stands in for the new cart's own service behind the backend (the new cart's members):
 * adding a size of a sale's product to the member's cart (cart/v2/item/mobile: the stock of the
 * seed's saleCatalogs, the answer's status codes and error codes as the app's CartErrorMapper reads
 * them), emptying the cart (DELETE cart/v2), a cart left in payment (cart/v2/mobile answers 261 with
 * its payment page; orderpiper/order/cancel-order unfreezes it) and the checkout's delivery address
 * (orderpiper/checkout/address: one of the member's addresses, held in Shop.chosenAddresses for the
 * checkout). Computed from the signed member's cart in the in-memory Shop (seed key "carts");
 * ShopServer hands it each call before the other cart desks.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Pattern;

final class NewCartDesk {

    private static final Pattern ADD_ITEM = Pattern.compile(".*/cart/v2/item/mobile$");
    private static final Pattern CART = Pattern.compile(".*/cart/v2$");
    private static final Pattern CART_STATE = Pattern.compile(".*/cart/v2/mobile$");
    private static final Pattern CANCEL_ORDER = Pattern.compile(".*/orderpiper/order/cancel-order$");
    private static final Pattern CHECKOUT_ADDRESS = Pattern.compile(".*/orderpiper/checkout/address$");

    private final Shop shop;
    private final Gson gson;
    /** The member who signed a request (null when none), as ShopServer checks it. */
    private final Function<HttpExchange, Shop.Member> signer;
    /** Opens the payment page of a cart left in payment. */
    private final CheckoutDesk checkoutDesk;

    NewCartDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer, CheckoutDesk checkoutDesk) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
        this.checkoutDesk = checkoutDesk;
    }

    /** Answers a call of the new cart and says so; leaves any other call (the cart's state while it is not in payment). */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        boolean add = "POST".equals(method) && ADD_ITEM.matcher(path).matches();
        boolean empty = "DELETE".equals(method) && CART.matcher(path).matches();
        boolean state = "GET".equals(method) && CART_STATE.matcher(path).matches();
        boolean cancelOrder = "POST".equals(method) && CANCEL_ORDER.matcher(path).matches();
        boolean address = "PUT".equals(method) && CHECKOUT_ADDRESS.matcher(path).matches();
        if (!(add || empty || state || cancelOrder || address)) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            if (state) {
                return false; // ShopServer answers an unsigned call
            }
            send(exchange, 401, error("INVALID_SESSION"));
            return true;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        if (state) {
            return frozen(exchange, member, cart, base);
        }
        if (add) {
            addItem(exchange, cart, Replies.body(exchange));
        } else if (empty) {
            synchronized (shop) {
                cart.items.removeIf(item -> !item.marketplace && giveBack(item));
                cart.inPayment = false;
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        } else if (cancelOrder) {
            if (!cart.inPayment) {
                send(exchange, 412, error("cart.not.in.payment"));
                return true;
            }
            cart.inPayment = false;
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        } else {
            JsonObject body = Replies.body(exchange);
            chooseAddress(exchange, member, body.has("address_id") ? body.get("address_id").getAsString() : null);
        }
        return true;
    }

    /** 261 with the payment page of a cart left in payment; leaves any other cart to ShopServer. */
    private boolean frozen(HttpExchange exchange, Shop.Member member, Shop.MemberCart cart, String base) throws IOException {
        if (cart.inPayment && cart.items(false).isEmpty()) {
            cart.inPayment = false; // paid, or expired meanwhile
        }
        if (!cart.inPayment) {
            return false;
        }
        String[] page = checkoutDesk.paymentPage(member, base);
        JsonObject answer = new JsonObject();
        answer.addProperty("public_id", String.valueOf(cart.cartId));
        answer.addProperty("currency_code", "EUR");
        answer.addProperty("checkout_payment_url", page[0]);
        answer.addProperty("success_regex", page[1]);
        answer.addProperty("failure_regex", page[2]);
        send(exchange, 261, answer);
        return true;
    }

    /**
     * Takes units of a size out of its stock into the member's cart: 201 for the cart's first item,
     * 200 after; 400 for a size the catalogs lack or a quantity under one, 412 for a size without
     * the units asked or a cart in payment.
     */
    private void addItem(HttpExchange exchange, Shop.MemberCart cart, JsonObject body) throws IOException {
        int quantity = body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt() : 1;
        int productId;
        try {
            productId = Integer.parseInt(body.get("product_id").getAsString());
        } catch (RuntimeException notANumber) {
            send(exchange, 400, error("invalid.item.id"));
            return;
        }
        if (quantity < 1) {
            send(exchange, 400, error("invalid.item.quantity"));
            return;
        }
        synchronized (shop) {
            Shop.SaleFamily family = null;
            Shop.SaleProduct size = null;
            for (Shop.SaleCatalog catalog : shop.saleCatalogs) {
                for (Shop.SaleFamily each : Shop.families(catalog.root)) {
                    for (Shop.SaleProduct product : each.products) {
                        if (product.id == productId) {
                            family = each;
                            size = product;
                        }
                    }
                }
            }
            if (size == null) {
                send(exchange, 400, error("catalog.item.not.found.error"));
                return;
            }
            if (cart.inPayment) {
                send(exchange, 412, error("cart.item.reservation.error"));
                return;
            }
            if (size.stock < quantity) {
                send(exchange, 412, error("reservation.not.enough.stock.error"));
                return;
            }
            if (cart.expired()) {
                cart.items.clear(); // a new cart: the expired one's items are not held any more
            }
            boolean first = cart.items(false).isEmpty();
            if (first) {
                cart.reopen();
            }
            size.stock -= quantity;
            Shop.CartItem line = cart.add(family, productId, shop.catalogOfFamily(family.id).saleId, quantity);
            send(exchange, first ? 201 : 200, cartAnswer(cart, line, size, quantity));
        }
    }

    /** The cart's totals and its last item, as CartResponse reads them. */
    private JsonObject cartAnswer(Shop.MemberCart cart, Shop.CartItem line, Shop.SaleProduct size, int quantity) {
        List<Shop.CartItem> items = cart.items(false);
        JsonObject answer = new JsonObject();
        answer.addProperty("public_id", String.valueOf(cart.cartId));
        answer.addProperty("currency_code", "EUR");
        answer.addProperty("subtotal", Shop.MemberCart.total(items));
        answer.addProperty("subtotal_base", Shop.MemberCart.total(items));
        answer.addProperty("total_units", Shop.MemberCart.units(items));
        answer.addProperty("total_products", items.size());
        answer.addProperty("campaign_count", items.stream().mapToInt(item -> item.saleId).distinct().count());
        answer.addProperty("expiration_date", LocalDateTime.now(ZoneOffset.UTC)
                .plusSeconds(cart.millisLeft() / 1000).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        JsonObject last = new JsonObject();
        last.addProperty("product_id", String.valueOf(line.productId));
        last.addProperty("item_name", line.name);
        last.addProperty("size", size.size);
        last.addProperty("quantity", quantity);
        last.addProperty("unit_amount", line.price);
        last.addProperty("total_amount", Math.round(line.price * quantity * 100) / 100.0);
        // the banner shows the units' retail total and the saving on it (the app reads 0 when they are left out)
        last.addProperty("total_MSRP", Math.round(shop.retailPrice(line) * quantity * 100) / 100.0);
        last.addProperty("total_savings", Math.round((shop.retailPrice(line) - line.price) * quantity * 100) / 100.0);
        last.addProperty("campaign_id", String.valueOf(line.saleId));
        last.addProperty("product_family_id", line.productFamilyId);
        answer.add("last_cart_item", last);
        return answer;
    }

    /** Puts a line's units back in its size's stock (a size of the seed's catalogs); true: the line goes. */
    private boolean giveBack(Shop.CartItem item) {
        Shop.SaleFamily family = shop.saleFamily(item.productFamilyId);
        if (family != null) {
            for (Shop.SaleProduct product : family.products) {
                if (product.id == item.productId) {
                    product.stock += item.quantity;
                }
            }
        }
        return true;
    }

    /** Holds one of the member's addresses as his checkout's delivery address (home delivery); 404 for another. */
    private void chooseAddress(HttpExchange exchange, Shop.Member member, String addressId) throws IOException {
        for (Shop.Address address : member.addresses) {
            if (address.id.equals(addressId)) {
                shop.chosenAddresses.put(member.memberId, address.id);
                shop.chosenPickupPoints.remove(member.memberId); // the parcel goes home
                send(exchange, 200, gson.toJsonTree(address));
                return;
            }
        }
        send(exchange, 404, error("address.not.found"));
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_description", code);
        return error;
    }
}

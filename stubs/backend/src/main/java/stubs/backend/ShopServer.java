/*
 * Stands in for the shop's backend on this machine (content services, data host, EasyForm API,
 * A/B distribution API, remote feature flags, theme files, member login and sign-up, member information, members' order
 * history and order detail, the navigation GraphQL home and banner queries, legal pages, the sales through SaleDesk, the care
 * services through HelpDesk, sponsorship through SponsorDesk): a small HTTP server on localhost that
 * answers the calls the app makes at start from the in-memory Shop. Nothing leaves the machine.
 *
 *   java -cp ... stubs.backend.ShopServer [seed.json] [port]     (port 0 = any free port)
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.query;
import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ShopServer {

    private static final Pattern GENERAL_PARAMETERS =
            Pattern.compile(".*/2\\.3/resources/getgeneralparameters/(-?\\d+)/(-?\\d+)/([^/]+)");
    private static final Pattern EASY_FORM_ALL_SITES =
            Pattern.compile(".*/easyformapi/v2\\.0/partnerconfigallsites/(-?\\d+)");
    private static final Pattern GRAPHQL = Pattern.compile("/navigation/graphql$");
    private static final Pattern EASY_FORM_PARTNER =
            Pattern.compile(".*/easyformapi/v2\\.0/partnerconfig/(-?\\d+)/(-?\\d+)");
    private static final Pattern VARIATIONS = Pattern.compile(".*/api-distribution/v1/variations/([^/]+)");
    private static final Pattern THEME_FILE = Pattern.compile("/themes/(\\w+)/(\\d+)/(\\d+)");
    private static final Pattern FLAGS = Pattern.compile(".*/remoteconfig/v1/flags");
    private static final Pattern VALIDATE = Pattern.compile(".*/2\\.2/authentication/validate");
    private static final Pattern CHECK_MEMBER_EXIST =
            Pattern.compile(".*/2\\.0/member/checkmemberexist/(-?\\d+)/([^/]+)");
    private static final Pattern MEMBER_INFORMATION = Pattern.compile(".*/2\\.0/member/getmemberinformation/(-?\\d+)");
    private static final Pattern PROFILE = Pattern.compile(".*/2\\.0/member/getprofile");
    private static final Pattern PREMIUM_ATTRIBUTES = Pattern.compile(".*/2\\.0/member/getpremiumattributes");
    private static final Pattern WALLET_FEATURE =
            Pattern.compile(".*/api/feature-manager/v1/features/target/postsales/([^/]+)/wallet");
    private static final Pattern SUBSCRIBE = Pattern.compile(".*/2\\.0/member/subscribe(thirdparty)?");
    private static final Pattern ORDER_HISTORY =
            Pattern.compile(".*/2\\.1/member/getorderhistory/(-?\\d+)/(-?\\d+)");
    private static final Pattern ORDER_DETAIL =
            Pattern.compile(".*/2\\.0/member/getorderdetail/(-?\\d+)/(-?\\d+)");
    /** Orders in one slice of the history. */
    private static final int ORDER_SLICE = 10;
    private static final Pattern ADDRESS = Pattern.compile(".*/api/address");
    private static final Pattern ONE_ADDRESS = Pattern.compile(".*/api/address/(\\d+)");
    private static final Pattern BRAND_ALERTS = Pattern.compile(".*/2\\.0/alerts/getbrandsalerts");
    private static final Pattern CREATE_BRAND_ALERTS = Pattern.compile(".*/2\\.0/alerts/createbrandsalertsfromoperation");
    private static final Pattern OPTINS = Pattern.compile(".*/api/optins/v1/member/communication");
    private static final Pattern PAYMENT_METHODS = Pattern.compile(".*/api/postsales/v1/Wallet/payment-method/all");
    private static final Pattern ONE_PAYMENT_METHOD = Pattern.compile(".*/api/postsales/v1/Wallet/payment-method/([^/]+)");
    /** How many addresses a member may keep; the list says whether he may add another. */
    private static final int MAX_ADDRESSES = 10;
    private static final Pattern ACCEPT_PRIVACY_POLICY =
            Pattern.compile(".*/2\\.0/member/acceptconfidentialitypolicyandcookies");
    private static final Pattern ACCEPT_GEO_BLOCKAGE = Pattern.compile(".*/2\\.0/member/acceptgeoblockagepopin");
    private static final Pattern ACCEPT_PERSONALIZATION = Pattern.compile(".*/2\\.0/member/acceptpersopopin");
    private static final Pattern LEGAL_PAGE = Pattern.compile("/legal/[\\w/-]+");
    private static final Pattern BASKET_CART = Pattern.compile(".*/2\\.0/basket/getcart$");
    private static final Pattern MKT_CART = Pattern.compile(".*/3\\.0/mktcart/getcart$");
    private static final Pattern MKT_ADD_OFFER = Pattern.compile(".*/mkt/cart/3\\.1/addproductoffer$");
    private static final Pattern BASKET_CART_DETAILS = Pattern.compile(".*/2\\.1/basket/getcartdetails$");
    private static final Pattern MODIFY_CART = Pattern.compile(".*/2\\.0/basket/modifycart$");
    private static final Pattern CART_V2 = Pattern.compile(".*/cart/v2/mobile$");
    private static final Pattern OUTAGE = Pattern.compile("/_admin/outage");
    private static final Pattern REQUESTS = Pattern.compile("/_admin/requests");

    /** A path pattern that the server answers with an HTTP error status, set through /_admin/outage. */
    private static final class Outage {
        final Pattern path;
        final int status;

        Outage(Pattern path, int status) {
            this.path = path;
            this.status = status;
        }
    }

    private final Shop shop;
    private final SearchDesk searchDesk;
    private final HttpServer server;
    private final Gson gson = Replies.GSON;
    private final List<Outage> outages = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** When the last call was answered (Long.MAX_VALUE while one is being answered): the phone settles past it. */
    private static final AtomicLong lastAnswered = new AtomicLong();
    private final SaleDesk saleDesk;
    private final TemplatesDesk templatesDesk;
    private final MarketplaceDesk marketplaceDesk;
    private final MktSheetDesk mktSheetDesk;
    private final MktCatalogDesk mktCatalogDesk;
    private final MktCartDesk mktCartDesk;
    private final MktOrdersDesk mktOrdersDesk;
    private final FlashSalesDesk flashSalesDesk;
    private final CatalogDesk catalogDesk;
    private final ProductDetailsDesk productDetailsDesk;
    private final AddressDesk addressDesk;
    private final AccountDesk accountDesk;
    private final LoyaltyDesk loyaltyDesk;
    private final CartSummaryDesk cartSummaryDesk;
    private final CartRecoveryDesk cartRecoveryDesk;
    private final HelpDesk helpDesk;
    private final SponsorDesk sponsorDesk;
    private final RatingDesk ratingDesk;
    private final AlertsDesk alertsDesk;
    private final ReturnsDesk returnsDesk;
    private final CheckoutDesk checkoutDesk;
    private final LegacyPipeDesk legacyPipeDesk;
    private final LegacyCartExtrasDesk legacyCartExtrasDesk;
    private final PaymentPages paymentPages;
    private final PickupPointDesk pickupPointDesk;
    private final InvoiceDesk invoiceDesk;
    private final MemberDesk memberDesk;
    private final SaleLinksDesk saleLinksDesk;
    private final NewCartDesk newCartDesk;
    private final RemoteConfigDesk remoteConfigDesk;

    private ShopServer(Shop shop, int port) throws IOException {
        this.shop = shop;
        Function<HttpExchange, Shop.Member> signer = call -> signedBy(call, call.getRequestMethod(), call.getRequestURI().getPath());
        this.addressDesk = new AddressDesk(shop, gson);
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        this.saleDesk = new SaleDesk(shop, gson, signer,
                member -> legacyCartDatas(member, shop.cart(member.memberId), false, true));
        this.searchDesk = new SearchDesk(shop, saleDesk);
        this.templatesDesk = new TemplatesDesk(shop, saleDesk, signer);
        this.marketplaceDesk = new MarketplaceDesk(shop, gson, signer);
        this.mktSheetDesk = new MktSheetDesk(shop, signer);
        this.mktCatalogDesk = new MktCatalogDesk(shop, signer);
        this.mktOrdersDesk = new MktOrdersDesk(shop, signer);
        this.flashSalesDesk = new FlashSalesDesk(shop, gson, this::brandAlertOffered);
        this.catalogDesk = new CatalogDesk(shop, gson);
        this.productDetailsDesk = new ProductDetailsDesk(shop, gson);
        this.accountDesk = new AccountDesk(shop, gson, signer);
        this.loyaltyDesk = new LoyaltyDesk(shop, gson, signer);
        this.cartRecoveryDesk = new CartRecoveryDesk(shop, signer);
        this.helpDesk = new HelpDesk(shop, gson, signer);
        this.sponsorDesk = new SponsorDesk(shop, gson, signer);
        this.ratingDesk = new RatingDesk(shop, signer);
        this.alertsDesk = new AlertsDesk(shop, gson, signer);
        this.returnsDesk = new ReturnsDesk(shop, gson, signer);
        this.paymentPages = new PaymentPages(shop);
        this.checkoutDesk = new CheckoutDesk(shop, gson, signer, paymentPages);
        this.cartSummaryDesk = new CartSummaryDesk(shop, gson, signer, checkoutDesk);
        this.legacyPipeDesk = new LegacyPipeDesk(shop, gson, signer,
                (member, marketplace) -> legacyCartDatas(member, shop.cart(member.memberId), marketplace, true), paymentPages);
        this.pickupPointDesk = new PickupPointDesk(shop, gson, signer);
        this.mktCartDesk = new MktCartDesk(shop, signer, paymentPages, legacyPipeDesk);
        this.invoiceDesk = new InvoiceDesk(gson, signer);
        this.memberDesk = new MemberDesk(shop, signer);
        this.remoteConfigDesk = new RemoteConfigDesk(shop);
        this.saleLinksDesk = new SaleLinksDesk(shop, saleDesk, signer, this::saleBanner);
        this.newCartDesk = new NewCartDesk(shop, gson, signer, checkoutDesk);
        this.legacyCartExtrasDesk = new LegacyCartExtrasDesk(shop, signer,
                (member, marketplace) -> legacyCartDatas(member, shop.cart(member.memberId), marketplace, true),
                legacyPipeDesk, saleDesk);
    }

    public static ShopServer start(Path seed, int port) throws IOException {
        ShopServer shopServer = new ShopServer(Shop.load(seed), port);
        shopServer.server.start();
        return shopServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL that the app's server configuration points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static long lastAnswered() {
        return lastAnswered.get();
    }

    /** Whether a new-catalog sale's brand alert is still offered to the call's member (SaleLinksDesk). */
    private boolean brandAlertOffered(HttpExchange exchange, int saleId) {
        return saleLinksDesk.brandAlertOffered(exchange, saleId);
    }

    public List<String> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The id of the pickup point the member chose for his cart's delivery; null while he has chosen none. */
    public String chosenPickupPoint(int memberId) {
        Shop.DeliveryPickupPoint point = shop.chosenPickupPoints.get(memberId);
        return point == null ? null : point.id;
    }

    /** The member's answer to the app rating prompt (1 she rates it, 2 not really); null while she has given none. */
    public Integer ratingStatus(int memberId) {
        return ratingDesk.status(memberId);
    }

    /** The messages members sent through the contact form, as the care desk holds them. */
    public List<Shop.ContactTicket> contactTickets() {
        return Collections.unmodifiableList(shop.contactTickets);
    }

    /** The seeded member of that e-mail (null when none), as the shop holds him now. */
    public Shop.Member member(String email) {
        return shop.members.stream().filter(member -> email.equals(member.email)).findFirst().orElse(null);
    }

    /** The mails the shop sent to members (password reminders, activation mails), as the member desk holds them. */
    public List<String> mails() {
        return memberDesk.mails();
    }

    /** The returns members declared, as the returns desk holds them. */
    public List<Shop.ReturnDeclaration> returnDeclarations() {
        return Collections.unmodifiableList(shop.returnDeclarations);
    }

    /** A member's orders, the latest first, and his cart, as the shop holds them (checkout part). */
    public List<Shop.Order> orders(int memberId) {
        return shop.orders(memberId);
    }

    public Shop.MemberCart cart(int memberId) {
        return shop.cart(memberId);
    }

    /** The campaigns members followed ("memberId/device/campaign"), the sales a member asked to be reminded of and the banners of a paginated module she unfolded ("homeId/moduleId" to the count seen), as SaleLinksDesk holds them. */
    public List<String> campaignParticipations() {
        return Collections.unmodifiableList(saleLinksDesk.participations());
    }

    public java.util.Set<Integer> participationReminders(int memberId) {
        return Collections.unmodifiableSet(saleLinksDesk.reminders(memberId));
    }

    public Map<String, Integer> bannersSeen(int memberId) {
        return saleLinksDesk.bannersSeen(memberId);
    }

    /** The sales' newsletters taken from their pre-home ("e-mail/sale code"), as SaleLinksDesk holds them. */
    public java.util.Set<String> newsletterSubscriptions() {
        return saleLinksDesk.newsletterSubscriptions();
    }

    /** From now on, calls whose path matches the pattern answer with that HTTP status. */
    public void outage(String pathPattern, int status) {
        outages.add(new Outage(Pattern.compile(pathPattern), status));
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path seed = Path.of(args.length > 0 ? args[0] : "stubs/backend/shop.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8099;
        ShopServer shopServer = start(seed, port);
        System.out.println("backend: " + shopServer.baseUrl() + " (seed " + seed + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastAnswered.set(Long.MAX_VALUE);
        try (exchange) {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(uri.getRawQuery());
            if (!path.startsWith("/_admin/")) {
                requests.add(method + " " + uri);
            }
            for (Outage outage : outages) {
                if (outage.path.matcher(path).find()) {
                    JsonObject error = new JsonObject();
                    error.addProperty("result", 0);
                    error.addProperty("msgKey", "HTTP_" + outage.status);
                    send(exchange, outage.status, error);
                    return;
                }
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            Matcher m;
            if (match(OUTAGE, path) != null) {
                outage(exchange, method, query);
            } else if (match(REQUESTS, path) != null) {
                send(exchange, 200, gson.toJsonTree(requests));
            } else if (match(GRAPHQL, path) != null && "POST".equals(method)) {
                graphql(exchange);
            } else if ("POST".equals(method) && match(ACCEPT_PRIVACY_POLICY, path) != null) {
                acceptPrivacyPolicy(exchange, signedBy(exchange, method, path));
            } else if ("POST".equals(method) && match(ACCEPT_GEO_BLOCKAGE, path) != null) {
                popinAnswer(exchange, signedBy(exchange, method, path), body(exchange), "isGeoBlockageAcceptedGDPR");
            } else if ("POST".equals(method) && match(ACCEPT_PERSONALIZATION, path) != null) {
                popinAnswer(exchange, signedBy(exchange, method, path), body(exchange), "isPersoAcceptedGDPR");
            } else if ("POST".equals(method) && match(SearchDesk.AUTOCOMPLETE, path) != null) {
                send(exchange, 200, searchDesk.autocomplete(body(exchange)));
            } else if ("POST".equals(method) && match(SearchDesk.SEARCH, path) != null) {
                send(exchange, 200, searchDesk.search(body(exchange), signedBy(exchange, method, path), base));
            } else if ("POST".equals(method) && match(VALIDATE, path) != null) {
                send(exchange, 200, validate(body(exchange)));
            } else if (remoteConfigDesk.handle(exchange, method, path)) {
                return; // Firebase Remote Config's fetch (RemoteConfigDesk)
            } else if (memberDesk.handle(exchange, method, path)) {
                return; // the password reminder, activation mails, the pop-ins' opt-ins, the delivery pass's saving, archived orders (MemberDesk)
            } else if ("POST".equals(method) && match(SUBSCRIBE, path) != null) {
                send(exchange, 200, subscribe(JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()));
            } else if (saleLinksDesk.handle(exchange, method, path, base)) {
                return; // showcases, campaigns, travel search, sales to come, reminders, newsletters, secured links (SaleLinksDesk)
            } else if (loyaltyDesk.handle(exchange, method, path)) {
                return; // the loyalty configuration, catalog and the premium item into the cart (LoyaltyDesk)
            } else if (marketplaceDesk.handle(exchange, method, path)) {
                return; // entering the marketplace, the cart conflict and cancelling the cart (MarketplaceDesk)
            } else if (mktSheetDesk.handle(exchange, method, path)) {
                return; // the marketplace product sheets and their express purchase (MktSheetDesk)
            } else if (mktCatalogDesk.handle(exchange, method, path, base)) {
                return; // the marketplace's theme home, thematic and merchant catalogues, their filters and sorts (MktCatalogDesk)
            } else if (mktCartDesk.handle(exchange, method, path, base)) {
                return; // the marketplace cart's details, delivery modes, addresses, payment page and orders (MktCartDesk)
            } else if (mktOrdersDesk.handle(exchange, method, path, base)) {
                return; // a marketplace order's details and invoice (MktOrdersDesk)
            } else if (saleDesk.handle(exchange, method, path)) {
                return; // the sales, their catalogs, stock and adding to the cart (SaleDesk)
            } else if (templatesDesk.handle(exchange, method, path, base)) {
                return; // the sales of other templates, their stores, terms and pages; the product sheet's cross-sell (TemplatesDesk)
            } else if (flashSalesDesk.handle(exchange, method, path)) {
                return; // the new flash-sales flow's sale and catalog tree (FlashSalesDesk)
            } else if (catalogDesk.handle(exchange, method, path, base)) {
                return; // the new catalog's products, filters and sorts (CatalogDesk)
            } else if (productDetailsDesk.handle(exchange, method, path, base)) {
                return; // the new flow's product details (ProductDetailsDesk)
            } else if ("GET".equals(method) && match(AddressDesk.SUGGEST, path) != null) {
                send(exchange, 200, addressDesk.suggest(exchange.getRequestURI().getRawQuery()));
            } else if (accountDesk.handle(exchange, method, path)) {
                return; // profile and password changes, subscriptions and their cancel reasons (AccountDesk)
            } else if (newCartDesk.handle(exchange, method, path, base)) {
                return; // adding to the new cart, emptying it, a cart in payment, the checkout's address (NewCartDesk)
            } else if (cartSummaryDesk.handle(exchange, method, path)) {
                return; // the new cart's summary and its changes (CartSummaryDesk)
            } else if (cartRecoveryDesk.handle(exchange, method, path)) {
                return; // recovering an expired cart, or cancelling it (CartRecoveryDesk)
            } else if (helpDesk.handle(exchange, method, path, base)) {
                return; // the contact form, the live chat's configuration, the help pages (HelpDesk)
            } else if (sponsorDesk.handle(exchange, method, path, base)) {
                return; // the sponsorship code, the godchildren, the sign-up code check (SponsorDesk)
            } else if (ratingDesk.handle(exchange, method, path)) {
                return; // whether the member is asked to rate the app, and her answer (RatingDesk)
            } else if (alertsDesk.handle(exchange, method, path)) {
                return; // brand alerts by name: alerting, stopping, the brand search (AlertsDesk)
            } else if (returnsDesk.handle(exchange, method, path)) {
                return; // an order's return: its items, reasons, label attribution, pickup points, declaration (ReturnsDesk)
            } else if (pickupPointDesk.handle(exchange, method, path)) {
                return; // the new order pipe's pickup point choice (PickupPointDesk)
            } else if (invoiceDesk.handle(exchange, method, path)) {
                return; // the new order pipe's billing details for the invoice (InvoiceDesk)
            } else if (paymentPages.handle(exchange, method, path, base)) {
                return; // the shop's payment page for both pipes: the card form, its post (PaymentPages)
            } else if (checkoutDesk.handle(exchange, method, path, base)) {
                return; // the new order pipe's checkout: paying the cart, the order's confirmation and transaction (CheckoutDesk)
            } else if (legacyCartExtrasDesk.handle(exchange, method, path, base)) {
                return; // the legacy cart's promotional code, one-click payment, address change, cross-sell, tax code (LegacyCartExtrasDesk)
            } else if (legacyPipeDesk.handle(exchange, method, path, base)) {
                return; // the legacy pipe after the cart: delivery address, payment page, paid orders, last cart (LegacyPipeDesk)
            } else if (match(ADDRESS, path) != null) {
                addresses(exchange, method, signedBy(exchange, method, path));
            } else if ((m = match(ONE_ADDRESS, path)) != null) {
                deleteAddress(exchange, method, signedBy(exchange, method, path), m.group(1));
            } else if (match(BRAND_ALERTS, path) != null) {
                brandAlerts(exchange, signedBy(exchange, method, path));
            } else if ("POST".equals(method) && match(CREATE_BRAND_ALERTS, path) != null) {
                createBrandAlerts(exchange, signedBy(exchange, method, path));
            } else if (match(OPTINS, path) != null) {
                optins(exchange, method, signedBy(exchange, method, path));
            } else if (match(PAYMENT_METHODS, path) != null) {
                Shop.Member member = signedBy(exchange, method, path);
                if (member == null) {
                    sendError(exchange, 401, "UNAUTHORIZED");
                } else {
                    send(exchange, 200, gson.toJsonTree(member.paymentMethods));
                }
            } else if ("DELETE".equals(method) && (m = match(ONE_PAYMENT_METHOD, path)) != null) {
                Shop.Member member = signedBy(exchange, method, path);
                if (member == null) {
                    sendError(exchange, 401, "UNAUTHORIZED");
                } else if (shop.deletePaymentMethod(member, m.group(1))) {
                    send(exchange, 200, new JsonObject());
                } else {
                    sendError(exchange, 404, "PAYMENT_METHOD_NOT_FOUND");
                }
            } else if (match(CART_V2, path) != null && "GET".equals(method)) {
                cartV2(exchange, signedBy(exchange, method, path));
            } else if (match(BASKET_CART, path) != null || match(MKT_CART, path) != null || match(MKT_ADD_OFFER, path) != null
                    || match(BASKET_CART_DETAILS, path) != null || match(MODIFY_CART, path) != null) {
                legacyCart(exchange, path, signedBy(exchange, method, path));
            } else if (!"GET".equals(method)) {
                sendError(exchange, 405, "METHOD_NOT_ALLOWED");
            } else if ((m = match(GENERAL_PARAMETERS, path)) != null) {
                generalParameters(exchange, base, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                        decode(m.group(3)));
            } else if ((m = match(EASY_FORM_ALL_SITES, path)) != null) {
                send(exchange, 200, easyFormsAllSites());
            } else if ((m = match(EASY_FORM_PARTNER, path)) != null) {
                easyFormPartner(exchange, Integer.parseInt(m.group(1)));
            } else if ((m = match(VARIATIONS, path)) != null) {
                send(exchange, 200, variations(decode(m.group(1)), query));
            } else if ((m = match(THEME_FILE, path)) != null) {
                themeFile(exchange, m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            } else if ((m = match(CHECK_MEMBER_EXIST, path)) != null) {
                send(exchange, 200, checkMemberExist(Integer.parseInt(m.group(1)), decode(m.group(2))));
            } else if (match(MEMBER_INFORMATION, path) != null) {
                memberInformation(exchange, signedBy(exchange, method, path));
            } else if ((m = match(ORDER_HISTORY, path)) != null) {
                Shop.Member member = signedBy(exchange, method, path);
                if (member == null) {
                    sendError(exchange, 401, "INVALID_SESSION");
                } else {
                    send(exchange, 200, orderHistory(base, member.memberId, Integer.parseInt(m.group(2))));
                }
            } else if ((m = match(ORDER_DETAIL, path)) != null) {
                Shop.Member member = signedBy(exchange, method, path);
                if (member == null) {
                    sendError(exchange, 401, "INVALID_SESSION");
                } else {
                    send(exchange, 200, orderDetail(base, member.memberId, Long.parseLong(m.group(1)), Integer.parseInt(m.group(2))));
                }
            } else if (match(PROFILE, path) != null) {
                profile(exchange, signedBy(exchange, method, path));
            } else if (match(PREMIUM_ATTRIBUTES, path) != null) {
                premiumAttributes(exchange, signedBy(exchange, method, path));
            } else if (match(WALLET_FEATURE, path) != null) {
                send(exchange, 200, walletFeature(query.get("featureVersion")));
            } else if (match(LEGAL_PAGE, path) != null) {
                legalPage(exchange, path, query.get("siteId"));
            } else if (match(FLAGS, path) != null) {
                send(exchange, 200, gson.toJsonTree(shop.featureFlags));
            } else {
                sendError(exchange, 404, "UNKNOWN_SERVICE");
            }
        } catch (RuntimeException e) {
            sendError(exchange, 500, e.getClass().getSimpleName());
        } finally {
            lastAnswered.set(System.currentTimeMillis());
        }
    }

    /**
     * General parameters of a site: hosts and web views point at this server (the Host the app
     * called), translations and themes changed since the app's last-modification date.
     */
    private void generalParameters(HttpExchange exchange, String base, int device, int siteId,
                                   String lastModification) throws IOException {
        Shop.Site site = shop.site(siteId);
        JsonObject answer = new JsonObject();
        if (site == null) {
            answer.addProperty("result", 0);
            answer.addProperty("msgKey", "UNKNOWN_SITE");
            send(exchange, 200, answer);
            return;
        }
        LocalDate since = date(lastModification);

        JsonObject inner = new JsonObject();
        inner.addProperty("contentHost", base);
        inner.addProperty("dataHost", base);
        inner.addProperty("mediaHost", base + "/media");
        inner.addProperty("scene7BaseURL", base + "/media/scene7/");
        inner.addProperty("scene7ViewerTemplate", "");
        inner.addProperty("videoHost", base + "/video");
        inner.addProperty("video7BaseURL", base + "/video/");
        inner.addProperty("tagCommanderUrl", "");
        JsonObject webView = new JsonObject();
        shop.webViews.forEach((key, page) -> webView.addProperty(key, base + page + "?siteId=" + siteId));
        inner.add("webView", webView);
        inner.addProperty("recentOrderLimit", shop.recentOrderLimit);
        JsonArray registrationInfos = new JsonArray();
        for (Shop.Site each : shop.sites) {
            JsonObject info = shop.registration.deepCopy();
            info.addProperty("siteId", each.siteId);
            shop.legalPages.forEach((key, page) -> info.addProperty(key, base + page + "?siteId=" + each.siteId));
            registrationInfos.add(info);
        }
        inner.add("registrationInfos", registrationInfos);

        Map<String, Map<String, String>> resources = new LinkedHashMap<>();
        for (Shop.Translation translation : shop.translations) {
            String text = translation.texts.get(site.language());
            if (text != null && !date(translation.modified).isBefore(since)) {
                resources.computeIfAbsent(translation.group, g -> new LinkedHashMap<>()).put(translation.key, text);
            }
        }
        JsonArray themes = new JsonArray();
        for (Shop.Theme theme : shop.themes) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", theme.name);
            // The app fills in its screen width and height.
            entry.addProperty("url", base + "/themes/" + theme.name + "/%d/%d");
            themes.add(entry);
        }

        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        answer.add("generalParameters", inner);
        JsonObject configurations = shop.configurations.deepCopy();
        if (site.configurations != null) {
            site.configurations.entrySet().forEach(entry -> configurations.add(entry.getKey(), entry.getValue()));
        }
        answer.add("configurations", configurations);
        answer.add("ressources", gson.toJsonTree(resources));
        answer.add("theme", themes);
        answer.add("filters", new JsonArray());
        answer.addProperty("isSrm", shop.srm);
        send(exchange, 200, answer);
    }

    /**
     * A member's login: the e-mail must be a member's (else result 2) and the password his (else
     * result 3); a valid login opens a new session whose token the member answer carries.
     */
    private JsonObject validate(JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("timeStamp", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        String email = body.has("email") && !body.get("email").isJsonNull() ? body.get("email").getAsString() : "";
        String password = body.has("password") && !body.get("password").isJsonNull()
                ? body.get("password").getAsString() : null;
        Shop.Member member = shop.member(email);
        if (member == null) {
            answer.addProperty("result", 2);
            answer.addProperty("msgKey", "INVALID_IDENTIFIER");
            return answer;
        }
        if (!member.password.equals(password)) {
            answer.addProperty("result", 3);
            answer.addProperty("msgKey", "INVALID_PASSWORD");
            return answer;
        }
        if (memberDesk.refusedLogin(member, answer) != null
                || memberDesk.crossLogin(member, body, answer) != null) {
            return answer; // an account not activated, deactivated, blocked or blacklisted, or of other sites (MemberDesk)
        }
        String token = UUID.randomUUID().toString();
        shop.sessions.put(member.memberId, token);
        Shop.Site site = shop.site(member.siteId);

        JsonObject json = new JsonObject();
        json.addProperty("memberId", member.memberId);
        json.addProperty("email", member.email);
        json.addProperty("firstName", member.firstName);
        json.addProperty("lastName", member.lastName);
        json.addProperty("genderId", member.genderId);
        json.addProperty("siteId", member.siteId);
        json.addProperty("culture", site != null ? site.locale.replace('_', '-') : "");
        json.addProperty("isCustomer", member.isCustomer);
        json.addProperty("orderNumber", member.orderNumber);
        json.addProperty("t", token);
        json.addProperty("ssoToken", token);
        json.addProperty("abtestVariation", "");
        json.addProperty("scenario", "");
        json.addProperty("urlCouponVoucher", "");
        json.add("crossLoginSiteIds", new JsonArray());
        json.addProperty("showPopinConfidentialityPolicy", member.showPopinPrivacyPolicy);
        json.addProperty("showPopinGeoBlockage", member.showPopinGeoBlockage);
        json.addProperty("showPopinPerso", member.showPopinPerso);
        memberDesk.addPopins(member, json);
        json.add("popinInfo", member.popinInfo);
        member.popinInfo = null;
        answer.addProperty("result", 1);
        answer.addProperty("msgKey", "SUCCESS");
        answer.add("member", json);
        return answer;
    }

    /**
     * The member who signed the request: "Authorization: VPMWS memberId:signature", the signature
     * being the Base64 HMAC-SHA256 of "method\ndate\npath" (date from X-VP-Date) keyed by the
     * token of his current session; null when there is no such session or the signature differs.
     */
    private Shop.Member signedBy(HttpExchange exchange, String method, String path) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String date = exchange.getRequestHeaders().getFirst("X-VP-Date");
        if (authorization == null || date == null || !authorization.startsWith("VPMWS ") || !authorization.contains(":")) {
            return null;
        }
        String memberId = authorization.substring("VPMWS ".length(), authorization.indexOf(':'));
        for (Shop.Member member : shop.members) {
            String token = shop.sessions.get(member.memberId);
            if (String.valueOf(member.memberId).equals(memberId) && token != null) {
                try {
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                    String signature = Base64.getEncoder().encodeToString(
                            mac.doFinal((method + "\n" + date + "\n" + path).getBytes(StandardCharsets.UTF_8)));
                    return authorization.endsWith(":" + signature) ? member : null;
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * The signed-in member's information: his id and his delivery-pass subscription (the seed's
     * pass of the member, else no pass operation, inactive: MemberDesk).
     */
    private void memberInformation(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
            return;
        }
        JsonObject subscription = memberDesk.deliverySubscription(member);
        JsonObject datas = new JsonObject();
        datas.addProperty("memberId", member.memberId);
        datas.add("deliverySubscription", subscription);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    /** The signed-in member accepts the privacy policy: his login no longer asks for it. */
    private void acceptPrivacyPolicy(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
            return;
        }
        member.showPopinPrivacyPolicy = false;
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        send(exchange, 200, answer);
    }

    /** The signed-in member answers the Adot permission or the personalization pop-in: kept, and the pop-in no longer asked. */
    private void popinAnswer(HttpExchange exchange, Shop.Member member, JsonObject body, String field) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
            return;
        }
        if (!body.has(field) || !body.get(field).isJsonPrimitive()) {
            sendError(exchange, 400, "MISSING_ANSWER");
            return;
        }
        boolean accepted = body.get(field).getAsBoolean();
        if ("isGeoBlockageAcceptedGDPR".equals(field)) {
            member.geoBlockageAccepted = accepted;
            member.showPopinGeoBlockage = false;
        } else {
            member.personalizationAccepted = accepted;
            member.showPopinPerso = false;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        send(exchange, 200, answer);
    }

    /** An order's status from the steps it reached: cancelled 5, delivered 9, shipped 3, prepared 2, validated 1. */
    private static int status(Shop.Order order) {
        if (order.cancelled) {
            return 5;
        } else if (order.deliveryDate != null) {
            return 9;
        } else if (order.expeditionDate != null) {
            return 3;
        } else if (order.preparationDate != null) {
            return 2;
        }
        return order.validationDate != null ? 1 : 0;
    }

    /** Ordered in the last 60 days and not cancelled: listed with the running ones, while it can still be returned. */
    private static boolean recentlyOrdered(Shop.Order order) {
        return !order.cancelled && order.orderDate != null
                && java.time.Instant.parse(order.orderDate).isAfter(java.time.Instant.now().minus(java.time.Duration.ofDays(60)));
    }

    /** Delivered, cancelled and returned orders are archived; the others are still running. */
    private static boolean running(Shop.Order order) {
        int status = status(order);
        return status != 5 && status != 6 && status != 9;
    }

    private JsonObject operation(Shop.Order order) {
        Shop.Sale sale = shop.sale(order.saleId);
        JsonObject operation = new JsonObject();
        operation.addProperty("id", order.saleId);
        operation.addProperty("code", sale != null ? sale.code : null);
        operation.addProperty("name", sale != null ? sale.name : null);
        return operation;
    }

    private static JsonObject complementaryInfo(Shop.Order order, Shop.Sale sale) {
        JsonObject info = new JsonObject();
        info.addProperty("startDate", order.deliveryStartDate);
        info.addProperty("endDate", order.deliveryEndDate);
        // the key of the text the orders list formats with the two dates
        info.addProperty("msgDate", "mobile.menu.orders.list.physical_delivery.text");
        info.addProperty("operationName", sale != null ? sale.name : null);
        if (order.address != null) {
            info.addProperty("adressName", order.address.firstName + " " + order.address.lastName + ", "
                    + order.address.address1 + ", " + order.address.zipCode + " " + order.address.city);
        }
        return info;
    }

    /** One slice of a member's orders, the latest first: running and recent ones as recent, the others as archive. */
    private JsonObject orderHistory(String base, int memberId, int slice) {
        List<Shop.Order> orders = shop.orders(memberId);
        int from = Math.min(Math.max(slice - 1, 0) * ORDER_SLICE, orders.size());
        JsonArray recent = new JsonArray();
        JsonArray archive = new JsonArray();
        for (Shop.Order order : orders.subList(from, Math.min(from + ORDER_SLICE, orders.size()))) {
            JsonObject json = new JsonObject();
            json.add("operation", operation(order));
            json.addProperty("orderId", order.orderId);
            json.addProperty("orderDate", order.orderDate);
            json.addProperty("status", status(order));
            json.addProperty("totalAmount", order.totalAmount);
            json.addProperty("urlOrder", base + "/orders/" + order.orderId);
            json.addProperty("isMkp", false);
            json.addProperty("canBeReturned", status(order) == 9);
            json.addProperty("eligibleToRegain", order.eligibleToRegain);
            if (running(order) || recentlyOrdered(order)) {
                json.addProperty("physicalOrder", order.physicalOrder);
                json.add("complementaryInfo", complementaryInfo(order, shop.sale(order.saleId)));
                recent.add(json);
            } else {
                archive.add(json);
            }
        }
        if (slice <= 1) {
            mktOrdersDesk.addToHistory(memberId, recent, archive);
            memberDesk.addToHistory(memberId, archive);
        }
        JsonObject datas = new JsonObject();
        datas.add("recent", recent);
        datas.add("archive", archive);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("datas", datas);
        return answer;
    }

    /** The detail of a member's order in a sale: delivery address, steps reached, its parcel once shipped. */
    private JsonObject orderDetail(String base, int memberId, long orderId, int saleId) {
        JsonObject answer = new JsonObject();
        Shop.Order order = null;
        for (Shop.Order each : shop.orders(memberId)) {
            if (each.orderId == orderId && each.saleId == saleId) {
                order = each;
            }
        }
        if (order == null) {
            answer.addProperty("result", 2);
            answer.addProperty("msgKey", "UNKNOWN_ORDER");
            return answer;
        }
        JsonObject detail = new JsonObject();
        JsonArray addresses = new JsonArray();
        if (order.address != null) {
            JsonObject address = gson.toJsonTree(order.address).getAsJsonObject();
            address.addProperty("addressTypeId", 3); // delivered at home (4 is a pickup point's)
            addresses.add(address);
        }
        detail.add("adresses", addresses);
        detail.addProperty("orderId", order.orderId);
        detail.addProperty("status", status(order));
        detail.addProperty("totalAmount", order.totalAmount);
        detail.addProperty("isActive", running(order));
        JsonObject history = new JsonObject();
        history.addProperty("validationDate", order.validationDate);
        history.addProperty("preparationDate", order.preparationDate);
        history.addProperty("expeditionDate", order.expeditionDate);
        history.addProperty("deliveryDate", order.deliveryDate);
        detail.add("orderHistory", history);
        JsonArray items = gson.toJsonTree(order.items).getAsJsonArray();
        JsonArray parcels = new JsonArray();
        if (order.expeditionDate != null) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("parcelTracker", "P" + order.orderId);
            parcel.addProperty("preparationDate", order.preparationDate);
            parcel.addProperty("pickupDate", order.expeditionDate);
            parcel.addProperty("finalStatusDate", order.deliveryDate);
            parcel.addProperty("finalStatus", order.deliveryDate != null ? 6 : 3);
            parcel.add("parcelItems", items);
            parcels.add(parcel);
        }
        detail.add("parcelTrackers", parcels);
        detail.add("partialParcelItems", new JsonArray());
        detail.addProperty("urlOrder", base + "/orders/" + order.orderId);
        detail.add("complementaryInfo", complementaryInfo(order, shop.sale(order.saleId)));
        answer.addProperty("result", 1);
        answer.add("datas", detail);
        return answer;
    }

    /**
     * The signed-in member's addresses: GET lists them (and whether one more may be added), POST
     * adds the address of the body and answers it with its new id (400 once the list is full), PUT
     * replaces the member's address of the body's id.
     */
    private void addresses(HttpExchange exchange, String method, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
        } else if ("GET".equals(method)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("can_create_more_addresses", member.addresses.size() < MAX_ADDRESSES);
            answer.add("member_address_list", gson.toJsonTree(member.addresses));
            send(exchange, 200, answer);
        } else if ("POST".equals(method) && member.addresses.size() < MAX_ADDRESSES) {
            Shop.Address address = gson.fromJson(body(exchange), Shop.Address.class);
            send(exchange, 201, gson.toJsonTree(shop.addAddress(member, address)));
        } else if ("POST".equals(method)) {
            sendError(exchange, 400, "ADDRESS_LIMIT");
        } else if ("PUT".equals(method)) {
            Shop.Address address = shop.editAddress(member, gson.fromJson(body(exchange), Shop.Address.class));
            if (address == null) {
                sendError(exchange, 404, "ADDRESS_NOT_FOUND");
            } else {
                send(exchange, 200, gson.toJsonTree(address));
            }
        } else {
            sendError(exchange, 405, "METHOD_NOT_ALLOWED");
        }
    }

    /** DELETE api/address/{id}: takes one of the signed-in member's addresses off his list. */
    private void deleteAddress(HttpExchange exchange, String method, Shop.Member member, String addressId) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
        } else if (!"DELETE".equals(method)) {
            sendError(exchange, 405, "METHOD_NOT_ALLOWED");
        } else if (shop.deleteAddress(member, addressId)) {
            send(exchange, 200, new JsonObject());
        } else {
            sendError(exchange, 404, "ADDRESS_NOT_FOUND");
        }
    }

    /** The brands the signed-in member is alerted of, by name. */
    private void brandAlerts(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
            return;
        }
        JsonObject datas = new JsonObject();
        datas.add("brands", gson.toJsonTree(member.brandAlerts));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    /** Alerts the signed-in member of the brand of each sale whose operation code the body names (404 for an unknown code). */
    private void createBrandAlerts(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
            return;
        }
        List<String> brands = new ArrayList<>();
        for (JsonElement code : body(exchange).getAsJsonArray("opCodes")) {
            Shop.Sale sale = shop.saleOfCode(code.getAsString());
            if (sale == null) {
                sendError(exchange, 404, "UNKNOWN_OPERATION");
                return;
            }
            brands.add(sale.name);
        }
        shop.alertOfBrands(member, brands);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        send(exchange, 200, answer);
    }

    /** The signed-in member's e-mail/mobile communication choice: GET reads it, PUT replaces it (400 for an unknown name). */
    private void optins(HttpExchange exchange, String method, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
        } else if ("GET".equals(method)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("communicationModel", member.communicationModel);
            answer.addProperty("communicationChannel", member.communicationChannel);
            send(exchange, 200, answer);
        } else if ("PUT".equals(method)) {
            JsonObject choice = body(exchange);
            if (!shop.setCommunication(member, choice.get("communicationModel").getAsString(),
                    choice.get("communicationChannel").getAsString())) {
                sendError(exchange, 400, "UNKNOWN_COMMUNICATION");
            } else {
                send(exchange, 200, new JsonObject());
            }
        } else {
            sendError(exchange, 405, "METHOD_NOT_ALLOWED");
        }
    }

    /** The signed-in member's profile: names, e-mail, birthday and the date he joined the shop. */
    private void profile(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
            return;
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("firstName", member.firstName);
        datas.addProperty("lastName", member.lastName);
        datas.addProperty("email", member.email);
        datas.addProperty("birthDate", member.birthdayDate);
        datas.addProperty("memberSince", member.memberSince);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    /** The signed-in member's premium attributes, from his premium membership (MemberDesk). */
    private void premiumAttributes(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "UNAUTHORIZED");
            return;
        }
        JsonObject datas = memberDesk.premiumAttributes(member);
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    /** The wallet feature of the post-sales pages: on when the shop's "wallet_enabled" flag is. */
    private JsonObject walletFeature(String featureVersion) {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", "wallet");
        answer.addProperty("enabled", Boolean.TRUE.equals(shop.featureFlags.get("wallet_enabled")));
        answer.addProperty("version", featureVersion);
        return answer;
    }

    /** The registration form of every site: the shop's default form under each site id. */
    private JsonObject easyFormsAllSites() {
        JsonObject data = new JsonObject();
        for (Shop.Site site : shop.sites) {
            JsonObject formConfig = shop.easyForms.getAsJsonObject("default").deepCopy();
            formConfig.addProperty("siteId", site.siteId);
            JsonObject config = new JsonObject();
            config.add("formConfig", formConfig);
            data.add(String.valueOf(site.siteId), config);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private void easyFormPartner(HttpExchange exchange, int partnerId) throws IOException {
        JsonObject partner = shop.partner(partnerId);
        if (partner == null) {
            sendError(exchange, 404, "UNKNOWN_PARTNER");
            return;
        }
        JsonObject formConfig = shop.easyForms.getAsJsonObject("default").deepCopy();
        partner.entrySet().stream().filter(e -> !e.getKey().equals("partnerId"))
                .forEach(e -> formConfig.add(e.getKey(), e.getValue()));
        JsonObject config = new JsonObject();
        config.add("formConfig", formConfig);
        JsonObject answer = new JsonObject();
        answer.add("data", config);
        send(exchange, 200, answer);
    }

    /** Whether an e-mail can sign up on a site: 1 if free, 400 if a member has it, 401 if malformed. */
    private JsonObject checkMemberExist(int siteId, String email) {
        int result = !validEmail(email) ? 401 : shop.member(siteId, email) != null ? 400 : 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("msgKey", result == 1 ? "" : result == 400 ? "EMAIL_EXISTING" : "EMAIL_INVALID_FORMAT");
        return answer;
    }

    /** Signs a new member up from the request body; an e-mail already taken on the site gives 400. */
    private JsonObject subscribe(JsonObject body) {
        Shop.Member member = gson.fromJson(body, Shop.Member.class);
        member.partnerId = body.has("massMailingPartnerId") && !body.get("massMailingPartnerId").isJsonNull()
                ? body.get("massMailingPartnerId").getAsInt() : null;
        int result;
        if (member.email == null || !validEmail(member.email)) {
            result = 401;
        } else if (!validBirthday(member.birthdayDate)) {
            result = 430;
        } else {
            result = shop.addMember(member) != null ? 1 : 400;
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("memberId", result == 1 ? member.memberId : 0);
        datas.add("msgKeys", new JsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", String.valueOf(result));
        answer.add("datas", datas);
        return answer;
    }

    private boolean validEmail(String email) {
        return email.matches(shop.registration.get("emailRegex").getAsString());
    }

    private static boolean validBirthday(String birthday) {
        return birthday == null || date(birthday) != LocalDate.MIN;
    }

    /** The variation of each experiment for this user; experiments with operation ids carry them as a filter. */
    private JsonObject variations(String distinctId, Map<String, String> query) {
        JsonObject experiments = new JsonObject();
        for (Shop.Experiment experiment : shop.experiments) {
            Shop.Variation variation = shop.variationFor(distinctId, experiment);
            if (variation == null) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("experimentId", experiment.experimentId);
            JsonObject chosen = new JsonObject();
            chosen.addProperty("id", variation.id);
            chosen.addProperty("name", variation.name);
            entry.add("variation", chosen);
            if (experiment.operationIds != null) {
                JsonObject operationId = new JsonObject();
                operationId.addProperty("type", "operationId");
                operationId.addProperty("action", "include");
                operationId.add("elements", gson.toJsonTree(experiment.operationIds));
                JsonObject filters = new JsonObject();
                filters.add("operationId", operationId);
                entry.add("filters", filters);
            }
            experiments.add(experiment.key, entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("siteId", query.getOrDefault("siteId", ""));
        answer.add("experiments", experiments);
        return answer;
    }

    /** An image theme as a PNG of the asked size in the theme's colour. */
    private void themeFile(HttpExchange exchange, String name, int width, int height) throws IOException {
        Shop.Theme theme = shop.theme(name);
        if (theme == null || !"image".equals(theme.kind) || width <= 0 || height <= 0
                || width > 4096 || height > 4096) {
            sendError(exchange, 404, "UNKNOWN_THEME");
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(theme.color).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
    }

    /** A legal page that the shop lists: a one-page PDF naming the page and the site. */
    private void legalPage(HttpExchange exchange, String path, String siteId) throws IOException {
        if (!shop.legalPages.containsValue(path)) {
            sendError(exchange, 404, "UNKNOWN_PAGE");
            return;
        }
        String text = (path + " site " + siteId).replaceAll("[()\\\\]", "");
        String stream = "BT /F1 12 Tf 20 400 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /**
     * POST /_admin/outage?path=REGEX&status=503 makes calls whose path matches answer that status;
     * DELETE /_admin/outage ends every outage.
     */
    private void outage(HttpExchange exchange, String method, Map<String, String> query) throws IOException {
        if ("DELETE".equals(method)) {
            outages.clear();
        } else if ("POST".equals(method) && query.containsKey("path")) {
            outage(query.get("path"), Integer.parseInt(query.getOrDefault("status", "503")));
        } else {
            sendError(exchange, 400, "BAD_REQUEST");
            return;
        }
        JsonArray list = new JsonArray();
        for (Outage outage : outages) {
            list.add(outage.path.pattern() + " -> " + outage.status);
        }
        send(exchange, 200, list);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException | NullPointerException e) {
            return LocalDate.MIN;
        }
    }

    /** The navigation GraphQL endpoint: answers the operations it knows by their operationName. */
    private void graphql(HttpExchange exchange) throws IOException {
        JsonObject request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                JsonObject.class);
        String operation = request.has("operationName") ? request.get("operationName").getAsString() : "";
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        JsonObject answer = new JsonObject();
        if (saleLinksDesk.graphql(exchange, operation, variables, answer)) {
            // the homes of SaleLinksDesk and their "see more"
        } else if ("home".equals(operation) && variables.has("homeId")) {
            JsonObject data = new JsonObject();
            data.add("home", home(shop.home(variables.get("homeId").getAsInt()), LocalDateTime.now()));
            answer.add("data", data);
        } else if ("homes".equals(operation)) {
            JsonArray homes = new JsonArray();
            for (Shop.Home home : shop.homes) {
                JsonObject page = homeHeader(home);
                JsonArray modules = new JsonArray();
                for (Shop.HomeSection section : home.sections) {
                    JsonObject module = new JsonObject();
                    module.addProperty("__typename", section.kind == null ? "SectionBannerModule" : MODULE_TYPES.get(section.kind));
                    module.addProperty("sectionFamily", section.family);
                    if ("group".equals(section.kind)) {
                        module.add("subModules", subModules(section));
                    }
                    modules.add(module);
                }
                page.add("modules", modules);
                homes.add(page);
            }
            saleLinksDesk.addTabs(homes, signedBy(exchange, "POST", exchange.getRequestURI().getPath()));
            JsonObject data = new JsonObject();
            data.add("homes", homes);
            answer.add("data", data);
        } else if ("banner".equals(operation) && variables.has("bannerId")) {
            // the banner of the sale asked for; a sale the shop doesn't have has none
            Shop.Sale sale = shop.sale(variables.get("bannerId").getAsInt());
            JsonObject data = new JsonObject();
            data.add("banner", sale == null ? JsonNull.INSTANCE : saleBanner(sale));
            answer.add("data", data);
        } else if ("premiumMemberInfo".equals(operation)) {
            answer.add("data", premiumMemberInfo(signedBy(exchange, "POST", exchange.getRequestURI().getPath())));
        } else {
            JsonArray errors = new JsonArray();
            JsonObject error = new JsonObject();
            error.addProperty("message", "Unknown operation " + operation);
            errors.add(error);
            answer.add("errors", errors);
        }
        send(exchange, 200, answer);
    }

    /** The signed member's premium information: premium while his paid membership runs (seed premiumUntil). */
    private JsonObject premiumMemberInfo(Shop.Member member) {
        boolean premium = member != null && !"NON_HOLDER".equals(shop.loyaltyType(member, LocalDate.now()));
        JsonObject information = new JsonObject();
        information.addProperty("__typename", "MemberInformation");
        information.addProperty("isPremium", premium);
        information.addProperty("premiumMessage", premium ? "Premium until " + member.premiumUntil : "");
        JsonObject colors = new JsonObject();
        colors.addProperty("__typename", "ModuleColors");
        colors.add("mobile", JsonNull.INSTANCE);
        colors.add("tablet", JsonNull.INSTANCE);
        information.add("colors", colors);
        JsonObject data = new JsonObject();
        data.add("memberInformation", member == null ? JsonNull.INSTANCE : information);
        return data;
    }

    /** The fields both home queries give a home page. */
    private static JsonObject homeHeader(Shop.Home home) {
        JsonObject page = new JsonObject();
        page.addProperty("__typename", "Home");
        page.addProperty("id", home.id);
        page.addProperty("displayName", home.displayName);
        page.addProperty("universeColor", home.color);
        page.add("upperDisplayName", JsonNull.INSTANCE);
        page.add("backgroundTheme", JsonNull.INSTANCE);
        return page;
    }

    /** A home page: one section banner module per section, holding the section's sales open at that time. */
    private JsonElement home(Shop.Home home, LocalDateTime now) {
        if (home == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject page = homeHeader(home);
        page.addProperty("name", home.name);
        JsonArray modules = new JsonArray();
        for (Shop.HomeSection section : home.sections) {
            if (section.kind != null) {
                modules.add(otherModule(section));
                continue;
            }
            JsonObject module = new JsonObject();
            module.addProperty("__typename", "SectionBannerModule");
            module.addProperty("id", section.id);
            module.addProperty("name", section.name);
            module.addProperty("displayName", section.displayName);
            module.addProperty("subtitle", section.subtitle);
            module.addProperty("hideOnSubNavigation", false);
            module.addProperty("isCurrent", true);
            module.add("pictoUrl", JsonNull.INSTANCE);
            module.addProperty("sectionFamily", section.family);
            module.add("colors", JsonNull.INSTANCE);
            JsonArray banners = new JsonArray();
            for (int saleId : section.saleIds) {
                Shop.Sale sale = shop.sale(saleId);
                if (sale != null && !now.isBefore(LocalDateTime.parse(sale.beginDate))
                        && now.isBefore(LocalDateTime.parse(sale.endDate))) {
                    banners.add(saleBanner(sale));
                }
            }
            module.add("banners", banners);
            modules.add(module);
        }
        page.add("modules", modules);
        page.add("subNavModules", new JsonArray());
        return page;
    }

    /** The GraphQL types of the home modules of other kinds than sale banners. */
    private static final Map<String, String> MODULE_TYPES = Map.of("categories", "TagCategoriesModule",
            "universes", "UniverseModule", "group", "GroupModule");

    /**
     * A home module of another kind: the categories' carousel and the universes (their banners),
     * a group (its submodules: the products of the families it names, from their sale catalogs,
     * or universes' banners).
     */
    private JsonObject otherModule(Shop.HomeSection section) {
        JsonObject module = new JsonObject();
        module.addProperty("__typename", MODULE_TYPES.get(section.kind));
        module.addProperty("id", section.id);
        module.addProperty("name", section.name);
        module.addProperty("displayName", section.displayName);
        module.addProperty("subtitle", section.subtitle);
        module.add("colors", JsonNull.INSTANCE);
        if ("group".equals(section.kind)) {
            module.addProperty("isCurrent", true);
            module.add("subModules", subModules(section));
        } else {
            JsonArray banners = new JsonArray();
            String type = "categories".equals(section.kind) ? "CategoryBanner" : "UniverseBanner";
            section.banners.forEach(banner -> banners.add(homeBanner(type, banner)));
            module.add("banners", banners);
        }
        return module;
    }

    /** A group's submodules: the products of the families it names, from their sale catalogs, or universes' banners. */
    private JsonArray subModules(Shop.HomeSection section) {
        JsonArray subModules = new JsonArray();
        for (Shop.HomeSection sub : section.subModules) {
            JsonObject subModule = new JsonObject();
            subModule.addProperty("title", sub.displayName);
            JsonArray banners = new JsonArray();
            if ("products".equals(sub.kind)) {
                subModule.addProperty("__typename", "ProductSubModuleV2");
                // the app's query names this submodule's redirect "redirectNotNull": its first product's sale
                Shop.SaleCatalog catalog = shop.catalogOfFamily(sub.productIds.get(0));
                subModule.add("redirectNotNull", redirect("LinkRedirect", "vexapp://operation/" + catalog.saleId, "See the sale"));
                for (int familyId : sub.productIds) {
                    banners.add(productBanner(familyId));
                }
            } else {
                subModule.addProperty("__typename", "UniverseSubModule");
                subModule.add("colors", JsonNull.INSTANCE);
                subModule.add("redirect", JsonNull.INSTANCE);
                sub.banners.forEach(banner -> banners.add(homeBanner("UniverseBanner", banner)));
            }
            subModule.add("banners", banners);
            subModules.add(subModule);
        }
        return subModules;
    }

    /** A category or universe banner: its name (a category's title, a universe's label under its picture) and its redirect. */
    private static JsonObject homeBanner(String type, Shop.HomeBanner seed) {
        JsonObject banner = new JsonObject();
        banner.addProperty("__typename", type);
        banner.addProperty("id", seed.id);
        banner.addProperty("name", seed.name);
        banner.addProperty("placeholder", seed.label);
        banner.addProperty("universeLabel", seed.label);
        JsonObject image = new JsonObject();
        image.addProperty("__typename", "Image");
        image.addProperty("url", "/media/home/" + seed.id + ".png");
        banner.add("image", image);
        banner.add("redirect", redirect(seed.redirect, seed.link, seed.label));
        return banner;
    }

    private static JsonObject redirect(String type, String link, String text) {
        JsonObject redirect = new JsonObject();
        redirect.addProperty("__typename", type);
        redirect.addProperty("text", text);
        redirect.addProperty("link", link);
        return redirect;
    }

    /** A product banner: the family's name and prices, its sale, and its product page's fp link. */
    private JsonObject productBanner(int familyId) {
        Shop.SaleFamily family = shop.saleFamily(familyId);
        Shop.SaleCatalog catalog = shop.catalogOfFamily(familyId);
        Shop.Sale sale = shop.sale(catalog.saleId);
        Shop.SaleUniverse universe = ProductDetailsDesk.universeOf(catalog.root, familyId);
        JsonObject banner = new JsonObject();
        banner.addProperty("__typename", "ProductBannerV2");
        banner.addProperty("businessUnit", sale.businessUnit);
        banner.addProperty("discount", CatalogDesk.discount(family));
        banner.addProperty("id", family.id);
        JsonObject image = new JsonObject();
        image.addProperty("__typename", "Image");
        image.addProperty("url", "/media/products/" + family.id + ".png");
        banner.add("image", image);
        banner.addProperty("operationCode", sale.code);
        banner.addProperty("operationId", sale.id);
        banner.addProperty("price", family.price);
        banner.addProperty("name", family.title);
        banner.add("redirect", redirect("OperationRedirect",
                "vexapp://fp/" + sale.id + "/" + universe.id + "/" + family.id, family.title));
        banner.addProperty("retailPrice", family.retailPrice > 0 ? family.retailPrice : family.price);
        banner.addProperty("saleSectorId", sale.sector);
        banner.addProperty("saleSubSectorId", 0);
        return banner;
    }

    private JsonObject saleBanner(Shop.Sale sale) {
        JsonObject banner = new JsonObject();
        banner.addProperty("__typename", "SaleBanner");
        banner.addProperty("id", sale.id);
        banner.addProperty("name", sale.name);
        JsonObject image = new JsonObject();
        image.addProperty("__typename", "Image");
        image.addProperty("size", 1);
        image.addProperty("url", "/media/sales/" + sale.id + ".png");
        banner.add("image", image);
        banner.addProperty("placeholder", sale.name);
        banner.addProperty("beginDate", sale.beginDate);
        banner.addProperty("endDate", sale.endDate);
        banner.addProperty("description", sale.description);
        banner.addProperty("isBrandAlert", saleLinksDesk.brandAlert(sale.id));
        Shop.SaleCatalog catalog = shop.saleCatalog(sale.id);
        banner.addProperty("isNewCatalog", catalog != null && catalog.newCatalog);
        banner.addProperty("isPreopening", false);
        banner.add("externalLink", TemplatesDesk.externalLink(shop, sale, baseUrl()));
        banner.addProperty("category", sale.sector);
        banner.addProperty("shareable", true);
        banner.add("siteTrailer", JsonNull.INSTANCE);
        banner.add("mediaUrls", JsonNull.INSTANCE);
        banner.addProperty("operationCode", sale.code);
        JsonObject filter = new JsonObject();
        filter.addProperty("__typename", "BannerFilter");
        filter.add("categories", gson.toJsonTree(sale.categories));
        banner.add("filter", filter);
        banner.addProperty("saleSectorId", sale.sector);
        banner.add("saleSubSectorId", JsonNull.INSTANCE);
        banner.addProperty("businessUnit", sale.businessUnit);
        return banner;
    }

    private static Matcher match(Pattern pattern, String path) {
        Matcher m = pattern.matcher(path);
        return m.matches() ? m : null;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /* The cart part: the member's cart, read from and changed in the shop. */

    /**
     * The legacy cart calls: the member's cart (2.0/basket/getcart: count, total, seconds left),
     * his marketplace cart (3.0/mktcart/getcart) and the cart's details (2.1/basket/getcartdetails:
     * its items grouped by sale, with their totals, their retail prices and savings, each sale's delivery range).
     */
    private void legacyCart(HttpExchange exchange, String path, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "INVALID_SESSION");
            return;
        }
        JsonObject answer = new JsonObject();
        Shop.MemberCart cart = shop.cart(member.memberId);
        if (match(MODIFY_CART, path) != null) {
            // the body's quantities (product id -> new quantity, 0 removes it), for this member's cart only
            JsonObject request = body(exchange);
            if (request.get("cartId") == null || request.get("cartId").getAsInt() != cart.cartId) {
                answer.addProperty("result", 2);
                answer.addProperty("msgKey", "CART_NOT_FOUND");
                send(exchange, 200, answer);
                return;
            }
            for (Map.Entry<String, JsonElement> quantity : request.getAsJsonObject("quantities").entrySet()) {
                if (!shop.setQuantity(member.memberId, Integer.parseInt(quantity.getKey()), quantity.getValue().getAsInt())) {
                    answer.addProperty("result", 2);
                    answer.addProperty("msgKey", "PRODUCT_NOT_IN_CART");
                    send(exchange, 200, answer);
                    return;
                }
            }
        }
        if (match(MKT_ADD_OFFER, path) != null && !addProductOffer(cart, body(exchange))) {
            answer.addProperty("result", 2);
            answer.addProperty("msgKey", "OFFER_NOT_FOUND");
            send(exchange, 200, answer);
            return;
        }
        boolean marketplace = match(MKT_CART, path) != null || match(MKT_ADD_OFFER, path) != null;
        answer.addProperty("result", 1);
        answer.add("datas", legacyCartDatas(member, cart, marketplace,
                match(BASKET_CART_DETAILS, path) != null || match(MODIFY_CART, path) != null));
        send(exchange, 200, answer);
    }

    /** The datas of the legacy cart calls: count, total, seconds left and, for the details, the items by sale. */
    /**
     * A product sheet's offer into the member's marketplace cart (its tracking code or offer code names
     * one of the offers MktSheetDesk gives the seed's products), the quantity the body asks priced as
     * the sheet prices it, named by its offer; a line of that offer already there grows by it.
     */
    private boolean addProductOffer(Shop.MemberCart cart, JsonObject request) {
        JsonObject sheets = shop.marketplace.getAsJsonObject("sheets");
        for (JsonElement candidate : shop.marketplace.getAsJsonArray("products")) {
            JsonObject product = candidate.getAsJsonObject();
            String id = product.get("id").getAsString();
            for (JsonElement each : MktSheetDesk.offers(product, sheets.has(id) ? sheets.getAsJsonObject(id) : new JsonObject())) {
                JsonObject offer = each.getAsJsonObject();
                if (!offer.get("id").equals(request.get("productTrackingCode"))
                        && !offer.get("productOfferId").equals(request.get("offerCode"))) {
                    continue;
                }
                int productId = Integer.parseInt(id.replaceAll("\\D", ""));
                String model = offer.has("name") ? offer.get("name").getAsString() : null;
                int quantity = request.get("quantity").getAsInt();
                synchronized (shop) {
                    for (Shop.CartItem item : cart.items) {
                        if (item.marketplace && item.productId == productId && Objects.equals(item.model, model)) {
                            item.quantity += quantity;
                            return true;
                        }
                    }
                    Shop.CartItem item = new Shop.CartItem();
                    item.productId = productId;
                    item.name = product.get("name").getAsString();
                    item.price = offer.get("price").getAsDouble();
                    item.quantity = quantity;
                    item.marketplace = true;
                    item.model = model;
                    cart.items.add(item);
                }
                return true;
            }
        }
        return false;
    }

    private JsonObject legacyCartDatas(Shop.Member member, Shop.MemberCart cart, boolean marketplace, boolean details) {
        List<Shop.CartItem> items = cart.items(marketplace);
        JsonObject datas = new JsonObject();
        datas.addProperty("id", cart.cartId);
        datas.addProperty("nbProducts", Shop.MemberCart.units(items));
        datas.addProperty("totalAmount", Shop.MemberCart.total(items));
        datas.addProperty("expirationCountDown", items.isEmpty() ? 0 : cart.millisLeft() / 1000);
        if (details) {
            datas.addProperty("siteId", member.siteId);
            Map<Integer, List<Shop.CartItem>> bySale = new LinkedHashMap<>();
            for (Shop.CartItem item : items) {
                bySale.computeIfAbsent(item.saleId, k -> new java.util.ArrayList<>()).add(item);
            }
            JsonArray saleDetails = new JsonArray();
            long cartSavedCents = 0;
            for (Map.Entry<Integer, List<Shop.CartItem>> sale : bySale.entrySet()) {
                JsonObject detail = new JsonObject();
                detail.addProperty("operationId", sale.getKey());
                Shop.Sale known = shop.sale(sale.getKey());
                detail.addProperty("operationName", known == null ? "" : known.name);
                detail.addProperty("operationTotalAmount", Shop.MemberCart.total(sale.getValue()));
                if (known != null) {
                    SaleDesk.delivery(detail, known);
                }
                JsonArray products = new JsonArray();
                for (Shop.CartItem item : sale.getValue()) {
                    JsonObject product = new JsonObject();
                    product.addProperty("productId", item.productId);
                    product.addProperty("productFamilyId", item.productFamilyId);
                    product.addProperty("quantity", item.quantity);
                    product.addProperty("maxInCart", Math.max(item.quantity, 5));
                    product.addProperty("unitPrice", item.price);
                    product.addProperty("price", Shop.MemberCart.total(List.of(item)));
                    // the line's retail price beside its price, both for its quantity
                    product.addProperty("retailPrice", shop.retailCents(List.of(item)) / 100.0);
                    product.addProperty("name", item.model != null ? item.model : item.name);
                    product.addProperty("designation", item.name);
                    products.add(product);
                }
                detail.add("products", products);
                // what the sale's lines save on their retail total
                long savedCents = shop.retailCents(sale.getValue()) - Math.round(Shop.MemberCart.total(sale.getValue()) * 100);
                detail.addProperty("showSaving", savedCents > 0);
                detail.addProperty("economyAmount", savedCents / 100.0);
                cartSavedCents += savedCents;
                saleDetails.add(detail);
            }
            datas.add("details", saleDetails);
            datas.addProperty("totalEconomyAmount", cartSavedCents / 100.0);
        }
        legacyPipeDesk.pipeState(datas, cart);
        return datas;
    }

    /**
     * The new cart's state (GET cart/v2/mobile): 200 with its totals while it holds items, 260 with
     * the items left to recover once it has expired, 204 when it is empty.
     */
    private void cartV2(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            sendError(exchange, 401, "INVALID_SESSION");
            return;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        List<Shop.CartItem> items = cart.items(false);
        JsonObject answer = new JsonObject();
        answer.addProperty("public_id", String.valueOf(cart.cartId));
        answer.addProperty("currency_code", "EUR");
        if (cart.expired() && !cart.items.isEmpty()) {
            JsonArray recoverable = new JsonArray();
            for (Shop.CartItem item : cart.items) {
                JsonObject line = new JsonObject();
                line.addProperty("product_id", String.valueOf(item.productId));
                line.addProperty("item_name", item.name);
                line.addProperty("quantity", item.quantity);
                line.addProperty("unit_amount", item.price);
                line.addProperty("total_amount", Shop.MemberCart.total(List.of(item)));
                line.addProperty("campaign_id", String.valueOf(item.saleId));
                line.addProperty("product_family_id", item.productFamilyId);
                recoverable.add(line);
            }
            JsonObject recoverableItems = new JsonObject();
            recoverableItems.add("item_list", recoverable);
            recoverableItems.addProperty("total_units", Shop.MemberCart.units(cart.items));
            answer.add("recoverable_items", recoverableItems);
            send(exchange, 260, answer);
        } else if (items.isEmpty()) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            answer.addProperty("subtotal", Shop.MemberCart.total(items));
            answer.addProperty("subtotal_base", Shop.MemberCart.total(items));
            answer.addProperty("total_units", Shop.MemberCart.units(items));
            answer.addProperty("total_products", items.size());
            answer.addProperty("expiration_date", LocalDateTime.now(ZoneOffset.UTC)
                    .plusSeconds(cart.millisLeft() / 1000).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            send(exchange, 200, answer);
        }
    }

    private void sendError(HttpExchange exchange, int status, String msgKey) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("result", 0);
        error.addProperty("msgKey", msgKey);
        send(exchange, status, error);
    }
}

/*
 * Stands in for the shop's back office data behind the backend (sites, general parameters, themes,
 * A/B experiments, feature flags, EasyForm registration forms, members and their orders, homes and their sales,
 * the sales' catalogs with their products, sizes and stock, and the lines members add to their carts): an in-memory shop seeded from a
 * small JSON file (stubs/backend/shop.json), whose state the answers are computed from.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Shop {

    public static final class Site {
        public int siteId;
        public String locale;
        public String name;
        /** Account part: the configurations this site's general parameters give over the shop's (null: the shop's alone). */
        public JsonObject configurations;

        String language() {
            return locale.substring(0, locale.indexOf('_'));
        }
    }

    public static final class Translation {
        public String group;
        public String key;
        public String modified;
        public Map<String, String> texts = new LinkedHashMap<>();
    }

    public static final class Theme {
        public String name;
        public String kind;
        public String color;
        public String modified;
    }

    public static final class Variation {
        public String id;
        public String name;
        public int weight;
    }

    public static final class Experiment {
        public String key;
        public String experimentId;
        public List<Variation> variations = new ArrayList<>();
        public List<String> operationIds;
    }

    public static final class Member {
        public int memberId;
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public int genderId;
        public int siteId;
        public boolean isCustomer;
        public int orderNumber;
        public Integer civility;
        public String birthdayDate;
        public String memberSince;
        public Boolean crmOptIn;
        public Boolean partnerOptIn;
        public Integer partnerId;
        public String sponsorshipCode;
        /** Last day of his premium membership (null: never premium); only a paid order sets it. */
        public String premiumUntil;
        public List<Address> addresses = new ArrayList<>();
        /** Pop-in flag sent at login: the member has yet to accept the privacy policy (search part). */
        public boolean showPopinPrivacyPolicy;
        /** Pop-in flags for the Adot (geolocation) permission and personalization, and the answers given (search part). */
        public boolean showPopinGeoBlockage;
        public boolean showPopinPerso;
        public Boolean geoBlockageAccepted;
        public Boolean personalizationAccepted;
        /** Brands he is alerted of, by name. */
        public List<String> brandAlerts = new ArrayList<>();
        /** How often and where he gets the shop's communications (the opt-ins' frequency and channel names). */
        public String communicationModel = "ALL";
        public String communicationChannel = "ALL";
        /** Payment methods saved in his wallet. */
        public List<PaymentMethod> paymentMethods = new ArrayList<>();
        /** His subscriptions to the shop's and its partners' communications (account part). */
        public List<Subscription> subscriptions = new ArrayList<>();
        /** His settings for the shop's commercial partners (account part). */
        public List<PartnerSetting> partners = new ArrayList<>();
        /** His cancelled subscriptions: subscription id and the reason he gave, in order. */
        public List<int[]> cancellations = new ArrayList<>();
        /** His billing details for invoices (billing part); null: none given, the checkout asks for none. */
        public Invoice invoice;
        /** Member part (MemberDesk): his account's state at login (null: active; notActivated, deactivated, blocked, blacklisted), his pop-ins after login, his delivery pass. */
        public String accountState;
        public MemberDesk.Popins popins;
        public MemberDesk.DeliveryPass deliveryPass;
        /** Account part: the sites his account belongs to (a login on another site is sent to them), his startup pop-in (shown once). */
        public List<Integer> crossLoginSiteIds;
        public JsonObject popinInfo;
    }

    /** A member's billing details: one of his addresses, his fiscal code and, for a company, its name. */
    public static final class Invoice {
        public String addressId;
        public String fiscalCode;
        public boolean company;
        public String companyName;
    }

    /** A subscription to a communication, under the names the subscriptions service sends; state 1 is on. */
    public static final class Subscription {
        public int subscriptionId;
        public String name;
        public int state;
        public int groupId;
        public String description;
        public String frequency;
        public int typologySubDetailId;
    }

    /** A commercial partner the member may let use his data, under the names the partners service sends. */
    public static final class PartnerSetting {
        public int id;
        public boolean status;
        public String description;
        public String policyLink;
        public String policyLinkTitle;
        public String title;
    }

    /** A reason a member may give for cancelling a subscription. */
    public static final class CancelReason {
        public int id;
        public String name;
    }

    /** A saved payment method, under the names the wallet service sends. */
    public static final class PaymentMethod {
        public String guid;
        public String method;
        public String label;
        public String maskedLabel;
        public String expirationDate;
        public boolean isExpired;
        /** The card's one-click id when it is saved for one-click payment in the legacy cart (0: it is not). */
        public int oneClickId;
    }

    /** A member's address, under the names the address service sends. */
    public static final class Address {
        public String id;
        @SerializedName("member_id") public String memberId;
        @SerializedName("address_alias") public String addressAlias;
        @SerializedName("first_name") public String firstName;
        @SerializedName("last_name") public String lastName;
        @SerializedName("company_name") public String companyName;
        @SerializedName("address_details") public String addressDetails;
        @SerializedName("address_extras") public String addressExtras;
        @SerializedName("zip_code") public String zipCode;
        public String city;
        @SerializedName("country_code") public String countryCode;
        public String phone;
        public String digicode;
        /** Null where none is given: the address is answered without one. */
        public Integer floor;
        public String latitude;
        public String longitude;
        public boolean favourite;
    }

    /** Where an order is delivered. */
    public static final class OrderAddress {
        public String firstName;
        public String lastName;
        public String address1;
        public String zipCode;
        public String city;
        public String telephone;
    }

    /** A line of an order. */
    public static final class OrderItem {
        public int productId;
        public String productName;
        public int quantity;
        public double price;
    }

    /**
     * A member's order in a sale: its steps are the dates reached so far (validation, preparation,
     * expedition, delivery), its status follows from them.
     */
    public static final class Order {
        public long orderId;
        public int memberId;
        public int saleId;
        public String orderDate;
        public double totalAmount;
        public boolean physicalOrder;
        public boolean cancelled;
        public String validationDate;
        public String preparationDate;
        public String expeditionDate;
        public String deliveryDate;
        public String deliveryStartDate;
        public String deliveryEndDate;
        public OrderAddress address;
        public List<OrderItem> items = new ArrayList<>();
        /** Returns: days after the delivery the items can be returned, how the label is attributed, regain's web flow. */
        public int returnDays = 30;
        public String returnMode = "Automatic";
        public boolean eligibleToRegain;
        /** What a return of the order costs the member (the revamped flow's return fee). */
        public double returnFee;
        /** The revamped flow offers a pickup at the order's delivery address. */
        public boolean homePickup;
    }

    /** A sale (operation) that the homes show as a banner while it is open. */
    public static final class Sale {
        public int id;
        public String code;
        public String name;
        public String description;
        public String beginDate;
        public String endDate;
        public int businessUnit;
        public int sector;
        public List<Integer> categories = new ArrayList<>();
        /** A one-page sale's sheet shows no quantity (its settings' vbi): one of its product goes into the cart. */
        public boolean quantityHidden;
        /** Whether the member's delivery pass covers its orders (the sale's isDeliveryPassEligible). */
        public boolean deliveryPassEligible;

        /** The first day its orders may be delivered: a week after it closes. */
        public LocalDateTime deliveryBegins() {
            return LocalDateTime.parse(endDate).plusWeeks(1);
        }

        /** The last day its orders may be delivered: three weeks after it closes. */
        public LocalDateTime deliveryEnds() {
            return LocalDateTime.parse(endDate).plusWeeks(3);
        }
    }

    /** A section of a home: the sales it lists, by id. */
    public static final class HomeSection {
        public int id;
        public String name;
        public String displayName;
        public String subtitle;
        public String family;
        public List<Integer> saleIds = new ArrayList<>();
        /** A module of another kind than sale banners: "categories" (a carousel), "universes" or "group" (its subModules). */
        public String kind;
        /** The banners of a categories or universes module. */
        public List<HomeBanner> banners = new ArrayList<>();
        /** A group's submodules: "products" (the families of productIds) or "universes" (banners). */
        public List<HomeSection> subModules = new ArrayList<>();
        public List<Integer> productIds = new ArrayList<>();
    }

    /** A category or universe banner of a home: its name, label and where it leads (redirect type and link). */
    public static final class HomeBanner {
        public int id;
        public String name;
        public String label;
        public String redirect;
        public String link;
    }

    public static final class Home {
        public int id;
        public String name;
        public String displayName;
        public String color;
        public List<HomeSection> sections = new ArrayList<>();
    }

    public List<Site> sites = new ArrayList<>();
    public Map<String, String> webViews = new LinkedHashMap<>();
    public Map<String, String> legalPages = new LinkedHashMap<>();
    public JsonObject registration = new JsonObject();
    public int recentOrderLimit;
    public JsonObject configurations = new JsonObject();
    public boolean srm;
    public List<Translation> translations = new ArrayList<>();
    public List<Theme> themes = new ArrayList<>();
    public List<Experiment> experiments = new ArrayList<>();
    public Map<String, Object> featureFlags = new LinkedHashMap<>();
    public JsonObject easyForms = new JsonObject();
    public List<Sale> sales = new ArrayList<>();
    public List<Home> homes = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    /** The delivery pass's own sale, whose catalogue holds the passes, and the minimum amount a pass frees the delivery from. */
    public MemberDesk.DeliveryPass deliveryPassSale;
    public List<Order> orders = new ArrayList<>();
    public List<MemberCart> carts = new ArrayList<>();
    /** The marketplace: its themes, merchants and products (each with an "id"). */
    public JsonObject marketplace = new JsonObject();
    public List<CancelReason> cancelReasons = new ArrayList<>();

    /** Session token given to each member at his last login, by member id. */
    public final transient Map<Integer, String> sessions = new ConcurrentHashMap<>();

    /** Variation given to each (distinct user id, experiment key): a user keeps his variation. */
    public final transient Map<String, Variation> assignments = new ConcurrentHashMap<>();

    // --- sales: catalogs, products, sizes, stock and the member's cart lines (sales part) ---

    /** A size (or option) of a product family: its own id, label, price and units left. */
    public static final class SaleProduct {
        public int id;
        public String size;
        public int stock;
        /** An external seller's page for this size ("{0}" for the member id), relative to the backend or absolute; null when the shop sells it. */
        public String externalDestinationURL;
    }

    /** A product family of a sale's catalog: one article in several sizes, its filter values. */
    public static final class SaleFamily {
        public int id;
        public String title;
        public String brand;
        public String description;
        public float price;
        public float retailPrice;
        public Map<String, String> filters = new LinkedHashMap<>();
        public List<SaleProduct> products = new ArrayList<>();
        /** The family's video (its path on the backend), which the product page's full-screen button plays. */
        public String video;
        /** A voucher sale's (rosedeal) offer line and the stores that take its vouchers (as the app's points of interest read them). */
        public String offerPhrase;
        public List<JsonObject> stores = new ArrayList<>();
        /** A one-page sale's selling points. */
        public List<String> catchPhrases = new ArrayList<>();
        /** The numbers of monthly instalments the family can be paid in (the new product page's payment). */
        public List<Integer> installments = new ArrayList<>();
    }

    /** A catalog (universe) of a sale, with its sub-catalogs and its families. */
    public static final class SaleUniverse {
        public int id;
        public String name;
        public List<SaleUniverse> children = new ArrayList<>();
        public List<SaleFamily> families = new ArrayList<>();
    }

    /** What a sale sells: its template (how the app opens it), whether it uses the new catalog, its catalog tree. */
    public static final class SaleCatalog {
        public int saleId;
        public int template;
        public boolean newCatalog;
        public SaleUniverse root;
        /** The page an external or minisite sale opens (relative to the backend, or absolute); null for the others. */
        public String externalLink;
        /** The specific terms an external seller's sale shows before its page opens; null when it has none. */
        public String alert;
        /** A special event's filters (template 10); none for the others. */
        public List<SaleFilter> filters = new ArrayList<>();
    }

    /** A special event's filter: its values, listed (template 1) or grouped in categories (template 3). */
    public static final class SaleFilter {
        public String id;
        public String name;
        public int template;
        public List<SaleFilterItem> items = new ArrayList<>();
        public List<SaleFilterCategory> categories = new ArrayList<>();
    }

    public static final class SaleFilterCategory {
        public String id;
        public String name;
        public List<SaleFilterItem> items = new ArrayList<>();
    }

    /** A filter's value: the families of the sale it keeps. */
    public static final class SaleFilterItem {
        public String id;
        public String name;
        public List<Integer> families = new ArrayList<>();
    }

    public List<SaleCatalog> saleCatalogs = new ArrayList<>();

    public SaleCatalog saleCatalog(int saleId) {
        for (SaleCatalog catalog : saleCatalogs) {
            if (catalog.saleId == saleId) {
                return catalog;
            }
        }
        return null;
    }

    /** The universe of this id in a catalog tree, or null. */
    public static SaleUniverse universe(SaleUniverse root, int universeId) {
        if (root == null || root.id == universeId) {
            return root;
        }
        for (SaleUniverse child : root.children) {
            SaleUniverse found = universe(child, universeId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The catalog holding a universe of this id, or null. */
    public SaleCatalog catalogOfUniverse(int universeId) {
        for (SaleCatalog catalog : saleCatalogs) {
            if (universe(catalog.root, universeId) != null) {
                return catalog;
            }
        }
        return null;
    }

    /** The families of a universe and of all its sub-universes. */
    public static List<SaleFamily> families(SaleUniverse universe) {
        List<SaleFamily> all = new ArrayList<>(universe.families);
        for (SaleUniverse child : universe.children) {
            all.addAll(families(child));
        }
        return all;
    }

    public SaleFamily saleFamily(int familyId) {
        for (SaleCatalog catalog : saleCatalogs) {
            for (SaleFamily family : families(catalog.root)) {
                if (family.id == familyId) {
                    return family;
                }
            }
        }
        return null;
    }

    /** A cart line's retail price: its catalog family's where that is above the line's price, else the line's price. */
    public double retailPrice(CartItem item) {
        SaleFamily family = saleFamily(item.productFamilyId);
        return family != null && family.retailPrice > item.price ? family.retailPrice : item.price;
    }

    /** The lines' total at their retail prices, in cents: each line's retail price for its quantity. */
    public long retailCents(List<CartItem> items) {
        long cents = 0;
        for (CartItem item : items) {
            cents += Math.round(retailPrice(item) * 100) * item.quantity;
        }
        return cents;
    }

    public SaleCatalog catalogOfFamily(int familyId) {
        for (SaleCatalog catalog : saleCatalogs) {
            for (SaleFamily family : families(catalog.root)) {
                if (family.id == familyId) {
                    return catalog;
                }
            }
        }
        return null;
    }

    /** The units of a product (size) that this member holds in his cart. */
    public int inCart(int memberId, int productId) {
        int units = 0;
        for (CartItem item : cart(memberId).items(false)) {
            if (item.productId == productId) {
                units += item.quantity;
            }
        }
        return units;
    }

    /**
     * Adds units of one size of a family to a member's cart (the one cart his cart screens read), taking
     * them from the stock: null when the family has no such size or fewer units are left than asked. An
     * expired cart's items are not held any more: the size starts a new cart.
     */
    public synchronized CartItem addToSaleCart(Member member, int familyId, int productId, int quantity) {
        SaleFamily family = saleFamily(familyId);
        if (family == null || quantity <= 0) {
            return null;
        }
        for (SaleProduct product : family.products) {
            if (product.id == productId) {
                if (product.stock < quantity) {
                    return null;
                }
                product.stock -= quantity;
                MemberCart cart = cart(member.memberId);
                if (cart.expired()) {
                    cart.items.removeIf(item -> !item.marketplace);
                }
                if (cart.items(false).isEmpty()) {
                    cart.reopen();
                }
                return cart.add(family, productId, catalogOfFamily(familyId).saleId, quantity);
            }
        }
        return null;
    }

    public static Shop load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Shop.class);
        }
    }

    /* The cart part: one cart per member, its items naming a product, its name and unit price. */

    public static final class CartItem {
        public int productId;
        public int productFamilyId;
        public int saleId;
        public String name;
        public double price;
        public int quantity;
        public boolean marketplace;
        /**
         * The model this line sells, by its name: a sale product's size, a marketplace offer's (a size, a finish);
         * null for a line the seed gives without one.
         */
        public String model;
        /** The loyalty product this line sells (null for a sale product): premium is paid as a cart item. */
        public String loyaltyProductId;
    }

    public static final class MemberCart {
        public int memberId;
        public int cartId;
        /** Minutes left on the cart when the shop opens (0 or less: already expired). */
        public long minutesLeft;
        public List<CartItem> items = new ArrayList<>();
        transient long expiresAtMillis = -1;
        /** Seconds left on the cart when the shop first reads it, where the seed gives them (then minutesLeft's spells). */
        public long secondsLeft;
        /** A cart whose payment was started and not ended: the new cart answers 261 (NewCartDesk). */
        public boolean inPayment;

        /** Milliseconds left before the cart expires (0 once expired). */
        public long millisLeft() {
            if (expiresAtMillis < 0) {
                expiresAtMillis = System.currentTimeMillis() + (secondsLeft > 0 ? secondsLeft * 1000L : minutesLeft * 60_000L);
                secondsLeft = 0;
            }
            return Math.max(0, expiresAtMillis - System.currentTimeMillis());
        }

        /** Run out, its last two seconds included: the app counts whole seconds down from a date given to the second. */
        public boolean expired() {
            return millisLeft() < 2_000;
        }

        /** Opens the cart for a new spell of the seed's length (its items taken up again). */
        public void reopen() {
            expiresAtMillis = System.currentTimeMillis() + Math.max(minutesLeft, 15) * 60_000L;
        }

        /** Adds units of a sale's size to the cart: its line grows, else a new line at the family's price. */
        public CartItem add(SaleFamily family, int productId, int saleId, int quantity) {
            CartItem line = null;
            for (CartItem item : items) {
                if (item.productId == productId && !item.marketplace) {
                    line = item;
                }
            }
            if (line == null) {
                line = new CartItem();
                line.productId = productId;
                line.productFamilyId = family.id;
                line.saleId = saleId;
                line.name = family.title;
                for (SaleProduct product : family.products) {
                    if (product.id == productId) {
                        line.model = product.size;
                    }
                }
                line.price = family.price;
                items.add(line);
            }
            line.quantity += quantity;
            return line;
        }

        /** The items of one kind (marketplace or not) that count: none once the cart has expired. */
        public List<CartItem> items(boolean marketplace) {
            List<CartItem> own = new ArrayList<>();
            if (!expired()) {
                for (CartItem item : items) {
                    if (item.marketplace == marketplace && item.quantity > 0) {
                        own.add(item);
                    }
                }
            }
            return own;
        }

        public static int units(List<CartItem> items) {
            int units = 0;
            for (CartItem item : items) {
                units += item.quantity;
            }
            return units;
        }

        /** The total of the items, from their unit prices, rounded to the cent. */
        public static double total(List<CartItem> items) {
            long cents = 0;
            for (CartItem item : items) {
                cents += Math.round(item.price * 100) * item.quantity;
            }
            return cents / 100.0;
        }
    }

    /** The member's cart (an empty one is opened for him on first use). */
    public synchronized MemberCart cart(int memberId) {
        for (MemberCart cart : carts) {
            if (cart.memberId == memberId) {
                return cart;
            }
        }
        MemberCart cart = new MemberCart();
        cart.memberId = memberId;
        cart.cartId = 700000 + memberId;
        cart.minutesLeft = 15;
        carts.add(cart);
        return cart;
    }

    /** Sets the quantity of a product in the member's cart; 0 removes it. False when it is not in the cart. */
    public synchronized boolean setQuantity(int memberId, int productId, int quantity) {
        MemberCart cart = cart(memberId);
        for (CartItem item : cart.items) {
            if (item.productId == productId) {
                if (quantity <= 0) {
                    cart.items.remove(item);
                } else {
                    item.quantity = quantity;
                }
                return true;
            }
        }
        return false;
    }

    public Site site(int siteId) {
        for (Site site : sites) {
            if (site.siteId == siteId) {
                return site;
            }
        }
        return null;
    }

    public Theme theme(String name) {
        for (Theme theme : themes) {
            if (theme.name.equals(name)) {
                return theme;
            }
        }
        return null;
    }

    /** The member with this e-mail (case ignored), or null. */
    public Member member(String email) {
        for (Member member : members) {
            if (member.email.equalsIgnoreCase(email)) {
                return member;
            }
        }
        return null;
    }

    /** The member of a site with this e-mail (case ignored), or null. */
    public synchronized Member member(int siteId, String email) {
        for (Member member : members) {
            if (member.siteId == siteId && member.email.equalsIgnoreCase(email)) {
                return member;
            }
        }
        return null;
    }

    /** Adds a member under the next free id, unless the site already has one with that e-mail. */
    public synchronized Member addMember(Member member) {
        if (member(member.siteId, member.email) != null) {
            return null;
        }
        int next = 1;
        for (Member each : members) {
            next = Math.max(next, each.memberId + 1);
        }
        member.memberId = next;
        if (member.memberSince == null) {
            member.memberSince = java.time.LocalDate.now().toString(); // joins today
        }
        members.add(member);
        return member;
    }

    /** A member's orders, the latest first. */
    public List<Order> orders(int memberId) {
        List<Order> own = new ArrayList<>();
        for (Order order : orders) {
            if (order.memberId == memberId) {
                own.add(order);
            }
        }
        own.sort((a, b) -> b.orderDate.compareTo(a.orderDate));
        return own;
    }

    /** Adds an address to a member under the next free address id of the shop. */
    public synchronized Address addAddress(Member member, Address address) {
        int next = 1;
        for (Member each : members) {
            for (Address own : each.addresses) {
                next = Math.max(next, Integer.parseInt(own.id) + 1);
            }
        }
        address.id = String.valueOf(next);
        address.memberId = String.valueOf(member.memberId);
        keepOneFavourite(member, address);
        member.addresses.add(address);
        return address;
    }

    /** Replaces the member's address of the same id by the given one; null when he has none of that id. */
    public synchronized Address editAddress(Member member, Address address) {
        for (int i = 0; i < member.addresses.size(); i++) {
            if (member.addresses.get(i).id.equals(address.id)) {
                address.memberId = String.valueOf(member.memberId);
                keepOneFavourite(member, address);
                member.addresses.set(i, address);
                return address;
            }
        }
        return null;
    }

    public Sale saleOfCode(String code) {
        for (Sale sale : sales) {
            if (sale.code.equals(code)) {
                return sale;
            }
        }
        return null;
    }

    /** Adds the brands the member is not alerted of yet. */
    public synchronized void alertOfBrands(Member member, List<String> brands) {
        for (String brand : brands) {
            if (!member.brandAlerts.contains(brand)) {
                member.brandAlerts.add(brand);
            }
        }
    }

    /** Takes the payment method of that id out of the member's wallet; false when he has none of that id. */
    public synchronized boolean deletePaymentMethod(Member member, String guid) {
        return member.paymentMethods.removeIf(method -> method.guid.equals(guid));
    }

    /**
     * Changes a member's e-mail and/or password (null leaves it): a new password needs his current
     * one, a new e-mail the registration pattern and no other member of his site holding it. The
     * message key of the refusal, nothing changed; null once changed.
     */
    public synchronized String updateInfo(Member member, String email, String oldPassword, String newPassword) {
        if (newPassword != null && !member.password.equals(oldPassword)) {
            return "mobile.menu.account.error.wrong_password";
        }
        if (email != null) {
            Member holder = member(member.siteId, email);
            if (!email.matches(registration.get("emailRegex").getAsString())) {
                return "mobile.global.controls.alert.invalid_email";
            }
            if (holder != null && holder != member) {
                return "mobile.menu.account.error.email_used";
            }
            member.email = email;
        }
        if (newPassword != null) {
            member.password = newPassword;
        }
        return null;
    }

    /** Turns the member's subscription of that typology on (1) or off (0); false when he has none of it. */
    public synchronized boolean setSubscription(Member member, int typologySubDetailId, int state) {
        for (Subscription subscription : member.subscriptions) {
            if (subscription.typologySubDetailId == typologySubDetailId) {
                subscription.state = state;
                return true;
            }
        }
        return false;
    }

    /** Turns a member's consent to a commercial partner on or off; false when he has no setting for it. */
    public synchronized boolean setPartner(Member member, int partnerId, boolean status) {
        for (PartnerSetting partner : member.partners) {
            if (partner.id == partnerId) {
                partner.status = status;
                return true;
            }
        }
        return false;
    }

    /** Cancels a member's subscription for a known reason (kept with it); false for an unknown one of either. */
    public synchronized boolean cancelSubscription(Member member, int subscriptionId, int reasonId) {
        Subscription cancelled = member.subscriptions.stream()
                .filter(subscription -> subscription.subscriptionId == subscriptionId).findFirst().orElse(null);
        if (cancelled == null || cancelReasons.stream().noneMatch(reason -> reason.id == reasonId)) {
            return false;
        }
        cancelled.state = 0;
        member.cancellations.add(new int[] {subscriptionId, reasonId});
        return true;
    }

    /** Frequencies and channels the opt-ins know; false (and nothing kept) for any other name. */
    public synchronized boolean setCommunication(Member member, String model, String channel) {
        if (!List.of("ALL", "REGULARLY", "FEWER", "ONEPERWEEK", "NONE").contains(model)
                || !List.of("ALL", "MAIL", "PUSH").contains(channel)) {
            return false;
        }
        member.communicationModel = model;
        member.communicationChannel = channel;
        return true;
    }

    /** A member has one default address: one saved as his default takes the mark off the others. */
    private static void keepOneFavourite(Member member, Address address) {
        if (address.favourite) {
            member.addresses.forEach(own -> own.favourite = false);
        }
    }

    /** Takes the member's address of that id off his list; false when he has none of that id. */
    public synchronized boolean deleteAddress(Member member, String addressId) {
        return member.addresses.removeIf(address -> address.id.equals(addressId));
    }

    public Home home(int homeId) {
        for (Home home : homes) {
            if (home.id == homeId) {
                return home;
            }
        }
        return null;
    }

    // --- search: the products the search engine finds, by sale (search part) ---

    /** A product family that the search engine lists under its sale. */
    public static final class SearchProduct {
        public int id;
        public int saleId;
        public String title;
        public String brand;
        public float price;
        public float retailPrice;
    }

    public List<SearchProduct> searchProducts = new ArrayList<>();

    /** A street the address recommender knows, under the names it answers with. */
    public static final class Street {
        public String address;
        public String city;
        @SerializedName("zip_code") public String zipCode;
        public String region;
    }

    public List<Street> streets = new ArrayList<>();

    public Sale sale(int saleId) {
        for (Sale sale : sales) {
            if (sale.id == saleId) {
                return sale;
            }
        }
        return null;
    }

    public JsonObject partner(int partnerId) {
        for (var element : easyForms.getAsJsonArray("partners")) {
            JsonObject partner = element.getAsJsonObject();
            if (partner.get("partnerId").getAsInt() == partnerId) {
                return partner;
            }
        }
        return null;
    }

    /**
     * The variation of an experiment for a user: drawn once from the weights by a hash of the user
     * id and the experiment key, then kept.
     */
    public Variation variationFor(String distinctId, Experiment experiment) {
        return assignments.computeIfAbsent(distinctId + "|" + experiment.key, k -> {
            int total = 0;
            for (Variation v : experiment.variations) {
                total += v.weight;
            }
            if (total <= 0) {
                return null;
            }
            int point = Math.floorMod(k.hashCode(), total);
            for (Variation v : experiment.variations) {
                point -= v.weight;
                if (point < 0) {
                    return v;
                }
            }
            return null;
        });
    }

    /* The loyalty (premium) part: the program's state and the products it sells. */

    public static final class LoyaltyProduct {
        public String id;
        public String campaignCode;
        public String name;
        public String image;
        public double price;
        public double vat;
        public int lifespan;
        public String lifespanUnit;
    }

    public static final class Loyalty {
        public boolean enabled;
        /** Days before the end of a membership from which it may be renewed. */
        public int renewalDays;
        public List<LoyaltyProduct> products = new ArrayList<>();
    }

    public Loyalty loyalty = new Loyalty();

    public synchronized LoyaltyProduct loyaltyProduct(String id) {
        for (LoyaltyProduct product : loyalty.products) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** NON_HOLDER, HOLDER or HOLDER_RENEWAL (within the renewal days before his membership ends). */
    public String loyaltyType(Member member, LocalDate today) {
        if (member.premiumUntil == null || LocalDate.parse(member.premiumUntil).isBefore(today)) {
            return "NON_HOLDER";
        }
        return LocalDate.parse(member.premiumUntil).minusDays(loyalty.renewalDays).isAfter(today) ? "HOLDER" : "HOLDER_RENEWAL";
    }

    /**
     * Puts the loyalty product in the cart at its price, once; an expired or empty cart starts
     * anew for the given minutes. Says whether the cart was new.
     */
    public synchronized boolean addLoyaltyItem(MemberCart cart, LoyaltyProduct product, long minutes) {
        boolean newCart = cart.items(false).isEmpty() && cart.items(true).isEmpty();
        if (cart.expired()) {
            cart.items.clear();
        }
        if (newCart) {
            cart.minutesLeft = minutes;
            cart.expiresAtMillis = -1;
        }
        for (CartItem item : cart.items) {
            if (product.id.equals(item.loyaltyProductId)) {
                return newCart;
            }
        }
        CartItem item = new CartItem();
        item.loyaltyProductId = product.id;
        item.name = product.name;
        item.price = product.price;
        item.quantity = 1;
        cart.items.add(item);
        return newCart;
    }

    // --- help: the contact form's reasons, the messages members sent, the help pages (help part) ---

    /** A topic under a contact reason: the subject id a message names, its label key, whether an order must be named. */
    public static final class ContactSubReason {
        public int subjectId;
        public String label;
        public boolean requiresOrderId;
    }

    public static final class ContactReason {
        public long id;
        public String label;
        public List<ContactSubReason> subReasons = new ArrayList<>();
    }

    /** A message a member sent through the contact form, as the shop's care desk holds it. */
    public static final class ContactTicket {
        public int memberId;
        public int subjectId;
        public String subjectTitle;
        public String body;
        public String operationCode;
        public Integer orderId;
    }

    public List<ContactReason> contactReasons = new ArrayList<>();
    /** The help pages by path (the care page, the knowledge base, the live chat): title and text. */
    public Map<String, Map<String, String>> helpPages = new LinkedHashMap<>();
    public final transient List<ContactTicket> contactTickets = new CopyOnWriteArrayList<>();

    public ContactSubReason contactSubReason(int subjectId) {
        for (ContactReason reason : contactReasons) {
            for (ContactSubReason subReason : reason.subReasons) {
                if (subReason.subjectId == subjectId) {
                    return subReason;
                }
            }
        }
        return null;
    }

    /** A reason a member can give for returning an item. */
    public static final class ReturnReason {
        public long reasonId;
        public String description;
        public String value;
        public boolean displayComment;
    }

    /** A pickup point a parcel can be dropped at, found by the zip codes it serves. */
    public static final class PickupPoint {
        public String id;
        public long poiId;
        public String companyName;
        public String address1;
        public String zipCode;
        public String city;
        public String carrier;
        /** The carrier's page on its drop points (the revamped return's carrier and info links). */
        public String infoLink;
        public int deliveryMode;
        /** Its opening hours ("Mon-Sat 09:00-12:30", a day's second line its afternoon). */
        public List<String> openingHours = new ArrayList<>();
    }

    /** A return the member declared: the order, its items (product, quantity, reason), the mode and pickup. */
    public static final class ReturnDeclaration {
        public long declarationId;
        public long orderId;
        public int memberId;
        public String declaredAt;
        public Integer returnDeliveryMode;
        public String message;
        public List<long[]> items = new ArrayList<>();
    }

    public List<ReturnReason> returnReasons = new ArrayList<>();
    public List<PickupPoint> pickupPoints = new ArrayList<>();
    public final transient List<ReturnDeclaration> returnDeclarations = new CopyOnWriteArrayList<>();
    /* The new order pipe's checkout part: promo codes with their rules, pickup points. */

    /** A promo code the shop hands out: a fixed amount or a percentage off the products, from a minimum amount, until a day. */
    public static final class PromoCode {
        public String id;
        public String code;
        public String name;
        /** FIXED (amount off) or PERCENT (value per cent off). */
        public String format;
        public double value;
        public Double minAmount;
        public String until;
    }

    /** A pickup point of a carrier, where a member may collect his parcel. */
    public static final class DeliveryPickupPoint {
        public String id;
        public String carrierId;
        public String name;
        public String address;
        public String zipCode;
        public String city;
        public String countryCode;
        public double latitude;
        public double longitude;
        public List<String> openingHours = new ArrayList<>();
        /** The most units a parcel left here may hold (null: any). */
        public Integer maxUnits;
    }

    public List<PromoCode> promoCodes = new ArrayList<>();
    public List<DeliveryPickupPoint> deliveryPickupPoints = new ArrayList<>();
    /** The pickup point each member chose for his cart's delivery (by member id), read by the checkout. */
    public final transient Map<Integer, DeliveryPickupPoint> chosenPickupPoints = new ConcurrentHashMap<>();
    /** The address each member chose for his checkout's home delivery (by member id; NewCartDesk), read by the checkout. */
    public final transient Map<Integer, String> chosenAddresses = new ConcurrentHashMap<>();

    /* The legacy pipe part: the payment page's card rules, the pickup points, members' refunds (LegacyPipeDesk). */

    public static final class PaymentRules {
        /** The shop's merchant id printed on the payment tickets. */
        public String merchantId = "";
        /** Card numbers the bank refuses (they pass the form's checks). */
        public List<String> refusedCards = new ArrayList<>();
        /** Payment in three or four instalments (null: not offered). */
        public MultiPayment multiPayment;
    }

    /** Which prices may be paid in instalments, and the fee of each plan as a share of the price. */
    public static final class MultiPayment {
        public double minAmount;
        public double maxAmount;
        public double x3CostRate;
        public double x4CostRate;
    }

    public PaymentRules payment = new PaymentRules();

    /** A pickup point where a cart can be delivered instead of an address. */
    public static final class LegacyPickupPoint {
        public String id;
        public String companyName;
        public String address1;
        public String zipCode;
        public String city;
        public int countryId;
        public float latitude;
        public float longitude;
        public int type = 1;
        /** Its hours every day it opens (HH:mm), and the days it stays closed (0 Sunday .. 6 Saturday). */
        public String opening;
        public String closing;
        public List<Integer> closedDays = new ArrayList<>();
    }

    public List<LegacyPickupPoint> legacyPickupPoints = new ArrayList<>();

    /** A member's refund (credit note) that a cart can spend. */
    public static final class Refund {
        public int memberId;
        public int id;
        public float amount;
        public String reason;
        public String expirationDate;
        public boolean canCombine;
        public int typeId;
        public transient boolean spent;
    }

    public List<Refund> refunds = new ArrayList<>();

    /* LegacyCartExtrasDesk: the legacy pipe's promotional codes. */

    /** A promotional code for the carts of one sale on one site: what it takes off, the line it shows as. */
    public static final class LegacyVoucher {
        public int id;
        public String code;
        public double amount;
        public String reason;
        public String expirationDate;
        public int saleId;
        public int siteId;
    }

    public List<LegacyVoucher> legacyVouchers = new ArrayList<>();

    /**
     * A paid order of the member: these cart lines of one sale, at their prices, under the shop's
     * next order id, delivered within its sale's delivery range; kept in the shop's orders (which the
     * orders calls read) and counted on the member.
     */
    public synchronized Order placeOrder(int memberId, int saleId, List<CartItem> lines, String now) {
        Order order = new Order();
        order.orderId = 1;
        for (Order each : orders) {
            order.orderId = Math.max(order.orderId, each.orderId + 1);
        }
        order.memberId = memberId;
        order.saleId = saleId;
        order.orderDate = now;
        order.validationDate = now;
        order.totalAmount = MemberCart.total(lines);
        order.physicalOrder = true;
        Sale sale = sale(saleId);
        if (sale != null) {
            order.deliveryStartDate = sale.deliveryBegins().toInstant(ZoneOffset.UTC).toString();
            order.deliveryEndDate = sale.deliveryEnds().toInstant(ZoneOffset.UTC).toString();
        }
        for (CartItem item : lines) {
            OrderItem line = new OrderItem();
            line.productId = item.productId;
            line.productName = item.name;
            line.quantity = item.quantity;
            order.items.add(line);
        }
        orders.add(order);
        for (Member member : members) {
            if (member.memberId == memberId) {
                member.orderNumber++;
            }
        }
        return order;
    }

    /** Member part (MemberDesk): the members' archived orders of the older platforms. */
    public List<MemberDesk.PastOrder> pastOrders = new ArrayList<>();
    /** The home's and the sales' side controls: homes of their own, showcases, travel, brand alerts, newsletters. */
    public SaleLinksDesk.Seed saleLinks;
    /** Firebase Remote Config's values, as its server sends them to the app's stand-in (RemoteConfigDesk). */
    public Map<String, Object> remoteConfig = new LinkedHashMap<>();
}

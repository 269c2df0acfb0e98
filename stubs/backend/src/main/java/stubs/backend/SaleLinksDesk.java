/*
 * Stands in for the shop's services behind the home's and the sales' side controls:
 * the GraphQL homes of its own (the travel home's tab for the sites that have it, the special home, their
 * paginated and campaign modules) and the "see more" mutation (moreBannersClicked), a special event's showcase
 * (2.0/salespace/getspecialeventtopproducts/{siteId}), a campaign's participation
 * (1.0/operation/savecampaignparticipation/{siteId}/{name}), the travel home's search tool
 * (api/travel/navigation/v1.0/searchTools/mobile/context and /redirect), entering a sale to come
 * (2.1/operation/enteroperation: result 8), participation reminders (2.0/participation/setparticipationreminders),
 * the sales whose brand alert a member can still set (2.0/salespace/getoperationswithbrandalert/), a sale's
 * newsletter (2.1/agency/newslettersubscriptionsecure) and a secured link (1.0/operation/getsecuredexternalurl).
 * Answers are computed from the in-memory Shop (seed key "saleLinks"); what one call changes, the next reads.
 * ShopServer hands it each call first; it answers these and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SaleLinksDesk {

    /** The seed's "saleLinks": homes of their own, the sites' showcases and travel tool, the sales' flags. */
    static final class Seed {
        List<LinkHome> homes = new ArrayList<>();
        List<Showcase> showcases = new ArrayList<>();
        Travel travel;
        /** Sales that offer a brand alert at the end of their catalog. */
        List<Integer> brandAlertSales = new ArrayList<>();
        /** Sales whose pre-home offers their newsletter, with its texts. */
        List<Newsletter> newsletters = new ArrayList<>();
    }

    static final class LinkHome {
        int id;
        String name;
        String displayName;
        String color;
        /** A special home (a SpecialHome page, opened by its specialhome link); else a tab of the homes. */
        boolean special;
        /** The sites whose members have the tab. */
        List<Integer> siteIds = new ArrayList<>();
        List<LinkModule> modules = new ArrayList<>();
    }

    static final class LinkModule {
        int id;
        /** "section" (sale banners and campaigns) or "paginated" (sale banners, perPage a page). */
        String kind;
        String name;
        String displayName;
        String subtitle;
        List<Integer> saleIds = new ArrayList<>();
        List<Campaign> campaigns = new ArrayList<>();
        int perPage;
        String moreWording;
    }

    static final class Campaign {
        int id;
        String name;
        String placeholder;
        String link;
        String linkText;
        List<Integer> siteIds = new ArrayList<>();
    }

    /** The special event a site's special home shows first: the sale, its link, how many top products. */
    static final class Showcase {
        int siteId;
        int saleId;
        String deepLink;
        int count;
    }

    static final class Travel {
        List<Integer> siteIds = new ArrayList<>();
        String searchField;
        String searchButton;
        String redirectPath;
    }

    static final class Newsletter {
        int saleId;
        String catchPhrase;
        String description;
        String optin;
        String buttonText;
        String confirmationText;
    }

    private static final Pattern SHOWCASE = Pattern.compile(".*/2\\.0/salespace/getspecialeventtopproducts/(-?\\d+)$");
    /** The devices the app names in its paths (ConnectivityCodes): 3 a phone, 8 a tablet. */
    private static final List<Integer> DEVICES = List.of(3, 8);
    private static final Pattern CAMPAIGN = Pattern.compile(".*/1\\.0/operation/savecampaignparticipation/(-?\\d+)/([^/]+)$");
    private static final Pattern TRAVEL_CONTEXT = Pattern.compile(".*/api/travel/navigation/v1\\.0/searchTools/mobile/context$");
    private static final Pattern TRAVEL_REDIRECT = Pattern.compile(".*/api/travel/navigation/v1\\.0/searchTools/mobile/redirect$");
    private static final Pattern ENTER = Pattern.compile(".*/2\\.1/operation/enteroperation/(-?\\d+)$");
    private static final Pattern REMINDERS = Pattern.compile(".*/2\\.0/participation/setparticipationreminders$");
    private static final Pattern BRAND_ALERT_SALES = Pattern.compile(".*/2\\.0/salespace/getoperationswithbrandalert/?$");
    private static final Pattern NEWSLETTER = Pattern.compile(".*/2\\.1/agency/newslettersubscriptionsecure$");
    private static final Pattern SECURED_URL = Pattern.compile(".*/1\\.0/operation/getsecuredexternalurl$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Shop shop;
    private final SaleDesk sales;
    private final Function<HttpExchange, Shop.Member> signer;
    /** The home's sale banner of a sale, as ShopServer draws it. */
    private final Function<Shop.Sale, JsonObject> saleBanner;
    /** Sales each member asked to be reminded of, by member id. */
    private final Map<Integer, Set<Integer>> reminders = new ConcurrentHashMap<>();
    /** Banners of a paginated module each member has unfolded: member id, then "homeId/sectionId", then the count seen. */
    private final Map<Integer, Map<String, Integer>> unfolded = new ConcurrentHashMap<>();
    /** Campaign participations: "memberId/device/campaign name". */
    private final List<String> participations = new CopyOnWriteArrayList<>();
    /** Newsletter subscriptions: "e-mail/sale code". */
    private final Set<String> newsletterSubscriptions = ConcurrentHashMap.newKeySet();

    SaleLinksDesk(Shop shop, SaleDesk sales, Function<HttpExchange, Shop.Member> signer, Function<Shop.Sale, JsonObject> saleBanner) {
        this.shop = shop;
        this.sales = sales;
        this.signer = signer;
        this.saleBanner = saleBanner;
    }

    private Seed seed() {
        return shop.saleLinks == null ? new Seed() : shop.saleLinks;
    }

    List<String> participations() {
        return participations;
    }

    Set<Integer> reminders(int memberId) {
        return reminders.getOrDefault(memberId, Set.of());
    }

    Map<String, Integer> bannersSeen(int memberId) {
        return Map.copyOf(unfolded.getOrDefault(memberId, Map.of()));
    }

    Set<String> newsletterSubscriptions() {
        return Set.copyOf(newsletterSubscriptions);
    }

    /** Whether the sale offers a brand alert (its banner's isBrandAlert). */
    boolean brandAlert(int saleId) {
        return seed().brandAlertSales.contains(saleId);
    }

    /** Whether the sale's brand alert is offered to the call's member: the sale offers one that the member has not set. */
    boolean brandAlertOffered(HttpExchange exchange, int saleId) {
        Shop.Member member = signer.apply(exchange);
        return brandAlert(saleId) && (member == null || !reminders(member.memberId).contains(saleId));
    }

    /** Puts the sale's newsletter into its entering detail, when its pre-home offers one. */
    static void newsletter(Shop shop, int saleId, JsonObject detail) {
        if (shop.saleLinks == null) {
            return;
        }
        for (Newsletter newsletter : shop.saleLinks.newsletters) {
            if (newsletter.saleId == saleId) {
                detail.addProperty("isNewsletterSubscription", true);
                JsonObject texts = new JsonObject();
                texts.addProperty("catchPhrase", newsletter.catchPhrase);
                texts.addProperty("description", newsletter.description);
                texts.addProperty("optin", newsletter.optin);
                texts.addProperty("buttonText", newsletter.buttonText);
                texts.addProperty("confirmationText", newsletter.confirmationText);
                detail.add("newsletterTranslations", texts);
            }
        }
    }

    /** Answers a call of this desk and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher m;
        if ("GET".equals(method) && (m = SHOWCASE.matcher(path)).matches()) {
            showcase(exchange, Integer.parseInt(m.group(1)), base);
        } else if ("POST".equals(method) && (m = CAMPAIGN.matcher(path)).matches()) {
            campaign(exchange, Integer.parseInt(m.group(1)), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
        } else if ("GET".equals(method) && TRAVEL_CONTEXT.matcher(path).matches()) {
            travelContext(exchange);
        } else if ("GET".equals(method) && TRAVEL_REDIRECT.matcher(path).matches()) {
            travelRedirect(exchange, base);
        } else if ("GET".equals(method) && (m = ENTER.matcher(path)).matches() && toCome(shop.sale(Integer.parseInt(m.group(1))))) {
            enterToCome(exchange, shop.sale(Integer.parseInt(m.group(1))));
        } else if ("POST".equals(method) && REMINDERS.matcher(path).matches()) {
            setReminders(exchange);
        } else if ("GET".equals(method) && BRAND_ALERT_SALES.matcher(path).matches()) {
            brandAlertSales(exchange);
        } else if ("POST".equals(method) && NEWSLETTER.matcher(path).matches()) {
            subscribeNewsletter(exchange);
        } else if ("POST".equals(method) && SECURED_URL.matcher(path).matches()) {
            securedUrl(exchange, base);
        } else {
            return false;
        }
        return true;
    }

    /* GraphQL: the homes of this desk and the "see more" mutation. */

    /** Answers a GraphQL operation that concerns this desk's homes, and says so. */
    boolean graphql(HttpExchange exchange, String operation, JsonObject variables, JsonObject answer) {
        if ("home".equals(operation) && variables.has("homeId") && home(variables.get("homeId").getAsInt()) != null) {
            JsonObject data = new JsonObject();
            data.add("home", homePage(home(variables.get("homeId").getAsInt()), signer.apply(exchange)));
            answer.add("data", data);
            return true;
        }
        if ("moreBannersClicked".equals(operation) && variables.has("moreBannersViewed")) {
            JsonObject viewed = variables.getAsJsonObject("moreBannersViewed");
            Shop.Member member = signer.apply(exchange);
            LinkModule module = module(viewed.get("homeId").getAsInt(), viewed.get("sectionId").getAsInt());
            JsonObject data = new JsonObject();
            if (member == null || module == null || !"paginated".equals(module.kind)) {
                data.addProperty("moreBannersClicked", false);
            } else {
                int seen = Math.min(openSales(module).size() + module.campaigns.size(),
                        viewed.get("startIndex").getAsInt() + Math.max(0, viewed.get("count").getAsInt()));
                unfolded.computeIfAbsent(member.memberId, id -> new ConcurrentHashMap<>())
                        .merge(viewed.get("homeId").getAsInt() + "/" + module.id, seen, Math::max);
                data.addProperty("moreBannersClicked", true);
            }
            answer.add("data", data);
            return true;
        }
        return false;
    }

    /** The tabs of this desk's homes that are not special, for the signed member's site, as the homes query lists them. */
    void addTabs(JsonArray homes, Shop.Member member) {
        for (LinkHome home : seed().homes) {
            if (!home.special && member != null && home.siteIds.contains(member.siteId)) {
                JsonObject page = header(home, "Home");
                JsonArray modules = new JsonArray();
                for (LinkModule module : home.modules) {
                    JsonObject each = new JsonObject();
                    each.addProperty("__typename", "paginated".equals(module.kind) ? "SectionPaginatedBannerModuleV2" : "SectionBannerModule");
                    each.addProperty("sectionFamily", "ORDINARY");
                    modules.add(each);
                }
                page.add("modules", modules);
                homes.add(page);
            }
        }
    }

    private LinkHome home(int id) {
        for (LinkHome home : seed().homes) {
            if (home.id == id) {
                return home;
            }
        }
        return null;
    }

    private LinkModule module(int homeId, int moduleId) {
        LinkHome home = home(homeId);
        if (home != null) {
            for (LinkModule module : home.modules) {
                if (module.id == moduleId) {
                    return module;
                }
            }
        }
        return null;
    }

    private static JsonObject header(LinkHome home, String typename) {
        JsonObject page = new JsonObject();
        page.addProperty("__typename", typename);
        page.addProperty("id", home.id);
        page.addProperty("displayName", home.displayName);
        page.addProperty("universeColor", home.color);
        page.add("upperDisplayName", JsonNull.INSTANCE);
        page.add("backgroundTheme", JsonNull.INSTANCE);
        return page;
    }

    private static boolean open(Shop.Sale sale) {
        String now = LocalDateTime.now(ZoneOffset.UTC).toString();
        return sale.beginDate.compareTo(now) <= 0 && sale.endDate.compareTo(now) > 0;
    }

    private static boolean toCome(Shop.Sale sale) {
        return sale != null && sale.beginDate.compareTo(LocalDateTime.now(ZoneOffset.UTC).toString()) > 0;
    }

    private List<Shop.Sale> openSales(LinkModule module) {
        List<Shop.Sale> sales = new ArrayList<>();
        for (int saleId : module.saleIds) {
            Shop.Sale sale = shop.sale(saleId);
            if (sale != null && open(sale)) {
                sales.add(sale);
            }
        }
        return sales;
    }

    /** A home of this desk: its modules with the sales open now, its campaigns for the member's site. */
    private JsonObject homePage(LinkHome home, Shop.Member member) {
        JsonObject page = header(home, home.special ? "SpecialHome" : "Home");
        page.addProperty("name", home.name);
        JsonArray modules = new JsonArray();
        for (LinkModule module : home.modules) {
            JsonObject each = new JsonObject();
            boolean paginated = "paginated".equals(module.kind);
            each.addProperty("__typename", paginated ? "SectionPaginatedBannerModuleV2" : "SectionBannerModule");
            each.addProperty("id", module.id);
            each.addProperty("name", module.name);
            each.addProperty("displayName", module.displayName);
            each.addProperty("subtitle", module.subtitle);
            each.addProperty("hideOnSubNavigation", false);
            each.addProperty("isCurrent", true);
            each.add("pictoUrl", JsonNull.INSTANCE);
            each.add("colors", JsonNull.INSTANCE);
            if (!paginated) {
                each.addProperty("sectionFamily", "ORDINARY");
            }
            JsonArray banners = new JsonArray();
            List<Shop.Sale> sales = openSales(module);
            for (Shop.Sale sale : sales) {
                banners.add(saleBanner.apply(sale));
            }
            for (Campaign campaign : module.campaigns) {
                if (member == null || campaign.siteIds.isEmpty() || campaign.siteIds.contains(member.siteId)) {
                    banners.add(campaignBanner(campaign));
                }
            }
            each.add("banners", banners);
            if (paginated) {
                int seen = member == null ? 0
                        : unfolded.getOrDefault(member.memberId, Map.of()).getOrDefault(home.id + "/" + module.id, 0);
                each.add("pagination", pagination(module, banners.size(), seen));
            }
            modules.add(each);
        }
        page.add("modules", modules);
        if (!home.special) {
            page.add("subNavModules", new JsonArray());
        }
        return page;
    }

    /**
     * A paginated module's pages: one step a page, the share of its banners shown once that page is
     * open; the member's banners seen so far (moreBannersClicked) are told on each page's step.
     */
    private static JsonObject pagination(LinkModule module, int total, int seen) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("__typename", "Pagination");
        int perPage = Math.max(1, module.perPage);
        int pages = Math.max(1, (total + perPage - 1) / perPage);
        pagination.addProperty("maxPagination", pages);
        pagination.addProperty("numberBannersPerPage", perPage);
        JsonArray steps = new JsonArray();
        JsonArray wordings = new JsonArray();
        for (int page = 0; page < pages; page++) {
            int shown = Math.min(total, (page + 1) * perPage);
            JsonObject step = new JsonObject();
            step.addProperty("__typename", "ProgressBar");
            step.addProperty("endReductionOfSalesText", "All " + total + " shown");
            step.addProperty("firstPartText", Math.max(seen, shown) + " seen");
            step.addProperty("secondPartText", " of " + total);
            step.addProperty("percentageValue", 100.0 * shown / total);
            steps.add(step);
            wordings.add(module.moreWording);
        }
        pagination.add("progressBar", steps);
        pagination.add("wordingLoadMoreButton", wordings);
        return pagination;
    }

    private static JsonObject campaignBanner(Campaign campaign) {
        JsonObject banner = new JsonObject();
        banner.addProperty("__typename", "CampaignBanner");
        banner.addProperty("id", campaign.id);
        banner.addProperty("name", campaign.name);
        JsonObject image = new JsonObject();
        image.addProperty("__typename", "Image");
        image.addProperty("size", 1);
        image.addProperty("url", "/media/campaigns/" + campaign.id + ".png");
        banner.add("image", image);
        banner.addProperty("placeholder", campaign.placeholder);
        JsonObject redirect = new JsonObject();
        redirect.addProperty("__typename", "Redirect");
        redirect.addProperty("text", campaign.linkText);
        redirect.addProperty("link", campaign.link);
        banner.add("redirect", redirect);
        banner.add("operationCode", JsonNull.INSTANCE);
        banner.add("filter", JsonNull.INSTANCE);
        banner.addProperty("businessUnit", 1);
        banner.add("countDown", JsonNull.INSTANCE);
        return banner;
    }

    /* The REST calls. */

    private static JsonObject result(int result, String msgKey) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        if (msgKey != null) {
            answer.addProperty("msgKey", msgKey);
        }
        return answer;
    }

    private static JsonObject unauthorized() {
        return result(2, "INVALID_SESSION");
    }

    /**
     * The special event of the signed member's site, for the device the path names: its sale, its link
     * and its top families (in stock, the largest discount first).
     */
    private void showcase(HttpExchange exchange, int device, String base) throws IOException {
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, unauthorized());
            return;
        }
        int siteId = member.siteId;
        Showcase showcase = null;
        for (Showcase each : seed().showcases) {
            if (each.siteId == siteId && DEVICES.contains(device)) {
                showcase = each;
            }
        }
        Shop.Sale sale = showcase == null ? null : shop.sale(showcase.saleId);
        Shop.SaleCatalog catalog = sale == null ? null : shop.saleCatalog(sale.id);
        if (sale == null || catalog == null || !open(sale)) {
            JsonObject answer = result(2, "NO_SPECIAL_EVENT");
            answer.add("datas", JsonNull.INSTANCE);
            send(exchange, 200, answer);
            return;
        }
        List<Shop.SaleFamily> families = new ArrayList<>();
        for (Shop.SaleFamily family : Shop.families(catalog.root)) {
            if (family.products.stream().anyMatch(product -> product.stock > 0)) {
                families.add(family);
            }
        }
        families.sort((a, b) -> Double.compare(b.retailPrice - b.price, a.retailPrice - a.price));
        JsonArray top = new JsonArray();
        for (Shop.SaleFamily family : families.subList(0, Math.min(showcase.count, families.size()))) {
            JsonObject each = sales.family(family, sale.id, null, base);
            each.addProperty("siteId", siteId);
            top.add(each);
        }
        JsonObject operation = new JsonObject();
        operation.addProperty("id", sale.id);
        operation.addProperty("siteId", siteId);
        operation.addProperty("operationCode", sale.code);
        operation.addProperty("fullName", sale.name);
        operation.addProperty("description", sale.description);
        operation.addProperty("beginDate", sale.beginDate);
        operation.addProperty("endDate", sale.endDate);
        operation.addProperty("category", sale.sector);
        operation.addProperty("isCurrent", true);
        operation.addProperty("isBrandAlert", brandAlert(sale.id));
        JsonObject media = new JsonObject();
        media.addProperty("logoImage", base + "/media/sales/" + sale.id + "-logo.png");
        operation.add("mediaUrls", media);
        JsonObject detail = new JsonObject();
        detail.addProperty("template", catalog.template);
        detail.addProperty("saleSector", sale.sector);
        detail.addProperty("businessUnit", sale.businessUnit);
        detail.addProperty("sizeChartUrl", "");
        detail.add("mediaTemplates", new JsonObject());
        detail.addProperty("beginDelivery", sale.deliveryBegins().toString());
        detail.addProperty("endDelivery", sale.deliveryEnds().toString());
        detail.add("msgKeys", new JsonObject());
        operation.add("operationDetail", detail);
        JsonObject datas = new JsonObject();
        datas.addProperty("deepLink", showcase.deepLink);
        datas.add("topProductFamilies", top);
        datas.add("operation", operation);
        JsonObject answer = result(1, null);
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    /**
     * A member followed a campaign banner on a device: kept once a member, device and campaign; a campaign
     * not offered on his site (or an unknown one, or an unknown device) is refused.
     */
    private void campaign(HttpExchange exchange, int device, String name) throws IOException {
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, unauthorized());
            return;
        }
        for (LinkHome home : seed().homes) {
            for (LinkModule module : home.modules) {
                for (Campaign campaign : module.campaigns) {
                    if (campaign.name.equals(name) && DEVICES.contains(device)
                            && (campaign.siteIds.isEmpty() || campaign.siteIds.contains(member.siteId))) {
                        String participation = member.memberId + "/" + device + "/" + name;
                        if (!participations.contains(participation)) {
                            participations.add(participation);
                        }
                        send(exchange, 200, result(1, null));
                        return;
                    }
                }
            }
        }
        send(exchange, 404, result(2, "UNKNOWN_CAMPAIGN"));
    }

    /** The travel search tool: on for the signed member's site when the seed's travel lists it. */
    private void travelContext(HttpExchange exchange) throws IOException {
        Shop.Member member = signer.apply(exchange);
        Travel travel = seed().travel;
        JsonObject result = new JsonObject();
        boolean enabled = travel != null && member != null && travel.siteIds.contains(member.siteId);
        result.addProperty("enabled", enabled);
        if (enabled) {
            JsonObject translations = new JsonObject();
            translations.addProperty("mobile.searchField.text", travel.searchField);
            translations.addProperty("mobile.searchButton.text", travel.searchButton);
            result.add("translations", translations);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", member != null);
        answer.add("result", result);
        send(exchange, member == null ? 401 : 200, answer);
    }

    /** Where the search tool's button leads: the shop's travel search for the member's site. */
    private void travelRedirect(HttpExchange exchange, String base) throws IOException {
        Shop.Member member = signer.apply(exchange);
        Travel travel = seed().travel;
        JsonObject answer = new JsonObject();
        boolean enabled = travel != null && member != null && travel.siteIds.contains(member.siteId);
        answer.addProperty("success", enabled);
        if (enabled) {
            answer.addProperty("result", base + travel.redirectPath + "?siteId=" + member.siteId);
        } else {
            answer.add("result", JsonNull.INSTANCE);
        }
        send(exchange, 200, answer);
    }

    /** Entering a sale that has not begun: result 8 (not open yet), the app offers a reminder. */
    private void enterToCome(HttpExchange exchange, Shop.Sale sale) throws IOException {
        JsonObject detail = new JsonObject();
        detail.add("msgKeys", new JsonObject());
        detail.addProperty("template", 1);
        detail.addProperty("saleSector", sale.sector);
        detail.addProperty("businessUnit", sale.businessUnit);
        JsonObject answer = result(8, null);
        answer.add("datas", detail);
        send(exchange, 200, answer);
    }

    /** Reminders of the sales sent: kept for the member while a sale is not over; result 0 when none could be set. */
    private void setReminders(HttpExchange exchange) throws IOException {
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, unauthorized());
            return;
        }
        JsonElement operations = body(exchange).get("operations");
        int set = 0;
        if (operations != null && operations.isJsonArray()) {
            for (JsonElement id : operations.getAsJsonArray()) {
                Shop.Sale sale = shop.sale(id.getAsInt());
                if (sale != null && sale.endDate.compareTo(LocalDateTime.now(ZoneOffset.UTC).toString()) > 0) {
                    reminders.computeIfAbsent(member.memberId, key -> new LinkedHashSet<>()).add(sale.id);
                    set++;
                }
            }
        }
        send(exchange, 200, set > 0 ? result(1, null) : result(0, "OPERATION_CLOSED"));
    }

    /** The open sales offering a brand alert that the member has not asked to be reminded of yet. */
    private void brandAlertSales(HttpExchange exchange) throws IOException {
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, unauthorized());
            return;
        }
        JsonArray ids = new JsonArray();
        for (int saleId : seed().brandAlertSales) {
            Shop.Sale sale = shop.sale(saleId);
            if (sale != null && open(sale) && !reminders(member.memberId).contains(saleId)) {
                ids.add(saleId);
            }
        }
        JsonObject answer = result(1, null);
        answer.add("datas", ids);
        send(exchange, 200, answer);
    }

    /** A sale's newsletter: an address of the wrong form or a sale without one is refused. */
    private void subscribeNewsletter(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String email = request.has("email") ? request.get("email").getAsString().trim() : "";
        int saleId = request.has("operationId") ? request.get("operationId").getAsInt() : 0;
        Shop.Sale sale = shop.sale(saleId);
        boolean offered = sale != null && seed().newsletters.stream().anyMatch(each -> each.saleId == saleId);
        if (!EMAIL.matcher(email).matches()) {
            send(exchange, 200, result(2, "INVALID_EMAIL"));
        } else if (!offered) {
            send(exchange, 200, result(2, "UNKNOWN_OPERATION"));
        } else {
            newsletterSubscriptions.add(email + "/" + sale.code);
            send(exchange, 200, result(1, null));
        }
    }

    /** A link opened for the signed member: the link with his token (of him, the link and his session); a link not of the web is refused. */
    private void securedUrl(HttpExchange exchange, String base) throws IOException {
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, unauthorized());
            return;
        }
        JsonElement url = body(exchange).get("externalUrl");
        String link = url == null || url.isJsonNull() ? "" : url.getAsString();
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            JsonObject answer = result(2, "INVALID_URL");
            answer.add("datas", JsonNull.INSTANCE);
            send(exchange, 200, answer);
            return;
        }
        String token = token(member.memberId + "\n" + link + "\n" + shop.sessions.get(member.memberId));
        JsonObject datas = new JsonObject();
        datas.addProperty("securedExternalUrl", link + (link.contains("?") ? "&" : "?") + "vpToken=" + token);
        JsonObject answer = result(1, null);
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    private static String token(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

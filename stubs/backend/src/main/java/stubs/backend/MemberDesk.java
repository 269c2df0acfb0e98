/*
 * Stands in for the member services around the login (member part): the forgotten password's
 * reminder (2.0/authentication/remindpassword), the activation mail of an account not activated or
 * deactivated (2.0/authentication/sendactivationmail, changeactivationmail), the login's answer for
 * an account in such a state (the seed's Member.accountState: 5 not activated, 6 deactivated,
 * 4 blocked, 7 blacklisted; 16, with his sites, for a login on another site than his account's:
 * Member.crossLoginSiteIds), the pop-ins the login's member carries (Member.popins: the CRM and
 * e-mail opt-ins, answered by api/optins/v1/member/crm and /email; the welcome voucher, the migrated
 * member and the delivery pass pop-ins, which the shop shows once), the premium attributes from the
 * member's premium membership, his delivery pass (Member.deliveryPass, else the seed's deliveryPassSale,
 * inactive: 2.0/member/getmemberinformation, 2.2/member/getlastvpasssavedamount; the passes are the
 * one-page products of the pass's sale, TemplatesDesk's) and his archived orders of the older platforms (the seed's
 * pastOrders: rows of the order history and 2.0/member/get{privalia,vex}pastorderdetails/{id}).
 * ShopServer hands it each call; it answers these and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MemberDesk {

    private static final Pattern REMIND_PASSWORD = Pattern.compile(".*/2\\.0/authentication/remindpassword$");
    private static final Pattern SEND_ACTIVATION = Pattern.compile(".*/2\\.0/authentication/sendactivationmail$");
    private static final Pattern CHANGE_ACTIVATION = Pattern.compile(".*/2\\.0/authentication/changeactivationmail$");
    private static final Pattern CRM_OPTIN = Pattern.compile(".*/api/optins/v1/member/crm$");
    private static final Pattern EMAIL_OPTIN = Pattern.compile(".*/api/optins/v1/member/email$");
    private static final Pattern SAVED_AMOUNT = Pattern.compile(".*/2\\.2/member/getlastvpasssavedamount/(\\d+)$");
    private static final Pattern PAST_ORDER = Pattern.compile(".*/2\\.0/member/get(privalia|vex)pastorderdetails/(\\d+)$");

    /** The pop-ins a member is to see after his login, as the login's member carries them. */
    static final class Popins {
        boolean showPopinNewCrmOptin;
        boolean showPopinEmailOptin;
        boolean showCouponVoucher;
        String urlCouponVoucher;
        String welcomeText;
        String welcomeLegal;
        boolean showPopinMigratedMember;
        boolean showPopinVpassD25;
        /** The e-mail frequency he chose on the e-mail opt-in (2 daily, 1 weekly, 0 none); null before. */
        Integer emailFrequency;
    }

    /** A member's delivery pass: the sale that sells it, the minimum amount, whether it runs, what it saved him. */
    static final class DeliveryPass {
        int operationId;
        float minAmount;
        boolean active;
        float savedAmount;
        /** Part vpass (DeliveryPassDesk): the day he took it ("2026-10-01") and the delivery fee it saves an order. */
        String since;
        double deliveryFee;
    }

    /** An archived order of an older platform (kind PRIVALIA or VEX), in the seed's pastOrders. */
    static final class PastOrder {
        int memberId;
        String kind;
        long orderId;
        String miraklOrderId;
        String campaignName;
        String brands;
        String orderDate;
        double totalAmount;
        int status;
        String statusLabel;
        String deliveryStartDate;
        String deliveryEndDate;
        double netProductAmount;
        JsonArray items;
        JsonArray returnedItems;
        JsonArray orderCost;
        JsonObject deliveryAddress;
    }

    private final Shop shop;
    private final Function<HttpExchange, Shop.Member> signer;
    /** The mails the shop sent: "password:" or "activation:" and the address, in order. */
    private final List<String> mails = Collections.synchronizedList(new ArrayList<>());

    MemberDesk(Shop shop, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.signer = signer;
    }

    List<String> mails() {
        return Collections.unmodifiableList(new ArrayList<>(mails));
    }

    /** Answers a member call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        if ("POST".equals(method) && REMIND_PASSWORD.matcher(path).matches()) {
            remindPassword(exchange, body(exchange));
        } else if ("POST".equals(method) && SEND_ACTIVATION.matcher(path).matches()) {
            sendActivationMail(exchange, body(exchange));
        } else if ("POST".equals(method) && CHANGE_ACTIVATION.matcher(path).matches()) {
            changeActivationMail(exchange, body(exchange));
        } else if ("PUT".equals(method) && CRM_OPTIN.matcher(path).matches()) {
            crmOptin(exchange, signer.apply(exchange), body(exchange));
        } else if ("PUT".equals(method) && EMAIL_OPTIN.matcher(path).matches()) {
            emailOptin(exchange, signer.apply(exchange), body(exchange));
        } else if ("GET".equals(method) && SAVED_AMOUNT.matcher(path).matches()) {
            savedAmount(exchange, signer.apply(exchange));
        } else if ("GET".equals(method) && (m = PAST_ORDER.matcher(path)).matches()) {
            pastOrder(exchange, signer.apply(exchange), m.group(1), Long.parseLong(m.group(2)));
        } else {
            return false;
        }
        return true;
    }

    /**
     * The login's answer for a member whose account is not active (null when it is): the result the
     * app reads for his state, with the member (the app reads his e-mail), no session opened.
     */
    JsonObject refusedLogin(Shop.Member member, JsonObject answer) {
        if (member.accountState == null) {
            return null;
        }
        int result;
        switch (member.accountState) {
            case "notActivated": result = 5; break;
            case "deactivated": result = 6; break;
            case "blocked": result = 4; break;
            case "blacklisted": result = 7; break;
            default: return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("memberId", member.memberId);
        json.addProperty("email", member.email);
        json.addProperty("firstName", member.firstName);
        json.addProperty("lastName", member.lastName);
        json.addProperty("siteId", member.siteId);
        json.add("crossLoginSiteIds", new JsonArray());
        answer.addProperty("result", result);
        answer.addProperty("msgKey", "ACCOUNT_" + member.accountState.toUpperCase());
        answer.add("member", json);
        return answer;
    }

    /**
     * The login's answer for a member whose account belongs to other sites than the one the login asks
     * (null when it belongs to that one, or to no other): result 16 with his sites, which the app offers him.
     */
    JsonObject crossLogin(Shop.Member member, JsonObject body, JsonObject answer) {
        JsonElement siteId = body.get("siteId");
        if (member.crossLoginSiteIds == null
                || siteId != null && !siteId.isJsonNull() && member.crossLoginSiteIds.contains(siteId.getAsInt())) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("memberId", member.memberId);
        json.addProperty("email", member.email);
        json.addProperty("siteId", member.siteId);
        JsonArray sites = new JsonArray();
        member.crossLoginSiteIds.forEach(sites::add);
        json.add("crossLoginSiteIds", sites);
        answer.addProperty("result", 16);
        answer.addProperty("msgKey", "CROSS_LOGIN");
        answer.add("member", json);
        return answer;
    }

    /**
     * The pop-ins of a member's login: each flag he has; the welcome voucher, the migrated member and
     * the delivery pass pop-ins are shown once, so the next login no longer carries them.
     */
    void addPopins(Shop.Member member, JsonObject json) {
        Popins popins = member.popins;
        if (popins == null) {
            return;
        }
        json.addProperty("showPopinNewCrmOptin", popins.showPopinNewCrmOptin);
        json.addProperty("showPopinEmailOptin", popins.showPopinEmailOptin);
        json.addProperty("showCouponVoucher", popins.showCouponVoucher);
        json.addProperty("urlCouponVoucher", popins.urlCouponVoucher == null ? "" : popins.urlCouponVoucher);
        JsonObject keys = new JsonObject();
        keys.addProperty("welcomeText", popins.welcomeText);
        keys.addProperty("welcomeLegal", popins.welcomeLegal);
        json.add("popinKeys", keys);
        json.addProperty("showLegalPopin", popins.showPopinMigratedMember);
        json.addProperty("showPopinVpassD25", popins.showPopinVpassD25);
        json.addProperty("isDeliverySubscriptionMember", member.deliveryPass != null && member.deliveryPass.active);
        popins.showCouponVoucher = false;
        popins.showPopinMigratedMember = false;
        popins.showPopinVpassD25 = false;
    }

    /** His delivery pass as the member information carries it: a member who holds none is offered the pass's sale, inactive. */
    JsonObject deliverySubscription(Shop.Member member) {
        DeliveryPass pass = member.deliveryPass == null ? shop.deliveryPassSale : member.deliveryPass;
        JsonObject subscription = new JsonObject();
        subscription.addProperty("minAmount", pass.minAmount);
        subscription.addProperty("vpassOperationId", pass.operationId);
        subscription.addProperty("isActive", pass.active);
        return subscription;
    }

    /** The member's premium attributes: premium while his membership's last day is not past. */
    JsonObject premiumAttributes(Shop.Member member) {
        JsonObject datas = new JsonObject();
        boolean premium = member.premiumUntil != null && !LocalDate.parse(member.premiumUntil).isBefore(LocalDate.now());
        datas.addProperty("isPremium", premium);
        if (member.premiumUntil != null) {
            JsonObject details = new JsonObject();
            details.addProperty("premiumStatus", premium ? "ACTIVE" : "EXPIRED");
            details.addProperty("premiumStartDate", LocalDate.parse(member.premiumUntil).minusYears(1).plusDays(1) + "T00:00:00");
            details.addProperty("premiumEndDate", member.premiumUntil + "T23:59:59");
            datas.add("premiumDetails", details);
        } else {
            datas.add("premiumDetails", null);
        }
        return datas;
    }

    /** The member's archived orders of the older platforms, added to the archive of his order history. */
    void addToHistory(int memberId, JsonArray archive) {
        for (PastOrder order : pastOrders()) {
            if (order.memberId != memberId) {
                continue;
            }
            JsonObject operation = new JsonObject();
            operation.addProperty("id", -1);
            operation.addProperty("name", order.campaignName);
            operation.addProperty("code", "");
            JsonObject infos = new JsonObject();
            infos.addProperty("brands", order.brands);
            infos.addProperty("orderId", String.valueOf(order.orderId));
            JsonObject json = new JsonObject();
            json.add("operation", operation);
            json.addProperty("orderId", order.orderId);
            json.addProperty("orderDate", order.orderDate);
            json.addProperty("status", order.status);
            json.addProperty("totalAmount", order.totalAmount);
            json.addProperty("isMkp", false);
            json.addProperty("canBeReturned", false);
            json.addProperty("eligibleToRegain", false);
            boolean privalia = "PRIVALIA".equals(order.kind);
            json.addProperty("isPrivaliaPastOrder", privalia);
            json.addProperty("isVexPastOrder", !privalia);
            json.add(privalia ? "privaliaPastOrderInfos" : "vexPastOrderInfos", infos);
            archive.add(json);
        }
    }

    private List<PastOrder> pastOrders() {
        return shop.pastOrders == null ? Collections.emptyList() : shop.pastOrders;
    }

    private void remindPassword(HttpExchange exchange, JsonObject body) throws IOException {
        Shop.Member member = shop.member(text(body, "email"));
        if (member == null) {
            refuse(exchange, 404, "UNKNOWN_EMAIL");
            return;
        }
        mails.add("password:" + member.email);
        ok(exchange);
    }

    private void sendActivationMail(HttpExchange exchange, JsonObject body) throws IOException {
        Shop.Member member = shop.member(text(body, "email"));
        if (member == null) {
            refuse(exchange, 404, "UNKNOWN_EMAIL");
        } else if (!"notActivated".equals(member.accountState) && !"deactivated".equals(member.accountState)) {
            refuse(exchange, 409, "ACCOUNT_ALREADY_ACTIVE");
        } else {
            mails.add("activation:" + member.email);
            ok(exchange);
        }
    }

    /** A member not yet activated gives another address: it becomes his, and the activation mail goes there. */
    private void changeActivationMail(HttpExchange exchange, JsonObject body) throws IOException {
        Shop.Member member = shop.member(text(body, "oldEmail"));
        String newEmail = text(body, "newEmail");
        if (member == null) {
            refuse(exchange, 404, "UNKNOWN_EMAIL");
        } else if (!"notActivated".equals(member.accountState)) {
            refuse(exchange, 409, "ACCOUNT_ALREADY_ACTIVE");
        } else if (newEmail.isEmpty() || !newEmail.contains("@")) {
            refuse(exchange, 400, "INVALID_EMAIL");
        } else if (shop.member(newEmail) != null) {
            refuse(exchange, 409, "EMAIL_ALREADY_USED");
        } else {
            member.email = newEmail;
            mails.add("activation:" + newEmail);
            ok(exchange);
        }
    }

    private void crmOptin(HttpExchange exchange, Shop.Member member, JsonObject body) throws IOException {
        if (member == null) {
            refuse(exchange, 401, "UNAUTHORIZED");
        } else if (!body.has("isCrmOptinAccepted")) {
            refuse(exchange, 400, "MISSING_ANSWER");
        } else {
            member.crmOptIn = body.get("isCrmOptinAccepted").getAsBoolean();
            if (member.popins != null) {
                member.popins.showPopinNewCrmOptin = false;
            }
            ok(exchange);
        }
    }

    private void emailOptin(HttpExchange exchange, Shop.Member member, JsonObject body) throws IOException {
        JsonElement value = body.get("value");
        if (member == null) {
            refuse(exchange, 401, "UNAUTHORIZED");
        } else if (value == null || value.getAsInt() < 0 || value.getAsInt() > 2) {
            refuse(exchange, 400, "UNKNOWN_FREQUENCY");
        } else {
            if (member.popins == null) {
                member.popins = new Popins();
            }
            member.popins.emailFrequency = value.getAsInt();
            member.popins.showPopinEmailOptin = false;
            ok(exchange);
        }
    }

    private void savedAmount(HttpExchange exchange, Shop.Member member) throws IOException {
        if (member == null) {
            refuse(exchange, 401, "UNAUTHORIZED");
            return;
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("currencySymbol", "€");
        datas.addProperty("savedAmount", DeliveryPassDesk.savedAmount(shop, member));
        datas.addProperty("bannerType", DeliveryPassDesk.bannerType(member));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    private void pastOrder(HttpExchange exchange, Shop.Member member, String kind, long orderId) throws IOException {
        if (member == null) {
            refuse(exchange, 401, "UNAUTHORIZED");
            return;
        }
        PastOrder order = pastOrders().stream()
                .filter(each -> each.memberId == member.memberId && each.orderId == orderId && kind.equalsIgnoreCase(each.kind))
                .findFirst().orElse(null);
        if (order == null) {
            refuse(exchange, 404, "UNKNOWN_ORDER");
            return;
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("OrderId", String.valueOf(order.orderId));
        datas.addProperty("MiraklOrderId", order.miraklOrderId);
        datas.addProperty("CampaignName", order.campaignName);
        datas.addProperty("OrderBrands", order.brands);
        datas.addProperty("OrderDate", order.orderDate);
        datas.addProperty("TotalAmount", order.totalAmount);
        datas.addProperty("OrderStatus", order.statusLabel);
        datas.addProperty("OrderStatusId", order.status);
        datas.addProperty("ValidationDate", order.orderDate);
        datas.addProperty("DeliveryStartDate", order.deliveryStartDate);
        datas.addProperty("DeliveryEndDate", order.deliveryEndDate);
        datas.add("Items", order.items == null ? new JsonArray() : order.items);
        datas.add("ReturnedItems", order.returnedItems == null ? new JsonArray() : order.returnedItems);
        double returned = 0;
        if (order.returnedItems != null) {
            for (JsonElement item : order.returnedItems) {
                returned += item.getAsJsonObject().get("OrderLineAmount").getAsDouble();
            }
        }
        datas.addProperty("ReturnedItemsTotalAmount", returned);
        datas.addProperty("NetProductAmount", order.netProductAmount);
        datas.add("OrderCost", order.orderCost == null ? new JsonArray() : order.orderCost);
        datas.add("DeliveryAddress", order.deliveryAddress);
        datas.add("BillingAddress", order.deliveryAddress);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        answer.add("datas", datas);
        send(exchange, 200, answer);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static void ok(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("msgKey", null);
        send(exchange, 200, answer);
    }

    private static void refuse(HttpExchange exchange, int status, String msgKey) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 0);
        answer.addProperty("msgKey", msgKey);
        send(exchange, status, answer);
    }
}

/*
 * Stands in for the shop's account services behind the backend (the member's profile change and
 * password change, his subscriptions and their cancellation with its reasons (the unsubscribe survey's too), his commercial
 * partners' settings): answers computed
 * from the in-memory Shop's members (seed keys "subscriptions" of a member, "cancelReasons").
 * ShopServer hands it each call after the sales; it answers the account calls and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountDesk {

    private static final Pattern UPDATE_INFO = Pattern.compile(".*/2\\.0/member/updateinfo");
    private static final Pattern SUBSCRIPTIONS = Pattern.compile(".*/2\\.2/member/getsubscriptions");
    private static final Pattern SET_SUBSCRIPTIONS = Pattern.compile(".*/2\\.1/member/setsubscriptions");
    private static final Pattern CANCEL_REASONS = Pattern.compile(".*/2\\.0/member/getsubscriptioncancelreasons");
    private static final Pattern CANCEL_SUBSCRIPTION = Pattern.compile(".*/2\\.0/member/cancelSubscription");
    private static final Pattern PARTNERS = Pattern.compile(".*/2\\.0/member/getcommercialpartnerssettings");
    private static final Pattern SET_PARTNERS = Pattern.compile(".*/2\\.0/member/setcommercialpartnerssettings");

    /** The e-mail frequencies by their app id, 1 to 5 (the opt-ins' communication models). */
    private static final List<String> FREQUENCIES = List.of("ALL", "REGULARLY", "FEWER", "ONEPERWEEK", "NONE");

    private final Shop shop;
    private final Gson gson;
    /** The member who signed a request (null when none), as ShopServer checks it. */
    private final Function<HttpExchange, Shop.Member> signer;

    AccountDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers an account call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        boolean post = "POST".equals(method);
        boolean get = "GET".equals(method);
        if (!(post && (matches(UPDATE_INFO, path) || matches(SET_SUBSCRIPTIONS, path) || matches(CANCEL_SUBSCRIPTION, path)
                || matches(SET_PARTNERS, path)))
                && !(get && (matches(SUBSCRIPTIONS, path) || matches(CANCEL_REASONS, path) || matches(PARTNERS, path)))) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            JsonObject error = new JsonObject();
            error.addProperty("result", 0);
            error.addProperty("msgKey", "UNAUTHORIZED");
            send(exchange, 401, error);
        } else if (matches(UPDATE_INFO, path)) {
            send(exchange, 200, updateInfo(member, body(exchange)));
        } else if (matches(SUBSCRIPTIONS, path)) {
            send(exchange, 200, datas(gson.toJsonTree(member.subscriptions)));
        } else if (matches(SET_SUBSCRIPTIONS, path)) {
            send(exchange, 200, setSubscriptions(member, body(exchange)));
        } else if (matches(PARTNERS, path)) {
            JsonObject data = new JsonObject();
            data.add("memberCommercialPartnerSettings", gson.toJsonTree(member.partners));
            JsonObject answer = new JsonObject();
            answer.add("datas", data);
            send(exchange, 200, answer);
        } else if (matches(SET_PARTNERS, path)) {
            setPartners(exchange, member, body(exchange));
        } else if (matches(CANCEL_REASONS, path)) {
            send(exchange, 200, datas(gson.toJsonTree(shop.cancelReasons)));
        } else {
            send(exchange, 200, cancelSubscription(member, body(exchange)));
        }
        return true;
    }

    /**
     * Changes the member's e-mail and/or password: a new password needs the current one, a new
     * e-mail must be valid and free on his site. Success answers the session's token as datas (the app
     * keeps it); a refusal is a failed result (2) with its message key.
     */
    private JsonObject updateInfo(Shop.Member member, JsonObject body) {
        String refused = shop.updateInfo(member, text(body, "email"), text(body, "oldPassword"), text(body, "newPassword"));
        JsonObject answer = new JsonObject();
        if (refused != null) {
            answer.addProperty("result", 2);
            answer.addProperty("msgKey", refused);
            return answer;
        }
        // the session goes on under its token (the app signs its Retrofit calls with the one it kept at login)
        String token = shop.sessions.computeIfAbsent(member.memberId, id -> UUID.randomUUID().toString());
        answer.addProperty("result", 1);
        answer.addProperty("msgKey", "SUCCESS");
        answer.addProperty("datas", token);
        return answer;
    }

    /** Sets the state of each subscription the body names by typology; result 2 when one is unknown. */
    private JsonObject setSubscriptions(Shop.Member member, JsonObject body) {
        JsonObject answer = new JsonObject();
        boolean known = true;
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("subscriptions").entrySet()) {
            known &= shop.setSubscription(member, Integer.parseInt(entry.getKey()), entry.getValue().getAsInt());
        }
        answer.addProperty("result", known ? 1 : 2);
        return answer;
    }

    /** Switches each commercial partner the body names for the member; 400 when one is not his. */
    private void setPartners(HttpExchange exchange, Shop.Member member, JsonObject body) throws IOException {
        boolean known = true;
        for (JsonElement setting : body.getAsJsonArray("memberCommercialPartnerSettings")) {
            JsonObject partner = setting.getAsJsonObject();
            known &= shop.setPartner(member, partner.get("id").getAsInt(), partner.get("status").getAsBoolean());
        }
        if (known) {
            send(exchange, 200, new JsonObject());
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("msgKey", "UNKNOWN_PARTNER");
            send(exchange, 400, error);
        }
    }

    /**
     * Cancels one of the member's subscriptions for a reason the shop knows; or, from the unsubscribe
     * survey, keeps the reason he gives for the e-mail frequency he just lowered to (the id is then
     * that frequency's, 1 ALL to 5 NONE, and must be his current one); result 2 otherwise.
     */
    private JsonObject cancelSubscription(Shop.Member member, JsonObject body) {
        JsonObject answer = new JsonObject();
        int subscriptionId = body.get("subscriptionId").getAsInt();
        int reasonId = body.get("cancelReasonId").getAsInt();
        boolean cancelled = shop.cancelSubscription(member, subscriptionId, reasonId);
        synchronized (shop) {
            if (!cancelled && subscriptionId >= 1 && subscriptionId <= FREQUENCIES.size()
                    && FREQUENCIES.get(subscriptionId - 1).equals(member.communicationModel)
                    && shop.cancelReasons.stream().anyMatch(reason -> reason.id == reasonId)) {
                member.cancellations.add(new int[] {subscriptionId, reasonId});
                cancelled = true;
            }
        }
        answer.addProperty("result", cancelled ? 1 : 2);
        return answer;
    }

    private static JsonObject datas(JsonElement datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.add("datas", datas);
        return answer;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static boolean matches(Pattern pattern, String path) {
        Matcher m = pattern.matcher(path);
        return m.matches();
    }
}

/*
 * Stands in for the shop's member-gets-member services behind the backend (the member's
 * sponsorship code and share link, the members he sponsored, the check of a code typed at sign-up):
 * answers computed from the in-memory Shop's members. A member's code follows from his id; a
 * godchild is a member who signed up with that code (his sponsorshipCode). ShopServer hands it
 * each call; it answers the sponsorship calls and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SponsorDesk {

    private static final Pattern USER_INFO = Pattern.compile(".*/api/mgmapi/v1/userinfo");
    private static final Pattern GODCHILDREN = Pattern.compile(".*/api/mgmapi/v1/usersponsor");
    private static final Pattern CHECK_CODE =
            Pattern.compile(".*/userengagment/api/register/v1/checksponsorshipcode/([^/]*)");

    private final Shop shop;
    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    SponsorDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** A member's code: eight characters, as the sign-up form asks for. */
    static String code(Shop.Member member) {
        return String.format(Locale.ROOT, "SP%06d", member.memberId);
    }

    /** Answers a sponsorship call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        if (!"GET".equals(method)) {
            return false;
        }
        Matcher m;
        if (USER_INFO.matcher(path).matches() || GODCHILDREN.matcher(path).matches()) {
            Shop.Member member = signer.apply(exchange);
            if (member == null) {
                JsonObject error = new JsonObject();
                error.addProperty("result", 0);
                error.addProperty("msgKey", "UNAUTHORIZED");
                send(exchange, 401, error);
            } else if (USER_INFO.matcher(path).matches()) {
                JsonObject info = new JsonObject();
                info.addProperty("code", code(member));
                info.addProperty("shareLink", base + "/sponsor/" + code(member));
                send(exchange, 200, info);
            } else {
                send(exchange, 200, godchildren(member));
            }
        } else if ((m = CHECK_CODE.matcher(path)).matches()) {
            JsonObject answer = new JsonObject();
            boolean known = sponsor(m.group(1)) != null;
            answer.addProperty("isValid", known);
            answer.addProperty("errorKey", known ? null : "mobile.sponsor.mgm.error.unknown_code");
            send(exchange, 200, answer);
        } else {
            return false;
        }
        return true;
    }

    private Shop.Member sponsor(String code) {
        for (Shop.Member member : shop.members) {
            if (code(member).equalsIgnoreCase(code)) {
                return member;
            }
        }
        return null;
    }

    private JsonArray godchildren(Shop.Member sponsor) {
        JsonArray list = new JsonArray();
        for (Shop.Member member : shop.members) {
            if (member != sponsor && code(sponsor).equalsIgnoreCase(member.sponsorshipCode)) {
                JsonObject godchild = new JsonObject();
                godchild.addProperty("email", member.email);
                godchild.addProperty("creationDate", member.memberSince);
                list.add(godchild);
            }
        }
        return list;
    }
}

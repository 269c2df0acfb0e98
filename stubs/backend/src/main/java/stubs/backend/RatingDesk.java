/*
 * Stands in for the app rating prompt's services behind the backend: whether the signed-in member
 * is to be asked to rate the app (2.2/member/rating/eligibility/{source}/{memberId}, the source
 * being the app's version code) and her answer (2.2/member/rating/status: 1 she rates it, 2 not
 * really). A member who has an order in the shop is asked once: the status she sent is kept, and
 * the next eligibility reads it. ShopServer hands it each call; it answers these and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.send;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RatingDesk {

    private static final Pattern ELIGIBILITY = Pattern.compile(".*/2\\.2/member/rating/eligibility/(\\d+)/(\\d+)$");
    private static final Pattern STATUS = Pattern.compile(".*/2\\.2/member/rating/status$");

    private final Shop shop;
    private final Function<HttpExchange, Shop.Member> signer;
    /** The status each member sent, by member id. */
    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();

    RatingDesk(Shop shop, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.signer = signer;
    }

    Integer status(int memberId) {
        return statuses.get(memberId);
    }

    /** Answers a rating call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m = ELIGIBILITY.matcher(path);
        boolean eligibility = "GET".equals(method) && m.matches();
        if (!eligibility && !("POST".equals(method) && STATUS.matcher(path).matches())) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        JsonObject answer = new JsonObject();
        if (member == null || (eligibility && Integer.parseInt(m.group(2)) != member.memberId)) {
            answer.addProperty("result", 2);
            answer.addProperty("msgKey", "INVALID_SESSION");
            send(exchange, 401, answer);
        } else if (eligibility) {
            JsonObject rating = new JsonObject();
            rating.addProperty("isEligible", !statuses.containsKey(member.memberId)
                    && !shop.orders(member.memberId).isEmpty());
            answer.addProperty("result", 1);
            answer.add("datas", rating);
            send(exchange, 200, answer);
        } else {
            JsonElement status = body(exchange).get("status");
            if (status == null || (status.getAsInt() != 1 && status.getAsInt() != 2)) {
                answer.addProperty("result", 2);
                answer.addProperty("msgKey", "INVALID_STATUS");
                send(exchange, 400, answer);
            } else {
                statuses.put(member.memberId, status.getAsInt());
                answer.addProperty("result", 1);
                send(exchange, 200, answer);
            }
        }
        return true;
    }
}

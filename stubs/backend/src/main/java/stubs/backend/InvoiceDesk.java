/*
 * Stands in for the new order pipe's billing details behind the backend
 * (POST api/orderpiper/checkout/invoice, body {"billing_address": {...}, "fiscal_code", "company_name",
 * "company"}): the signed member's invoice is held on him (Shop.Member.invoice) for the checkout to
 * read back. The billing address must be one of his addresses; the fiscal code must be one for the
 * address's country (a Belgian enterprise number passes its mod-97 check; elsewhere 8 to 15 letters
 * or digits), else it is refused (400, FAILED_SETTING_INVOICE_INVALID_FISCAL_CODE) and the earlier
 * invoice stays; a company invoice needs the company's name.
 * ShopServer hands it each call first; it answers this call and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.regex.Pattern;

final class InvoiceDesk {

    private static final Pattern INVOICE = Pattern.compile(".*/orderpiper/checkout/invoice$");

    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    InvoiceDesk(Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers the invoice's billing details and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!("POST".equals(method) && INVOICE.matcher(path).matches())) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, error("INVALID_SESSION"));
            return true;
        }
        JsonObject body = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject billing = body.has("billing_address") ? body.getAsJsonObject("billing_address") : new JsonObject();
        String addressId = billing.has("id") ? billing.get("id").getAsString() : "";
        Shop.Address address = null;
        for (Shop.Address each : member.addresses) {
            if (each.id.equals(addressId)) {
                address = each;
            }
        }
        if (address == null) {
            send(exchange, 400, error("FAILED_SETTING_INVOICE_UNKNOWN_ADDRESS"));
            return true;
        }
        String fiscalCode = body.has("fiscal_code") ? body.get("fiscal_code").getAsString().trim() : "";
        boolean company = body.has("company") && body.get("company").getAsBoolean();
        String companyName = body.has("company_name") ? body.get("company_name").getAsString().trim() : "";
        if (!validFiscalCode(address.countryCode, fiscalCode)) {
            send(exchange, 400, error("FAILED_SETTING_INVOICE_INVALID_FISCAL_CODE"));
            return true;
        }
        if (company && companyName.isEmpty()) {
            send(exchange, 400, error("FAILED_SETTING_INVOICE_MISSING_COMPANY_NAME"));
            return true;
        }
        Shop.Invoice invoice = new Shop.Invoice();
        invoice.addressId = address.id;
        invoice.fiscalCode = fiscalCode;
        invoice.company = company;
        invoice.companyName = company ? companyName : "";
        member.invoice = invoice;
        send(exchange, 200, new JsonObject());
        return true;
    }

    /** A Belgian enterprise number: ten digits (BE prefix allowed), the last two 97 less the first eight mod 97. */
    static boolean validFiscalCode(String countryCode, String code) {
        String plain = code.replace(".", "").replace(" ", "").toUpperCase();
        if ("BE".equals(countryCode)) {
            if (plain.startsWith("BE")) {
                plain = plain.substring(2);
            }
            if (!plain.matches("[01][0-9]{9}")) {
                return false;
            }
            long head = Long.parseLong(plain.substring(0, 8));
            return 97 - head % 97 == Integer.parseInt(plain.substring(8));
        }
        return plain.matches("[A-Z0-9]{8,15}");
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", code);
        return error;
    }
}

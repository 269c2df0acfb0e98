/*
 * Builds and sends member-account requests. Each static method formats an endpoint URL from
 * getDataHost() and its path values. It then passes that URL, the expected result class, the
 * caller's Requestable and the ServiceCallback to the inherited sendRequest, so the result arrives
 * through the callback rather than as a return value. Write calls also pass one of the nested
 * parameter holders as the payload. getApiDistributionUrl is the one exception: it only builds and
 * returns a URL string, with the version trimmed to two parts by removePatchFromVersionName. No
 * state is kept here, since host, site and device values are read from WebService at call time.
 */
package com.garrinia.ws.service;

import android.content.Context;
import android.net.Uri;
import android.util.SparseIntArray;

import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.UrlUtils;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.result.alerts.SearchBrandsResult;
import com.garrinia.ws.result.orders.OrderDetailResult;
import com.garrinia.ws.result.orders.OrdersHistoryResult;
import com.garrinia.ws.result.profile.GetMemberInfoResult;
import com.garrinia.ws.result.profile.GetProfileResult;
import com.garrinia.ws.result.profile.UpdateInfoResult;
import com.garrinia.ws.result.vpass.GetLastVpassSavedAmountResult;
import com.garrinia.ws.volley.Requestable;

import java.util.Locale;

public abstract class MemberService extends WebService {
    /**
     * Templates for String.format. The first %s takes the data host and the second takes the
     * numeric id. Formatting with Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private static final String ENDPOINT_GET_MEMBER_INFORMATION = "%s/2.0/member/getmemberinformation/%s";
    private static final String ENDPOINT_GET_VPASS_SAVED_AMOUNT = "%s/2.2/member/getlastvpasssavedamount/%s";

    /**
     * The array is sent as the brands field of a CreateBrandsAlertsParam, and the server's
     * WsMsgResult reply goes to callback.
     */
    public static void createBrandsAlerts(String[] emails, Requestable requestable, ServiceCallback<WsMsgResult>
            callback) {
        sendRequest(requestable, callback, WsMsgResult.class, String.format(Locale.US, "%s/2.0/alerts/createbrandsalerts", getDataHost()),
                new CreateBrandsAlertsParam(emails), true);
    }

    /**
     * Mirror of createBrandsAlerts against the delete endpoint, with the same array-to-brands
     * payload.
     */
    public static void deleteBrandsAlerts(String[] emails, Requestable requestable, ServiceCallback<WsMsgResult>
            callback) {
        sendRequest(requestable, callback, WsMsgResult.class, String.format(Locale.US, "%s/2.0/alerts/deletebrandsalerts", getDataHost()),
                new DeleteBrandsAlertsParam(emails), true);
    }

    /**
     * Sends nothing and only returns a URL. endPoint is appended as a path segment after
     * variations/, and the application, siteId, deviceId and version query parameters are then
     * added in that order.
     */
    public static String getApiDistributionUrl(String endPoint, int siteId) {
        Uri.Builder builder = Uri.parse(String.format(Locale.US, "%s/api-distribution/v1/variations/", getDataHost())).
                buildUpon().
                appendPath(endPoint).
                appendQueryParameter("application", "android").
                appendQueryParameter("siteId", String.valueOf(WebService.getSiteId())).
                appendQueryParameter("deviceId", String.valueOf(siteId)).
                appendQueryParameter("version", removePatchFromVersionName("5.20.2"));
        return builder.toString();
    }

    private static String removePatchFromVersionName(String version) {
        String[] splittedVersion = version.split("\\.");
        if (splittedVersion.length > 2) {
            version = splittedVersion[0] + "." + splittedVersion[1];
        }
        return version;
    }

    /**
     * Fills ENDPOINT_GET_VPASS_SAVED_AMOUNT, the 2.2 template, with siteId as its last path
     * segment.
     */
    public static void getLastVpassSavedAmount(int siteId, Requestable requestable, ServiceCallback<GetLastVpassSavedAmountResult> callback) {
        sendRequest(requestable, callback, GetLastVpassSavedAmountResult.class, String.format(Locale.US, ENDPOINT_GET_VPASS_SAVED_AMOUNT, getDataHost(), siteId), true);
    }

    /**
     * Convenience overload that reads WebService.getSiteId() when called and delegates to the
     * three-argument form.
     */
    public static void getMemberInformation(Requestable requestable, ServiceCallback<GetMemberInfoResult> callback) {
        getMemberInformation(requestable, WebService.getSiteId(), callback);
    }

    public static void getMemberInformation(Requestable requestable, int categoriesId, ServiceCallback<GetMemberInfoResult> callback) {
        sendRequest(requestable, callback, GetMemberInfoResult.class, String.format(Locale.US, ENDPOINT_GET_MEMBER_INFORMATION, getDataHost(), categoriesId), true);
    }

    /**
     * Both values become path segments, memberId first and then type.
     */
    public static void getOrderDetail(Long memberId, int type, Requestable requestable, ServiceCallback<OrderDetailResult> callback) {
        sendRequest(requestable, callback, OrderDetailResult.class, String.format(Locale.US, "%s/2.0/member/getorderdetail/%d/%d", getDataHost(), memberId, type), true);
    }

    /**
     * The device id is read through getDeviceId from the Requestable's context and placed before
     * slice. For example, device 7 and slice 2 give .../getorderhistory/7/2.
     */
    public static void getOrdersHistory(int slice, Requestable requestable, ServiceCallback<OrdersHistoryResult> callback) {
        Context context = requestable.getRequestContext();
        sendRequest(requestable, callback, OrdersHistoryResult.class, String.format(Locale.US, "%s/2.1/member/getorderhistory/%d/%d", getDataHost(), getDeviceId(context), slice), true);
    }

    public static void getProfile(Requestable requestable, ServiceCallback<GetProfileResult> callback) {
        sendRequest(requestable, callback, GetProfileResult.class, String.format(Locale.US, "%s/2.0/member/getprofile", getDataHost()), true);
    }

    /**
     * The brand text is trimmed of surrounding whitespace, URL-encoded, and then used as the last
     * path segment of the 2.1 search endpoint.
     */
    public static void searchBrands(String brand, Requestable requestable, ServiceCallback<SearchBrandsResult> callback) {
        String encodedParam = StringUtils.trimWhitespace(brand);
        encodedParam = UrlUtils.encode(encodedParam);
        // Any '+' left by the encoder is rewritten to %20, because a '+' in a path segment is read
        // literally rather than as a space. If the encoder turns spaces into '+', then " red shoes
        // " is sent as red%20shoes.
        encodedParam = encodedParam.replace("+", "%20");
        sendRequest(requestable, callback, SearchBrandsResult.class, String.format(Locale.US, "%s/2.1/alerts/searchbrands/%s", getDataHost(), encodedParam), true);
    }

    /**
     * The four values fill NewsletterSubscriptionParameter strictly by position, and that object
     * is posted to the secure subscription endpoint.
     */
    public static void setNewsletterSubscription(String email, int source, int operationId, String mobilePhone, Requestable requestable, ServiceCallback<WsMsgResult> callback) {
        NewsletterSubscriptionParameter parameter = new NewsletterSubscriptionParameter(email, source, operationId, mobilePhone);
        sendRequest(requestable, callback, WsMsgResult.class, String.format(Locale.US, "%s/2.1/agency/newslettersubscriptionsecure", getDataHost()), parameter, true);
    }

    /**
     * The caller's SparseIntArray is wrapped as-is in SetSubscriptionsParam and sent as the
     * payload.
     */
    public static void setSubscriptions(SparseIntArray categories, Requestable requestable, ServiceCallback<WsMsgResult> callback) {
        sendRequest(requestable, callback, WsMsgResult.class, String.format(Locale.US, "%s/2.1/member/setsubscriptions", getDataHost()), new SetSubscriptionsParam(categories), true);
    }

    /**
     * The email and both passwords travel in an UpdateInfoParam payload, and the reply is an
     * UpdateInfoResult.
     */
    public static void updateInfo(String email, String oldPassword, String newPassword, Requestable requestable, ServiceCallback<UpdateInfoResult> callback) {
        sendRequest(requestable, callback, UpdateInfoResult.class, String.format(Locale.US, "%s/2.0/member/updateinfo", getDataHost()), new UpdateInfoParam(email, oldPassword, newPassword), true);
    }

    /**
     * Payload holder for createBrandsAlerts. It keeps a reference to the caller's array, not a
     * copy.
     */
    public static final class CreateBrandsAlertsParam {
        public String[] brands;


        public CreateBrandsAlertsParam(String[] brands) {
            this.brands = brands;
        }

    }

    /**
     * Payload holder for deleteBrandsAlerts, with the same by-reference array as the create form.
     */
    public static final class DeleteBrandsAlertsParam {
        public String[] brands;

        public DeleteBrandsAlertsParam(String[] brands) {
            this.brands = brands;
        }

    }

    /**
     * Payload holder for setNewsletterSubscription. Its private fields are set only through the
     * constructor, in the order email, operationId, siteId, operationCode.
     */
    public static final class NewsletterSubscriptionParameter {
        private String email;
        private int operationId;
        private int siteId;
        private String operationCode;

        public NewsletterSubscriptionParameter(String email, int operationId, int siteId, String operationCode) {
            this.email = email;
            this.operationId = operationId;
            this.siteId = siteId;
            this.operationCode = operationCode;
        }

    }

    /**
     * Payload holder for setSubscriptions. It keeps the caller's SparseIntArray by reference.
     */
    public static final class SetSubscriptionsParam {
        public SparseIntArray subscriptions;


        public SetSubscriptionsParam(SparseIntArray subscriptions) {
            this.subscriptions = subscriptions;
        }

    }


    /**
     * Payload holder for updateInfo. It carries the email and both passwords as public strings.
     */
    public static final class UpdateInfoParam {
        public String email;
        public String oldPassword;
        public String newPassword;


        public UpdateInfoParam(String email, String oldPassword, String newPassword) {
            super();
            this.email = email;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

    }
}

/*
 * Shows the payment web page for the current cart and turns the page's navigations into app
 * events. Once the view exists, the fragment installs PaymentWebViewClient and asks
 * OrderPipeCartService for the payment URL of the stored cart id. It then loads that URL, posting
 * user preferences when there are any. As the page moves on, handleUri matches the lowercased URL
 * against confirmation and error paths, tracks finished orders through trackOrder and reports to
 * the host through PaymentCallback. newUser is shared state: trackOrder writes it and the
 * order-confirmed callback reads it.
 */
package com.garrinia.features.purchase.payment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.request.WebResourceException;
import com.garrinia.core.utils.UrlUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.webview.WebViewFragment;
import com.garrinia.tracking.TrackingModelMapper;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.vpcore.tracking.TrackingFacade;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.callbacks.cart.GetUrlPaymentCallbacks;
import com.garrinia.ws.service.OrderPipeCartService;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class PaymentFragment extends WebViewFragment {

    public static final String TAG = PaymentFragment.class.getSimpleName();
    public static final String CLASS_NAME = PaymentFragment.class.getName();
    public static final String ARG_EMAIL_KEY = CLASS_NAME + ":ARG_EMAIL";

    public CartDataSource userDataSource;
    public CartOperationChecker sessionDataSource;
    public TrackingUrlBuilder trackingUrlBuilder;

    /**
     * These path fragments are matched with contains against the lowercased URL, so they must stay
     * in lower case to ever match.
     */
    public final String myOrdersPath = "confirmation/myorders";
    public final String orderPath = "confirmation/order";

    public final String bankDownPath = "error/bankdown";
    public final String bankRefusalPath = "error/bankrefusal";
    public final String transactionInvalidPath = "error/transactioninvalid";
    public final String unexpectedErrorPath = "error/unexpected";
    public final String servicePaymentDownPath = "error/servicepaymentdown";
    public final String redirectToCartPath = "error/redirecttocart";
    /**
     * This name is looked up in the lowercased URL, so it has to stay lower case as well.
     */
    public final String batchIdParam = "batchid";
    /**
     * trackOrder sets this and onOrderConfirmed passes it on. It keeps its previous value, false
     * at first, if the cart is empty when the order is tracked.
     */
    public boolean newUser = false;
    /**
     * onCreate replaces this with the argument value, which is null when the arguments Bundle
     * lacks the key.
     */
    public String email = "";

    public PaymentCallback callback;

    public PaymentFragment() {
    }

    public static PaymentFragment newInstance(String email) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL_KEY, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void injectDependencies() {
        // Builds a new cart feature component on top of the member component and asks it to inject
        // this fragment's fields.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectPaymentFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement PaymentCallback is only logged, which leaves callback
            // null.
            callback = (PaymentCallback) context;
        } catch (ClassCastException e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            email = getArguments().getString(ARG_EMAIL_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client is installed before the cart check, so URL interception is in place even when
        // no payment page is requested.
        webView.setWebViewClient(new PaymentWebViewClient(requireActivity()));

        // Recherche une commande en cours
        final int cartId = userDataSource.getCartId();
        // A cart id of 0 is treated as no order in progress: nothing is requested and the web view
        // gets no page.
        if (cartId == 0) {
            return;
        }

        GetUrlPaymentCallbacks callbacks = new GetUrlPaymentCallbacks(requireActivity()) {
            @Override
            public void onPaymentUrlRetrieved(final String paymentUrl, final String userPrefs) {
                // The URL arrives asynchronously. If the fragment has been removed in the
                // meantime, its web view is left alone.
                if (!PaymentFragment.this.isAdded()) {
                    return;
                }

                // Both load paths below use this rewritten URL, not the raw payment URL.
                final String trackedUrl = trackingUrlBuilder.buildTrackingUrl(paymentUrl);

                // Null or empty preferences fall through to a plain GET load.
                if (!TextUtils.isEmpty(userPrefs)) {
                    try {
                        // When preferences are present, they are sent as a URL-encoded form field
                        // in a POST body.
                        String postParam = "user_prefs=" + UrlUtils.encode(userPrefs);

                        webView.postUrl(
                                trackedUrl,
                                postParam.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException ex) {
                        // If UTF-8 bytes cannot be produced, the page is still loaded, only
                        // without the preferences.
                        webView.loadUrl(trackedUrl);
                    }
                } else {
                    webView.loadUrl(trackedUrl);
                }
            }
        };

        WaitDialog.showDelayed(requireActivity());
        OrderPipeCartService.getUrlPayment(cartId, email, this, callbacks);
    }

    public interface PaymentCallback {
        void onMyOrdersRequested();

        void onOrderConfirmed(String batchId, boolean newUser);

        void showError(int errorMessage);

        void onRedirectToCart();
    }

    public class PaymentWebViewClient extends VPWebView.UrlInterceptor {

        public PaymentWebViewClient(Context context) {
            super(context);
        }

        @Override
        public boolean handleUri(Uri uri) {
            // Lowercasing makes the path checks case-insensitive. It also lowercases the batch id
            // read from the query, so a value such as AB12 reaches tracking and callbacks as ab12.
            String url = uri.toString().toLowerCase(Locale.getDefault());

            // The base interceptor is asked first. A URL it handles never reaches the payment
            // checks, and later branches run only if no earlier one matched.
            if (super.handleUri(uri)) {
                return true;
            }

            // 01 - Accès à la liste des ventes réservées
            // On traque la commande ici
            if (url.contains(myOrdersPath)) {
                // Without a batch id, nothing is tracked and the host is not told, but the URL
                // still loads.
                String batchId = getQueryParam(url, batchIdParam);
                if (!TextUtils.isEmpty(batchId)) {
                    trackOrder(batchId);

                    if (callback != null) {
                        callback.onMyOrdersRequested();
                    }
                }
                // Returning false lets the web view open the orders page. The confirmation and
                // error branches return true to keep it from loading.
                return false;
            }

            // 02 - Confirmation du paiement
            // On traque la commande ici
            if (url.contains(orderPath)) {
                String batchId = getQueryParam(url, batchIdParam);
                if (!TextUtils.isEmpty(batchId)) {
                    trackOrder(batchId);

                    if (callback != null) {
                        // newUser here is the value trackOrder has just set, or the earlier value
                        // if the cart was empty.
                        callback.onOrderConfirmed(batchId, newUser);
                    }
                }
                return true; // don't go to that url.
            }

            // 03 - Erreur bancaire
            if (url.contains(bankDownPath)) {
                if (callback != null) {
                    callback.showError(R.string.mobile_orderpipe_confirmation_error_bankdown);
                }
                return true; // don't go to that url.
            }

            // 04 - Paiement refusé
            if (url.contains(bankRefusalPath)) {
                if (callback != null) {
                    callback.showError(R.string.mobile_orderpipe_confirmation_error_bankrefusal);
                }
                return true; // don't go to that url.
            }

            // 05 - Paiement invalide
            if (url.contains(transactionInvalidPath)) {
                if (callback != null) {
                    callback.showError(R.string.mobile_orderpipe_confirmation_error_transactioninvalid_text);
                }
                return true; // don't go to that url.
            }

            // 06 - Erreur inattendue
            if (url.contains(unexpectedErrorPath)) {
                if (callback != null) {
                    callback.showError(R.string.mobile_orderpipe_confirmation_error_unexpected);
                }
                return true; // don't go to that url.
            }

            // 07 - Service bancaire indisponible
            if (url.contains(servicePaymentDownPath)) {
                if (callback != null) {
                    callback.showError(R.string.mobile_orderpipe_confirmation_error_unexpected);
                }
                return true; // don't go to that url.
            }

            // 08 - Erreur
            if (url.contains(redirectToCartPath)) {
                callback.onRedirectToCart();
                return true; // don't go to that url.
            }

            // Any URL that matched none of the paths is left to the web view to load.
            return false;
        }

        public final String getQueryParam(String url, String paramName) {
            try {
                Uri uri = Uri.parse(url);
                // getQueryParameter returns null when the parameter is absent and throws for URIs
                // that are not hierarchical, such as mailto links. The catch turns that case into
                // null too.
                return uri.getQueryParameter(paramName);
            } catch (Exception ex) {
                return null;
            }
        }

        public final void trackOrder(String batchId) {
            // newUser is refreshed only while the cart still holds data; otherwise the previous
            // value is kept.
            if (!userDataSource.isCartEmpty()) {
                newUser = sessionDataSource.isCartInOperation();
            }

            // With an empty cart, the purchase is tracked with a null cart model, so only the
            // batch id is sent.
            TrackingFacade.trackPurchase(
                    requireActivity(),
                    batchId,
                    !userDataSource.isCartEmpty() ? TrackingModelMapper.toCartTracking(
                            userDataSource.getOperationDetails(),
                            userDataSource.getTotalAmount(),
                            userDataSource.getTaxInfo().getAmountTaxFree()) : null);

            // The presenter is built from the cart data even when the cart is empty, and it posts
            // its event on each call of trackOrder.
            CompletedPaymentPresenter presenter = new CompletedPaymentPresenter(
                    userDataSource.getOperationDetails(),
                    userDataSource.getNbProducts(),
                    userDataSource.getTotalAmount()
            );
            presenter.postCompletedPaymentEvent();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Load errors are only logged; the page and the callbacks are not touched.
            timber.log.Timber.e(new WebResourceException(error));
        }
    }
}

/*
 * Hosts the payment web page for step 5 of the purchase flow. On view creation it injects the
 * presenter through a payment subcomponent and attaches it. On a fresh start it then asks the
 * presenter to load the checkout, which ends with the payment URL being posted into the web view.
 * A URL-intercepting client compares each navigated URL with the presenter's return and error
 * prefixes: a return URL is parsed into payment properties and submitted, and an error URL clears
 * the back stack and calls the error dialog helper. The inflated view is kept in a retained child
 * fragment so it can be reused after recreation, with its context swapped for the new one.
 */
package com.garrinia.marketplace.purchase.payment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrinia.core.base.RetainedFragment;
import com.garrinia.core.request.WebResourceException;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.CartStepsView;
import com.garrinia.marketplace.purchase.MktPurchaseCallback;
import com.garrinia.marketplace.purchase.PurchaseStepFragment;
import com.garrinia.marketplace.purchase.payment.model.PaymentProperties;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.utils.ResourceStrings;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import timber.log.Timber;

public class PaymentFragment extends PurchaseStepFragment implements PaymentContract.View, PaymentCallback {

    public static final String TAG = PaymentFragment.class.getSimpleName();
    public static final String CLASS_NAME = PaymentFragment.class.getName();
    /**
     * Key under which the retained child fragment that holds the view is looked up and added.
     */
    public static final String SAVED_DATA_KEY = CLASS_NAME + ":SAVED_DATA";
    @Inject
    public PaymentPresenter presenter;
    /**
     * Holds the inflated view across recreation; it is found or added in onCreate.
     */
    public RetainedFragment<View> retainedFragment;
    public VPWebView webView;
    /**
     * View taken from the retained fragment, or null until the first inflation.
     */
    public View cachedView;
    /**
     * Host activity cast in onAttach and cleared in onDetach, so every use checks it for null.
     */
    public MktPurchaseCallback purchaseCallback;
    /**
     * Created anew in each onResume and its listener cleared in onPause, so progress reaches the
     * fragment only while it is resumed.
     */
    public ProgressWebChromeClient progressClient;
    public ProgressBar progressBar;
    /**
     * Last progress value reported.
     */
    public int lastProgress;

    /**
     * Loading indicator toggled by setLoading and also handed to the web view as its external
     * progress bar.
     */
    public View paymentProgressBar;

    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }

    @Override
    public void onOrderCreated(String orderId) {
        if (purchaseCallback != null) {
            purchaseCallback.showPaymentConfirmation(orderId);
        }
    }

    /**
     * Back first steps through the web view's own history; only when it has none does the base
     * class decide.
     */
    @Override
    public boolean consumesBackPress() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.consumesBackPress();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Each check for whether tracking is enabled also sends a payment page view event before
     * deferring to the base class.
     */
    @Override
    public boolean isTrackingEnabled() {
        presenter.trackPaymentView();
        return super.isTrackingEnabled();
    }

    /**
     * Expects the payment layout's views and hands the presenter to CartStepsView as its step
     * click listener.
     */
    public final void initViews(View view) {
        new CartStepsView(view, presenter).setCurrentStep(getPurchaseStep());
        webView = view.findViewById(R.id.webview_content_web);
        progressBar = view.findViewById(R.id.payment_webview_progress_bar);
        paymentProgressBar = view.findViewById(R.id.payment_progress_bar);
        webView.setExternalProgressBar(paymentProgressBar);
    }

    public PaymentProperties parsePaymentProperties(String path) {
        return presenter.parsePaymentProperties(path);
    }

    public boolean isErrorUrl(String url) {
        return presenter.isErrorUrl(url);
    }

    public boolean isReturnUrl(String url) {
        return presenter.isReturnUrl(url);
    }

    /**
     * A return URL without an order parameter yields a null order id, so nothing is submitted and
     * the unknown-error dialog helper is called instead.
     */
    public void handleSuccess(PaymentProperties paymentProperties) {
        if (paymentProperties.getOrderId() != null) {
            presenter.submitPaymentProperties(paymentProperties);
        } else {
            AlertDialogs.createUnknownErrorDialog(this.requireContext(), null);
        }
    }

    /**
     * Confirming this dialog goes through the presenter's next-step action, which leads to
     * onStepClicked with step 2.
     */
    @Override
    public void showMissingDeliveryAddress() {
        AlertDialogs.createMessageDialogWithButton(this.requireContext(),
                ResourceStrings.getStringById(R.string.mobile_marketplace_orderpipe_warning_missing_delivery_address_title, this.requireContext()),
                ResourceStrings.getStringById(R.string.mobile_marketplace_orderpipe_warning_missing_delivery_address_text, this.requireContext()),
                ResourceStrings.getStringById(R.string.mobile_marketplace_orderpipe_warning_missing_delivery_address_button, this.requireContext()),
                this::onMissingAddressConfirmed,
                null
        ).show();
    }

    public final void updateProgress(int progress) {
        // The bar is hidden once 100 is reported. For example, 40 keeps it shown, and 100 hides
        // it.
        final boolean hideProgressBar = (progress == 100);
        progressBar.setVisibility(hideProgressBar ? View.GONE : View.VISIBLE);
        progressBar.setProgress(progress);
        lastProgress = progress;
    }

    private void onMissingAddressConfirmed(DialogInterface dialog, int which) {
        presenter.onNextStepSelected();
    }

    /**
     * Step number that initViews marks as current in the cart steps view.
     */
    @Override
    public int getPurchaseStep() {
        return 5;
    }

    /**
     * The payment header is shown as the toolbar title only on screens that are not large and
     * under a toolbar activity; otherwise the title is left unchanged.
     */
    public final void updateToolbarTitle() {
        if (!ResourceUtils.isLargeScreen(requireContext())) {
            final FragmentActivity activity = requireActivity();
            if (activity instanceof ToolbarBaseActivity) {
                String currentTitle = presenter.getHeaderTitle();
                ((ToolbarBaseActivity) activity).showToolbarTitle(currentTitle);
            }
        }
    }

    @Override
    public void onStepClicked(int selectedStep) {
        if (purchaseCallback != null) {
            purchaseCallback.goToStep(selectedStep);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        paymentProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing once no base activity is available; otherwise it pops every back stack entry
     * before calling the error dialog helper.
     */
    @Override
    public void onPaymentFailed() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.getFragmentManagerWrapper().popAllBackStack();
            AlertDialogs.createUnknownErrorDialog(baseActivity, null);
        }

    }

    /**
     * Loads the page with the given body as a POST rather than a plain GET.
     */
    @Override
    public void postPaymentUrl(String url, byte[] postData) {
        webView.postUrl(url, postData);
    }


    /**
     * Fails fast with a clearer message when the host does not implement the purchase callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            purchaseCallback = (MktPurchaseCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MktPurchaseCallback");
        }
    }

    /**
     * When the retained fragment already exists, its stored view becomes cachedView so that
     * onCreateView reuses it instead of inflating a new one.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fragmentManager = getChildFragmentManager();
        retainedFragment = RetainedFragment.findRetainedFragment(fragmentManager, SAVED_DATA_KEY);
        if (retainedFragment == null) {
            retainedFragment = RetainedFragment.addRetainedFragment(fragmentManager, SAVED_DATA_KEY);
        } else {
            cachedView = retainedFragment.getValue();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // First inflation goes through a cloned inflater whose context is a MutableContextWrapper;
        // the cast in the other branch depends on that wrapper being the view's context.
        if (cachedView == null) {
            final LayoutInflater cloneInflater = inflater.cloneInContext(new MutableContextWrapper(getContext()));
            cachedView = cloneInflater.inflate(R.layout.fragment_mkt_payment_webview, container, false);
        } else {
            // the retained view gets the current context as its base context
            final MutableContextWrapper contextWrapper = (MutableContextWrapper) cachedView.getContext();
            contextWrapper.setBaseContext(getContext());
        }
        return cachedView;
    }

    /**
     * During a configuration change the web view is kept alive for reuse; otherwise it is
     * destroyed. In both cases the client is unset and the presenter detached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Activity activity = this.requireActivity();
        if (activity != null && !activity.isChangingConfigurations()) {
            webView.destroy();
        }
        webView.setWebViewClient(null);
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        purchaseCallback = null;
    }

    /**
     * The progress listener is cleared before pausing so that progress callbacks stop updating the
     * bar while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        progressClient.setProgressListener(null);
        webView.onPause();
    }

    /**
     * A fresh chrome client is installed on each resume, with its progress routed to
     * updateProgress.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        progressClient = new ProgressWebChromeClient();
        progressClient.setProgressListener(this::updateProgress);

        webView.setWebChromeClient(progressClient);
    }


    /**
     * The presenter field is only set by the injection below, so nothing may use it earlier; the
     * module holds just a weak reference to this fragment.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentModule paymentModule = new PaymentModule(new WeakReference<>(this));
        MarketplaceComponentProvider.requireComponent()
                .paymentSubComponent(paymentModule)
                .inject(this);
        retainedFragment.setValue(view);
        presenter.attachView(this);
        initViews(view);
        retainedFragment.setValue(view);

        PaymentFragment.UrlInterceptWebViewClient webViewClient = new UrlInterceptWebViewClient(getContext());
        webView.setWebViewClient(webViewClient);
        // A checkout load is requested only without saved state; after recreation the retained
        // view is relied on instead.
        if (savedInstanceState == null) {
            presenter.loadPaymentUrl();
        }
        updateToolbarTitle();
    }

    /**
     * Forwards page load progress to an optional listener. With no listener, progress is ignored,
     * and an exception from the listener is logged rather than thrown back into the web view.
     */
    public static class ProgressWebChromeClient extends VPWebView.PopupChromeClient {

        @Nullable
        public Consumer<Integer> progressListener;

        public void setProgressListener(@Nullable Consumer<Integer> progressListener) {
            this.progressListener = progressListener;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressListener != null) {
                try {
                    progressListener.accept(newProgress);
                } catch (Exception e) {
                    Timber.e(e, PaymentFragment.class.getSimpleName());
                }
            }
        }
    }

    /**
     * An inner class, so it calls this fragment's URL checks and handlers directly.
     */
    public class UrlInterceptWebViewClient extends VPWebView.UrlInterceptor {

        public UrlInterceptWebViewClient(@NonNull Context context) {
            super(context);
        }

        /**
         * The return prefix is checked before the error prefix, so a URL matching both counts as a
         * return. True means this client handled the URL; false means it did not.
         */
        @Override
        public boolean handleUri(@NonNull Uri uri) {
            String url = uri.toString();
            if (isReturnUrl(url)) {
                PaymentProperties paymentProperties = parsePaymentProperties(url);
                handleSuccess(paymentProperties);
                return true;
            } else if (isErrorUrl(url)) {
                onPaymentFailed();
                return true;
            }
            return false;
        }

        /**
         * Load errors are only logged; the page is neither replaced nor retried.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Timber.e(new WebResourceException(error));
        }
    }
}

/*
 * Shows the shopping cart screen. It draws one row per cart operation, offers delivery passes and
 * cross-sell items, and keeps the totals, savings, payment warnings and one-click payment panels
 * up to date. Cart data is read from the injected cartStore. Changes go through
 * deliveryPassService as RxJava calls that show a WaitDialog, then rebuild the rows and summary
 * through onProductRemoved. A two-step delete mode swaps the bottom bar for a delete bar.
 * deleteMode and classicCart are saved in the instance state and applied again when the view is
 * restored.
 */
package com.garrinia.features.purchase.cart;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.ViewCartPageEvent;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.MemberStore;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.AddProductResultHandler;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.OcpView;
import com.garrinia.features.crosssell.CartCrossSellView;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.notifications.CartNotification;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.features.purchase.PurchaseFragmentInterface;
import com.garrinia.features.purchase.model.DeliveryPassProduct;
import com.garrinia.features.purchase.payment.PaymentActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.webview.WebViewDialogFragment;
import com.garrinia.manager.FontProvider;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.CartDetail;
import com.garrinia.model.Member;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.ui.anim.AnimationEndAdapter;
import com.garrinia.ui.widget.formatedview.FormatedButton;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.cart.GetCartCrossSellCallbacks;
import com.garrinia.ws.model.CartCrossSellResult;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.OneClickModel;
import com.garrinia.ws.service.OrderPipeCartService;

import com.dornero.kawaui.utils.ThemeKt;
import com.dornero.legacycart.abstraction.CartOperationResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import timber.log.Timber;

public class CartFragment extends BaseFragment implements
        CartOperationView.CartOperationListener, OcpView.OcpListener, PurchaseFragmentInterface {

    public static final String CLASS_NAME = CartFragment.class.getName();
    public static final String TAG = CartFragment.class.getSimpleName();
    /**
     * Both bundle keys are prefixed with the full class name so they cannot clash with keys that
     * other fragments write into the same saved-state bundle.
     */
    public static final String DELETE_MODE_KEY = CLASS_NAME + ":KEY_DELETE_MODE";
    public static final String CLASSIC_CART_KEY = CLASS_NAME + ":KEY_CLASSIC_CART";
    /**
     * This and the other dependency fields are never assigned in this class; they are filled by
     * injectCartFragment in onCreate.
     */
    public CartDataSource cartStore;
    public CartCallback callback;
    public boolean classicCart;
    public ViewGroup operationsLayout;
    /**
     * Holds one controller per rendered operation row, in the same order as the row views in
     * operationsLayout, so rows can be disposed, collapsed or closed together.
     */
    public List<CartOperationView> operationViews = new ArrayList<>();
    public TextView totalLabel;
    public TextView totalValue;
    public TextView savingLabel;
    public TextView savingValue;
    public TextView multiPaymentWarning;
    public View bottomLayout;
    public TextView productCountLabel;
    public OcpView ocpHeaderView;
    public OcpView ocpFooterView;
    public FrameLayout bottomHolder;
    public FrameLayout ocpHeader;
    public FrameLayout ocpFooter;
    public TextView deleteButton;
    public ConstraintLayout deleteLayout;
    /**
     * True while the delete bar is shown; the next delete request empties the whole cart instead
     * of entering the mode.
     */
    public boolean deleteMode;
    /**
     * Read only in onViewCreated, where the values 2 and 7 make the delivery price button visible.
     */
    public int cartMode;
    public CartSessionManager cartRepository;
    public CartRepository2 deliveryPassService;
    public LauncherErrorHandler errorHandler;
    public CompositeDisposable disposables = new CompositeDisposable();
    public CatalogProductStockRemoteStore stockRemoteStore;
    public ProductStockQuantities stockManager;
    public CartOperationChecker cartConfig;
    /**
     * The operation list that was passed to the last cross-sell request; renderCartOperations
     * compares against it to decide whether the cached crossSell can be shown again.
     */
    public List<CartOperationDetails> previousOperationDetails;
    public CartCrossSellResult.CartCrossSell crossSell;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * Applies the same model to the header and footer one-click panels. A null model hides both,
     * and a non-null model sets their total and shows them. Either panel may be null when the cart
     * is not one-click eligible or, for the footer, on large screens.
     */
    public final void updateOneClick(OneClickModel model) {
        if (ocpHeaderView != null) {
            if (model != null) {
                ocpHeaderView.setTotalAmount(model.totalAmountToPay);
                ocpHeaderView.setVisibility(View.VISIBLE);
            } else {
                ocpHeaderView.setVisibility(View.GONE);
            }
        }
        if (ocpFooterView != null) {
            if (model != null) {
                ocpFooterView.setTotalAmount(model.totalAmountToPay);
                ocpFooterView.setVisibility(View.VISIBLE);
            } else {
                ocpFooterView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first operation decides the label. For example, shippingCostIncluded true,
     * shippingCostRelayPackage null and shippingCostPackage 0 select the "delivery included" text.
     * Changing shippingCostPackage to 5 falls to the else branch, which shows the plain total text
     * when no cart address exists and "line total + delivery" when one does. An empty operation
     * list leaves the label unchanged.
     */
    public final void updateTotalLabel() {
        if (!cartStore.getOperationDetails().isEmpty()) {
            CartOperationDetails operationDetails = cartStore.getOperationDetails().get(0);
            boolean includingDelivery =
                    operationDetails.shippingCostIncluded && (operationDetails.shippingCostRelayPackage == null || operationDetails.shippingCostRelayPackage == 0)
                            &&
                            operationDetails.shippingCostPackage == 0;

            if (includingDelivery) {
                // The resource is parsed as HTML and flattened back to plain text, so markup in
                // the string is stripped rather than styled.
                String legalNumber = AndroidUtils.fromHtml(getLocalizedString(R.string.mobile_orderpipe_step1_text_oneclickamountincludeddelivery)).toString();
                totalLabel.setText(legalNumber);
            } else {
                String legalNumber = getLocalizedString(R.string.mobile_orderpipe_cart_text_cart_total_price);
                String delivery = getLocalizedString(R.string.mobile_orderpipe_cart_text_cart_line_total_price) + " + " + getLocalizedString(R.string.mobile_orderpipe_step2_text_delivery_price);
                totalLabel.setText(
                        cartStore.getCartAddresses().isEmpty()
                                ? legalNumber
                                : delivery);
            }
        }
    }

    /**
     * Leaves delete mode, the reverse of updateDeleteModeButtons. The delete bar slides out and is
     * set to GONE only once its animation ends. The normal bottom bar is made visible first, so
     * its slide-in animation can be seen.
     */
    public final void exitDeleteMode() {
        deleteMode = false;
        deleteButton.setText(getLocalizedString(R.string.mobile_orderpipe_cart_button_edit));

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        if (deleteLayout != null) {
            animation.setAnimationListener(new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    deleteLayout.setVisibility(View.GONE);
                }
            });
            deleteLayout.startAnimation(animation);
        }

        bottomLayout.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        bottomLayout.startAnimation(animation);
    }

    /**
     * Appends the card to the end of operationsLayout, after the operation rows and any delivery
     * pass view.
     */
    public final void showCrossSell(CartCrossSellResult.CartCrossSell crossSell) {
        CartCrossSellView view = new CartCrossSellView(getActivity());
        view.bind(crossSell);
        operationsLayout.addView(view);
    }

    /**
     * Rebuilds the whole list and summary from cartStore. It is also the refresh path after a
     * delivery pass is added or the cart is emptied, not only after a removal. It returns early
     * when detached, because the rebuild needs a context.
     */
    @Override
    public void onProductRemoved() {
        if (getActivity() == null) {
            return;
        }

        clearOperationViews(operationViews);
        operationsLayout.removeAllViews();
        renderCartOperations();
        updateCartSummary();

        // Ask the system to call onCreateOptionsMenu() again. (Refresh menu)
        getActivity().invalidateOptionsMenu();
    }

    /**
     * The bottom bar is hidden only by updateDeleteModeButtons, so a non-visible bar means delete
     * mode is on. In that case Back leaves delete mode instead of leaving the screen.
     */
    @Override
    public boolean consumesBackPress() {
        if (bottomLayout != null &&
                bottomLayout.getVisibility() != View.VISIBLE) {
            exitDeleteMode();
            return true;
        }
        return super.consumesBackPress();
    }

    /**
     * Stores the new cart detail, broadcasts the cart update to other screens and re-renders. It
     * runs after an emptied cart and after a successful delivery pass addition, which reaches it
     * through onCartDetailUpdated.
     */
    public final void handleCartDeleted(CartDetail cartDetail) {
        CartNotification.setAlarmRegistered(false);
        cartRepository.saveCartDetail(cartDetail);
        ToolbarBaseActivity.sendCartUpdateBroadcast(getRequestContext());
        onProductRemoved();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Besides returning the base class decision, it sends a cart-page analytics event and
     * publishes ViewCartPageEvent with the product count and total. It does this only when the
     * cart is not empty.
     */
    @Override
    public boolean isTrackingEnabled() {
        if (!cartStore.isCartEmpty()) {
            MixpanelTrackingMapper.buildCartEvent(
                    "Load Cart Page",
                    cartStore.getCartId(),
                    cartStore.getNbProducts(),
                    cartStore.getTaxInfo(),
                    cartStore.getOperationDetails())
                    .oneClickAvailable(cartStore.isOcpEligible())
                    .oneClickEligible(cartStore.isOneClickEligible())
                    .track(getContext());
            AnalyticsEventBus.publish(new ViewCartPageEvent(cartStore.getNbProducts(), cartStore.getTotalAmount()));
        }

        return super.isTrackingEnabled();
    }

    /**
     * Marks the cart as classic and removes the one-click panels from their containers. The panel
     * fields stay set, so updateOneClick and reloadOcp still act on the detached views.
     */
    @Override
    public void onOcpValidated() {
        classicCart = true;
        if (ocpHeader != null) {
            ocpHeader.removeAllViews();
        }
        if (ocpFooter != null) {
            ocpFooter.removeAllViews();
        }
    }

    /**
     * Clear operation views
     */
    public final void clearOperationViews(List<CartOperationView> operationViews) {
        // Disposes each row controller held by the field before the list is emptied, so old rows
        // release their resources before new ones are created.
        for (CartOperationView row : this.operationViews) {
            row.dispose();
        }
        operationViews.clear();
    }

    /**
     * Runs as the completion action of removeAllProducts in deleteCart. It closes the wait dialog
     * opened there and rebuilds the screen.
     */
    private void refreshCart() throws Exception {
        WaitDialog.hide();
        onProductRemoved();
    }

    /**
     * Second step of delete mode. It shows a wait dialog and empties the cart through
     * deliveryPassService. The subscription is kept in disposables so onDestroyView can dispose it
     * if the view goes away first.
     */
    public final void deleteCart() {
        WaitDialog.show(getContext());
        Disposable disposable = deliveryPassService
                .removeAllProducts(this)
                .subscribe(this::refreshCart, this::onCartError);
        disposables.add(disposable);
    }

    /**
     * Requests cross-sell items for the cart. A non-null result is cached in crossSell and shown
     * at once. The two overridden hooks clear the cache, so the next render requests the items
     * again instead of reusing stale ones.
     */
    public final void loadCrossSell() {
        OrderPipeCartService.getCartCrossSell(CartFragment.this, new GetCartCrossSellCallbacks(getActivity()) {
            @Override
            public void onAvailableCartCrossSell(CartCrossSellResult.CartCrossSell item) {
                if (item != null) {
                    crossSell = item;
                    showCrossSell(crossSell);
                }
            }

            @Override
            public boolean showErrorDialog() {
                crossSell = null;
                return false;
            }

            @Override
            public boolean dismissWaitDialog() {
                crossSell = null;
                return false;
            }
        });
    }

    /**
     * Handles the result of adding a delivery pass. The wait dialog is closed first, then
     * AddProductResultHandler calls onCartDetailUpdated when the add succeeded.
     */
    public final void applyCartOperation(CartOperationResult result) {
        WaitDialog.hide();
        new AddProductResultHandler()
                .setOnProductAdded(this::onCartDetailUpdated)
                .dispatchResult(result);
    }

    private void onCartDetailUpdated(CartDetail cartDetail) throws Exception {
        handleCartDeleted(cartDetail);
    }

    /**
     * Error path shared by every cart request here. It hides the wait dialog opened before the
     * request and passes the error to errorHandler.
     */
    public final void onCartError(Throwable throwable) {
        WaitDialog.hide();
        errorHandler.handleError(getContext(), throwable);
    }

    /**
     * Add list of delivery passes to the current fragment
     */
    public final void addDeliveryPasses(List<DeliveryPassProduct> deliveryPassProducts) {
        Context context = getContext();
        if (context == null ||
                deliveryPassProducts.isEmpty()) {
            return;
        }
        int padding = ResourceUtils.getPixelSize(context, 16);
        LinearLayout.LayoutParams deliveryPassViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        DeliveryPassView deliveryPassView = new DeliveryPassView(context);
        deliveryPassView.setDeliveryPassProducts(deliveryPassProducts);
        deliveryPassView.setSubscribeAction(this::subscribeDeliveryPass);
        deliveryPassViewLayoutParams.setMargins(0, padding, 0, padding);
        operationsLayout.addView(deliveryPassView, deliveryPassViewLayoutParams);
    }

    /**
     * Enters delete mode visually. The delete button label becomes "delete all", the bottom bar is
     * hidden and the delete bar is shown. With animated false, as used when restoring state, the
     * visibility changes happen at once. The bar is set to INVISIBLE, not GONE, and
     * consumesBackPress uses that to detect delete mode.
     */
    public final void updateDeleteModeButtons(boolean animated) {
        deleteButton.setText(getLocalizedString(R.string.mobile_orderpipe_cart_button_delete_all));

        if (animated) {
            Animation hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
            hideAnimation.setAnimationListener(new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomLayout.setVisibility(View.INVISIBLE);
                }
            });
            bottomLayout.startAnimation(hideAnimation);
        } else {
            bottomLayout.setVisibility(View.INVISIBLE);
        }

        if (deleteLayout != null) {
            deleteLayout.setVisibility(View.VISIBLE);
            if (animated) {
                Animation showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
                deleteLayout.startAnimation(showAnimation);
            }
        }
    }

    /**
     * Builds one CartOperationView per non-null operation detail and adds each view to
     * operationsLayout. It then adds delivery passes unless the cart is a reorder, and adds
     * cross-sell last. With no operation details it returns before touching the layout, so the
     * previous rows stay.
     */
    public final void renderCartOperations() {
        if (cartStore.getOperationDetails().isEmpty()) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        int currentOperationId = UserSettings.getDeliveryPassOperationId();
        // The container and the row list are both reset first, so calling this repeatedly (from
        // onResume and onProductRemoved) never stacks duplicate rows.
        operationsLayout.removeAllViews();
        operationViews.clear();
        for (CartOperationDetails operationDetails : cartStore.getOperationDetails()) {

            if (operationDetails == null) {
                continue;
            }

            // True only when the cart is in an operation and this row's operationId differs from
            // the stored delivery pass operation id. For example, stored id 12 gives true for
            // operationId 30 and false for operationId 12. When isCartInOperation is false, every
            // row gets false.
            boolean currentOperation = cartConfig.isCartInOperation() && operationDetails.operationId != currentOperationId;
            CartOperationView operationView = new CartOperationView(getActivity(), cartStore, deliveryPassService, stockRemoteStore, errorHandler, stockManager);
            View operation = operationView.createView(layoutInflater, operationsLayout, operationDetails, this, currentOperation, cartStore.getDeliverySubscriptionMinAmount());
            operationViews.add(operationView);
            operationsLayout.addView(operation);
        }

        if (cartStore.isNotReorder()) {
            addDeliveryPasses(cartStore.getDeliveryPassProducts());
        }

        // Objects.equals compares the two lists by content. A cached crossSell is therefore reused
        // only when the operations match the last request. Otherwise the current list is
        // remembered and a fresh request replaces the cache.
        if (Objects.equals(cartStore.getOperationDetails(), previousOperationDetails)
                && crossSell != null) {
            showCrossSell(crossSell);
        } else {
            previousOperationDetails = cartStore.getOperationDetails();
            loadCrossSell();
        }
    }

    /**
     * Fills the summary: product count, total label and amount, one-click panels, savings and the
     * split-payment warning. It does nothing when detached or when the cart is empty, so the
     * labels keep their previous values in that case.
     */
    public final void updateCartSummary() {
        Context context = getContext();
        if (context == null ||
                cartStore.isCartEmpty()) {
            return;
        }

        String cartProductNb = getLocalizedString(R.string.mobile_orderpipe_cart_template_cart_product_quantity);
        cartProductNb = StringUtils.format(cartProductNb, String.valueOf(cartStore.getNbProducts()));
        productCountLabel.setText(cartProductNb);

        updateTotalLabel();
        // The text is cleared before appendColoredText because that call appends. Without it, each
        // refresh would add another price after the old one.
        totalValue.setText("");
        int kawaColor = ThemeKt.getThemePrimaryColor(context);
        TextSpanUtils.appendColoredText(totalValue, PriceFormatUtils.formatCurrency(cartStore.getTotalAmount(), context), kawaColor);

        if (ocpHeaderView != null) {
            ocpHeaderView.reloadOcp();
        }
        if (ocpFooterView != null) {
            ocpFooterView.reloadOcp();
        }

        // The savings line is shown only for a positive economy amount. The amount turns green and
        // medium weight when at least one operation has isEligibleDiscountPrice set, and the loop
        // stops at the first such operation.
        if (cartStore.getTotalEconomyAmount() > 0) {
            savingLabel.setVisibility(View.VISIBLE);
            savingValue.setVisibility(View.VISIBLE);

            savingLabel.setText(getLocalizedString(R.string.mobile_orderpipe_cart_text_economy_amount));
            savingValue.setText(PriceFormatUtils.formatCurrency(cartStore.getTotalEconomyAmount(), getContext()));

            boolean hasEligibleDiscount = false;

            for (CartOperationDetails cartOperationDetails : cartStore.getOperationDetails()) {
                if (cartOperationDetails.isEligibleDiscountPrice) {
                    hasEligibleDiscount = true;
                    break;
                }
            }

            if (hasEligibleDiscount) {
                savingValue.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                savingValue.setTypeface(FontProvider.getVpSansMediumFont(getContext()));
            }
        } else {
            savingLabel.setVisibility(View.GONE);
            savingValue.setVisibility(View.GONE);
        }

        // The warning is computed only when payment info is present; with null info the view's
        // visibility is left as it was. When both bounds are exceeded, the too-low branch runs
        // second and its text replaces the too-high one.
        String multiPaymentWarningText = "";
        String multiPaymentWarningEmphasis = "";
        CartDetail.PaymentCartInfo paymentInfo = cartStore.getPaymentCartInfo();
        if (paymentInfo != null) {
            if (paymentInfo.isTooHighCartAmountPrice()) {
                multiPaymentWarning.setVisibility(View.VISIBLE);
                multiPaymentWarningText = String.format(ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_text_payment_cb_x_time_limit_warning, getActivity()), PriceFormatUtils.formatCurrency(paymentInfo.getMaxBoundCartPrice(), getActivity()));
                multiPaymentWarningEmphasis = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_text_payment_cb_x_time_limit_warning_styled, getActivity());
            }
            if (paymentInfo.isTooLowCartAmountPrice()) {
                multiPaymentWarning.setVisibility(View.VISIBLE);
                multiPaymentWarningText = String.format(ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_text_payment_cb_x_time_upsale, getActivity()), PriceFormatUtils.formatCurrency(paymentInfo.getMinBoundCartPrice(), getActivity()));
                multiPaymentWarningEmphasis = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_text_payment_cb_x_time_upsale_styled, getActivity());
            }

            if (!TextUtils.isEmpty(multiPaymentWarningText)) {
                TextSpanUtils.SafeSpannableString spannableWarning = new TextSpanUtils.SafeSpannableString(multiPaymentWarningText);
                // Bolds the emphasis substring inside the full message. For example, if the
                // emphasis starts at index 10 of the text and is 6 characters long, the StyleSpan
                // covers positions 10 to 16.
                spannableWarning.setSpan(new StyleSpan(Typeface.BOLD), multiPaymentWarningText.indexOf(multiPaymentWarningEmphasis), multiPaymentWarningText.indexOf(multiPaymentWarningEmphasis) + multiPaymentWarningEmphasis.length(), 0);
                multiPaymentWarning.setText(spannableWarning);
            } else {
                multiPaymentWarning.setVisibility(View.GONE);
            }
        }

        OneClickModel oneClickModel = cartStore.getOneClickModel();
        updateOneClick(oneClickModel);


    }

    /**
     * Forwards the message to the host activity. It is dropped when the host does not implement
     * CartCallback.
     */
    @Override
    public void onViewerClicked(String message) {
        if (this.callback != null) {
            this.callback.onCartMessage(message);
        }
    }

    /**
     * Passes the message to PaymentActivity.createUrlIntent, opens that screen and finishes the
     * current activity, so the cart screen is not on the back stack. Nothing happens when
     * detached.
     */
    @Override
    public void onOcpError(String message) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.startActivity(PaymentActivity.createUrlIntent(activity, message));
        activity.finish();
    }

    /**
     * The host activity is expected to implement CartCallback. If it does not, the cast failure is
     * only logged and callback stays null, and every use of callback checks for null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.callback = (CartCallback) context;
        } catch (ClassCastException ex) {
            Timber.e(ex, TAG);
        }
    }

    /**
     * Builds the cart component from the member component and injects this fragment before
     * super.onCreate, so the dependency fields are set before the later lifecycle methods read
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectCartFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View cartView = inflater.inflate(R.layout.fragment_cart, container, false);
        operationsLayout = cartView.findViewById(R.id.cart_operations_layout);
        return cartView;
    }

    /**
     * Disposes pending cart requests so their callbacks do not run against a destroyed view.
     * Because clear is used, the same container can accept new subscriptions if a view is created
     * again.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Drops the host reference so a detached fragment does not keep its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    /**
     * Refreshes the summary and then rebuilds the rows each time the screen returns, so changes
     * made on other screens are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCartSummary();
        renderCartOperations();
    }

    /**
     * Only the two mode flags are saved; rows and totals are rebuilt from cartStore in onResume.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(DELETE_MODE_KEY, deleteMode);
        outState.putBoolean(CLASSIC_CART_KEY, classicCart);
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds views and listeners. bottomHolder must be looked up before inflateBottomLayout, which
     * adds the bottom bar into it. One-click panels are created only for one-click eligible carts.
     * The footer panel and the scroll-driven show and hide of the bottom holder are wired only on
     * screens that are not large.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.cart_payment_statement).setOnClickListener(this::onPaymentStatementClicked);
        view.findViewById(R.id.cart_return_statement).setOnClickListener(this::onReturnStatementClicked);
        view.findViewById(R.id.cart_engagement_statement).setOnClickListener(this::onEngagementStatementClicked);

        View deliveryPriceButton = view.findViewById(R.id.cart_delivery_price_btn);
        // The delivery price button is visible only for cartMode 2 or 7, and its click opens
        // openMemberWebView.
        deliveryPriceButton.setVisibility(cartMode == 2 ||
                cartMode == 7 ?
                View.VISIBLE : View.GONE);
        deliveryPriceButton.setOnClickListener(this::onDeliveryPriceClicked);

        bottomHolder = view.findViewById(R.id.cart_bottom_holder);

        if (cartStore.isOcpEligible()) {
            // The header panel is created with 0 and the footer panel with 1. On large screens the
            // footer panel is created but never attached, and ocpFooter stays null.
            ocpHeaderView = new OcpView(getContext(), 0, this);
            ocpFooterView = new OcpView(getContext(), 1, this);

            ocpHeader = view.findViewById(R.id.cart_ocp_header);
            ocpHeader.addView(ocpHeaderView);

            Context context = getContext();
            CartScrollView scrollView = view.findViewById(R.id.main_scroll);

            if (context != null && !ResourceUtils.isLargeScreen(context)) {
                ocpFooter = view.findViewById(R.id.cart_ocp_footer);
                ocpFooter.addView(ocpFooterView);

                // The header's "more options" link scrolls down to the footer panel. It is set
                // only in this branch, where ocpFooter exists for scrollToFooter to measure.
                ocpHeaderView.setOnMoreOptionClickListener((v) -> scrollToFooter(scrollView, v));

                View bottomShadow = view.findViewById(R.id.cart_bottom_shadow);
                // Both interpolators use factor 2.0f, so showing starts fast and slows down, and
                // hiding starts slowly and speeds up.
                scrollView.setOnScrollEventListener(new CartScrollView.OnScrollEventListener() {
                    private final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator(2.0f);
                    private final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator(2.0f);

                    @Override
                    public void onShow() {
                        // Show bottom holder and animate to default position (0.0f)
                        bottomHolder.animate()
                                .translationY(0.0f)
                                .scaleY(1.0f)
                                .withStartAction(this::showBottomHolder)
                                .withEndAction(() -> show(bottomShadow))
                                .setInterpolator(decelerateInterpolator)
                                .start();
                    }

                    @Override
                    public void onHide() {
                        // Hide bottom holder and animate to scroll down position (bottomHolder.getHeight())
                        bottomHolder.animate()
                                .translationY(bottomHolder.getHeight())
                                .scaleY(0.0f)
                                .withStartAction(() -> hide(bottomShadow))
                                .withEndAction(this::hideBottomHolder).setInterpolator(accelerateInterpolator).start();
                    }

                    private void showBottomHolder() {
                        bottomHolder.setVisibility(View.VISIBLE);
                    }

                    private void hideBottomHolder() {
                        bottomHolder.setVisibility(View.GONE);
                    }

                    private void show(View view) {
                        view.setVisibility(View.VISIBLE);
                    }

                    private void hide(View view) {
                        view.setVisibility(View.GONE);
                    }
                });

            }
        }

        inflateBottomLayout();

        totalLabel = view.findViewById(R.id.cart_total_lbl);
        totalValue = view.findViewById(R.id.cart_total_value);

        savingLabel = view.findViewById(R.id.cart_saving_lbl);
        savingValue = view.findViewById(R.id.cart_saving_value);

        multiPaymentWarning = view.findViewById(R.id.cart_multi_payment_warning);
        productCountLabel = view.findViewById(R.id.cart_nbproducts_value_lbl);
        deleteButton = view.findViewById(R.id.cart_delete_button);
        FormatedButton validateButton = view.findViewById(R.id.cart_validate_btn);

        // For one-click eligible carts the validate button text changes to the classic-checkout
        // label, because one-click panels are shown alongside it.
        if (cartStore.isOcpEligible()) {
            validateButton.setText(ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_button_classicparcours_oneclick, getContext()));
        }

        deleteButton.setOnClickListener(this::onDeleteButtonClicked);
        validateButton.setOnClickListener(this::onValidateClicked);
    }

    /**
     * Applies the saved flags after the view is rebuilt. Delete mode is restored without animation
     * and its rows are collapsed. A saved classic cart removes the one-click panels again through
     * onOcpValidated.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.getBoolean(DELETE_MODE_KEY, false)) {
            deleteMode = true;
            updateDeleteModeButtons(false);
            if (operationViews == null) {
                return;
            }
            for (CartOperationView row : operationViews) {
                row.collapseProducts();
            }
        }

        if (savedInstanceState.getBoolean(CLASSIC_CART_KEY, false)) {
            onOcpValidated();
        }
    }

    /**
     * Inflates the bottom bar into bottomHolder without attaching it, then adds it explicitly. It
     * keeps references to the normal bar and the delete bar, which are switched between during
     * delete mode, and wires the delete bar's cancel and delete-all buttons.
     */
    public final void inflateBottomLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cart_ocp_bottom, bottomHolder, false);
        bottomLayout = view.findViewById(R.id.cart_bottom_layout);
        deleteLayout = view.findViewById(R.id.cart_delete_layout);
        view.findViewById(R.id.cart_cancel_delete_btn).setOnClickListener(this::onCancelDeleteClicked);
        view.findViewById(R.id.cart_delete_all_btn).setOnClickListener(this::onDeleteAllClicked);
        bottomHolder.addView(view);
    }

    // region listener

    private void onCancelDeleteClicked(View v) {
        for (CartOperationView row : operationViews) {
            row.closeProducts();
        }
        exitDeleteMode();
    }

    private void onDeleteAllClicked(View v) {
        startDeleteMode();
    }

    /**
     * Start cart delete mode
     */
    public final void startDeleteMode() {
        if (deleteMode) {
            MixpanelEvent2.EventBuilder
                    .clickEvent("Cart deleted")
                    .track(getContext());
            deleteCart();
        } else {
            deleteMode = true;
            updateDeleteModeButtons(true);
            if (operationViews == null) {
                return;
            }
            for (CartOperationView row : operationViews) {
                row.collapseProducts();
            }
        }
    }

    /**
     * Used as the subscribe action of DeliveryPassView, so it returns Unit.INSTANCE. The add
     * request runs on the io scheduler and its result is delivered on the main thread, where
     * applyCartOperation or onCartError update the views. Nothing happens when detached.
     */
    public final Unit subscribeDeliveryPass(DeliveryPassProduct deliveryPassProduct) {
        Context context = getContext();
        if (context == null) {
            return Unit.INSTANCE;
        }
        WaitDialog.show(context);
        Disposable disposable = deliveryPassService.addProduct(deliveryPassProduct.getProductId(), deliveryPassProduct.getProductFamilyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyCartOperation, this::onCartError);
        disposables.add(disposable);

        return Unit.INSTANCE;
    }

    private void onPaymentStatementClicked(View v) {
        AlertDialogs.showSecurePaymentPopin(getContext());
    }

    private void onReturnStatementClicked(View v) {
        AlertDialogs.showReturnPolicy(getContext());
    }

    private void onEngagementStatementClicked(View v) {
        AlertDialogs.showEngagementPopin(getContext());
    }

    private void onDeliveryPriceClicked(View view) {
        openMemberWebView();
    }

    /**
     * Opens the member's delivery fee page in a web view dialog. siteId 2 selects
     * getDeliveryFeesDeUrl and siteId 7 selects getDeliveryFeesAtUrl. Any other site, or a missing
     * member, returns without showing anything. The memberId and siteId are appended as query
     * parameters.
     */
    public final void openMemberWebView() {

        String url;
        Member member = MemberStore.getMember();
        if (member == null) {
            return;
        }
        switch (member.siteId) {
            case 2:
                url = WebServiceUrls.getDeliveryFeesDeUrl();
                break;
            case 7:
                url = WebServiceUrls.getDeliveryFeesAtUrl();
                break;
            default:
                return;
        }
        WebViewDialogFragment dialog = WebViewDialogFragment.newInstance(url + "?memberId=" + member.memberId + "&siteId=" + member.siteId);
        FragmentNavigationUtils.showFragmentDialog(this, dialog);
    }

    /**
     * Animates the scroll view's scrollY property from its current value to the footer panel's top
     * over 400 ms. It is only wired when ocpFooter has been set.
     */
    private void scrollToFooter(final CartScrollView scrollView, View v) {
        ObjectAnimator animation = ObjectAnimator.ofInt(scrollView, "scrollY", ocpFooter.getTop());
        animation.setDuration(400);
        animation.start();
    }

    private void onDeleteButtonClicked(View view) {
        startDeleteMode();
    }

    private void onValidateClicked(View view) {
        validateOrder();
    }

    /**
     * Sends the validate analytics event and asks the host to continue checkout. It does nothing
     * when no CartCallback host is attached.
     */
    public final void validateOrder() {
        if (this.callback != null) {
            MixpanelEvent2.EventBuilder
                    .clickEvent("Validate my order Cart page")
                    .oneClickAvailable(cartStore.isOcpEligible())
                    .oneClickEligible(cartStore.isOneClickEligible())
                    .track(getContext());
            this.callback.onValidateCart();
        }
    }

    // endregion listener
    @Override
    public int getCurrentStep() {
        return 0;
    }

    /**
     * Must be implemented by the activity that hosts this fragment; onAttach casts the context to
     * it.
     */
    public interface CartCallback {

        void onValidateCart();

        void onCartMessage(String message);
    }
}

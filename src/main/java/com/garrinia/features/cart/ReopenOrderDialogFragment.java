/*
 * Dialog that asks whether to add a product to a new order or to reopen an earlier one, before the
 * add goes through. newInstance packs the operation, the candidate orders, the product, its family
 * and the quantity into arguments, and onCreate injects dependencies and reads those arguments
 * back. From the buttons, startNewOrder or showReopenChoice leads to submitOrder. That logs a
 * tracking event and calls requestReopen, which adds the product through cartRepository off the
 * main thread. onReopenResponse routes the result: an added product is tracked, reported to the
 * host callback and dismissed; result code 17 opens the add-to-queue dialog; other failures show a
 * keyed message. Thrown errors go to errorHandler.
 */
package com.garrinia.features.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dornero.legacycart.abstraction.CartOperationResult;
import com.dornero.legacycart.abstraction.LegacyCartItem;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.KeyedMessageDialog;
import com.garrinia.model.CartDetail;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.tracking.TrackingModelMapper;
import com.garrinia.vpcore.tracking.TrackingFacade;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import timber.log.Timber;

/**
 * Fragment displaying the logic to re-open a former order
 */
public class ReopenOrderDialogFragment extends BaseDialogFragment
        implements OrderReopenableViewHolder.OrderSelectedListener {

    public final static String TAG = ReopenOrderDialogFragment.class.getSimpleName();
    public final static String PACKAGE_NAME = ReopenOrderDialogFragment.class.getName();
    /**
     * Each argument key is prefixed with the class's full name so it cannot clash with other keys
     * in the same Bundle.
     */
    public static final String ARG_ORDER_DIALOG_DATA = PACKAGE_NAME + ":ARG_ORDER_DIALOG_DATA";
    public final static String ARG_REOPENABLE_ORDERS = PACKAGE_NAME + ":ARG_REOPENABLE_ORDERS";
    public final static String ARG_PRODUCT_FAMILY = PACKAGE_NAME + ":ARG_PRODUCT_FAMILY";
    public final static String ARG_PRODUCT = PACKAGE_NAME + ":ARG_PRODUCT";
    public final static String ARG_PRODUCT_QUANTITY = PACKAGE_NAME + ":ARG_PRODUCT_QUANTITY";

    /**
     * The injected fields are filled in onCreate through CartFeatureComponent, so they are null
     * until then.
     */
    @Inject public CartDataSource dataSource;
    @Inject public LauncherErrorHandler errorHandler;

    /**
     * This field and the four below are read from the arguments in onCreate.
     */
    public CartOperation orderDetails;
    /**
     * Must be non-null by onViewCreated, which reads its size. showReopenChoice also expects at
     * least one entry.
     */
    public ArrayList<LegacyCartItem> reopenableOrders;
    public Product product;
    public ProductFamily productFamily;
    /**
     * Stays 0 when there are no arguments, because the int has no other default.
     */
    public int quantity;
    public View layout;
    public View reopenLayout;
    public TextView orderIdLabel;
    public TextView orderDateLabel;
    public ListView ordersList;
    public ReopenableOrderAdapter orderAdapter;
    public View validationLayout;
    /**
     * Resolved in onAttach from the host activity or the parent fragment, and cleared in onDetach.
     */
    public ReopenOrderDialogCallback reopenOrderCallback;
    /**
     * Disposed in onDestroyView. An RxJava CompositeDisposable that is already disposed disposes
     * anything added later at once, so a request started after that is cancelled immediately.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @Inject public CartRepository2 cartRepository;

    /**
     * reopenableOrders must not be null, since it is copied into a new ArrayList. Everything goes
     * into the Bundle so the fragment can be recreated from its arguments alone.
     */
    public static ReopenOrderDialogFragment newInstance(CartOperation cartOperation,
                                                          List<LegacyCartItem> reopenableOrders,
                                                          ProductFamily productFamily,
                                                          Product product,
                                                          int quantity) {
        ReopenOrderDialogFragment instance = new ReopenOrderDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER_DIALOG_DATA, cartOperation);
        // putParcelableArrayList needs an ArrayList, hence the copy of the incoming List.
        args.putParcelableArrayList(ARG_REOPENABLE_ORDERS, new ArrayList<>(reopenableOrders));
        args.putParcelable(ARG_PRODUCT_FAMILY, productFamily);
        args.putParcelable(ARG_PRODUCT, product);
        args.putInt(ARG_PRODUCT_QUANTITY, quantity);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public String getDismissTag() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) throws ClassCastException {
        super.onAttach(context);
        // The host activity is tried first. If it does not implement the callback, the parent
        // fragment is tried. If neither does, the callback stays null and completion is not
        // reported. A missing parent fragment casts to null without throwing.
        try {
            reopenOrderCallback = (ReopenOrderDialogCallback) context;
        } catch (ClassCastException e) {
            try {
                reopenOrderCallback = (ReopenOrderDialogCallback) getParentFragment();
            } catch (ClassCastException ignored) {}
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so a response arriving after detach cannot call into a host the fragment no
        // longer belongs to.
        reopenOrderCallback = null;
    }

    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so dependencies are already set when the base
        // class's onCreate runs.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectReopenOrderDialogFragment(this);

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments every field keeps its default. newInstance always supplies them.
        if (args != null) {
            orderDetails = args.getParcelable(ARG_ORDER_DIALOG_DATA);
            reopenableOrders = args.getParcelableArrayList(ARG_REOPENABLE_ORDERS);
            productFamily = args.getParcelable(ARG_PRODUCT_FAMILY);
            product = args.getParcelable(ARG_PRODUCT);
            quantity = args.getInt(ARG_PRODUCT_QUANTITY);

        }
    }

    @Override
    public void onResumeHook() {
        MixpanelEvent2.EventBuilder builder;
        // The event depends on which panel is shown. With the reopen list visible it logs
        // "Complete Order" at the old-order stage, otherwise a page view named after the operation
        // code. reopenLayout must already be bound, and orderDetails is read only in the else
        // branch.
        if (reopenLayout.getVisibility() == View.VISIBLE) {

            builder = MixpanelEvent2.EventBuilder.forEvent("Complete Order")
                    .putProperty("Stage", "Old Order");
        }
        else {
            builder = MixpanelEvent2.EventBuilder.viewPage("Order reopening "+ orderDetails.getOperationCode())
                    .putProperty("Stage", "Start Process");
        }
        builder.track(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reopen_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button held as cancelButton switches to the reopen choice. newOrderButton adds the
        // product to a new order.
        Button cancelButton = (Button) view.findViewById(R.id.order_reopening_completeOrder_btn);
        Button newOrderButton = (Button) view.findViewById(R.id.order_reopening_newOrder_btn);
        TextView reopenText = (TextView) view.findViewById(R.id.order_reopening_reopen_text_lbl);
        Button reopenButton = (Button) view.findViewById(R.id.order_reopening_reopen_btn);

        orderIdLabel = (TextView) view.findViewById(R.id.order_reopening_orderId_lbl);
        orderDateLabel = (TextView) view.findViewById(R.id.order_reopening_orderDate_lbl);
        ordersList = (ListView) view.findViewById(R.id.order_reopening_orders_list);
        validationLayout = view.findViewById(R.id.order_reopening_validation_layout);

        layout = view.findViewById(R.id.order_reopening_layout);
        reopenLayout = view.findViewById(R.id.order_reopening_reopen_layout);

        // The message is formatted with the number of reopenable orders.
        reopenText.setText(StringUtils.format(ResourceStrings.getStringById(R.string.mobile_sales_reopen_order_text_many_orders, getActivity()), reopenableOrders.size()));

        newOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewOrder();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReopenChoice();
            }
        });

        reopenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection lives in the adapter. Until a row is checked, the reopen button
                // does nothing.
                LegacyCartItem selectedOrder = orderAdapter.selectedOrder;
                if (selectedOrder != null) {
                    submitOrder(selectedOrder);
                }
            }
        });

        // The fragment is the adapter's listener, so a row selection reaches onOrderSelected after
        // the adapter has stored it.
        this.orderAdapter = new ReopenableOrderAdapter(getActivity(), this.reopenableOrders, this);
        this.ordersList.setAdapter(this.orderAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposal cancels a pending add request, so its handlers never run against views that
        // have been torn down.
        disposables.dispose();
    }
    //endregion

    @Override
    public void onOrderSelected(LegacyCartItem order) {
        // A selected order fills the summary labels and shows the validation area. Null, sent when
        // a row is unchecked, hides that area again.
        if (order != null) {
            String orderDate = DateUtils2.reformatDate(order.label, "EEEE dd MMMM yyyy HH'h'mm");
            this.orderIdLabel.setText(String.valueOf(order.quantity));
            this.orderDateLabel.setText(orderDate);
            this.validationLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.validationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The product is added with the stored quantity to the order orderId names (0 for a new
     * order), and the result decides what happens next.
     */
    public final void requestReopen(int orderId) {
        // The wait dialog shown here is hidden by onReopenResponse or onReopenError, whichever
        // ends the request.
        WaitDialog.showDelayed(getActivity());

        // The add runs on the io scheduler and results are observed on the main thread, because
        // both handlers update dialogs and views.
        disposables.add(
            cartRepository.addProductToCart(product.id, product.productFamilyId, quantity, orderId, false, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        r -> onReopenResponse(r), e -> onReopenError(e)
                )
        );
    }

    /**
     * Builds the queue payload from the product, its family and the operation. It reads
     * pictures[0], or the family's main picture URL when there is no picture.
     */
    public final AddProductToQueueData createQueueItem() {
        // productFamily and orderDetails are dereferenced directly, so both must have been
        // restored from arguments.
        return new AddProductToQueueData(
                product.id,
                productFamily.getProductLabel(),
                productFamily.id,
                productFamily.price,
                productFamily.retailPrice,
                productFamily.hasStock(),
                orderDetails.getOperationFullName(),
                orderDetails.getOperationCategory(),
                orderDetails.getOperationCode(),
                orderDetails.getOperationOpeningTimeOfDay(),
                orderDetails.getOperationSaleSector(),
                orderDetails.getOperationSaleSubSector(),
                quantity,
                !CollectionUtils.isEmptyArray(productFamily.pictures) ? productFamily.pictures[0].getMediumUrl() : productFamily.mainPictureUrl
                );
    }

    public final void openAddProductQueue() {
        AddProductToQueueDialogFragment fragment = AddProductToQueueDialogFragment.newInstance(createQueueItem());
        // The queue dialog is opened as a child of this fragment.
        FragmentNavigationUtils.showChildDialog(this, fragment, true);
    }

    /**
     * The wait dialog is hidden only after dispatch, so any follow-up dialog opens first. The
     * error path hides it in onReopenError.
     */
    public final void onReopenResponse(CartOperationResult result) {
        // Only the added-product and other-non-success outcomes are wired here. Each routes to a
        // private method that continues the flow.
        AddProductResultHandler resultHandler = new AddProductResultHandler()
            .setOnProductAdded(cartDetail -> onCartDetailLoaded(cartDetail))
            .setOnOtherNonSuccessResult(otherNonSuccessResult -> onReopenRequestError(otherNonSuccessResult));

        resultHandler.dispatchResult(result);

        WaitDialog.hide();
    }

    private void onCartDetailLoaded(CartDetail cartDetail) throws Exception {
        // The returned cart detail is not used. Success always proceeds to tracking, the host
        // callback and dismissal.
        onOrderCompleted();
    }

    private void onReopenRequestError(CartOperationResult.OtherNonSuccessResult otherNonSuccessResult) throws Exception {
        // result code 17 leads to the add-to-queue dialog instead of an error message
        if (otherNonSuccessResult.getResultCode() == 17) {
            openAddProductQueue();
        }
        else {
            // requireContext throws if the fragment is no longer attached when this result
            // arrives.
            KeyedMessageDialog keyedMessage = new KeyedMessageDialog(requireContext(), otherNonSuccessResult.getMessageKey());
            keyedMessage.show();
        }
    }

    public final void onReopenError(Throwable throwable) {
        // The wait dialog is hidden before the error is handed on, so an error dialog is not
        // covered by it. logError also records the throwable in the log.
        WaitDialog.hide();
        errorHandler.withErrorListener(e -> logError(e))
                .handleError(getContext(), throwable);
    }

    public final void showReopenChoice() {
        // With two or more orders, the list panel replaces the first panel and the switch is
        // tracked by calling onResumeHook again. With exactly one order, that order is reopened at
        // once. An empty list would throw from get(0).
        if (this.reopenableOrders.size() > 1) {
            this.layout.setVisibility(View.GONE);
            this.reopenLayout.setVisibility(View.VISIBLE);
            onResumeHook();
        } else {
            submitOrder(this.reopenableOrders.get(0));
        }
    }

    public final void startNewOrder() {
        // Null marks a new order, which submitOrder turns into order id 0.
        submitOrder(null);
    }

    public final void onOrderCompleted() {
        // Tracking uses the cart id from the data source, the product mapped for tracking and the
        // stored quantity.
        TrackingFacade.trackAddToCart(
                getRequestContext(),
                String.valueOf(this.dataSource.getCartId()),
                TrackingModelMapper.toProductTracking(this.product),
                this.quantity
        );

        // The host is notified only if one implementing the callback was found in onAttach.
        if (this.reopenOrderCallback != null) reopenOrderCallback.onOrderCompleted();

        dismiss();
    }

    public final void submitOrder(LegacyCartItem reopenOrder) {
        // For a new order the stage is "New Order" and the id and date are null. Otherwise the id
        // is the item's quantity value and the date is parsed from its label.
        MixpanelEvent2.EventBuilder.forEvent("Complete Order")
                .putProperty("Stage", reopenOrder == null ? "New Order" : "Old Order")
                .putProperty("Order ID", reopenOrder == null ? null : reopenOrder.quantity )
                .putProperty("Order Date", reopenOrder != null ? DateUtils2.parseIsoDateTime(reopenOrder.label) : null)
                .track(getContext());

        // The item's quantity value is unboxed and used as the order id. For example, an item
        // whose quantity holds 42 leads to requestReopen(42), and a new order leads to
        // requestReopen(0).
        requestReopen(reopenOrder != null ? reopenOrder.quantity.intValue() : 0);
    }

    /**
     * Returns Unit.INSTANCE so it fits the Kotlin function type that withErrorListener expects.
     */
    public static Unit logError(Throwable throwable) {
        Timber.e(throwable);

        return Unit.INSTANCE;
    }

    /**
     * Implemented by the host activity or parent fragment to learn that the product was added.
     */
    public interface ReopenOrderDialogCallback {
        void onOrderCompleted();
    }
}

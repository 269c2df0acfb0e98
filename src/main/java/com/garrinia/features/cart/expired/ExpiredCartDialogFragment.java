/*
 * Shows the expired-cart dialog, lists the cart's operations and products, and reports the user's
 * choice to the server. newInstance packs the operations and cart id into arguments. onCreate
 * injects dependencies, reads the arguments back and gathers product identifiers. onViewCreated
 * then chooses between the product list with add, dismiss and close buttons and an empty-cart
 * layout with one access button. Each button logs a tracking event and, when the cart id is not
 * -1, sends setLastCart with a command type; add also posts the identifiers to addProducts and
 * routes the answer through onAddProductsResult.
 */
package com.garrinia.features.cart.expired;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.expired.model.AddProductsRequest;
import com.garrinia.features.cart.expired.model.AddProductsResult;
import com.garrinia.features.cart.expired.model.ProductIdentifier;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.model.CartDetail;
import com.garrinia.ui.common.utils.DrawableDividerDecoration;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.LastOperations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * Expired cart message dialog.
 */
public class ExpiredCartDialogFragment extends BaseDialogFragment {

    public static final String TAG = ExpiredCartDialogFragment.class.getSimpleName();
    public static final String PACKAGE_NAME = ExpiredCartDialogFragment.class.getPackage().getName();
    /**
     * Argument keys are namespaced by the package name within the fragment's bundle.
     */
    public static final String ARG_CART_OPERATIONS_DETAIL = PACKAGE_NAME + ":ARG_CART_OPERATIONS_DETAIL";
    public static final String ARG_CART_ID = PACKAGE_NAME + ":ARG_CART_ID";
    @Inject
    public ExpiredCartService service;
    @Inject
    public LauncherErrorHandler errorHandler;
    @Inject
    public CartSessionManager cartDataSource;
    public List<LastOperations.CartLastOperationDetails> operations;
    /**
     * Filled in onCreate with one entry per product across all operations. Its size drives the
     * layout choice and the singular or plural text, and it is the body sent to addProducts.
     */
    public List<ProductIdentifier> productIdentifiers = new ArrayList<>();
    /**
     * Only the add-flow subscriptions are added here; onDestroyView clears them, so a pending
     * addProducts answer is dropped once the view is gone.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * A value of -1 means no cart id; every click path skips its setLastCart call in that case.
     */
    public int cartId;

    public static ExpiredCartDialogFragment newInstance(List<LastOperations.CartLastOperationDetails> operations, int cartId) {
        ExpiredCartDialogFragment fragment = new ExpiredCartDialogFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because the bundle's parcelable-list setter takes that type.
        bundle.putParcelableArrayList(ARG_CART_OPERATIONS_DETAIL, new ArrayList<>(operations));
        bundle.putInt(ARG_CART_ID, cartId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getDismissTag() {
        return TAG;
    }

    /**
     * Example: operations whose products are [p1, p2], [] and [p3] add three identifiers in that
     * order; an operation with an empty product array adds nothing.
     */
    public final void collectProductIdentifiers(List<LastOperations.CartLastOperationDetails> operations) {
        // Get all the product identifiers in all the cart
        for (LastOperations.CartLastOperationDetails op : operations) {
            if (CollectionUtils.isEmptyArray(op.products))
                continue;
            for (LastOperations.CartLastProductDetail product : op.products) {
                productIdentifiers.add(new ProductIdentifier(product.productId, product.productFamilyId));
            }
        }
    }

    /**
     * Builds the tracking property from each operation's code, in list order, and yields an empty
     * array when operations is null.
     */
    public final JSONArray buildOperationCodes() {
        JSONArray operationCodes = new JSONArray();
        if (operations != null) {
            for (LastOperations.CartLastOperationDetails operation : operations) {
                operationCodes.put(operation.operationCode);
            }
        }
        return operationCodes;
    }

    /**
     * Hides the wait dialog first so it does not stay up after the failed call, then hands the
     * error to the handler with launcher errors turned off.
     */
    public final void onAddProductsError(Throwable t) {
        WaitDialog.hide();
        errorHandler
            .withLauncherErrors(false)
            .handleError(getContext(), t);
    }

    /**
     * Checks run in this order: result code 5 shows the generic cancel dialog; codes 3 and 4 show
     * the server's message by key; otherwise, returned cart details restore the cart; anything
     * else falls back to the cancel dialog. Example: code 3 shows the error even if cart details
     * came back.
     */
    public final void onAddProductsResult(AddProductsResult result) {
        WaitDialog.hide();
        if (isCartRestored(result))
            showCancelDialog();
        else if (isCartUnavailable(result))
            showErrorDialog(result.getMsgKey());
        else if (hasLastCartDetails(result))
            restoreCart(result.getMsgKey(), result.getLastCartDetail().getCartDetails());
        else
            showCancelDialog();
    }

    public final boolean hasLastCartDetails(AddProductsResult result) {
        // Both the wrapper and its cart details must be non-null before restoreCart can use them.
        return result.getLastCartDetail() != null && result.getLastCartDetail().getCartDetails() != null;
    }

    public final boolean isCartRestored(AddProductsResult result) {
        return result.getResultCode() == 5;
    }

    public final boolean isCartUnavailable(AddProductsResult result) {
        return result.getResultCode() == 3 || result.getResultCode() == 4;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the service, error handler and session manager
        // are set before any later lifecycle step reads them.
        CartFeatureComponent.createBuilder()
            .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectExpiredCartDialogFragment(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // operations is null if the argument is absent; collection is then skipped and the
        // identifier list stays empty.
        operations = args.getParcelableArrayList(ARG_CART_OPERATIONS_DETAIL);
        cartId = args.getInt(ARG_CART_ID);

        if (operations != null) {
            collectProductIdentifiers(operations);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expired_cart, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_expired_cart_recycler);

        View buttonLayout = view.findViewById(R.id.fragment_expired_cart_btn_layout);
        View addButton = view.findViewById(R.id.fragment_expired_cart_add);
        View dismissButton = view.findViewById(R.id.fragment_expired_cart_dismiss);
        View accessButton = view.findViewById(R.id.fragment_expired_access);

        TextView title = (TextView) view.findViewById(R.id.fragment_expired_cart_title);
        TextView subtitle = (TextView) view.findViewById(R.id.fragment_expired_cart_subtitle);
        TextView description = (TextView) view.findViewById(R.id.fragment_expired_cart_descr);
        View closeButton = view.findViewById(R.id.fragment_expired_cart_close);

        View imageView = view.findViewById(R.id.fragment_expired_cart_img);
        View logoTopView = view.findViewById(R.id.fragment_expired_cart_top_logo);
        View titleTopView = view.findViewById(R.id.fragment_expired_cart_top_title);

        // A fixed size suits this list because the adapter builds its items once, in its
        // constructor.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DrawableDividerDecoration(getContext(), R.drawable.divider));
        recyclerView.setAdapter(new ExpiredCartAdapter(getContext(), operations));


        // Each listener reads cartId at click time through getCartId and forwards it to the
        // matching handler via the static helpers at the end.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClose(ExpiredCartDialogFragment.this, getCartId(ExpiredCartDialogFragment.this));
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleDismiss(ExpiredCartDialogFragment.this, getCartId(ExpiredCartDialogFragment.this));
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAdd(ExpiredCartDialogFragment.this, getCartId(ExpiredCartDialogFragment.this));
            }
        });

        // With products, the top title replaces the logo and the description counts the products:
        // one product uses the singular text, otherwise the plural format receives the count, for
        // example 3.
        if (!productIdentifiers.isEmpty()) {
            logoTopView.setVisibility(View.GONE);
            titleTopView.setVisibility(View.VISIBLE);

            if (productIdentifiers.size() == 1) {
                description.setText(getLocalizedString(R.string.mobile_sales_shopping_cart_forgotten_text_modale_still_available_singular2));
            } else {
                description.setText(String.format(getLocalizedString(R.string.mobile_sales_shopping_cart_forgotten_text_modale_still_available_plural2),
                    productIdentifiers.size()));
            }
        } else {
            // Without products, the list and the button row are hidden, and the image, subtitle,
            // description and access button are shown under the no-available title.
            logoTopView.setVisibility(View.VISIBLE);
            titleTopView.setVisibility(View.GONE);

            // Hide recycler and buttons
            recyclerView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);

            // Set the alternate layout visibility
            description.setVisibility(View.VISIBLE);
            accessButton.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);

            title.setText(getLocalizedString(R.string.mobile_sales_shopping_cart_forgotten_title_modale_no_available));

            accessButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleDismissEmpty(ExpiredCartDialogFragment.this, getCartId(ExpiredCartDialogFragment.this));
                }
            });
        }
    }

    /**
     * Tracks the pop-in as not used, sends command 5 when the cart id is known, and dismisses at
     * once. The call is not added to disposables, so dismissal does not cancel it.
     */
    public final void onEmptyCartDismissed(int cartId) {
        MixpanelEvent2.EventBuilder
            .forEvent("Abandoned Cart Pop-In")
            .putProperty("Operation Code", buildOperationCodes())
            .putProperty("Actually Used", Boolean.FALSE)
            .track(getContext());

        if (cartId != -1) {
            service.setLastCart(cartId, 5)
                .subscribeOn(Schedulers.io())
                .subscribe(ExpiredCartDialogFragment::ignoreAddResult, Timber::e);
        }
        dismiss();
    }

    /**
     * Tracks the pop-in as used and sends command 2. If there are products, it also shows a
     * delayed wait dialog and posts them to addProducts. The answer is observed on the main thread
     * because its handlers show dialogs and toasts. The fragment is not dismissed here; the path
     * taken in onAddProductsResult decides that.
     */
    public final void onAddProductsClicked(int cartId) {
        MixpanelEvent2.EventBuilder
            .forEvent("Abandoned Cart Pop-In")
            .putProperty("Operation Code", buildOperationCodes())
            .putProperty("Actually Used", Boolean.TRUE)
            .track(getContext());

        if (cartId != -1) {
            disposables.add(service.setLastCart(cartId, 2)
                .subscribeOn(Schedulers.io())
                .subscribe(ExpiredCartDialogFragment::ignoreRestoreResult, Timber::e));
        }

        if (!productIdentifiers.isEmpty()) {
            WaitDialog.showDelayed(getContext());
            disposables.add(service.addProducts(new AddProductsRequest(productIdentifiers))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddProductsResult, this::onAddProductsError));
        }
    }

    /**
     * Same flow as onDismissClicked, but sends command 4.
     */
    public final void onCloseClicked(int cartId) {
        MixpanelEvent2.EventBuilder
            .forEvent("Abandoned Cart Pop-In")
            .putProperty("Operation Code", buildOperationCodes())
            .putProperty("Actually Used", Boolean.FALSE)
            .track(getContext());

        if (cartId != -1) {
            service.setLastCart(cartId, 4)
                .subscribeOn(Schedulers.io())
                .subscribe(ExpiredCartDialogFragment::ignoreCloseResult, Timber::e);
        }
        dismiss();
    }

    /**
     * Tracks the pop-in as not used, sends command 3 when the cart id is known, then dismisses
     * without waiting for the call.
     */
    public final void onDismissClicked(int cartId) {
        MixpanelEvent2.EventBuilder
            .forEvent("Abandoned Cart Pop-In")
            .putProperty("Operation Code", buildOperationCodes())
            .putProperty("Actually Used", Boolean.FALSE)
            .track(getContext());

        if (cartId != -1) {
            service.setLastCart(cartId, 3)
                .subscribeOn(Schedulers.io())
                .subscribe(ExpiredCartDialogFragment::ignoreDismissResult, Timber::e);
        }
        dismiss();
    }

    /**
     * No-argument handlers for the Completable completions; they match RxJava's Action shape, and
     * errors go to Timber instead.
     */
    public static void ignoreAddResult() throws Exception {
        // Ignore
    }

    public static void ignoreRestoreResult() throws Exception {
        // Ignore
    }

    public static void ignoreCloseResult() throws Exception {
        // Ignore
    }

    public static void ignoreDismissResult() throws Exception {
        // Ignore
    }

    /**
     * Resolves the dialog title and text as string resources whose names ResourceStrings derives
     * from the server key, passing a null listener.
     */
    public final void showErrorDialog(String key) {
        AlertDialogs.showMessageWithCancel(getRequestContext(),
            ResourceStrings.getStringByName(getContext(), ResourceStrings.titleKey(key)),
            ResourceStrings.getStringByName(getContext(), ResourceStrings.textKey(key)),
            null);
    }

    /**
     * Cancelling the generic error dialog also dismisses this fragment, so the user leaves the
     * flow.
     */
    public final void showCancelDialog() {
        AlertDialogs.createUnknownErrorDialog(getContext(), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    /**
     * The returned cart detail is saved before the update broadcast, so anything reacting to it
     * can read the saved detail. The server message then shows as a toast and the dialog closes.
     */
    public final void restoreCart(String key, CartDetail cartDetails) {
        // Refresh the cart details with what's returned by the AddProducts
        cartDataSource.saveCartDetail(cartDetails);

        // Notify that the cart has been updated
        ToolbarBaseActivity.sendCartUpdateBroadcast(getRequestContext());

        // Display the result message as a toast
        ToastUtils.showTextToast(getContext(), ResourceStrings.getStringByName(getContext(), ResourceStrings.textKey(key)));
        dismiss();
    }

    /**
     * Static helpers used by the anonymous listeners; they forward the fragment and its current
     * cart id.
     */
    public static int getCartId(ExpiredCartDialogFragment fragment) {
        return fragment.cartId;
    }

    public static void handleClose(ExpiredCartDialogFragment fragment, int cartId) {
        fragment.onCloseClicked(cartId);
    }

    public static void handleDismiss(ExpiredCartDialogFragment fragment, int cartId) {
        fragment.onDismissClicked(cartId);
    }

    public static void handleAdd(ExpiredCartDialogFragment fragment, int cartId) {
        fragment.onAddProductsClicked(cartId);
    }

    public static void handleDismissEmpty(ExpiredCartDialogFragment fragment, int cartId) {
        fragment.onEmptyCartDismissed(cartId);
    }
}
